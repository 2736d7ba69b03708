/*
 * Caps an EditText at max characters. Only afterTextChanged does work: it trims the excess just
 * before the cursor, warns with a toast and writes the remaining count into tvCount. Attach it
 * with addTextChangedListener to the same editText passed to the constructor.
 */
package com.bradano.RetrofitHttpApi.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 限制输入字数：超出 max 的部分删掉并提示，tvCount 显示还能输入的字数
 */
public class LimitTextWatcher implements TextWatcher {
    private EditText editText;
    private int max;
    private Context context;
    private TextView tvCount;

    public LimitTextWatcher(EditText editText, int max, Context context, TextView tvCount) {
        this.editText = editText;
        this.max = max;
        this.context = context;
        this.tvCount = tvCount;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > max) {
            Toast.makeText(context, "你输入的字数已经达到了限制！", Toast.LENGTH_SHORT).show();
            // 删掉光标前多出的字，再放回光标
            int end = editText.getSelectionEnd();
            // E.g. max 10, length 13, cursor at 12: extra is 3 and from is 9, so chars 9 to 12 are
            // removed and the cursor is left at 9.
            int extra = s.length() - max;
            // Clamped at 0 when the cursor sits closer to the start than the size of the excess;
            // the removed range then reaches past the cursor.
            int from = Math.max(end - extra, 0);
            // Editing s calls this method again; by then the length equals max, so the nested call
            // only updates the counter.
            s.delete(from, from + extra);
            editText.setSelection(from);
        }
        // E.g. max 200 with 50 characters shows 150; after a trim it shows 0.
        tvCount.setText(String.valueOf(max - s.length()));
    }
}
