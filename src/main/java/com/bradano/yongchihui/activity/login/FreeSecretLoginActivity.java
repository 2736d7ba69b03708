/*
 * Runs one-tap phone login and falls back to password login when that cannot finish. init shows a
 * waiting dialog, asks for READ_PHONE_STATE, and in either outcome sets the one-key login theme
 * for the current orientation and opens the authorization page. A failed open, a failed or
 * token-less login, and a rejected or failed one_click_login request all lead to toPasswordLogin.
 * A reply with code "200" and data stores the user id, marks the user as logged in and opens the
 * main page. Links on the page open the password, password-recovery and phone login screens.
 */
package com.bradano.yongchihui.activity.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.bradano.RetrofitHttpApi.bean.FreeStartBaseBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.FreeSecretutils.ConfigUtils;
import com.bradano.yongchihui.uitls.FreeSecretutils.CustomDialog;
import com.bradano.yongchihui.uitls.tripartite_login.QQSDKHelper;
import com.bradano.yongchihui.uitls.tripartite_login.WeiboLogin;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 免密登录页
 */
public class FreeSecretLoginActivity extends BaseActivity {


    //QQ
    @Bind(R.id.iv_qq_login)
    ImageView ivQqLogin;
    //支付宝
    @Bind(R.id.iv_alipay_login)
    ImageView ivAlipayLogin;


    private Bundle bundle;




    private WeiboLogin weiboLogin;

    private QQSDKHelper QQSDKHelper;

    /**
     * A waiting dialog shown in init and cancelled by whichever one-key callback runs; it is
     * created at most once per activity.
     */
    private CustomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //用户名
    @Bind(R.id.et_username)
    EditTextView etUsername;
    //密码
    @Bind(R.id.et_password)
    EditTextView etPassword;

    //登录
    @Bind(R.id.btn_login)
    Button btnLogin;
    /**
     * Tapping it opens LoginActivity, like the fallback does, but this page stays open.
     */
    @Bind(R.id.tv1)
    TextView tv1;
    //马上注册
    @Bind(R.id.tv_register)
    TextView tvRegister;
    //快速登录
    @Bind(R.id.tv_login_fast)
    TextView tvLoginFast;
    //忘记密码
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;






    private LoginActionImpl loginAction;


    @Override
    public String setTopTitle() {
        return getString(R.string.login);
    }

