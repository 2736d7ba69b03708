/*
 * Runs the account sign-up screen: a code request, a form check, registration and then an
 * automatic login with the new number and password. Every tap goes through onViewClicked, which
 * switches on the view id; the two network paths each show a loading dialog from DialogUtil and
 * dismiss it in their callbacks. After registerAccount succeeds, its onSuccess starts
 * loginAccount, whose success stores the user id in BaseApplication.user_id and in ShareUtil under
 * "userid", calls LoginUtil.LoginOK and leaves the screen, opening MainActivity first when the
 * starting intent's "type" extra is "logout". The two text links open web pages with fixed article
 * ids.
 */
package com.bradano.yongchihui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.uitls.CountdownUtils;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These view fields are set by RegisterActivity$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.et_username)
    EditTextView etUsername;
    @Bind(R.id.et_verify_code)
    EditTextView etVerifyCode;
    @Bind(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @Bind(R.id.et_password)
    EditTextView etPassword;
    @Bind(R.id.et_confirm_password)
    EditTextView etConfirmPassword;
    @Bind(R.id.cb_service_rules)
    CheckBox cbServiceRules;
    @Bind(R.id.tv_service_rules)
    TextView tvServiceRules;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_service_rules2)
    TextView tv_service_rules2;

    /**
     * Built in loadData, which init calls, so it exists before any click reaches onViewClicked.
     */
    private LoginActionImpl loginAction;

    @Override
    public String setTopTitle() {
        return getString(R.string.register);
    }

    @Override
    public void init() {
        loadAagin();
        loadData();
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public void loadData() {
        loginAction = new LoginActionImpl(this);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_register, R.id.tv_service_rules, R.id.tv_service_rules2})
    public void onViewClicked(View view) {
        // Computed once per tap and sent as the tag with both the code request and registration.
        String tag = this.getClass().getSimpleName();

        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                if (etUsername.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空！");
                    return;
                }
                // The dialog is created and shown only after the number check passes; both
                // callbacks dismiss it, on success after starting the countdown.
                Dialog dialog = DialogUtil.loadingDialog(this);
                dialog.show();
                // Sends the current user id, the typed number, the fixed "1" value and the tag.
                loginAction.sendMessages(BaseApplication.user_id, etUsername.getText().toString(), "1", tag, new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        new CountdownUtils(btnGetVerifyCode).startCountdown();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(String message) {
                        showToast(RegisterActivity.this, message);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.btn_register:
                // dialog2 is created before the checks but shown only after every check below
                // passes.
                Dialog dialog2 = DialogUtil.loadingDialog(this);
                // Checks run in order: number, code, password, confirmation, match, then terms;
                // the first one that fails shows its toast and returns, so each tap reports one
                // problem.
                if (etUsername.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空！");
                    return;
                }

                if (etVerifyCode.isEmpty()) {
                    ToastUtil.showToast(this, "验证码不能为空！");
                    return;
                }

                if (etPassword.isEmpty()) {
                    ToastUtil.showToast(this, "密码不能为空！");
                    return;
                }

                if (etConfirmPassword.isEmpty()) {
                    ToastUtil.showToast(this, "确认密码不能为空！");
                    return;
                }

                String password = etPassword.getText().toString();
                String confirm = etConfirmPassword.getText().toString();
                // The comparison is exact, so "abc123" against "abc124", or a trailing space in
                // one field, stops registration here.
                if (!password.equals(confirm)) {
                    ToastUtil.showToast(this, "两次输入的密码不一致！");
                    return;
                }

                if (!cbServiceRules.isChecked()) {
                    ToastUtil.showToast(this, "请同意服务条款！");
                    return;
                }
                dialog2.show();
                // The stored "recommendId" value is read at submit time and passed to registration
                // as getObjCode.
                String getObjCode = new ShareUtil(activity).GetContent("recommendId");

                // Arguments in order: fixed "1", typed code, number, password, recommend value and
                // tag.
                loginAction.registerAccount("1", etVerifyCode.getText().toString(),
                        etUsername.getText().toString(), password, getObjCode, tag, new IActionCallbackListener() {

                            // onFailure and onError both dismiss dialog2 and show the message; no
                            // login is tried on either path.
                            @Override
                            public void onFailure(int errorEvent, String message) {
                                dialog2.dismiss();
                                ToastUtil.showToast(RegisterActivity.this, message);
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                dialog2.dismiss();
                                com.bradano.action.bean.LoginAccount registers = (com.bradano.action.bean.LoginAccount) obj;
                                // After the success toast the fields are checked again, because
                                // the login below reads number and password straight from the
                                // views.
                                ToastUtil.showToast(RegisterActivity.this, "注册成功");

                                if (etUsername.isEmpty()) {
                                    ToastUtil.showToast(activity, "手机号不能为空！");
                                    return;
                                }
                                if (etPassword.isEmpty()) {
                                    ToastUtil.showToast(activity, "密码不能为空！");
                                    return;
                                }
                                // dialog3 is a separate dialog for the login step, since dialog2
                                // was already dismissed above.
                                Dialog dialog3 = DialogUtil.loadingDialog(activity);
                                dialog3.show();
                                loginAction.loginAccount(etUsername.getText().toString(), etPassword.getText().toString(), this.getClass().getSimpleName(), new ActionCallbackListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The isShowing guard dismisses dialog3 only while it is
                                        // still visible.
                                        if (dialog3.isShowing()) dialog3.dismiss();
                                        com.bradano.action.bean.LoginAccount logins = (com.bradano.action.bean.LoginAccount) data;
                                        BaseApplication.user_id = logins.getData().getUser_id();
                                        // The same id goes to the global, to ShareUtil under
                                        // "userid" and to LoginOK, so all three agree after
                                        // sign-up.
                                        new ShareUtil(activity).SetContent("userid", logins.getData().getUser_id());
                                        BaseApplication.user_id = logins.getData().getUser_id();
                                        LoginUtil.LoginOK(activity, logins.getData().getUser_id());
                                        // Same rule as the phone login: the extra is null-checked
                                        // first, and only "logout" opens MainActivity before both
                                        // branches finish.
                                        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("logout")) {
                                            Intent intent = new Intent(activity, MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                        } else {

                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(String message) {
                                        if (dialog3.isShowing()) dialog3.dismiss();
                                        showToast(activity, message);
                                    }
                                });
                            }

                            @Override
                            public void onError(String message) {
                                dialog2.dismiss();
                                ToastUtil.showToast(RegisterActivity.this, message);
                            }
                        });


                break;
            case R.id.tv_service_rules:
                // Both links pass ArticleId, url and title extras; this one targets
                // WebViewActivity, while the privacy link below targets ArticleWebActivity.
                Intent mIntent = new Intent();
                mIntent.setClass(this, WebViewActivity.class);
                mIntent.putExtra("ArticleId", "191");
                mIntent.putExtra("url", "https://www.site.example/zhuce.html");
                mIntent.putExtra("title", "用户协议");
                startActivity(mIntent);
                break;

            case R.id.tv_service_rules2:
                Intent mIntent2 = new Intent();
                mIntent2.setClass(this, ArticleWebActivity.class);
                mIntent2.putExtra("ArticleId", "189");
                mIntent2.putExtra("url", "https://www.site.example/yinsi2.html");
                mIntent2.putExtra("title", "隐私政策");
                startActivity(mIntent2);
                break;
        }
    }
}
