/*
 * Connects a MyPointsActivity's view fields to the views in its layout, and disconnects them
 * again, through ButterKnife's ViewBinder contract. bind looks up each view by resource id through
 * the Finder and casts it to the field's declared type. It also gives the recharge button a click
 * handler that calls the activity's onViewClicked. unbind clears the same nine fields, so the
 * activity stops holding those views. These fields stay null until bind has run.
 */
package com.bradano.yongchihui.activity.points;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class MyPointsActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.points.MyPointsActivity>  implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the layout lacks the id, instead of leaving the field null.
        // The description string names the field, so that failure points at the broken binding.
        target.collapsingToolbarlayout = finder.castView(finder.findRequiredView(source, R.id.CollapsingToolbarLayout, "field 'collapsingToolbarlayout'"), R.id.CollapsingToolbarLayout, "field 'collapsingToolbarlayout'");
        target.toolbar_title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
        target.tvBalanceNum = finder.castView(finder.findRequiredView(source, R.id.tv_balance_num, "field 'tvBalanceNum'"), R.id.tv_balance_num, "field 'tvBalanceNum'");
        View view;
        // The looked-up view is kept in a local because it is used twice: once cast into the
        // field, and once as the target of the click listener.
        view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
        // The debouncing listener suppresses rapid repeat clicks, so one burst of taps opens
        // PointsGoodsListActivity only once through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.bannerLayout = finder.castView(finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'"), R.id.banner_layout, "field 'bannerLayout'");
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tabsLayout = finder.castView(finder.findRequiredView(source, R.id.tabs_layout, "field 'tabsLayout'"), R.id.tabs_layout, "field 'tabsLayout'");
        target.appBar = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    /**
     * After this the activity no longer references these views, so any code that touches the
     * fields must tolerate null.
     */
    @Override public void unbind(T target) {
        target.collapsingToolbarlayout = null;
        target.toolbar_title = null;
        target.tvBalanceNum = null;
        target.btnRecharge = null;
        target.bannerLayout = null;
        target.toolbar = null;
        target.tabsLayout = null;
        target.appBar = null;
        target.viewpager = null;
    }
}
