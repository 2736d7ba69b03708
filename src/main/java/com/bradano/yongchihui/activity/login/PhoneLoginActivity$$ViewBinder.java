/*
 * Wires the phone-login screen's views into the target activity. bind looks up each view by id
 * from the source, stores the five the activity keeps as fields, and sends clicks on five views to
 * the single onViewClicked handler, which tells them apart by id. unbind clears those fields
 * again, so it pairs with an earlier bind on the same target.
 */
package com.bradano.yongchihui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.bradano.yongchihui.R;

@SuppressWarnings("ALL")
public class PhoneLoginActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.login.PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error carrying the quoted description if the layout lacks
    // the id, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    // castView converts the found view to the field's type and fails if the layout holds an
    // incompatible view under this id.
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'");
    // The debouncing wrapper drops rapid repeat taps before passing the view on; every listener
    // forwards the tapped view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yzm_img, "field 'yzmImg'");
    target.yzmImg = finder.castView(view, R.id.yzm_img, "field 'yzmImg'");
    // These last three views are bound only for clicks and have no field, so unbind has nothing to
    // clear for them and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.tv_login_fast, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etUsername = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.btnSubmit = null;
    target.yzmImg = null;
  }
}
