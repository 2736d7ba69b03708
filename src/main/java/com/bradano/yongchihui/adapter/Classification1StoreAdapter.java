/*
 * Binds each top-level store category to a row that holds a nested vertical list. That list shows
 * the category's subtree through Classification2StoreAdapter with the item_classification3 layout.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bradano.RetrofitHttpApi.bean.StoreBeanC;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

public class Classification1StoreAdapter extends PullRecylerBaseAdapter<StoreBeanC.DataBean> {

    public Classification1StoreAdapter(Context context, int layoutId, List<StoreBeanC.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final StoreBeanC.DataBean data) {
        // The view with id rv_2 is looked up under the name rv_1. A new layout manager and child
        // adapter are installed on every bind, so a recycled row shows only the current category's
        // children.
        RecyclerView rv_1 = holder.getView(R.id.rv_2);
        rv_1.setLayoutManager(new LinearLayoutManager(context));
        Classification2StoreAdapter classification3StoreAdapter = new Classification2StoreAdapter(context, R.layout.item_classification3, data.getCat_tree());
        rv_1.setAdapter(classification3StoreAdapter);
    }
}
