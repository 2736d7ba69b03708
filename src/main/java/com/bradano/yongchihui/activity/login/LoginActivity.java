/*
 * Runs the login screen: account-and-password login, links to registration, phone login and
 * password recovery, and third-party login through UMShareAPI. Password login checks both fields,
 * shows a loading dialog and calls LoginActionImpl.loginAccount. On success it stores the user id,
 * calls LoginUtil.LoginOK, posts a delayed "LoginResultActivity" event and opens MainActivity.
 * Third-party login asks UMShareAPI for the platform's user info, and onActivityResult hands
 * results back to it. The returned id then goes to LoginActionImpl.thirdPartyLogin, whose "bind"
 * flag decides between the phone-binding screen and MainActivity. init must run before any click,
 * because it creates loginAction.
 */
package com.bradano.yongchihui.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.LoginAccount;
import com.bradano.action.impl.LoginActionImpl;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.userinfo.ChangePwdTestMobileActivity;
import com.bradano.yongchihui.uitls.tripartite_login.IThirdPartyLoginSuccess;
import com.bradano.yongchihui.uitls.tripartite_login.MThirdPartyLogin;
import com.bradano.yongchihui.uitls.tripartite_login.QQSDKHelper;
import com.bradano.yongchihui.uitls.tripartite_login.WeiboLogin;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//登录页面
public class LoginActivity extends BaseActivity implements IThirdPartyLoginSuccess {

