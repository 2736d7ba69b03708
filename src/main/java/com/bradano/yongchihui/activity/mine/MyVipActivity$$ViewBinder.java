/*
 * Generated Butter Knife binder that looks up the six views of MyVipActivity by id when bind runs
 * and stores them in the activity's fields, attaching no click listeners; unbind nulls the same
 * fields. Each lookup uses findRequiredView, so a layout missing any of these ids makes binding
 * fail.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class MyVipActivity$$ViewBinder<T extends MyVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    // castView checks the found view against the field type, so iv_icon must be an ImageView in
    // the layout.
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_remaining, "field 'tvRemaining'");
    target.tvRemaining = finder.castView(view, R.id.tv_remaining, "field 'tvRemaining'");
    view = finder.findRequiredView(source, R.id.tv_buy_vip, "field 'tvBuyVip'");
    target.tvBuyVip = finder.castView(view, R.id.tv_buy_vip, "field 'tvBuyVip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these after unbinding keeps the activity from holding on to the view hierarchy.
    target.ivIcon = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvRemaining = null;
    target.tvBuyVip = null;
  }
}
