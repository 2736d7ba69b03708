/*
 * Binds the single required coupon input, et_quans, from the layout into the activity and clears
 * it in unbind; no click listeners are attached.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class AddQuansActivity$$ViewBinder<T extends AddQuansActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_quans, "field 'et_quans'");
    target.et_quans = finder.castView(view, R.id.et_quans, "field 'et_quans'");
  }

  @Override public void unbind(T target) {
    target.et_quans = null;
  }
}
