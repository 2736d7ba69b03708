/*
 * Forwards its own scroll changes to one listener, but only while setChildCanScroll(true) is in
 * force. With the flag false, which is the default, or with no listener set, scrolling works
 * normally and nothing is reported.
 */
package com.bradano.yongchihui.weiget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that passes its scrolling on to a child list (see CustomRecycleView) while the
 * child is allowed to follow it.
 */
public class MyNestedScrollView extends NestedScrollView {
    /**
     * Starts false, so no scroll is reported until a caller turns it on.
     */
    private boolean childCanScroll;
    private onNestedScrollChangeListener listener;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnNestedScrollChangeListener(onNestedScrollChangeListener listener) {
        this.listener = listener;
    }

    public void setChildCanScroll(boolean childCanScroll) {
        this.childCanScroll = childCanScroll;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's own scroll handling is done before the listener sees the
        // new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (childCanScroll && listener != null) {
            // l and t are the new x and y scroll offsets, oldl and oldt the previous ones.
            listener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public interface onNestedScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
