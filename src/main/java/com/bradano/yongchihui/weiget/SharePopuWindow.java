/*
 * Inflates a full-width bottom popup with four share targets and cancel, all handled by one click
 * listener. Each target posts an empty message to the caller's handler, and every tap closes the
 * popup.
 */
package com.bradano.yongchihui.weiget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradano.yongchihui.R;

/**
 * Bottom popup for picking a share target. The choice goes to the caller's handler as the
 * Message.what: 911 WeChat, 915 WeChat Moments, 912 QQ, 913 Weibo. The caller shows it and dims
 * its window.
 */
public class SharePopuWindow extends PopupWindow implements View.OnClickListener {
    /**
     * These codes must match the values the caller's handler expects in Message.what; changing one
     * here needs the same change there.
     */
    private static final int SHARE_WECHAT = 911;
    private static final int SHARE_QQ = 912;
    private static final int SHARE_WEIBO = 913;
    private static final int SHARE_MOMENTS = 915;
    /**
     * sendEmptyMessage only queues the message, so the handler acts on it later on its own thread,
     * not during the click.
     */
    private final Handler handler;

    public SharePopuWindow(Activity activity, Handler handler) {
        this.handler = handler;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.share_popu_window, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.mypopwindow_anim_style);
        contentView.findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share_moments).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel matches no case, so for it only the dismiss below runs.
        switch (v.getId()) {
            case R.id.tv_share_wechat:
                handler.sendEmptyMessage(SHARE_WECHAT);
                break;
            case R.id.tv_share_moments:
                handler.sendEmptyMessage(SHARE_MOMENTS);
                break;
            case R.id.tv_share_qq:
                handler.sendEmptyMessage(SHARE_QQ);
                break;
            case R.id.tv_share_weibo:
                handler.sendEmptyMessage(SHARE_WEIBO);
                break;
        }
        // Dismiss runs after the message is queued, for share targets and cancel alike.
        dismiss();
    }
}
