package com.bradano.yongchihui.uitls.recycleviewTools.decoration;

import android.graphics.drawable.Drawable;

/**
 * NormalVerGLRVDecoration with gaps at the outer edges as well.
 */
public class FullVerGLRVDecoration extends NormalVerGLRVDecoration {
    public FullVerGLRVDecoration(int size, Drawable drawable) {
        super(size, drawable, true);
    }
}