    @Bind(R.id.et_username)
    EditTextView etUsername;
    @Bind(R.id.et_password)
    EditTextView etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_login_fast)
    TextView tvLoginFast;
    @Bind(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @Bind(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @Bind(R.id.iv_alipay_login)
    ImageView ivAlipayLogin;
    @Bind(R.id.iv_wechat_login)
    ImageView ivWechatLogin;

    /**
     * Built in init for WeChat; this activity implements IThirdPartyLoginSuccess, whose callback
     * is thirdPartyLoginSuccess below.
     */
    MThirdPartyLogin thirdPartyLogin;

    private QQSDKHelper QQSDKHelper;
    private WeiboLogin weiboLogin;
    private Bundle bundle;
    /**
     * Created in init; every login path in this class calls it, so it is null until init has run.
     */
    private LoginActionImpl loginAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout id and title are supplied to BaseActivity through these overrides.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.login);
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Hands back loadingAgainListener, a member not declared in this class.
        return loadingAgainListener;
    }

    @Override
    public void init() {
        // Calls BaseActivity's loadAagin and hides the no-content view, so the login form is what
        // shows.
        loadAagin();
        setNoContentVisible(false);

        loginAction = new LoginActionImpl(this);

        thirdPartyLogin = new MThirdPartyLogin(this, SHARE_MEDIA.WEIXIN, bundle);

    }

    /**
     * Nothing is fetched for this screen; all work starts from clicks.
     */
    @Override
    public void loadData() {
    }

    //点击事件
    @OnClick({R.id.iv_qq_login, R.id.iv_alipay_login, R.id.iv_wechat_login, R.id.tv_register, R.id.btn_login, R.id.tv_login_fast, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        // All seven clickable views share this handler, and the id chooses the action.
        switch (view.getId()) {
            case R.id.btn_login:
                // Both checks return before the dialog is created, so an empty field leaves no
                // dialog open.
                if (etUsername.isEmpty()) {
                    ToastUtil.showToast(this, "手机号不能为空！");
                    return;
                }
                if (etPassword.isEmpty()) {
                    ToastUtil.showToast(this, "密码不能为空！");
                    return;
                }
                // Declared final so that both callbacks below can dismiss the same dialog.
                final Dialog d = DialogUtil.loadingDialog(this);
                d.show();

                // The activity's simple class name, "LoginActivity", is passed alongside the
                // credentials.
                loginAction.loginAccount(etUsername.getText().toString(), etPassword.getText().toString(), getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // The isShowing check avoids dismissing a dialog that is already gone.
                        if (d.isShowing()) {
                            d.dismiss();
                        }
                        LoginAccount l = (LoginAccount) data;
                        // The user id is kept in BaseApplication's static field and also written
                        // through ShareUtil under the key "userid".
                        BaseApplication.user_id = l.getData().getUser_id();

                        new ShareUtil(activity).SetContent("userid", l.getData().getUser_id());

                        BaseApplication.user_id = l.getData().getUser_id();
                        // 登录成功
                        LoginUtil.LoginOK(LoginActivity.this, l.getData().getUser_id());

                        // The event is posted 200 ms later on the looper of the thread running
                        // this callback. Any exception from sendEvent is swallowed, so it cannot
                        // crash the delayed task.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    EventBusUtil.sendEvent(new Event<>("LoginResultActivity", ""));
                                }catch (Exception e){

                                }
                            }
                        },200);

                        // Whatever the "type" extra holds, both branches start MainActivity and
                        // finish this screen.
                        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("logout")) {
                            Intent i = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(i);
                            LoginActivity.this.finish();
                        } else {
                            Intent i = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(i);
                            LoginActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (d.isShowing()) {
                            d.dismiss();
                        }
                        showToast(LoginActivity.this, msg);
                    }
                });

                break;
            case R.id.iv_qq_login:
                // Each icon passes its own SHARE_MEDIA value to authorization; the alipay icon
                // passes SINA.
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_alipay_login:
                authorization(SHARE_MEDIA.SINA);
                break;
            case R.id.iv_wechat_login:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login_fast:
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                // The "logout" type is passed on to PhoneLoginActivity only when this screen was
                // itself opened with it.
                if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("logout")) {
                    intent.putExtra("type", "logout");
                }
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this, RetrievePasswordActivity.class));
                break;
        }
    }

    /**
     * 第三方微信登录
     *
     * @param openId   微信代表用户身份的唯一ID
     * @param unionid  微信代表用户统一唯一ID
     * @param name     微信用户名
     * @param token    微信返回的token
     * @param iconurl  微信用户头像路径
     */
    @Override
    public void thirdPartyLoginSuccess(final String openId, final String unionid, final String name, String token, final String iconurl) {

        // The unionid is sent as the account id with the fixed type "weixin"; openId and token are
        // not sent.
        loginAction.thirdPartyLogin(unionid, "weixin", getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // The response must be a JSON string whose "data" object holds an int "bind"
                    // and a string "user_id". A JSONException is only printed, so a malformed
                    // reply leaves the user on this screen.
                    JSONObject jsonObject = new JSONObject((String) data).getJSONObject("data");
                    // A "bind" of 0 opens the phone-binding screen, carrying the nickname, avatar,
                    // uid and type as extras; this activity is not finished.
                    if (jsonObject.getInt("bind") == 0) {
                        // 未绑定手机号，跳转绑定页面
                        Intent intent = new Intent(activity, ChangePwdTestMobileActivity.class);
                        // 用户昵称

                        intent.putExtra("nickname", name);
                        // 用户头像
                        intent.putExtra("headimg", iconurl);
                        // 第三方用户唯一id
                        intent.putExtra("uid", unionid);
                        // 第三方登录类型
                        intent.putExtra("type", "weixin");
                        activity.startActivity(intent);
                    } else {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    EventBusUtil.sendEvent(new Event<>("LoginResultActivity", ""));
                                }catch (Exception e){

                                }
                            }
                        },200);


                        // The chained assignment stores the id in BaseApplication and in the local
                        // variable in one step.
                        String userId = BaseApplication.user_id = jsonObject.getString("user_id");
                        LoginUtil.LoginOK(activity, userId);

                        // exit() is called on the shared ActivityManager before MainActivity is
                        // started, with "PersonalInformation" set to true.
                        ActivityManager.getInstance().exit();

                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("PersonalInformation", true);
                        activity.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI complete the authorization it started and call the
        // UMAuthListener given in authorization.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void authorization(SHARE_MEDIA type) {
        // getPlatformInfo starts the platform's authorization flow for type, and its outcome
        // arrives at one of the four listener methods below.
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        mShareAPI.getPlatformInfo(this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.d(TAG, "onStart " + "授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                Log.d(TAG, "onComplete " + "授权完成");
                // Each value is read from the returned map, so a key the platform does not send
                // comes back as null.
                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");//名称
                String gender = data.get("gender");//性别
                String iconurl = data.get("iconurl");//头像地址

                //判断用户是否绑定手机号，绑定--登录 ,未绑定 -- 绑定手机号 可登录

                final String finalShareType;
                String shareType = "";
                String share_id = "";
                // The platform sets both the type name and the id: WEIXIN sends "Wechat" with
                // unionid, QQ sends "QQ" with uid, and any other platform leaves both as empty
                // strings.
                switch (type) {
                    case WEIXIN:
                        shareType = "Wechat";
                        share_id = unionid;
                        break;
                    case QQ:
                        shareType = "QQ";
                        share_id = uid;
                        break;
                }

                // The type is copied into a final local so the inner callback can read it.
                finalShareType = shareType;


                loginAction.thirdPartyLogin(share_id, shareType, LoginActivity.this.getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        try {
                            // The reply is parsed the same way as in thirdPartyLoginSuccess:
                            // "bind" 0 leads to binding, and any other value logs the user in.
                            JSONObject jsonObject = new JSONObject((String) data).getJSONObject("data");

                            if (jsonObject.getInt("bind") == 0) {
                                // 未绑定手机号，跳转绑定页面
                                Intent intent = new Intent(activity, ChangePwdTestMobileActivity.class);
                                // 用户昵称

                                intent.putExtra("nickname", name);
                                // 用户头像
                                intent.putExtra("headimg", iconurl);
                                // 第三方用户唯一id

                                switch (finalShareType) {
                                    case "Wechat":
                                        intent.putExtra("uid", unionid);
                                        break;
                                    case "QQ":
                                        intent.putExtra("uid", uid);
                                        break;
                                }
                                // 第三方登录类型
                                intent.putExtra("type", finalShareType);
                                activity.startActivity(intent);
                            } else {

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            EventBusUtil.sendEvent(new Event<>("LoginResultActivity", ""));
                                        }catch (Exception e){

                                        }
                                    }
                                },200);

                                String userId = BaseApplication.user_id = jsonObject.getString("user_id");
                                LoginUtil.LoginOK(activity, userId);

                                ActivityManager.getInstance().exit();

                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("PersonalInformation", true);
                                activity.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Server errors are shown to the user as a toast.
                    @Override
                    public void onError(String msg) {
                        showToast(LoginActivity.this, msg);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.d(TAG, "onError " + "授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d(TAG, "onCancel " + "授权取消");

            }
        });
    }
}
