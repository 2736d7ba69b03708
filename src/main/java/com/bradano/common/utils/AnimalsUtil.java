/*
 * Plays a short pop effect on a view.
 */
package com.bradano.common.utils;

import android.view.View;
import android.view.animation.ScaleAnimation;

public class AnimalsUtil {
    /** 放大再复原的动画（如收藏图标） */
    public static void setScalse(View view) {
        // Scales from 1.0 to 1.3 around the view's centre in 200 ms, then one reversed repeat
        // shrinks it back, 400 ms in all. Fill-after is not set, so the view ends at its normal
        // size.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setRepeatCount(1);
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        view.startAnimation(animation);
    }
}
