/*
 * Binds the recharge screen's balance label, amount field, confirm button and two payment rows
 * with their check icons into the activity's fields, failing on any missing id. The button and
 * both rows route clicks through debouncing listeners to the activity's single onViewClicked,
 * which switches on the view id; unbind nulls every bound field.
 */
package com.bradano.yongchihui.activity.balance;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class Balance_RechargeActivity$$ViewBinder<T extends Balance_RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from source, so a
    // layout without one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_my_money, "field 'tvMyMoney'");
    target.tvMyMoney = (TextView) finder.castView(view, R.id.tv_my_money, "field 'tvMyMoney'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (TextInputEditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.bt_recharge, "field 'btRecharge' and method 'onViewClicked'");
    target.btRecharge = (Button) finder.castView(view, R.id.bt_recharge, "field 'btRecharge'");
    // A quick repeat tap on the button is dropped, which keeps one tap from starting two recharge
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check icons themselves get no click listener; taps land on their enclosing rows.
    view = finder.findRequiredView(source, R.id.iv_wx, "field 'ivWx'");
    target.ivWx = (ImageView) finder.castView(view, R.id.iv_wx, "field 'ivWx'");
    view = finder.findRequiredView(source, R.id.cl_wx, "field 'clWx' and method 'onViewClicked'");
    target.clWx = (ConstraintLayout) finder.castView(view, R.id.cl_wx, "field 'clWx'");
    // Both payment rows share the button's handler, so selecting a method and confirming are all
    // handled in one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao'");
    target.ivZhifubao = (ImageView) finder.castView(view, R.id.iv_zhifubao, "field 'ivZhifubao'");
    view = finder.findRequiredView(source, R.id.cl_zhifubao, "field 'clZhifubao' and method 'onViewClicked'");
    target.clZhifubao = (ConstraintLayout) finder.castView(view, R.id.cl_zhifubao, "field 'clZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here; a new bound field needs a matching line.
    target.tvMyMoney = null;
    target.etMoney = null;
    target.btRecharge = null;
    target.ivWx = null;
    target.clWx = null;
    target.ivZhifubao = null;
    target.clZhifubao = null;
  }
}
