package com.bradano.yongchihui.uitls;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and two decimals, e.g. "12.50" passes, "12.505"
 * and "1.2.3" are refused. A leading point becomes "0.".
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.matches("\\d*(\\.\\d{0,2})?")) {
            if (result.startsWith(".") && dstart == 0) {
                return "0" + source.subSequence(start, end);
            }
            return null;
        }
        return "";
    }
}
