/*
 * Builds one marquee view per HeadListEntity, filling three ImageViews with that entity's first,
 * second and third image through Glide. MarqueeFactory calls generateMarqueeItemView for each
 * item, using the inflater made once in the constructor.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gongwen.marqueen.MarqueeFactory;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.entity.HeadListEntity;

public class ZeroYuanShopIndexMarqueeViewItemAdapter extends MarqueeFactory<RelativeLayout, HeadListEntity> {
    Context mContext;
    private LayoutInflater inflater;

    public ZeroYuanShopIndexMarqueeViewItemAdapter(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RelativeLayout generateMarqueeItemView(HeadListEntity data) {
        RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.item_simple_zero_index, null);
        ImageView imageView = (ImageView) mView.findViewById(R.id.iv1);
        ImageView imageView2 = (ImageView) mView.findViewById(R.id.iv2);
        ImageView imageView3 = (ImageView) mView.findViewById(R.id.iv3);

        // No placeholder or error image is set, so each slot stays empty until its load finishes
        // and stays empty if the load fails.
        Glide.with(mContext)
                .load(data.getImgOne())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        Glide.with(mContext)
                .load(data.getImgTwo())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView2);

        Glide.with(mContext)
                .load(data.getImgThree())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView3);

        return mView;
    }
}
