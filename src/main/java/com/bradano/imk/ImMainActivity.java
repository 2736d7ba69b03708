package com.bradano.imk;

import android.text.TextUtils;
import android.widget.TextView;

import com.bradano.common.base.BaseActivity;
import com.bradano.yongchihui.R;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;

/**
 * Customer-service chat entry. The "data" extra holds user_id (the account id, or the device id
 * for a visitor), an optional userName and the service group_type. The screen connects the
 * user to the IM service and shows whether that worked.
 */
public class ImMainActivity extends BaseActivity {
    /** Broadcast action the IM SDK uses for new messages. */
    private static final String RECEIVER_ACTION = "com.bradano.imk.NEW_MSG";
    /** Access id of the shop's account with the IM service. */
    private static final String ACCESS_ID = "im_access_id";
    private TextView tvImStatus;

    @Override
    public int setLayout() {
        return R.layout.activity_im_main;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.im_title);
    }

    @Override
    public void init() {
        tvImStatus = (TextView) findViewById(R.id.tv_im_status);
        tvImStatus.setText(R.string.im_connecting);
        String userId = bundle.getString("user_id");
        String userName = bundle.getString("userName");
        IMChatManager.getInstance().setOnInitListener(new InitListener() {
            @Override
            public void oninitSuccess() {
                tvImStatus.setText(R.string.im_connected);
            }

            @Override
            public void onInitFailed() {
                tvImStatus.setText(R.string.im_unavailable);
            }
        });
        IMChatManager.getInstance().init(getApplicationContext(), RECEIVER_ACTION, ACCESS_ID,
                TextUtils.isEmpty(userName) ? userId : userName, userId);
    }

    @Override
    public void loadData() {
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
