/*
 * Renders goods cards on a shop page. Each card shows the name, a yuan-sign price and a thumbnail
 * loaded through Universal Image Loader with a default icon on start and failure. Unlike the
 * index-page adapter, a tap does not open anything itself: it calls the externally set
 * OnItemClickListner with the tapped view and the holder's position, and the owner decides what to
 * do.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.BaseRecyclerAdapter;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ShopPageProductRVAdapter extends PullRecylerBaseAdapter<GoodsBean> {

    /**
     * Must be set through setOnItemClickListner before a card is tapped, since the click handler
     * calls it directly.
     */
    public BaseRecyclerAdapter.OnItemClickListner onItemClickListner;

    public ShopPageProductRVAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    public void setOnItemClickListner(BaseRecyclerAdapter.OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public void convert(final PullRecylerViewHolder holder, GoodsBean bean) {
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());
        // The raw shop_price is prefixed with the yuan sign; for example, "25" shows "¥25".
        holder.setText(R.id.tv_product_price, "\u00a5" + bean.getShop_price());
        ImageLoader.getInstance().displayImage("https://shop.example/" + bean.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic), BaseApplication.options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The default icon covers the view from the start of loading, and stays if loading
                // fails.
                ImageView iv = (ImageView) view;
                iv.setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ImageView iv = (ImageView) view;
                iv.setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        String goods_id=bean.getGoods_id();
        holder.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at click time, so the position passed reflects the
                // holder's current place rather than the one at bind time.
                onItemClickListner.onItemClickListner(view,holder.getLayoutPosition());
            }
        });
    }

}
