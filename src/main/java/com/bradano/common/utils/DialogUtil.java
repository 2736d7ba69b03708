/*
 * Builds two kinds of dialog: a loading dialog that the caller shows and dismisses, and a
 * two-button confirmation that runs the given listener when the user confirms.
 */
package com.bradano.common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bradano.common.weiget.LoadingDialog;

public class DialogUtil {
    private static DialogUtil instance;

    /**
     * Created lazily on the first call and reused after that. The instance holds no state of its
     * own.
     */
    public static DialogUtil getInstance() {
        if (instance == null) {
            instance = new DialogUtil();
        }
        return instance;
    }

    /** 加载中对话框（未显示） */
    public static LoadingDialog loadingDialog(Context context) {
        // Each call returns a new dialog, so the caller must keep that instance to dismiss it.
        return new LoadingDialog(context);
    }

    /** 确认对话框：确定时回调 listener，取消只关闭 */
    public void ShowDeleteDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }
}
