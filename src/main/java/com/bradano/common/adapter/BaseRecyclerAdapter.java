/*
 * This holds only the item click callback interface and has no adapter code.
 */
package com.bradano.common.adapter;

import android.view.View;

/**
 * RecyclerView 条目点击回调
 */
public class BaseRecyclerAdapter {
    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }
}
