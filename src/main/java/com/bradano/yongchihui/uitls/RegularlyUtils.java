package com.bradano.yongchihui.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.bradano.common.utils.ToastUtil;

/**
 * Chained form checks. The first failing check shows its toast; later checks are skipped, and
 * isPass then returns false.
 */
public class RegularlyUtils {
    private final Context context;
    private boolean pass = true;

    public RegularlyUtils(Context context) {
        this.context = context;
    }

    private RegularlyUtils check(boolean ok, String msg) {
        if (pass && !ok) {
            pass = false;
            ToastUtil.showToast(context, msg);
        }
        return this;
    }

    public RegularlyUtils isNull(EditText editText, String msg) {
        return check(!TextUtils.isEmpty(editText.getText().toString().trim()), msg);
    }

    /**
     * Passwords are 6 to 16 letters or digits.
     */
    public RegularlyUtils checkPs(EditText editText) {
        return check(editText.getText().toString().trim().matches("[A-Za-z0-9]{6,16}"), "密码为6-16位字母或数字");
    }

    public RegularlyUtils checkPs(EditText editText, EditText confirm) {
        return check(editText.getText().toString().trim().equals(confirm.getText().toString().trim()), "两次输入的密码不一致");
    }

    public boolean isPass() {
        return pass;
    }
}