    @Override
    public void init() {

        loadAagin();
        loginAction = new LoginActionImpl(this);

        if(dialog==null){
            dialog= new CustomDialog(this);
        }
        dialog.show();


        // Both outcomes of the permission request run the same setup, so one-key login is tried
        // even when READ_PHONE_STATE is denied.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .onGranted(new Action() {
                    @TargetApi(23)
                    @Override
                    public void onAction(List<String> permissions) {
                        // The two constant strings never match, so this branch always runs and the
                        // theme is always set.
                        if (!"chenjinshi".equals("normal")) {
                            // Landscape gets its own UI config; any other orientation uses the
                            // portrait config.
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSLandscapeUiConfig(getApplicationContext()));
                            }else{
                                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getApplicationContext()));
                            }
                        }
                        // The first listener reports whether the authorization page opened; the
                        // second receives the login outcome and its JSON result.
                        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                            @Override
                            public void getOpenLoginAuthStatus(int code, String result) {
                                if(dialog!=null){
                                    dialog.cancel();
                                }
                                // Any code other than 1000 goes straight to password login; the
                                // dialog is cancelled first in either case.
                                if(code != 1000){
                                    toPasswordLogin();
                                }
                                Log.e("VVV","getAuthCode="+code+"result="+result);
                            }
                        }, new OneKeyLoginListener() {
                            // Dismisses the dialog and hands the login result on.
                            @Override
                            public void getOneKeyLoginStatus(int code, String result) {
                                if(dialog!=null){
                                    dialog.cancel();
                                }
                                oneKeyLogin(code, result);
                            }
                        });

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // These are the same steps as the granted branch.
                        if (!"chenjinshi".equals("normal")) {
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSLandscapeUiConfig(getApplicationContext()));
                            }else{
                                OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getApplicationContext()));
                            }
                        }
                        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                            @Override
                            public void getOpenLoginAuthStatus(int code, String result) {
                                if(dialog!=null){
                                    dialog.cancel();
                                }
                                if(code != 1000){
                                    toPasswordLogin();
                                }
                                Log.e("VVV","getAuthCode="+code+"result="+result);
                            }
                        }, new OneKeyLoginListener() {
                            @Override
                            public void getOneKeyLoginStatus(int code, String result) {
                                if(dialog!=null){
                                    dialog.cancel();
                                }
                                oneKeyLogin(code, result);
                            }
                        });
                    }
                })
                .start();
    }


    /**
     * 一键登录结果：code 1000 时把 token 交给 one_click_login，其回复像其他登录一样登录用户并打开首页；
     * 其他结果或回复打开密码登录页。
     */
    private void oneKeyLogin(int code, String result) {
        String token = "";
        try {
            // optString gives an empty string when the key is absent, and a parse failure also
            // leaves token empty, so both cases end in password login below.
            token = new JSONObject(result).optString("token");
        } catch (JSONException e) {
            // no token in the result
        }
        if (code != 1000 || TextUtils.isEmpty(token)) {
            toPasswordLogin();
            return;
        }
        // TreeMap keeps the request parameters ordered by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        RetrofitUtils.getRetrofit().create(RetrofitHttpService.class).one_click_login(map).enqueue(new Callback<FreeStartBaseBean>() {
            @Override
            public void onResponse(Call<FreeStartBaseBean> call, Response<FreeStartBaseBean> response) {
                // Retrofit's body() is null for an unsuccessful HTTP response, so that case falls
                // back to password login as well.
                FreeStartBaseBean bean = response.body();
                if (bean == null || !"200".equals(bean.getCode()) || bean.getData() == null) {
                    toPasswordLogin();
                    return;
                }
                // user_id is set before LoginOK, which receives it; the SDK's authorization page
                // is closed before this page finishes.
                BaseApplication.user_id = bean.getData().getUser_id();
                LoginUtil.LoginOK(FreeSecretLoginActivity.this, BaseApplication.user_id);
                startActivity(new Intent(FreeSecretLoginActivity.this, MainActivity.class));
                OneKeyLoginManager.getInstance().finishAuthActivity();
                finish();
            }

            // Network or conversion failures also fall back to password login.
            @Override
            public void onFailure(Call<FreeStartBaseBean> call, Throwable t) {
                toPasswordLogin();
            }
        });
    }

    /** 打开密码登录页，关闭授权页和本页 */
    private void toPasswordLogin() {
        Intent intent = new Intent(FreeSecretLoginActivity.this,LoginActivity.class);
        startActivity(intent);
        OneKeyLoginManager.getInstance().finishAuthActivity();
        FreeSecretLoginActivity.this.finish();
    }

    @Override
    public void loadData() {

    }


    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }


    @Override
    public int setLayout() {
        return R.layout.activity_login_free_secret;
    }


    /**
     * Only tv1, tv_forget_password and tv_login_fast start a screen; taps on the other listed ids
     * reach default.
     */
    @OnClick({R.id.tv1, R.id.tv_forget_password,R.id.tv_login_fast,R.id.tv_register,R.id.btn_login,R.id.iv_qq_login, R.id.iv_alipay_login,R.id.iv_wechat_login})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.tv1:

                startActivity(new Intent(FreeSecretLoginActivity.this, LoginActivity.class));
                break;

            case R.id.tv_forget_password:

                startActivity(new Intent(FreeSecretLoginActivity.this, RetrievePasswordActivity.class));
                break;

            case R.id.tv_login_fast:
                 intent=new Intent(FreeSecretLoginActivity.this, PhoneLoginActivity.class);
                // A "logout" type on this page's intent is passed on to the phone login screen.
                // The null check comes first so that equals is never called on null.
                if (getIntent().getStringExtra("type")!=null &&getIntent().getStringExtra("type").equals("logout")){
                    intent.putExtra("type","logout");
                }
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    //分享结果回调

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so its own flows receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the one-key login listeners so the singleton manager no longer calls back into
        // this finished activity.
        super.onDestroy();
        OneKeyLoginManager.getInstance().unregisterOnClickPrivacyListener();
        OneKeyLoginManager.getInstance().removeAllListener();
    }
}
