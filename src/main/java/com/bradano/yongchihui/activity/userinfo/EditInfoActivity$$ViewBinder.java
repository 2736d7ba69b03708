/*
 * Wires the edit screen's views into EditInfoActivity. bind finds six views by resource id in
 * source, casts each one and stores it in the matching field of target. It attaches click
 * listeners to the get-code button, the submit button and the back icon, and all three forward to
 * the one target.onClick. bind must run after the target's layout is set, because every lookup is
 * required and fails when an id is absent. unbind clears the six fields again.
 */
package com.bradano.yongchihui.activity.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.R;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is found with findRequiredView and then passed to castView; the description string
    // goes into the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = (EditTextView) finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = (EditTextView) finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onClick'");
    target.btnGetVerifyCode = (Button) finder.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap cannot start two requests. The listener passes the clicked View to onClick, which
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views and keep a reference
   * to target.
   */
  @Override
  public void unbind(T target) {
    target.etUsername = null;
    target.etVerifyCode = null;
    target.btnGetVerifyCode = null;
    target.btnSubmit = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
