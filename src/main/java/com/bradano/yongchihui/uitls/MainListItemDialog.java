package com.bradano.yongchihui.uitls;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog around a ready-made content view, placed by gravity with the given window style.
 */
public class MainListItemDialog extends Dialog {

    /**
     * @param fullWidth true lets the window span the screen width, false wraps the content
     */
    public MainListItemDialog(Context context, View content, boolean fullWidth, int gravity, int style) {
        super(context, style);
        setContentView(content);
        Window window = getWindow();
        window.setGravity(gravity);
        window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
