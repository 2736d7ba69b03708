/*
 * Wires the first about screen's five view fields to views found in the source by resource id, and
 * clears them again on unbind. In bind, each findRequiredView call fails if the layout lacks that
 * id. castView then converts the view to the field's type. unbind nulls the same fields, so bind
 * must have run first for the target to hold views.
 */
package com.bradano.yongchihui.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only labels the field in the failure message. It has no effect on
        // which view is found.
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");

        view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
        target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");

        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");

        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");

        view = finder.findRequiredView(source, R.id.tv_copy_right, "field 'tvCopyRight'");
        target.tvCopyRight = finder.castView(view, R.id.tv_copy_right, "field 'tvCopyRight'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the activity no longer references its views after
        // unbind.
        target.ivLogo = null;
        target.tvCompany = null;
        target.tvVersion = null;
        target.rv = null;
        target.tvCopyRight = null;
    }
}
