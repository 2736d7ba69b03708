/*
 * Connects the register screen's views to the target activity. bind finds each view by id, casts
 * and stores nine of them as fields, and gives four of them click listeners that all call
 * onViewClicked with the tapped view. unbind sets the same nine fields back to null, so the
 * activity must not read them after unbinding.
 */
package com.bradano.yongchihui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;
import com.bradano.yongchihui.R;

@SuppressWarnings("ALL")
public class RegisterActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.login.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails right away with the quoted description, and castView fails on an
    // incompatible view type, so the layout must supply each id with a matching view.
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
    target.btnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'");
    // The debouncing wrapper drops rapid repeat taps; all four listeners forward to one method,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'etConfirmPassword'");
    // cbServiceRules gets no listener; its checked state is only read when the register button is
    // pressed.
    view = finder.findRequiredView(source, R.id.cb_service_rules, "field 'cbServiceRules'");
    target.cbServiceRules = finder.castView(view, R.id.cb_service_rules, "field 'cbServiceRules'");
    view = finder.findRequiredView(source, R.id.tv_service_rules, "field 'tvServiceRules' and method 'onViewClicked'");
    target.tvServiceRules = finder.castView(view, R.id.tv_service_rules, "field 'tvServiceRules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The field keeps its underscore name, and the description strings use that same name.
    view = finder.findRequiredView(source, R.id.tv_service_rules2, "field 'tv_service_rules2' and method 'onViewClicked'");
    target.tv_service_rules2 = finder.castView(view, R.id.tv_service_rules2, "field 'tv_service_rules2'");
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
    // Only the fields are cleared; the click listeners attached in bind remain on the views.
    target.etUsername = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.cbServiceRules = null;
    target.tvServiceRules = null;
    target.btnRegister = null;
    target.tv_service_rules2 = null;
  }
}
