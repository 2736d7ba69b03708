// Stand-in for MarqueeView of the gongwen marquee library (com.gongwen.marqueen), which no
// registry here serves. Written from its callers in this app.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper over the item views of a MarqueeFactory: startFlipping() shows them one after
 * another every flip interval, with the in and out animations given.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {
    private long animDuration = -1;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            addView(view);
        }
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        setAnimDuration(animDuration);
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
        if (animDuration < 0) return;
        if (getInAnimation() != null) getInAnimation().setDuration(animDuration);
        if (getOutAnimation() != null) getOutAnimation().setDuration(animDuration);
    }
}
