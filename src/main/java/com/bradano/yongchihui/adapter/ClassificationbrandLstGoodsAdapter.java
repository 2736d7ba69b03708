/*
 * Lists brands by name and, when one is present, by logo. Tapping a row opens GoodsListActivity
 * with the brand's id under the "brand_id" extra.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradano.RetrofitHttpApi.bean.CategoryBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.GoodsListActivity;

import java.util.List;

public class ClassificationbrandLstGoodsAdapter extends PullRecylerBaseAdapter<CategoryBean.DataBean.BrandListBean> {

    Classification2GoodsAdapter classification2GoodsAdapter;


    public ClassificationbrandLstGoodsAdapter(Context context, int layoutId, List<CategoryBean.DataBean.BrandListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final PullRecylerViewHolder holder, CategoryBean.DataBean.BrandListBean data) {
        ImageView img_type_ad = holder.getView(R.id.img_type_ad);
        ConstraintLayout cl_type_ad = holder.getView(R.id.cl_type_ad);
        // A null or empty logo path hides the whole logo container with GONE, so it takes no space
        // in the row. Otherwise both the container and the image are made visible again, which
        // restores them when a recycled row had hidden them.
        if(!TextUtils.isEmpty(data.getBrand_logo())){
            img_type_ad.setVisibility(View.VISIBLE);
            cl_type_ad.setVisibility(View.VISIBLE);
            // Logo paths are relative and get the fixed host prefix before being loaded into the
            // image view.
            String url = "https://shop.example/"+data.getBrand_logo();
            ImageUtil.getInstance().loadImage(url, img_type_ad);
        }else {
            cl_type_ad.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_type, data.getBrand_name());

        LinearLayout content = holder.getView(R.id.content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                Bundle bundle = new Bundle();
                // The brand id is looked up at click time through the holder's adapter position
                // rather than captured from data, so it matches the item currently at that
                // position.
                String brand_id = datas.get(holder.getAdapterPosition()).getBrand_id();
                bundle.putString("brand_id", brand_id);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
