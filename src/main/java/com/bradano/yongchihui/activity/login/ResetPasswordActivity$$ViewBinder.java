/*
 * Binds the reset-password screen's views into an activity and wires up its confirm button. bind
 * looks up each required view by id and casts it into the matching field. It also gives the
 * confirm button a debounced click listener that calls onViewClicked. unbind nulls the same three
 * fields, so the activity stops holding view references after unbinding.
 */
package com.bradano.yongchihui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when source has no view with this id, so
    // the layout ids and these field names must stay in step.
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repeat_password, "field 'etRepeatPassword'");
    target.etRepeatPassword = finder.castView(view, R.id.et_repeat_password, "field 'etRepeatPassword'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing listener drops a second click that arrives before it re-enables, which keeps
    // a double tap from sending two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etPassword = null;
    target.etRepeatPassword = null;
    target.btnConfirm = null;
  }
}
