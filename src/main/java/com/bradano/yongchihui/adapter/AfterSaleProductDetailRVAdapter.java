/*
 * Binds one after-sale goods row: name, attributes, refund-formatted price, quantity and
 * thumbnail. Any exception during binding is caught and printed, so one bad row leaves its view
 * partly filled rather than ending the list.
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

public class AfterSaleProductDetailRVAdapter extends PullRecylerBaseAdapter<GoodsBean> {
    public AfterSaleProductDetailRVAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, GoodsBean bean) {
        try {
            holder.setText(R.id.tv_goods_name,bean.getGoods_name());
            holder.setText(R.id.tv_product_attr,bean.getGoods_attr());
            holder.setText(R.id.tv_price,bean.getFormat_back_goods_price());
            // Quantity falls back to the returned count when goods_number is empty, so a row with
            // goods_number "" and back_goods_number "2" shows "X2".
            if (!TextUtils.isEmpty(bean.getGoods_number())){
                holder.setText(R.id.tv_number,"X" + bean.getGoods_number());
            }else{
                holder.setText(R.id.tv_number,"X" + bean.getBack_goods_number());
            }
            // The thumbnail field is a relative path joined to the shop's base URL; false is
            // passed as the loader's flag, while the bargain lists pass true.
            ImageUtil.getInstance().loadListImage(
                    "https://shop.example/" + bean.getGoods_thumb(),
                    (ImageView) holder.getView(R.id.img_good_pic), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
