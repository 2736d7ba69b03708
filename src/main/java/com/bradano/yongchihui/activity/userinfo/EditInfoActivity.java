/*
 * Lets the user change either a nickname or a mobile number, with the mode taken from the "type"
 * intent extra. onCreate sets the layout, binds the views, shapes the form for the mode, and then
 * creates the MineInfoActionImpl that every request in onClick uses. In mobile mode the user first
 * requests a verification code and then submits the number with that code. In nickname mode,
 * submit sends the text, broadcasts the new name, returns it as the activity result and finishes.
 * The type and mobile fields are shared between the click branches and the asynchronous callbacks.
 */
package com.bradano.yongchihui.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MineUpLoadPcBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.uitls.CountdownUtils;

public class EditInfoActivity extends AppCompatActivity {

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
    /**
     * "1" selects nickname mode, "2" mobile mode, and "3" is set after a mobile change succeeds;
     * onClick handles submit only for "1" and "2".
     */
    private String type;
    private MineInfoActionImpl mineInfoAction;
    /**
     * Holds whatever was last read from etUsername, which in nickname mode is the new nickname
     * rather than a phone number.
     */
    private String mobile;
    private String userName;
    private String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        ButterKnife.bind(this);
        // setTopTitle needs the views that ButterKnife.bind has just filled, so the two calls must
        // stay in this order.
        setTopTitle();
        init();
    }

    public void setTopTitle() {
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.white));
        type = getIntent().getStringExtra("type");
        // Any value other than "1", including "2", falls to the mobile layout in the else branch.
        if (type.equals("1")) {
            tvTitle.setText(getResources().getString(R.string.change_nickname));
            etVerifyCode.setVisibility(View.GONE);
            etUsername.setLines(1);
            etUsername.setSingleLine();
            etUsername.setEllipsize(TextUtils.TruncateAt.END);
            // Nickname mode caps input at 16 characters and hides the code field and its button,
            // so submit needs only the text.
            InputFilter[] filters = {new InputFilter.LengthFilter(16)};
            etUsername.setFilters(filters);
            etUsername.setHint(R.string.nickname);
            userName = getIntent().getStringExtra("用户昵称");
            etUsername.setText(userName);
            btnGetVerifyCode.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mobile"))) {
                etUsername.setText(getIntent().getStringExtra("mobile"));
            }
            tvTitle.setText(getResources().getString(R.string.change_mobile));
            tvTitle.setText(getResources().getString(R.string.change_mobile));
            etUsername.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The 11-character cap means the later checks for fewer than 11 digits and for exactly
            // 11 digits accept the same input.
            etUsername.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
        }

    }

    /**
     * Must run before any click reaches onClick, because every branch that sends a request calls
     * mineInfoAction.
     */
    public void init() {
        mineInfoAction = new MineInfoActionImpl(this, BaseApplication.user_id);
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_submit, R.id.iv_back})
    public void onClick(View view) {
        // The code is read on every click, even in nickname mode where its field is hidden; only
        // the mobile submit branch uses it.
        String code = etVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                 mobile = etUsername.getText().toString().trim();
                // The request needs exactly 11 characters; for example, a 10-digit entry shows the
                // phone-number prompt and sends nothing.
                if (TextUtils.isEmpty(mobile) || mobile.length()!=11) {
                    ToastUtil.showToast(EditInfoActivity.this,getResources().getString(R.string.input_phone_number));
                    return;
                }
                // The countdown on the button starts as soon as the number passes the check,
                // before the request reports success or failure.
                CountdownUtils countdownUtils = new CountdownUtils(btnGetVerifyCode);
                countdownUtils.startCountdown();
                // The literal "3" is passed through to act_get_code unchanged; it is separate from
                // the activity's own type field.
                mineInfoAction.act_get_code(mobile, "3", TAG, new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        MineUpLoadPcBean bean = (MineUpLoadPcBean) data;
                        String msg = bean.getMessage();
                        ToastUtil.showToast(EditInfoActivity.this,msg);
                    }
                    @Override
                    public void onError(String errorMeg) {
                        ToastUtil.showToast(EditInfoActivity.this,errorMeg);
                    }
                });
                break;
            case R.id.btn_submit:
                 mobile= etUsername.getText().toString().trim();
                if (type.equals("2")) {
                    // The number is checked before the code, so an empty form shows the phone
                    // prompt first.
                    if (TextUtils.isEmpty(mobile) || mobile.length() < 11){
                        ToastUtil.showToast(this,getResources().getString(R.string.input_phone_number));
                        return;
                    }
                    if (TextUtils.isEmpty(code)){
                        ToastUtil.showToast(this,getResources().getString(R.string.input_code));
                    }else{
                        // Each success and failure callback dismisses the dialog, so it closes
                        // whichever way the request ends.
                        final LoadingDialog loadingDialog=DialogUtil.loadingDialog(this);
                        loadingDialog.show();
                        mineInfoAction.act_change_mobile(mobile,code, TAG, new ActionCallbackListener() {
                            @Override
                            public void onSuccess(Object data) {
                                if (null != loadingDialog){
                                    loadingDialog.dismiss();
                                }
                                 MineUpLoadPcBean bean = (MineUpLoadPcBean) data;
                                String msg = bean.getMessage();
                                ToastUtil.showToast(EditInfoActivity.this,msg);
                                // Hiding the code controls and setting type to "3" means that
                                // further submit presses on this screen match no branch and send
                                // nothing.
                                etVerifyCode.setVisibility(View.GONE);
                                btnGetVerifyCode.setVisibility(View.GONE);
                                type="3";
                            }
                            @Override
                            public void onError(String errorMeg) {
                                if (null != loadingDialog){
                                    loadingDialog.dismiss();
                                }
                                ToastUtil.showToast(EditInfoActivity.this, errorMeg);
                            }
                        });
                    }
                } else if (type.equals("1")) {
                    // An empty nickname sends nothing and shows the input_nickname prompt instead.
                    if (!TextUtils.isEmpty(mobile)){
                        final LoadingDialog loadingDialog=DialogUtil.loadingDialog(this);
                        loadingDialog.show();
                        mineInfoAction.act_change_nickname(mobile,TAG, new ActionCallbackListener() {
                            @Override
                            public void onSuccess(Object data) {
                                if (null != loadingDialog){
                                    loadingDialog.dismiss();
                                }
                                 MineUpLoadPcBean bean = (MineUpLoadPcBean) data;
                                String msg = bean.getMessage();
                                ToastUtil.showToast(EditInfoActivity.this,msg);
                                // The field is cleared, but mobile still holds the submitted name,
                                // so the broadcast and the result below carry it under "username".
                                etUsername.setText("");

                                Intent intent = new Intent();
                                intent.putExtra("username",mobile);
                                intent.setAction("com.bradano.hunuomall");
                                sendBroadcast(intent);
                                // The same intent is both broadcast and returned, with
                                // AppConfig.RequestCode_UpdataInfo as the result code; finish then
                                // closes the screen.
                                setResult(AppConfig.RequestCode_UpdataInfo,intent);
                                finish();
                            }

                            @Override
                            public void onError(String errorMeg) {
                                if(null != loadingDialog){
                                    loadingDialog.dismiss();
                                }
                                ToastUtil.showToast(EditInfoActivity.this, errorMeg);
                            }
                        });
                    }else{
                        ToastUtil.showToast(this,getResources().getString(R.string.input_nickname));
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }



    public void loadData(){
    }

}
