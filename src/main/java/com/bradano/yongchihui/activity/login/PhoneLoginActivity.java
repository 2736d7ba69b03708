/*
 * Runs a login screen where the user signs in with a phone number and a code requested through
 * loginAction.sendMessages. init builds the action objects and loads an image into yzmImg; taps
 * then go through onViewClicked, which checks the inputs, shows a progress dialog, calls
 * LoginActionImpl and closes the dialog in each callback. A successful login stores the returned
 * user id in the shared BaseApplication.user_id, records it through LoginUtil and sets it as a
 * JPush alias before leaving the screen. The starting intent's "type" extra decides whether
 * MainActivity is opened first and is passed on when switching to LoginActivity.
 */
package com.bradano.yongchihui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.uitls.CountdownUtils;

public class PhoneLoginActivity extends BaseActivity {


    /**
     * These view fields are set by PhoneLoginActivity$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.et_username)
    EditTextView etUsername;
    @Bind(R.id.et_verify_code)
    EditTextView etVerifyCode;
    @Bind(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.yzm_img)
    ImageView yzmImg;

    /**
     * Created in init; onViewClicked dereferences loginAction, so clicks rely on init having run
     * first.
     */
    private LoginActionImpl loginAction;
    /**
     * Built with the user id held in BaseApplication at init time; a later login in this screen
     * does not rebuild it.
     */
    private MineInfoActionImpl mineInfoAction;

    @Override
    public String setTopTitle() {
        return getString(R.string.login_fast);
    }

    @Override
    public void init() {
        loadAagin();
        loginAction = new LoginActionImpl(this);
        mineInfoAction = new MineInfoActionImpl(this, BaseApplication.user_id);
        loadData();
    }

    @Override
    public void loadData() {
        String url = "https://test.shop.example/api/code";
        // Fetches the image at url into yzmImg through the shared ImageUtil instance; init calls
        // this only after both action objects exist.
        ImageUtil.getInstance().loadImage(url,yzmImg);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Hands back the listener field inherited from BaseActivity, where RegisterActivity
        // returns null.
        return loadingAgainListener;
    }


    @Override
    public int setLayout() {
        return R.layout.act_phone_login;
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_submit, R.id.tv_register, R.id.tv_login_fast, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        // Each bound view reaches this switch; an id not listed here falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                // An empty number stops here with a toast before any dialog opens, so no progress
                // dialog is left showing.
                if (etUsername.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空！");
                    return;
                }
                onDialogStart();
                // Sends the user id current before login, the typed number, the fixed "4" value
                // and this activity's simple name as a tag.
                loginAction.sendMessages(BaseApplication.user_id, etUsername.getText().toString(), "4", this.getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        onDialogEnd();
                        // Only a successful request starts the countdown on btnGetVerifyCode, with
                        // a fresh CountdownUtils on each success.
                        new CountdownUtils(btnGetVerifyCode).startCountdown();
                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        showToast(PhoneLoginActivity.this, message);
                    }
                });
                break;
            case R.id.btn_submit:
                if (etUsername.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空！");
                    return;
                }

                // Checks run number first, then code, so one tap reports at most one missing
                // field.
                if (etVerifyCode.isEmpty()) {
                    ToastUtil.showToast(this, "验证码不能为空！");
                    return;
                }
                String mobile = etUsername.getText().toString();
                onDialogStart();
                String code = etVerifyCode.getText().toString();
                // Three callbacks: onFailure and onError both show the message and close the
                // dialog; only onSuccess goes on to log in.
                loginAction.loginMobile(mobile, code, new IActionCallbackListener() {
                    @Override
                    public void onFailure(int errorEvent, String message) {
                        showToast(message);
                        onDialogEnd();
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        onDialogEnd();
                        // The cast assumes the success payload is a LoginAccount; any other type
                        // throws ClassCastException here.
                        LoginAccount logins = (LoginAccount) obj;
                        // The global id is set before setAlias below, so the alias uses the newly
                        // logged-in id rather than the previous one.
                        BaseApplication.user_id = logins.getData().getUser_id();
                        LoginUtil.LoginOK(PhoneLoginActivity.this, logins.getData().getUser_id());
                        JPushInterface.setAlias(PhoneLoginActivity.this, AppConfig.JPUSH_USERID_ALIAS, BaseApplication.user_id);
                        // The null check comes first so a missing extra does not throw on equals;
                        // only the exact value "logout" opens MainActivity, and both branches
                        // finish this screen.
                        if(getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("logout")){
                            Intent intent = new Intent(PhoneLoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        showToast(message);
                        onDialogEnd();
                    }
                });

                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_fast:
                // The "logout" marker is forwarded so LoginActivity can make the same choice after
                // its own login.
                Intent intent = new Intent(this, LoginActivity.class);
                if(getIntent().getStringExtra("type")!=null&&getIntent().getStringExtra("type").equals("logout")){
                    intent.putExtra("type","logout");
                }
                startActivity(intent);
                // Finishing here means the two login screens replace each other instead of piling
                // up on the back stack.
                finish();
                break;
            case R.id.tv_forget_password:
                // Register and password recovery open on top without finishing, so going back
                // returns to this screen.
                startActivity(new Intent(this, RetrievePasswordActivity.class));
                break;
        }
    }


}
