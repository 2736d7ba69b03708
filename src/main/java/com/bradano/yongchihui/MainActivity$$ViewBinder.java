/*
 * Copies views from the activity's inflated layout into the matching fields of a MainActivity and
 * gives the five bottom-tab containers click listeners. bind looks each view up by resource id,
 * checks its type, assigns it to the target field, and for the clickable containers adds a
 * listener that calls the activity's onViewClicked. unbind clears every field again. bind can find
 * the views only after the activity has set its content view, which MainActivity does before it
 * calls ButterKnife.bind.
 */
package com.bradano.yongchihui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the same binder serve MainActivity or any subclass of it, because bind
 * and unbind only touch fields that MainActivity declares.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Fields are filled in layout-id order; each lookup either succeeds or throws, so a layout
     * that lacks any of these ids fails here rather than later at a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each clickable container, so the same view object that lands in
        // the field also receives the click listener.
        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view has
        // another type; the quoted field description goes into that error message so the failing
        // field can be identified.
        target.myFragmentLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.myFragment_layout, "field 'myFragmentLayout'"), R.id.myFragment_layout, "field 'myFragmentLayout'");
        target.mainLine = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_line, "field 'mainLine'"), R.id.main_line, "field 'mainLine'");
        target.layoutMain1Line = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_1_line, "field 'layoutMain1Line'"), R.id.layout_main_1_line, "field 'layoutMain1Line'");
        target.layoutMain1Img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_1_img, "field 'layoutMain1Img'"), R.id.layout_main_1_img, "field 'layoutMain1Img'");
        target.layoutMain1Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_1_tv, "field 'layoutMain1Tv'"), R.id.layout_main_1_tv, "field 'layoutMain1Tv'");
        // The description names both the field and the method, since a missing view here would
        // break the field and the click binding at once.
        view = (View) finder.findRequiredView(source, R.id.layout_main_1, "field 'layoutMain1' and method 'onViewClicked'");
        target.layoutMain1 = (LinearLayout) finder.castView(view, R.id.layout_main_1, "field 'layoutMain1'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap does not start two fragment transactions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five containers call the same handler, which tells them apart by
                // view.getId().
                target.onViewClicked(p0);
            }
        });
        target.layoutMain2Img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_2_img, "field 'layoutMain2Img'"), R.id.layout_main_2_img, "field 'layoutMain2Img'");
        target.layoutMain2Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_2_tv, "field 'layoutMain2Tv'"), R.id.layout_main_2_tv, "field 'layoutMain2Tv'");
        view = (View) finder.findRequiredView(source, R.id.layout_main_2, "field 'layoutMain2' and method 'onViewClicked'");
        target.layoutMain2 = (LinearLayout) finder.castView(view, R.id.layout_main_2, "field 'layoutMain2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutMain3Img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_3_img, "field 'layoutMain3Img'"), R.id.layout_main_3_img, "field 'layoutMain3Img'");
        target.layoutMain3Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_3_tv, "field 'layoutMain3Tv'"), R.id.layout_main_3_tv, "field 'layoutMain3Tv'");
        view = (View) finder.findRequiredView(source, R.id.layout_main_3, "field 'layoutMain3' and method 'onViewClicked'");
        target.layoutMain3 = (LinearLayout) finder.castView(view, R.id.layout_main_3, "field 'layoutMain3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutMain4Img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_4_img, "field 'layoutMain4Img'"), R.id.layout_main_4_img, "field 'layoutMain4Img'");
        target.layoutMain4Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_4_tv, "field 'layoutMain4Tv'"), R.id.layout_main_4_tv, "field 'layoutMain4Tv'");
        view = (View) finder.findRequiredView(source, R.id.layout_main_4, "field 'layoutMain4' and method 'onViewClicked'");
        target.layoutMain4 = (LinearLayout) finder.castView(view, R.id.layout_main_4, "field 'layoutMain4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutMain5Img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_5_img, "field 'layoutMain5Img'"), R.id.layout_main_5_img, "field 'layoutMain5Img'");
        target.layoutMain5Tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_main_5_tv, "field 'layoutMain5Tv'"), R.id.layout_main_5_tv, "field 'layoutMain5Tv'");
        view = (View) finder.findRequiredView(source, R.id.layout_main_5, "field 'layoutMain5' and method 'onViewClicked'");
        target.layoutMain5 = (LinearLayout) finder.castView(view, R.id.layout_main_5, "field 'layoutMain5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The radio group is only bound; no listener is attached to it in this binder.
        target.mainTabGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_tab_group, "field 'mainTabGroup'"), R.id.main_tab_group, "field 'mainTabGroup'");


        target.myliner = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.myliner, "field 'myliner'"), R.id.myliner, "field 'myliner'");
        // This badge is later handed to ShopCarFragment and updated by the cart-count request, so
        // it has to be bound before those run.
        target.tvShopCartNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ShopCartNum, "field 'tvShopCartNum'"), R.id.tv_ShopCartNum, "field 'tvShopCartNum'");
        target.iv_status_bar_bg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_status_bar_bg, "field 'iv_status_bar_bg'"), R.id.iv_status_bar_bg, "field 'iv_status_bar_bg'");

    }

    /**
     * Sets every bound field back to null so the activity no longer holds references to its views;
     * the click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.myFragmentLayout = null;
        target.mainLine = null;
        target.layoutMain1Line = null;
        target.layoutMain1Img = null;
        target.layoutMain1Tv = null;
        target.layoutMain1 = null;
        target.layoutMain2Img = null;
        target.layoutMain2Tv = null;
        target.layoutMain2 = null;
        target.layoutMain3Img = null;
        target.layoutMain3Tv = null;
        target.layoutMain3 = null;
        target.layoutMain4Img = null;
        target.layoutMain4Tv = null;
        target.layoutMain4 = null;
        target.layoutMain5Img = null;
        target.layoutMain5Tv = null;
        target.layoutMain5 = null;
        target.mainTabGroup = null;
        target.myliner = null;
        target.tvShopCartNum = null;
        target.iv_status_bar_bg = null;

    }
}
