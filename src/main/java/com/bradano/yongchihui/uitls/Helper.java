package com.bradano.yongchihui.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.bradano.yongchihui.R;

/**
 * Drawable helpers.
 */
public class Helper {
    /**
     * The down arrow with its bounds set to its own size, ready for setCompoundDrawables.
     */
    public static Drawable getDownArrow(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.slect_down_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
