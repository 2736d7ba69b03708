/*
 * Renders goods cards on the shop index page. Each card shows the name and a price, preferring the
 * formatted price and falling back to the raw shop price. The thumbnail is loaded through
 * Universal Image Loader with the app's shared display options, and a default goods icon is shown
 * while loading and on failure. Tapping the card opens Mall_GoodsDetailActivity with goods_id in
 * the extras, unless MyUtil.isFastClick() reports a repeated tap.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.MyUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ShopIndexPageProcuctRVAdapter extends PullRecylerBaseAdapter<GoodsBean> {

    public ShopIndexPageProcuctRVAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final GoodsBean bean) {
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());

        // TextUtils.isEmpty is true for null or "". For example, a formatted price of "" with
        // shop_price "12.00" shows "12.00".
        if (TextUtils.isEmpty(bean.getFormat_shop_price())) {
            holder.setText(R.id.tv_goods_price, bean.getShop_price());
        } else {
            holder.setText(R.id.tv_goods_price, bean.getFormat_shop_price());
        }
        ImageLoader.getInstance().displayImage("https://shop.example/" + bean.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic), BaseApplication.options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The placeholder is set as loading starts, so a reused view does not keep showing
                // the previous item's image while the new one loads.
                ImageView iv = (ImageView) view;
                iv.setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason
                    failReason) {
                ImageView iv = (ImageView) view;
                // On failure the same default icon stays in place. Completion and cancellation
                // leave the view as the loader set it.
                iv.setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });


        holder.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen opens only when MyUtil.isFastClick() returns false.
                if (!MyUtil.isFastClick()) {
                 Intent   intent = new Intent(context, Mall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", bean.getGoods_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });


    }

}
