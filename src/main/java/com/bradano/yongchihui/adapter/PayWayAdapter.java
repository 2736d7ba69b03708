/*
 * A raw-typed adapter over a list of any objects. The constructor passes the context, layout id
 * and list to the base adapter, and convert leaves each inflated row unchanged.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;

import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;

import java.util.List;

public class PayWayAdapter extends PullRecylerBaseAdapter {
    public PayWayAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, Object data) {

    }
}
