package com.bradano.yongchihui.uitls.recycleviewTools.decoration;

import android.graphics.drawable.Drawable;

/**
 * NormalLLRVDecoration with a divider under the last item as well.
 */
public class FullLLRVDecoration extends NormalLLRVDecoration {
    public FullLLRVDecoration(int size, Drawable drawable) {
        super(size, 0, drawable, true);
    }
}
