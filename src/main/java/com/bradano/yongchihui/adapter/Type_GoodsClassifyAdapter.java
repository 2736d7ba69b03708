/*
 * Fills a category screen that mixes header rows and tile rows, both taken from
 * GoodsClassBean.CatIdBean. A header row, whose view type is 101, shows a name and a banner only
 * when cat_nameimg is set and otherwise hides both. A tile row shows an image and a name, and
 * tapping it opens GoodsListActivity filtered either by brand or by category.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsClassBean;
import com.bradano.common.adapter.HeadRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.GoodsListActivity;

import java.util.List;

/**
 * The two layout ids are handed to HeadRecylerBaseAdapter, which decides per position whether the
 * header or the normal layout is used.
 */
public class Type_GoodsClassifyAdapter extends HeadRecylerBaseAdapter<GoodsClassBean.CatIdBean> {

    public Type_GoodsClassifyAdapter(Context context, int headBodyId, int normalBodyId, List<GoodsClassBean.CatIdBean> datas) {
        super(context, headBodyId, normalBodyId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final GoodsClassBean.CatIdBean data) {
        // 101 为头部布局
        if (getItemViewType(holder.getLayoutPosition()) == 101) {
            // An empty or null cat_nameimg hides both the banner and the title, so the header
            // takes no space.
            if (!TextUtils.isEmpty(data.getCat_nameimg())){
                holder.setText(R.id.tv_type,data.getName());
                ImageUtil.getInstance().loadListImage("https://shop.example/"+data.getCat_nameimg(), (ImageView) holder.getView(R.id.img_type_ad),false);
            }else{
                holder.getView(R.id.img_type_ad).setVisibility(View.GONE);
                holder.getView(R.id.tv_type).setVisibility(View.GONE);
            }
        } else {
            // The image address is a fixed base with cat_nameimg appended, and it is loaded
            // without waiting for the click setup.
            ImageUtil.getInstance().loadListImage("https://shop.example/"+data.getCat_nameimg(), (ImageView) holder.getView(R.id.brand_type_img),false);
            holder.setText(R.id.brand_type_name,data.getName());
            ((CardView) holder.getView(R.id.cl_payment_type)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isBrand picks the extra key: "brand_id" for a brand and "cat_id" for a
                    // category, with the same id field used in both cases.
                    if (data.isBrand()) {
                        Intent intent = new Intent(context, GoodsListActivity.class);
                        Bundle bundle = new Bundle();
                        // The id is read from datas at the holder's adapter position when the tap
                        // happens, not from the data bound in convert.
                        bundle.putString("brand_id", datas.get(holder.getAdapterPosition()).getId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, GoodsListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cat_id", datas.get(holder.getAdapterPosition()).getId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }

    }
}
