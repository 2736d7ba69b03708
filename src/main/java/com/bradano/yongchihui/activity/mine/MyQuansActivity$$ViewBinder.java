/*
 * Connects the coupon screen's layout to MyQuansActivity. bind looks up three tab labels, three
 * tab containers, the ViewPager, the indicator view and its parent row, and casts each into its
 * field. The three containers send clicks to onViewClicked through debouncing listeners. vline
 * stays a plain View, so it needs no cast. Note that layout_is_no_use goes into the field named
 * layoutIsUse. unbind clears all nine fields.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class MyQuansActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.MyQuansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_neverUser, "field 'tvNeverUser'");
    target.tvNeverUser = (TextView) finder.castView(view, R.id.tv_neverUser, "field 'tvNeverUser'");
    view = finder.findRequiredView(source, R.id.layout_never_use, "field 'layoutNeverUse' and method 'onViewClicked'");
    target.layoutNeverUse = (LinearLayout) finder.castView(view, R.id.layout_never_use, "field 'layoutNeverUse'");
    // Repeat taps on a tab are dropped until the first has been handled, so the pager switch runs
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_is_no_User, "field 'tvIsNoUser'");
    target.tvIsNoUser = (TextView) finder.castView(view, R.id.tv_is_no_User, "field 'tvIsNoUser'");
    view = finder.findRequiredView(source, R.id.layout_is_no_use, "field 'layoutIsUse' and method 'onViewClicked'");
    target.layoutIsUse = (LinearLayout) finder.castView(view, R.id.layout_is_no_use, "field 'layoutIsUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager is only looked up; MyQuansActivity gives it its adapter and page listener.
    view = finder.findRequiredView(source, R.id.quans_pager, "field 'quansPager'");
    target.quansPager = (ViewPager) finder.castView(view, R.id.quans_pager, "field 'quansPager'");
    view = finder.findRequiredView(source, R.id.tv_alreadyUser, "field 'tvAlreadyUser'");
    target.tvAlreadyUser = (TextView) finder.castView(view, R.id.tv_alreadyUser, "field 'tvAlreadyUser'");
    view = finder.findRequiredView(source, R.id.layout_already_use, "field 'layoutAlreadyUse' and method 'onViewClicked'");
    target.layoutAlreadyUse = (LinearLayout) finder.castView(view, R.id.layout_already_use, "field 'layoutAlreadyUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.vline, "field 'vline'");
    target.vline = view;
    view = finder.findRequiredView(source, R.id.llline, "field 'llline'");
    target.llline = (LinearLayout) finder.castView(view, R.id.llline, "field 'llline'");
  }

  @Override
  public void unbind(T target) {
    target.tvNeverUser = null;
    target.layoutNeverUse = null;
    target.tvIsNoUser = null;
    target.layoutIsUse = null;
    target.quansPager = null;
    target.tvAlreadyUser = null;
    target.layoutAlreadyUse = null;
    target.vline = null;
    target.llline = null;
  }
}
