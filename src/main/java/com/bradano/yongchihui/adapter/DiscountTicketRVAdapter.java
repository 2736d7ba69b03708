/*
 * Binds a list of strings to inflated rows but sets nothing on them, so each row shows only its
 * layout's static content.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;

import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;

import java.util.List;

public class DiscountTicketRVAdapter extends PullRecylerBaseAdapter<String> {

    public DiscountTicketRVAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, String data) {

    }
}
