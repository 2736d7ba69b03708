/*
 * Lets the logged-in user change their password. It validates the old, new and confirmation
 * fields, sends the change through MineInfoActionImpl, and on a "200" reply signs the user out and
 * restarts at the login screen. onCreate sets the layout, registers with ActivityManager, binds
 * the views and then calls init, which needs those views and creates the action object. onClick
 * handles the back and confirm taps, and the pause, resume and destroy hooks report this screen to
 * ActivityManager.
 */
package com.bradano.yongchihui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.ChangePWDBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.LoginActivity;
import com.bradano.yongchihui.uitls.RegularlyUtils;
import com.moor.imkf.IMChatManager;

public class ChangePasswordActivity extends AppCompatActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_old_password)
    EditTextView etOldPassword;
    @Bind(R.id.et_new_password)
    EditTextView etNewPassword;
    @Bind(R.id.et_confirm_new_password)
    EditTextView etConfirmNewPassword;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    private String TAG = this.getClass().getSimpleName();
    /**
     * Created in init and null until onCreate has run; every confirm tap uses this one instance.
     */
    private MineInfoActionImpl mineInfoAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind, because bind looks up views in it and
        // throws if a required id is missing. init comes last because it uses ivBack and tvTitle.
        setContentView(R.layout.activity_change_password);
        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onPause() {
        ActivityManager.getInstance().onActivityPaused(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ActivityManager.getInstance().RemoveActivity(this);
    }

    @Override
    protected void onResume() {
        ActivityManager.getInstance().onActivityResumed(this);
        super.onResume();
    }

    private void init() {
        ivBack.setColorFilter(ContextCompat.getColor(ChangePasswordActivity.this,R.color.white));
        tvTitle.setText(getResources().getString(R.string.change_password));
        // The id is read once here and passed to the action object when it is constructed.
        String userId = BaseApplication.user_id;
        mineInfoAction = new MineInfoActionImpl(ChangePasswordActivity.this, userId);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Both passwords are trimmed, so surrounding spaces are not sent; for example, "
                // abc123 " is sent as "abc123".
                String oldPassword = etOldPassword.getText().toString().trim();
                String newPassword = etNewPassword.getText().toString().trim();
                RegularlyUtils regularlyUtils = new RegularlyUtils(ChangePasswordActivity.this);
                // Validation runs as one chain. The old password must be non-empty, with the
                // input_old_pwd string passed along; then checkPs runs on the new password, and
                // then on the new and confirmation fields together. isPass gives the combined
                // result, and nothing is sent when it is false.
                boolean b = regularlyUtils.isNull(etOldPassword, getResources().getString(R.string.input_old_pwd))
                        .checkPs(etNewPassword).checkPs(etNewPassword, etConfirmNewPassword).isPass();
                if (b) {
                    mineInfoAction.act_change_pwd(oldPassword, newPassword, TAG, new ActionCallbackListener<ChangePWDBean>() {
                        @Override
                        public void onSuccess(ChangePWDBean changePWDBean) {
                            // The string literal is the receiver of equals, so a null code falls
                            // into the else branch instead of throwing.
                            if ("200".equals(changePWDBean.getCode())) {
                                ToastUtil.showToast(ChangePasswordActivity.this, changePWDBean.getMessage());
                                etOldPassword.setText("");
                                etNewPassword.setText("");
                                etConfirmNewPassword.setText("");
                                // Both the saved "userid" entry and the in-memory id are emptied
                                // before the login screen opens.
                                new ShareUtil(ChangePasswordActivity.this).SetContent("userid", "");
                                BaseApplication.user_id = "";
                                Intent intent = new Intent();
                                intent.setClass(ChangePasswordActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK clears the current task, so
                                // back from LoginActivity does not return here. The "type" extra
                                // marks this start as a logout.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("type", "logout");
                                startActivity(intent);//密码修改成功
                                try {
                                    // The chat SDK is shut down after the login screen is started.
                                    // Any exception it throws is swallowed, so a failure there
                                    // cannot crash the app.
                                    IMChatManager.getInstance().quitSDk();
                                } catch (Exception e) {
                                    //防止程序闪退.
                                }
                            } else {
                                // A reply with any other code shows the server's message and
                                // leaves the fields filled, so the user can correct them.
                                ToastUtil.showToast(ChangePasswordActivity.this, changePWDBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // The message from onError is shown unchanged, and the fields keep
                            // what was entered.
                            ToastUtil.showToast(ChangePasswordActivity.this, msg);
                        }
                    });
                }
                break;
        }
    }
}
