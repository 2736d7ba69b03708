/*
 * Fills the five check-icon image fields of the feedback screen from a view source, and clears
 * them again. bind looks up each view by its id with findRequiredView, which fails with the quoted
 * field name if the view is missing, then casts the view into the target's field. unbind sets the
 * same five fields to null.
 */
package com.bradano.yongchihui.activity.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class ComplaintProposalActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.setting.ComplaintProposalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_main_1, "field 'mIvMain1'");
        target.mIvMain1 = finder.castView(view, R.id.iv_main_1, "field 'mIvMain1'");
        view = finder.findRequiredView(source, R.id.iv_main_2, "field 'mIvMain2'");
        target.mIvMain2 = finder.castView(view, R.id.iv_main_2, "field 'mIvMain2'");
        view = finder.findRequiredView(source, R.id.iv_main_3, "field 'mIvMain3'");
        target.mIvMain3 = finder.castView(view, R.id.iv_main_3, "field 'mIvMain3'");
        view = finder.findRequiredView(source, R.id.iv_main_4, "field 'mIvMain4'");
        target.mIvMain4 = finder.castView(view, R.id.iv_main_4, "field 'mIvMain4'");
        view = finder.findRequiredView(source, R.id.iv_main_5, "field 'mIvMain5'");
        target.mIvMain5 = finder.castView(view, R.id.iv_main_5, "field 'mIvMain5'");
    }

    /**
     * Mirrors bind: every field set there is cleared here, so the target no longer holds the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mIvMain1 = null;
        target.mIvMain2 = null;
        target.mIvMain3 = null;
        target.mIvMain4 = null;
        target.mIvMain5 = null;
    }
}
