package com.bradano.yongchihui.uitls.FreeSecretutils;

import android.content.Context;

import com.bradano.common.weiget.LoadingDialog;

/**
 * Loading overlay shown while the one-key login page opens.
 */
public class CustomDialog extends LoadingDialog {
    public CustomDialog(Context context) {
        super(context);
    }
}
