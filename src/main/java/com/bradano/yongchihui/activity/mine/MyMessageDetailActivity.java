/*
 * Shows one message, found by the message_id extra, and lets the user delete it. onCreate binds
 * the views and then calls init, which creates the dialog and the action object and starts the
 * detail request that fills the three text views. Delete asks the server first and, on success,
 * returns the id to the caller with the DELETE_DETAIL result code before finishing.
 */
package com.bradano.yongchihui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MyNewsDetail;
import com.bradano.action.impl.MessageActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;

public class MyMessageDetailActivity extends Activity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_detail)
    TextView tvDetail;

    private String message_id;
    private MessageActionImpl messageAction;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        // Must run before init, because init tints ivBack and the callbacks write to the bound
        // text views.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        loadingDialog = new LoadingDialog(this);
        ivBack.setColorFilter(ContextCompat.getColor(this, R.color.white));
        messageAction = new MessageActionImpl(this, BaseApplication.user_id);
        // Comes from the launching intent and is used both for loading and for deleting.
        message_id = getIntent().getStringExtra("message_id");
        loadData();
    }


    public void loadData() {
        loadingDialog.show();
        // On success the title, receive time and message body are copied into the views. On error
        // the dialog closes and the views keep their layout contents.
        messageAction.getMyNewsDetail(message_id, this.getClass().getSimpleName(), new ActionCallbackListener() {

            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                MyNewsDetail.DataBean my_detail = ((MyNewsDetail) data).getData();
                tvTitle.setText(my_detail.getTitle());
                tvTime.setText(my_detail.getReceive_time());
                tvDetail.setText(my_detail.getMessage());

            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                loadingDialog.show();
                messageAction.deleteMyNews(message_id, this.getClass().getSimpleName(), new ActionCallbackListener() {


                    @Override
                    public void onSuccess(Object data) {
                        // Reuses the launching intent as the result. MyMessageActivity reads
                        // message_id from it to remove the matching row.
                        Intent intent = getIntent();
                        intent.putExtra("message_id", message_id);
                        MyMessageDetailActivity.this.setResult(MyMessageActivity.DELETE_DETAIL, intent);
                        // finish only marks the activity to close, so the dialog can still be
                        // dismissed right after it.
                        finish();
                        loadingDialog.dismiss();

                    }

                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                    }
                });
                break;
        }
    }
}
