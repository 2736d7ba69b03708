// Stand-in for MarqueeFactory of the gongwen marquee library (com.gongwen.marqueen), which no
// registry here serves. Written from its callers in this app.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each data item into one marquee item view through generateMarqueeItemView.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mViews.clear();
        if (datas == null) return;
        for (E data : datas) {
            mViews.add(generateMarqueeItemView(data));
        }
    }

    List<T> getMarqueeViews() {
        return mViews;
    }
}
