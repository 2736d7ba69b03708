/*
 * Shows the goods of an order being confirmed. convert looks up the row's image, name, attribute,
 * price and quantity views and fills them from a GoodsBean. The thumbnail is loaded with Universal
 * Image Loader and the display options held in BaseApplication.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderConfirmGoodsRVAdapter extends PullRecylerBaseAdapter<GoodsBean> {

    public OrderConfirmGoodsRVAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, GoodsBean good) {
        ImageView goodPic = (ImageView) holder.getView(R.id.img_good_pic);
        TextView goodName = (TextView) holder.getView(R.id.tv_goods_name);
        TextView productAttr = (TextView) holder.getView(R.id.tv_product_attr);
        TextView price = (TextView) holder.getView(R.id.tv_price);
        TextView number = (TextView) holder.getView(R.id.tv_number);
        String url = "https://shop.example/" + good.getGoods_thumb();
        ImageLoader.getInstance().displayImage(url, goodPic, BaseApplication.options);
        goodName.setText(good.getGoods_name());
        productAttr.setText(good.getGoods_attr());
        // Price and quantity are built by appending to a prefix, e.g. price "25.00" and number "2"
        // give "￥25.00" and "x2". A null value appears as the text "null".
        price.setText(new StringBuilder().append("￥").append(good.getGoods_price()).toString());
        number.setText(new StringBuilder().append("x").append(good.getGoods_number()).toString());
    }
}
