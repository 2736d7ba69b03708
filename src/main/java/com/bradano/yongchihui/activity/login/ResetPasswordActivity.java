/*
 * Lets a user set a new password for a phone number whose code was already sent on the previous
 * screen. init reads the phone and code from the launching Intent and creates the login action,
 * and onCreate binds the annotated views. A confirm click requires both password fields to be
 * non-empty and equal. It then sends the phone, the code and the new password through
 * resetPassword. On success it shows a toast and closes the screen.
 */
package com.bradano.yongchihui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.R;

public class ResetPasswordActivity extends BaseActivity {

    @Bind(R.id.et_password)
    EditTextView etPassword;
    @Bind(R.id.et_repeat_password)
    EditTextView etRepeatPassword;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private LoginActionImpl loginAction;
    /**
     * Set in init from the "Phone" and "Code" extras that RetrievePasswordActivity puts in its
     * Intent; they stay null if the screen is opened without them.
     */
    private String phone, code;

    @Override
    public String setTopTitle() {
        return getString(R.string.reset_password);
    }

    @Override
    public void init() {
        loadAagin();
        loginAction = new LoginActionImpl(this);
        Intent intent = getIntent();
        // These keys must match the ones RetrievePasswordActivity writes exactly, because a
        // different spelling gives null here.
        phone = intent.getStringExtra("Phone");
        code = intent.getStringExtra("Code");
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs the checks in order and stops at the first failure, so each click shows at most one
     * toast. For example, if both fields are empty, only the new-password message appears.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if (etPassword.isEmpty()) {
            ToastUtil.showToast(this, "新密码不能为空！");
            return;
        }
        if (etRepeatPassword.isEmpty()) {
            ToastUtil.showToast(this, "确认密码不能为空！");
            return;
        }
        // Compares the raw text without trimming, so "abc" and "abc " count as different and no
        // request is sent.
        if (!etPassword.getText().toString().equals(etRepeatPassword.getText().toString())) {
            ToastUtil.showToast(this, "两次输入的密码不一致！");
            return;
        }
        // Only the success path acts: it shows a toast and finishes the activity, which returns
        // the user to the screen below it.
        loginAction.resetPassword(phone, code, etPassword.getText().toString(), this.getClass().getSimpleName(), new
                ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast(ResetPasswordActivity.this, "修改成功！");
                        finish();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }
}
