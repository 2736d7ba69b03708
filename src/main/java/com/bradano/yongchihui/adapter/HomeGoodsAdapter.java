/*
 * Fills a goods cell with name, price and thumbnail. The price shown is the formatted shop price
 * when the raw shop_price is a positive plain number, and the formatted market price in every
 * other case, with isNumber doing the number check. The thumbnail loads relative to the shop host,
 * and a default goods icon is shown while it loads and if it fails.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.BaseAppAdapter;
import com.bradano.common.adapter.BaseViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * Built on BaseAppAdapter, unlike the pull-to-refresh adapters of the other lists here; convert
 * also receives the row position, which it does not use.
 */
public class HomeGoodsAdapter extends BaseAppAdapter<GoodsBean> {
    public HomeGoodsAdapter(List<GoodsBean> datas, Context context, int res) {
        super(datas, context, res);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsBean o, int position) {
        holder.setText(R.id.tv_goods_name, o.getGoods_name());

        // A null or empty shop_price goes straight to the market price. For example, "12.50" shows
        // the formatted shop price, while "0" and "0.00" show the market price.
        if (!TextUtils.isEmpty(o.getShop_price())) {
            // When shop_price is non-empty but not a number, the market price is shown.
            if (isNumber(o.getShop_price())) {

                // Float.valueOf cannot fail here, because isNumber has already accepted the
                // string.
                if (Float.valueOf(o.getShop_price()) > 0) {
                    holder.setText(R.id.tv_goods_price, "" + o.getFormat_shop_price());
                } else {
                    holder.setText(R.id.tv_goods_price, o.getFormat_market_price());
                }
            } else {
                holder.setText(R.id.tv_goods_price, o.getFormat_market_price());
            }
        } else {
            holder.setText(R.id.tv_goods_price, o.getFormat_market_price());
        }


        // The listener paints the default icon when loading starts and again on failure, so a
        // recycled view does not keep the previous goods image meanwhile; completion and
        // cancellation add nothing.
        ImageLoader.getInstance().displayImage("https://shop.example/" + o.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic), BaseApplication.options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                ((ImageView) view).setImageResource(R.drawable.defult_goods__icon_48dp);

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((ImageView) view).setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Accepts digits, optionally followed by a dot and more digits, e.g. "12" and
     * "12.50" pass, while "", "-1" and ".5" fail. The caller checks for empty first.
     */
    public static boolean isNumber(String str) {
        return str.matches("^[0-9]+(\\.[0-9]+)?$");//匹配数字
    }
}
