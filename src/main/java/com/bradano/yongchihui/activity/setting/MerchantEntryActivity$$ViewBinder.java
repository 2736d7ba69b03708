/*
 * Wires the three views the merchant entry screen uses into its fields by resource id, and clears
 * them again on unbind. findRequiredView throws when the layout lacks an id, so a missing view
 * fails at bind time instead of as a later null.
 */
package com.bradano.yongchihui.activity.setting;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class MerchantEntryActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.setting.MerchantEntryActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rl_item = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'"), R.id.rl_item, "field 'rl_item'");
    target.tabsLayout = finder.castView(finder.findRequiredView(source, R.id.tablayout_order, "field 'tabsLayout'"), R.id.tablayout_order, "field 'tabsLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager_order_list, "field 'viewPager'"), R.id.viewpager_order_list, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments the activity must not touch its views; the layout can be released
    // without the fields holding it.
    target.rl_item = null;
    target.tabsLayout = null;
    target.viewPager = null;
  }
}
