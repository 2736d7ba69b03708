/*
 * Binds one after-sale goods row with name, attributes, the formatted goods price, quantity and
 * thumbnail. Unlike the detail variant it shows the regular formatted price and has no exception
 * guard, so a failing getter propagates to the RecyclerView.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class AfterSaleProductRVAdapter extends PullRecylerBaseAdapter<GoodsBean> {
    public AfterSaleProductRVAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, GoodsBean bean) {
        holder.setText(R.id.tv_goods_name,bean.getGoods_name());
        holder.setText(R.id.tv_product_attr,bean.getGoods_attr());
        holder.setText(R.id.tv_price,bean.getFormated_goods_price());
        // An empty goods_number falls back to back_goods_number, e.g. "" and "3" show "X3".
        if (!TextUtils.isEmpty(bean.getGoods_number())){
            holder.setText(R.id.tv_number,"X" + bean.getGoods_number());
        }else{
            holder.setText(R.id.tv_number,"X" + bean.getBack_goods_number());
        }

        ImageUtil.getInstance().loadListImage(
                "https://shop.example/" + bean.getGoods_thumb(),
                (ImageView) holder.getView(R.id.img_good_pic), false);
    }
}
