/*
 * Reuses the once-a-second countdown of CountDownView and changes only how the remaining
 * milliseconds become text.
 */
package com.bradano.yongchihui.uitls.countdownUtil;

import android.content.Context;
import android.util.AttributeSet;

import com.bradano.common.utils.MyTime;

/**
 * CountDownView for long spans, shown as x天x时x分x秒.
 */
public class CountDownView2 extends CountDownView {
    public CountDownView2(Context context) {
        super(context);
    }

    public CountDownView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String format(long millis) {
        // MyTime.time2dateStr gets the raw milliseconds, which setLeftTime has already kept at
        // zero or above.
        return MyTime.time2dateStr(millis);
    }
}
