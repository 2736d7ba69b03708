/*
 * Connects MyOrderActivity's tabsLayout and viewPager fields to the views with ids tablayout_order
 * and viewpager_order_list in the given source, and sets both fields back to null on unbind.
 */
package com.bradano.yongchihui.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class MyOrderActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.order.MyOrderActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent instead of returning null;
    // the quoted field name appears in that failure message.
    view = (View) finder.findRequiredView(source, R.id.tablayout_order, "field 'tabsLayout'");
    target.tabsLayout = finder.castView(view, R.id.tablayout_order, "field 'tabsLayout'");
    view = (View) finder.findRequiredView(source, R.id.viewpager_order_list, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager_order_list, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tabsLayout = null;
    target.viewPager = null;
  }
}
