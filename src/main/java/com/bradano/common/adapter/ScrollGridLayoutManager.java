/*
 * Grid layout manager that only passes the context and span count to GridLayoutManager and adds no
 * behaviour of its own.
 */
package com.bradano.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格布局管理器（嵌在可滚动的父布局中使用）
 */
public class ScrollGridLayoutManager extends GridLayoutManager {

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
