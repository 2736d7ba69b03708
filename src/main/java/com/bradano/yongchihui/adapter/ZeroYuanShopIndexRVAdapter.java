/*
 * Binds each list item to a row: thumbnail, name, two formatted prices, an optional hint label,
 * the join count, and a tap handler that opens the goods detail screen with goods_id and free_id
 * extras. After the fixed fields are set, convert hands the row's marquee to initMarqueeView. That
 * method splits the item's head list into groups of three and feeds them to the MarqueeView
 * through a ZeroYuanShopIndexMarqueeViewItemAdapter, or shows a placeholder when there are none.
 * All per-item state lives in the holder's views, and the adapter itself keeps nothing per item.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.bradano.RetrofitHttpApi.bean.RtZeroYuanPurchaseDateBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.ZeroYuanShop.ZeroYuanMall_GoodsDetailActivity;
import com.bradano.yongchihui.entity.HeadListEntity;

import java.util.ArrayList;
import java.util.List;

public class ZeroYuanShopIndexRVAdapter extends PullRecylerBaseAdapter<RtZeroYuanPurchaseDateBean.DataBean.ListBean> {
    /**
     * Passes the row layout and data list straight to PullRecylerBaseAdapter, which also supplies
     * the context field used in the click handler and marquee factory below.
     */
    public ZeroYuanShopIndexRVAdapter(Context context, int layoutResId, List<RtZeroYuanPurchaseDateBean.DataBean.ListBean> data) {
        super(context, layoutResId, data);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final RtZeroYuanPurchaseDateBean.DataBean.ListBean bean) {
        MarqueeView marqueeView = (MarqueeView) holder.getView(R.id.marqueeView);
        ImageUtil.getInstance().loadImage(bean.getGoods_thumb(),(ImageView) holder.getView(R.id.img_good_pic));
        holder.setText(R.id.tv_goods_name,bean.getGoods_name());
        holder.setText(R.id.tv_goodsPrice,bean.getFormat_shop_price());
        holder.setText(R.id.tv_salesPrice,bean.getFormat_market_price());
        MyUtil.setTextLine((TextView)holder.getView(R.id.tv_salesPrice));
        // Both branches set visibility explicitly, so each bind decides it afresh whatever state
        // the view had before; a null or empty btn_info hides the label with GONE.
        if(!TextUtils.isEmpty(bean.getBtn_info())){
            holder.getView(R.id.tv_hnint_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_hnint_name,bean.getBtn_info());
        }else{
            holder.getView(R.id.tv_hnint_name).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_joins,bean.getJoin_num()+"人已抢购");
        // The listener captures this bind's bean, and setting a new listener replaces the old one,
        // so a tap always uses the item most recently bound to the row.
        holder.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when MyUtil.isFastClick() returns false.
                if (!MyUtil.isFastClick()) {
                    Intent intent = new Intent(context, ZeroYuanMall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", bean.getGoods_id());
                    // A null or empty item id is sent as free_id "0", so the detail screen always
                    // receives some value for that key.
                    if(TextUtils.isEmpty(bean.getId())){
                        bundle.putString("free_id", "0");
                    }else{
                        bundle.putString("free_id", bean.getId());
                    }
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        initMarqueeView(holder.getAdapterPosition(),bean,marqueeView,holder);
    }
    /**
     * Rebuilds the row's marquee from bean.getHead_arr() on every bind.
     */
    private void initMarqueeView(int pagerPosition, RtZeroYuanPurchaseDateBean.DataBean.ListBean bean, MarqueeView marqueeView, PullRecylerViewHolder holder) {
        // With a null or empty head list the placeholder is shown, and the marquee is stopped and
        // emptied so it displays nothing for this item.
        if(bean.getHead_arr()==null||bean.getHead_arr().size()==0){
            holder.getView(R.id.iv_placeholder).setVisibility(View.VISIBLE);
            marqueeView.stopFlipping();
            marqueeView.removeAllViews();
            return;
        }
        holder.getView(R.id.iv_placeholder).setVisibility(View.GONE);
        List<HeadListEntity> headListEntityList=new ArrayList<>();
        // sizes counts heads not yet grouped while j steps by three, and each pass takes up to
        // three heads from j, padding missing slots with empty strings; with 7 heads, j=0 takes
        // 0..2 (sizes 4), j=3 takes 3..5 (sizes 1), and j=6 takes head 6 with two blanks, giving
        // three entries.
        int sizes = bean.getHead_arr().size();
        for (int j = 0; j < bean.getHead_arr().size(); j += 3) {
            if(sizes>3){
                headListEntityList.add(new HeadListEntity(bean.getHead_arr().get(j),bean.getHead_arr().get(j+1),bean.getHead_arr().get(j+2)));
                sizes=sizes-3;
            }else if(sizes==3){
                headListEntityList.add(new HeadListEntity(bean.getHead_arr().get(j),bean.getHead_arr().get(j+1),bean.getHead_arr().get(j+2)));
                sizes=sizes-3;
            }else if(sizes==2){
                headListEntityList.add(new HeadListEntity(bean.getHead_arr().get(j),bean.getHead_arr().get(j+1),""));
                sizes=sizes-2;
            }else if(sizes==1){
                headListEntityList.add(new HeadListEntity(bean.getHead_arr().get(j),"",""));
                sizes=sizes-1;
            }
        }
        // A new factory holding the grouped list is created on each bind, replacing whatever the
        // marquee showed before.
        MarqueeFactory<RelativeLayout, HeadListEntity> marqueeFactory1 = new ZeroYuanShopIndexMarqueeViewItemAdapter(context );
        marqueeFactory1.setData(headListEntityList);
        // The flip interval (2500) is longer than the animation duration (2000), so each slide-in
        // finishes before the next flip begins.
        marqueeView.setFlipInterval(2500);
        marqueeView.setAnimDuration(2000);
        marqueeView.setInAndOutAnim(R.anim.in_right,R.anim.out_left);
        marqueeView.setMarqueeFactory(marqueeFactory1);
        marqueeView.startFlipping();
    }


}
