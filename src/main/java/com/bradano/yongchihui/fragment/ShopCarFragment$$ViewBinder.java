/*
 * Binds the shopping-cart fragment's views by id onto its fields, and routes clicks on the order
 * commit view to onViewClicked. bind looks up each view in source and casts it to the field's
 * type. One click listener is attached, to the commit view, and it forwards to onViewClicked.
 * unbind sets every field that bind filled back to null, so code that runs after unbinding can
 * test for null.
 */
package com.bradano.yongchihui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class ShopCarFragment$$ViewBinder<T extends ShopCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so ButterKnife throws if the inflated layout lacks the id.
   * The quoted field text goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'");
    target.activityMainToolbar = finder.castView(view, R.id.activity_main_toolbar, "field 'activityMainToolbar'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.listview_shopcart, "field 'listviewShopcart'");
    target.listviewShopcart = finder.castView(view, R.id.listview_shopcart, "field 'listviewShopcart'");
    view = finder.findRequiredView(source, R.id.noContent, "field 'noContent'");
    target.noContent = finder.castView(view, R.id.noContent, "field 'noContent'");
    view = finder.findRequiredView(source, R.id.ll_shop_chart_no, "field 'll_shop_chart_no'");
    target.ll_shop_chart_no = finder.castView(view, R.id.ll_shop_chart_no, "field 'll_shop_chart_no'");
    view = finder.findRequiredView(source, R.id.cb_total_allcheck, "field 'cbTotalAllcheck'");
    target.cbTotalAllcheck = finder.castView(view, R.id.cb_total_allcheck, "field 'cbTotalAllcheck'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_nummber, "field 'tv_goods_nummber'");
    target.tv_goods_nummber = finder.castView(view, R.id.tv_goods_nummber, "field 'tv_goods_nummber'");
    view = finder.findRequiredView(source, R.id.tv_orderform_commit, "field 'tvOrderformCommit' and method 'onViewClicked'");
    target.tvOrderformCommit = finder.castView(view, R.id.tv_orderform_commit, "field 'tvOrderformCommit'");
    // The debouncing listener drops a click that comes right after another one, which stops a
    // double tap from submitting or deleting twice. Each accepted click reaches onViewClicked with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_img2, "field 'rightImg2'");
    target.rightImg2 = finder.castView(view, R.id.right_img2, "field 'rightImg2'");
  }

  /**
   * Clears the fields in the order bind set them. ShopCarFragment's loadData callback checks
   * listviewShopcart for null to tell that this has run.
   */
  @Override public void unbind(T target) {
    target.activityMainToolbar = null;
    target.topTitle = null;
    target.listviewShopcart = null;
    target.noContent = null;
    target.ll_shop_chart_no = null;
    target.cbTotalAllcheck = null;
    target.tvTotalPrice = null;
    target.tv_goods_nummber = null;
    target.tvOrderformCommit = null;
    target.rightImg2 = null;
  }
}
