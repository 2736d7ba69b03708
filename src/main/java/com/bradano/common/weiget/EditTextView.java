/*
 * An AppCompatEditText with one extra emptiness check.
 */
package com.bradano.common.weiget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 输入框，可判断内容是否为空
 */
public class EditTextView extends AppCompatEditText {

    public EditTextView(Context context) {
        super(context);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 内容去掉首尾空格后是否为空 */
    public boolean isEmpty() {
        // Trimming means text made only of spaces, such as "   ", counts as empty. trim removes
        // only characters up to U+0020, so a full-width space still counts as content.
        return getText() == null || TextUtils.isEmpty(getText().toString().trim());
    }
}
