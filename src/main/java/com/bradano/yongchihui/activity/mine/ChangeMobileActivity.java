/*
 * Submits a new mobile number typed into the username field. onClick reads the trimmed text, shows
 * a loading dialog and calls act_change_mobile. On success the server's message appears as a toast
 * and the field is cleared, while an error only closes the dialog. loadData does nothing, and the
 * screen offers no reload listener.
 */
package com.bradano.yongchihui.activity.mine;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.ChangeMobileBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;

public class ChangeMobileActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.et_username)
    EditTextView etUsername;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private MineInfoActionImpl mineInfoAction;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only calls the base implementation.
        super.onCreate(savedInstanceState);
    }

    @Override
    public String setTopTitle() {
        return getResources().getString(R.string.change_mobile);
    }

    @Override
    public void init() {
        loadAagin();
        // Read when the screen opens, before any input; onClick reads the field again, so this
        // value is not what gets sent.
        mobile = etUsername.getText().toString().trim();
        // onClick uses this action without a null check, so it must exist before the first submit.
        mineInfoAction = new MineInfoActionImpl(this, BaseApplication.user_id);
    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_change_mobile;
    }


    @OnClick(R.id.btn_submit)
    public void onClick() {
        // read the number the user entered at submit time
        mobile = etUsername.getText().toString().trim();
        final LoadingDialog loadingDialog = DialogUtil.loadingDialog(this);
        loadingDialog.show();
        // The base class's TAG names the caller here, where the other screens pass
        // getClass().getSimpleName().
        mineInfoAction.act_change_mobile(mobile, TAG, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object obj) {
                loadingDialog.dismiss();
                ChangeMobileBean changeMobileBean = (ChangeMobileBean) obj;
                String message = changeMobileBean.getMessage();
                ToastUtil.showToast(ChangeMobileActivity.this, message);
                // The field is emptied only on success, so after an error the typed number stays
                // for another try.
                etUsername.setText("");
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
            }
        });
    }
}
