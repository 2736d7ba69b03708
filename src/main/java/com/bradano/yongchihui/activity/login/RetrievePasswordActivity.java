/*
 * Handles the first step of password recovery: asking for a code for a phone number, then
 * submitting the phone and code. init creates a login action and a mine-info action tied to the
 * current user id. A click on the code button sends the phone through sendMessages and, on
 * success, starts a countdown on that button. A click on confirm sends the phone and code through
 * act_change_mobile. On success it opens ResetPasswordActivity with both values as the "Phone" and
 * "Code" extras and closes this screen.
 */
package com.bradano.yongchihui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.CountdownUtils;

public class RetrievePasswordActivity extends BaseActivity {

    @Bind(R.id.et_phone_number)
    EditTextView etPhoneNumber;
    @Bind(R.id.et_verify_code)
    EditTextView etVerifyCode;
    @Bind(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private LoginActionImpl loginAction;
    /**
     * Created in init with the value BaseApplication.user_id has at that moment.
     */
    private MineInfoActionImpl mineInfoAction;

    @Override
    public String setTopTitle() {
        return getString(R.string.retrieve_password);
    }

    @Override
    public void init() {
        loadAagin();
        loginAction = new LoginActionImpl(this);
        mineInfoAction = new MineInfoActionImpl(this, BaseApplication.user_id);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    /**
     * One handler serves both buttons, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.btn_get_verify_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code: {
                if (etPhoneNumber.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空！");
                    return;
                }
                // The phone is sent together with the literal "2". The countdown starts only in
                // onSuccess, so a failed request leaves the button usable right away.
                loginAction.sendMessages(BaseApplication.user_id, etPhoneNumber.getText().toString(), "2", this
                        .getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        new CountdownUtils(btnGetVerifyCode).startCountdown();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
            break;
            case R.id.btn_confirm: {
                if (etPhoneNumber.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空！");
                    return;
                }
                if (etVerifyCode.isEmpty()) {
                    ToastUtil.showToast(this, "验证码不能为空！");
                    return;
                }
                // Copied into final locals so the success callback puts the exact submitted values
                // into the Intent, even if the fields are edited before the reply arrives.
                final String phoneNumber = etPhoneNumber.getText().toString();
                final String verifyCode = etVerifyCode.getText().toString();
                mineInfoAction.act_change_mobile(phoneNumber, etVerifyCode.getText()
                        .toString(), this.getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // These extra names must match the keys ResetPasswordActivity reads in its
                        // init.
                        Intent intent = new Intent(RetrievePasswordActivity.this, ResetPasswordActivity.class);
                        intent.putExtra("Phone", phoneNumber);
                        intent.putExtra("Code", verifyCode);
                        startActivity(intent);
                        // Finishing here removes this screen from the back stack, so pressing Back
                        // on the reset screen skips it.
                        finish();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
            break;
        }
    }
}
