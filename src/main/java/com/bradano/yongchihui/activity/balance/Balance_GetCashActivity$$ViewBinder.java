/*
 * Binds the withdrawal screen's views by id into the activity's fields. Clicks on the bank-card
 * row and on the commit button both go through debouncing listeners to the activity's one
 * onViewClicked handler. unbind nulls each bound field so the activity no longer holds its views.
 */
package com.bradano.yongchihui.activity.balance;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class Balance_GetCashActivity$$ViewBinder<T extends Balance_GetCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from source, so a
    // layout that drops one of these ids fails at bind time and not later on first use.
    view = finder.findRequiredView(source, R.id.iv_payment_type, "field 'imgTypeIcon'");
    target.imgTypeIcon = (ImageView) finder.castView(view, R.id.iv_payment_type, "field 'imgTypeIcon'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'");
    target.tvTypeName = (TextView) finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
    view = finder.findRequiredView(source, R.id.tv_my_money, "field 'tvMyMoney'");
    target.tvMyMoney = (TextView) finder.castView(view, R.id.tv_my_money, "field 'tvMyMoney'");
    view = finder.findRequiredView(source, R.id.type_line_view, "field 'typeLineView'");
    // type_line_view is stored as a plain View, so no cast is made.
    target.typeLineView = view;
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2' and method 'onViewClicked'");
    target.linearLayout2 = (LinearLayout) finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    // The debouncing listener drops a repeat click that arrives in quick succession, which keeps a
    // double tap from opening the card list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (TextInputEditText) finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3'");
    target.linearLayout3 = (LinearLayout) finder.castView(view, R.id.linearLayout3, "field 'linearLayout3'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // This is the same handler as the card row; onViewClicked tells the two apart by view id, so a
    // double tap here cannot send two withdrawals at once.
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
    target.imgTypeIcon = null;
    target.tvTypeName = null;
    target.tvMyMoney = null;
    target.typeLineView = null;
    target.linearLayout2 = null;
    target.etMoney = null;
    target.linearLayout3 = null;
    target.btnCommit = null;
  }
}
