/*
 * Binds one top-level category: an optional advertising banner and a nested vertical list of its
 * subcategories. The banner appears only when the category carries at least one ad with a
 * non-empty image URL, and the nested list gets its own adapter built from the category id.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bradano.RetrofitHttpApi.bean.CategoryBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class Classification1GoodsAdapter extends PullRecylerBaseAdapter<CategoryBean.DataBean.CategoryListBean> {
    public Classification1GoodsAdapter(Context context, int layoutId, List<CategoryBean.DataBean.CategoryListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, CategoryBean.DataBean.CategoryListBean bean) {
        ImageView img_type_ad = holder.getView(R.id.img_type_ad);
        ConstraintLayout cl_type_ad = holder.getView(R.id.cl_type_ad);
        // Checks run in this order so a null or empty ad list never reaches get(0).
        if (bean.getCat_ad() != null && bean.getCat_ad().size() > 0 &&
                !TextUtils.isEmpty(bean.getCat_ad().get(0).getImg_url())) {
            // Both views are made visible again because a recycled row may have had the container
            // hidden by an earlier category without ads.
            img_type_ad.setVisibility(View.VISIBLE);
            cl_type_ad.setVisibility(View.VISIBLE);
            ImageUtil.getInstance().loadImage("https://shop.example/" + bean.getCat_ad().get(0).getImg_url(), img_type_ad);
        }else{
            // Hiding only the container is enough, since the image sits inside it.
            cl_type_ad.setVisibility(View.GONE);
        }
        RecyclerView rv_2 = holder.getView(R.id.rv_2);
        // A fresh layout manager and adapter are created on every bind, so scrolling back to a
        // category rebuilds its subcategory list from cat_id.
        rv_2.setLayoutManager(new LinearLayoutManager(context));
        Classification2GoodsAdapter adapter2 = new Classification2GoodsAdapter(context, R.layout.item_classification2, bean.getCat_id());
        rv_2.setAdapter(adapter2);
    }
}
