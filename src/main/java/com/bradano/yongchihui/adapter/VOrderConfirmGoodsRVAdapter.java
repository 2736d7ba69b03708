/*
 * Binds one goods row on the order-confirmation screen: thumbnail, name, attributes, unit price
 * and count, with the quantity button hidden. VFillInOrderShopRVAdapter uses it as the nested list
 * inside each supplier row.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class VOrderConfirmGoodsRVAdapter extends PullRecylerBaseAdapter<GoodsBean> {
    public VOrderConfirmGoodsRVAdapter(Context context, int itemLayoutId, List<GoodsBean> datas) {
        super(context, itemLayoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, GoodsBean bean) {
        ImageView img_good_pic = (ImageView) holder.getView(R.id.img_good_pic);
        TextView tv_goods_name = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tv_product_attr = (TextView) holder.getView(R.id.tv_product_attr);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price); //商品金额
        TextView tv_number = (TextView) holder.getView(R.id.tv_number); //商品数量
        TextView changeNum = (TextView) holder.getView(R.id.btn_confirm);
        // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the same as
        // where the button is shown.
        changeNum.setVisibility(View.INVISIBLE);
        ImageLoader.getInstance().displayImage("https://shop.example/" + bean.getGoods_thumb(), img_good_pic, BaseApplication.options);
        tv_goods_name.setText(bean.getGoods_name());
        tv_product_attr.setText(bean.getGoods_attr());
        tv_price.setText("￥"+bean.getGoods_price());
        // The count gets an "x" prefix, so a quantity of 3 shows as "x3".
        tv_number.setText("x"+bean.getGoods_number());
    }
}
