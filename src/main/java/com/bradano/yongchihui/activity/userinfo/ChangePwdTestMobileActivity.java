/*
 * Verifies a mobile number with an SMS code in one of two modes, chosen from the launching intent.
 * With no "nickname" extra, it checks the logged-in user's phone and then opens
 * ChangePasswordActivity. With one, it binds a third-party login to the number and enters the main
 * screen. init reads the extras and sets typeid to "2" or "5", which decides both the title and
 * how the code is requested. The get-code button either calls loadData, which posts a Retrofit
 * request directly, or goes through MineInfoActionImpl, and either way the button countdown starts
 * only on success. Submit checks the inputs, calls act_change_mobile and then branches on the
 * mode.
 */
package com.bradano.yongchihui.activity.userinfo;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.MineUpLoadPcBeanT;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.BindLogin;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.CountdownUtils;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：验证手机号，或为第三方登录绑定手机号
 */
public class ChangePwdTestMobileActivity extends NoTitleBaseActivity {
    @Bind(R.id.et_username)
    EditTextView etUsername;
    @Bind(R.id.et_verify_code)
    EditTextView etVerifyCode;
    @Bind(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private MineInfoActionImpl mineInfoAction;
    private String TAG = this.getClass().getSimpleName();
    private LoginActionImpl loginAction;
    private String nickname;
    private String headImg;
    private String uid;
    private String type;
    private String openid;

    @Override
    public int setLayout() {
        return R.layout.activity_verify_phone_number;
    }

    @Override
    public void init() {
        // init uses ivBack and tvTitle, so the views have to be bound before it is called.
        loginAction = new LoginActionImpl(ChangePwdTestMobileActivity.this);
        mineInfoAction = new MineInfoActionImpl(ChangePwdTestMobileActivity.this, BaseApplication.user_id);
        // loadData also creates this service again at the start of each call, so it does not
        // depend on this assignment.
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        ivBack.setColorFilter(ContextCompat.getColor(ChangePwdTestMobileActivity.this,R.color.white));
        ActivityManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        nickname = intent.getStringExtra("nickname");//昵称非空是登录页面登录，为空是修改密码时验证手机号
        headImg = intent.getStringExtra("headimg");
        uid = intent.getStringExtra("uid");
        // type is sent as third_type in both code requests and is passed to bindThirdPartyLogin.
        // It is null when the extra is absent.
        type = intent.getStringExtra("type");
        openid = intent.getStringExtra("openid");
        // Only a null nickname selects verification mode (typeid "2"). Any other value, even "",
        // selects binding mode: for example, nickname "" gives typeid "5" and the bind_mobile
        // title.
        if (nickname == null) {
            tvTitle.setText(getResources().getString(R.string.test_mobile));
            typeid = "2";
        } else {
            tvTitle.setText(getResources().getString(R.string.bind_mobile));
            typeid = "5";
        }
    }
    /**
     * Stays "" until init runs. onClick compares it with "5" after a null check.
     */
    String typeid = "";
    /**
     * Shared by init and loadData; each assignment replaces the previous instance.
     */
    RetrofitHttpService retrofitHttpService;

    @Override
    public void loadData() {//验证码
        this.retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        // TreeMap keeps the keys sorted (mobile_phone, send_type, third_type) and accepts null
        // values, which third_type is when the intent had no "type" extra.
        Map<String, String> params = new TreeMap<>();
        params.put("mobile_phone", etUsername.getText().toString().trim());
        // send_type carries typeid, which is always "5" when onClick reaches loadData.
        params.put("send_type", this.typeid);
        params.put("third_type", this.type);
        Call<MineUpLoadPcBeanT> mineInfoCall = this.retrofitHttpService.act_get_code_type(params);
        mineInfoCall.enqueue(new Callback<MineUpLoadPcBeanT>() {
            @Override
            public void onResponse(Call<MineUpLoadPcBeanT> call, Response<MineUpLoadPcBeanT> response) {
                // A missing body throws here; a request error is shown and no countdown starts.
                try {
                    // Here success is the integer 200 in the body. Any other code shows the
                    // server's message and leaves the button without a countdown.
                    if (response.body().getCode() == 200) {
                        ToastUtil.showToast(activity, response.body().getMessage());
                        // The countdown starts only after the server accepts the request, so a
                        // rejected request leaves the button ready for another tap.
                        new CountdownUtils(btnGetVerifyCode).startCountdown();
                    } else {
                        ToastUtil.showToast(activity, response.body().getMessage());
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(activity, getString(R.string.request_error));
                }
            }

            // Failure is shown to the user. The countdown is not started, so the user can tap again.
            @Override
            public void onFailure(Call<MineUpLoadPcBeanT> call, Throwable t) {
                ToastUtil.showToast(activity, getString(R.string.NoConnectionError));
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_get_verify_code, R.id.btn_submit})
    public void onClick(View view) {
        // Both inputs are read and trimmed on every click, including back, and are kept as finals
        // for the callbacks below.
        final String finalMobile = etUsername.getText().toString().trim();
        final String verifyCode = etVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_verify_code:
                // Getting a code only requires a non-empty number; the 11-character check applies
                // only at submit.
                if (!TextUtils.isEmpty(finalMobile)) {
                    // Binding mode ("5") requests the code through loadData and Retrofit.
                    // Verification mode goes through mineInfoAction with typeid, type and TAG.
                    if (typeid != null && typeid.equals("5")) {
                        loadData();
                    } else {
                        mineInfoAction.act_get_code_type(finalMobile, typeid, type, TAG, new ActionCallbackListener() {
                            @Override
                            public void onSuccess(Object o) {
                                // Any onSuccess starts the countdown here; this callback does not
                                // look at a reply code.
                                new CountdownUtils(btnGetVerifyCode)
                                        .startCountdown();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(activity, msg);
                            }
                        });
                    }
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.input_phone_number));
                }
                break;
            case R.id.btn_submit:
                // The number must be exactly 11 characters after trimming, so a 10-character entry
                // shows input_phone_number and sends nothing. The check counts characters, not
                // digits.
                if (!TextUtils.isEmpty(finalMobile) && finalMobile.length() == 11) {
                    if (!TextUtils.isEmpty(verifyCode)) {
                        // Both modes call act_change_mobile first. The mode branch runs only after
                        // it succeeds; if it fails, msg is shown and nothing more happens.
                        mineInfoAction.act_change_mobile(finalMobile, verifyCode, TAG, new ActionCallbackListener() {
                            @Override
                            public void onSuccess(Object o) {
                                if (nickname == null) {
                                    // In verification mode, the password screen opens on top of
                                    // this one. This screen is not finished, so back from there
                                    // returns here.
                                    Intent intent = new Intent(ChangePwdTestMobileActivity.this, ChangePasswordActivity.class);
                                    startActivity(intent);
                                } else {
                                    // In binding mode, the third-party account (uid, type, openid,
                                    // nickname, headImg) is linked to the verified number.
                                    loginAction.bindThirdPartyLogin(uid, type, finalMobile, nickname, headImg, openid, TAG, new ActionCallbackListener() {
                                        @Override
                                        public void onSuccess(Object o) {
                                            // The result is cast to BindLogin, and its user id
                                            // becomes the app-wide id before LoginUtil.LoginOK is
                                            // called with it.
                                            BindLogin bindLogin = (BindLogin) o;
                                            String user_id = bindLogin.getData().getUser_id();

                                            BaseApplication.user_id = user_id;

                                            LoginUtil.LoginOK(ChangePwdTestMobileActivity.this, user_id);
                                            // ActivityManager.exit runs before MainActivity is
                                            // started, and MainActivity receives
                                            // "PersonalInformation" set to true.
                                            ActivityManager.getInstance().exit();

                                            Intent intent = new Intent(ChangePwdTestMobileActivity.this, MainActivity.class);
                                            intent.putExtra("PersonalInformation", true);
                                            startActivity(intent);
                                            // The "LoginResultActivity" event is posted 200 ms
                                            // later rather than at once. Any exception from
                                            // sending it is swallowed.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        EventBusUtil.sendEvent(new Event<String>("LoginResultActivity", ""));
                                                    } catch (Exception e) {
                                                        //防止程序闪退.
                                                    }
                                                }
                                            }, 200);
                                        }

                                        @Override
                                        public void onError(String msg) {
                                            ToastUtil.showToast(activity, msg);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.showToast(activity, msg);
                            }
                        });
                    } else {
                        // The number is checked first, so an empty number shows input_phone_number
                        // even when the code is also empty; this message appears only for a valid
                        // number with no code.
                        ToastUtil.showToast(this, getResources().getString(R.string.input_code));
                    }
                } else {
                    ToastUtil.showToast(this, getResources().getString(R.string.input_phone_number));
                }
                break;
        }
    }


}
