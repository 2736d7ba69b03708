/*
 * Renders one second-level goods category per row, with its name as a heading. Below the heading,
 * its child categories sit in a three-column grid filled by Classification3GoodsAdapter.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradano.RetrofitHttpApi.bean.CategoryBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

public class Classification2GoodsAdapter extends PullRecylerBaseAdapter<CategoryBean.DataBean.CategoryListBean.CatIdBeanX> {

    public Classification2GoodsAdapter(Context context, int layoutId, List<CategoryBean.DataBean.CategoryListBean.CatIdBeanX> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final CategoryBean.DataBean.CategoryListBean.CatIdBeanX data) {

        holder.setText(R.id.tv_type, data.getName());
        TextView tv_type = holder.getView(R.id.tv_type);
        // The heading is set visible on every bind, whatever visibility the row layout gives it by
        // default.
        tv_type.setVisibility(View.VISIBLE);
        RecyclerView rv_1 = holder.getView(R.id.rv_2);
        // With three columns, eight child categories lay out as rows of 3, 3 and 2. The grid
        // manager and its adapter are rebuilt on each bind, so recycled rows never keep another
        // category's children.
        rv_1.setLayoutManager(new GridLayoutManager(context, 3));
        Classification3GoodsAdapter classificationGoodsAdapter = new Classification3GoodsAdapter(context, R.layout.item_classification3, data.getCat_id());
        rv_1.setAdapter(classificationGoodsAdapter);
    }
}
