/*
 * Fills after-sale product rows from GoodsListBean entries of the back-order response. The base
 * adapter calls convert for each row, which writes name, attributes, formatted price and quantity
 * and then loads the thumbnail. Every text field is set on each bind, so a recycled row keeps no
 * text from its previous item.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bradano.action.bean.ToCreateUserBackOrderBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class NAfterSaleProductRVAdapter extends PullRecylerBaseAdapter<ToCreateUserBackOrderBean.DataBean.GoodsListBean> {

    public NAfterSaleProductRVAdapter(Context context, int layoutId, List<ToCreateUserBackOrderBean.DataBean.GoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, ToCreateUserBackOrderBean.DataBean.GoodsListBean data) {

        holder.setText(R.id.tv_goods_name, data.getGoods_name());
        holder.setText(R.id.tv_product_attr, data.getGoods_attr());
        holder.setText(R.id.tv_price, data.getFormat_goods_price());
        // Quantity gets an "X" prefix, e.g. "3" becomes "X3"; an empty or null value clears the
        // field.
        if (!TextUtils.isEmpty(data.getGoods_number()))
            holder.setText(R.id.tv_number, "X" + data.getGoods_number());
        else
            holder.setText(R.id.tv_number, "");
        String url = "https://shop.example/" + data.getGoods_thumb();
        ImageUtil.getInstance().loadListImage(url, (ImageView) holder.getView(R.id.img_good_pic), false);
    }
}
