package com.bradano.yongchihui.uitls.countdownUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text countdown: shows the time left as HH:mm:ss and counts down once a second after start(),
 * stopping at zero.
 */
public class CountDownView extends AppCompatTextView {
    protected long leftTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            setLeftTime(leftTime - 1000);
            if (leftTime > 0) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param leftTime milliseconds left; a negative value shows zero
     */
    public void setLeftTime(long leftTime) {
        this.leftTime = Math.max(leftTime, 0);
        setText(format(this.leftTime));
    }

    public void start() {
        stop();
        if (leftTime > 0) {
            postDelayed(tick, 1000);
        }
    }

    public void stop() {
        removeCallbacks(tick);
    }

    protected String format(long millis) {
        long seconds = millis / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
