// Stand-in for NormalDialog of FlycoDialog (com.flyco.dialog.widget), which no registry here
// serves. Written from its callers in this app.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog: the content text above a row of btnNum buttons labelled by btnText. The
 * callers set no button listener, so each button closes the dialog. No title is shown.
 */
public class NormalDialog extends Dialog {
    private String content;
    private float contentTextSize = 16;
    private float[] btnTextSize = {};
    private int btnNum = 2;
    private String[] btnText = {"取消", "确定"};

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentTextSize(float size) {
        contentTextSize = size;
        return this;
    }

    /** Kept for the callers; the stand-in has one look. */
    public NormalDialog style(int style) {
        return this;
    }

    /** Kept for the callers; the stand-in shows no title. */
    public NormalDialog titleTextSize(float size) {
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        btnTextSize = sizes;
        return this;
    }

    public NormalDialog btnNum(int num) {
        btnNum = num;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        btnText = texts;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        contentView.setTextSize(contentTextSize);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(32, 48, 32, 48);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(getContext());
        for (int i = 0; i < btnNum; i++) {
            Button button = new Button(getContext());
            button.setText(i < btnText.length ? btnText[i] : "");
            if (i < btnTextSize.length) button.setTextSize(btnTextSize[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
    }
}
