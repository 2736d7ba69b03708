/*
 * Fills the help screen's tab strip and pager fields from a view source, and clears them again.
 * bind finds each view by id with findRequiredView, which fails naming the field if it is absent,
 * and casts it into the target; unbind nulls both fields.
 */
package com.bradano.yongchihui.activity.setting;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class HelpCenterActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.setting.HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        target.tl = finder.castView(view, R.id.tl, "field 'tl'");
        view = finder.findRequiredView(source, R.id.viewPager_help, "field 'viewPagerHelp'");
        target.viewPagerHelp = finder.castView(view, R.id.viewPager_help, "field 'viewPagerHelp'");
    }

    @Override
    public void unbind(T target) {
        target.tl = null;
        target.viewPagerHelp = null;
    }
}
