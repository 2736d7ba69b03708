/*
 * Builds one marquee view per recent-order entry, showing the goods name, the buyer's user name
 * and an avatar loaded with Glide. MarqueeFactory calls generateMarqueeItemView for each data
 * item, and the inflater is created once from the context in the constructor.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gongwen.marqueen.MarqueeFactory;
import com.bradano.RetrofitHttpApi.bean.RtZeroYuanPurchaseDateBean;
import com.bradano.yongchihui.R;

public class ZeroYuanShopIndexMarqueeViewAdapter extends MarqueeFactory<RelativeLayout, RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> {
    Context mContext;
    private LayoutInflater inflater;

    public ZeroYuanShopIndexMarqueeViewAdapter(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RelativeLayout generateMarqueeItemView(RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean data) {
        // Inflated with no parent, so the view is returned detached for the marquee to place.
        RelativeLayout mView = (RelativeLayout) inflater.inflate(R.layout.item_simple_text, null);
        TextView textView = (TextView) mView.findViewById(R.id.tv_my_hnint);
        textView.setText(data.getGoods_name());

        TextView mTextView = (TextView) mView.findViewById(R.id.tv_name);
        mTextView.setText(data.getUser_name());

        ImageView mImageView = (ImageView) mView.findViewById(R.id.iv);
        // A default image shows while loading and replaces the avatar on error, and
        // DiskCacheStrategy.ALL caches both source and result so a repeat load comes from disk.
        Glide.with(mContext)
                .load(data.getHeadimg())
                .error(R.drawable.default_image) //异常时加载的图片
                .placeholder(R.drawable.default_image)//站位图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)//解决二次加载闪烁问题->设置缓存机制
                .into(mImageView);

        return mView;
    }
}
