/*
 * Binds one virtual-mall goods tile: name, formatted price and a thumbnail loaded from a fixed
 * host prefix. A default goods icon shows while the image loads and stays there if loading fails.
 * Tapping the tile opens the virtual goods detail screen with the goods id in a Bundle, with a
 * guard against fast repeated taps.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.MyUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.VirtualProduct.VirtualMall_GoodsDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class VirtualMallHomeGoodsAdapter extends PullRecylerBaseAdapter<GoodsBean> {
    public VirtualMallHomeGoodsAdapter(Context context, int itemLayoutId, List<GoodsBean> datas) {
        super(context, itemLayoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, GoodsBean bean) {
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());
        holder.setText(R.id.tv_goods_price, bean.getFormat_shop_price());

        // Setting the default icon when loading starts keeps a recycled view from showing the
        // earlier item's picture until the new one arrives.
        ImageLoader.getInstance().displayImage("https://shop.example/" + bean.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic), BaseApplication.options, new ImageLoadingListener() {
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
        holder.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MyUtil.isFastClick decides whether a tap counts as too fast; the detail screen
                // opens only when it returns false.
                if (!MyUtil.isFastClick()) {

                    Intent intent = new Intent(context, VirtualMall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Uses the bean from this bind, so each tile opens its own goods id.
                    bundle.putString("goods_id", bean.getGoods_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);


                }
            }
        });
    }

}
