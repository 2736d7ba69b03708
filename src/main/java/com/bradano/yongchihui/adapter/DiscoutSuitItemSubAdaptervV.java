/*
 * Binds each goods entry of a discount bundle to a row with its name, formatted rank price and
 * thumbnail. The thumbnail URL is the fixed shop host prefix followed directly by the goods thumb
 * path, and it is loaded through the shared ImageUtil list loader.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.DiscountSuitBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class DiscoutSuitItemSubAdaptervV extends PullRecylerBaseAdapter<DiscountSuitBean.DataBean.PackageGoodsBean.GoodsListBean> {


    int Size = 0;


    public DiscoutSuitItemSubAdaptervV(Context context, int layoutId, List<DiscountSuitBean.DataBean.PackageGoodsBean.GoodsListBean> datas) {
        super(context, layoutId, datas);
        // The list size is copied at construction. convert does not read it.
        Size = datas.size();


    }


    @Override
    public void convert(PullRecylerViewHolder holder, DiscountSuitBean.DataBean.PackageGoodsBean.GoodsListBean bean) {
        ConstraintLayout cl_item = holder.getView(R.id.cl_item);

        holder.setText(R.id.tv_title, bean.getGoods_name());

        holder.setText(R.id.tv_price, bean.getFormat_rank_price());

        String image = "https://shop.example/" + bean.getGoods_thumb();

        ImageUtil.getInstance().loadListImage(image, ((ImageView) holder.getView(R.id.iv_img)), false);

        cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


}
