package com.bradano.yongchihui.uitls;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Verification-code button countdown: the button is disabled for 60 seconds and shows the seconds
 * left, then takes back its own text.
 */
public class CountdownUtils {
    private final Button button;

    public CountdownUtils(Button button) {
        this.button = button;
    }

    public void startCountdown() {
        final CharSequence text = button.getText();
        button.setEnabled(false);
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(text);
            }
        }.start();
    }
}
