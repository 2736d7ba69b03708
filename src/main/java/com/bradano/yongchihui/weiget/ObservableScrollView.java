/*
 * Declares the ScrollViewListener callback beside a plain ScrollView; the view itself adds no
 * behavior and registers or calls no listener.
 */
package com.bradano.yongchihui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView whose scroll changes a ScrollViewListener can follow.
 */
public class ObservableScrollView extends ScrollView {
    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets, oldx and oldy the previous ones.
         */
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
