/*
 * Binds bargain goods cards: name, shop price, lowest price, participant count, thumbnail and a
 * countdown to the end time. Labels are fixed Chinese strings rather than string resources.
 * Tapping a card opens the bargain detail screen with goods_id and with the bean's id as
 * bargain_id, unless MyUtil.isFastClick returns true.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MyTime;
import com.bradano.common.utils.MyUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Bargain.BargainMall_GoodsDetailActivity;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;

import java.util.List;

public class GroupHomeGoodsAdapter extends PullRecylerBaseAdapter<GoodsBean> {
    public GroupHomeGoodsAdapter(Context context, int mLayoutId, List<GoodsBean> datas) {
        super(context, mLayoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder,final GoodsBean bean) {
        final CountDownView timeBar = (CountDownView) holder.getView(R.id.tv_endHint);
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());
        holder.setText(R.id.tv_goodsPrice, bean.getFormat_shop_price());
        // Shows the lowest price, not a group price, after a fixed label meaning lowest price.
        holder.setText(R.id.tv_salesPrice, "最低价："+bean.getFormat_low_price());
        // The participant count is followed by fixed text, so 12 shows as 12人正在参与.
        holder.setText(R.id.tv_joins, bean.getJoin_num()+"人正在参与");
        ImageView img_good_pic = (ImageView) holder.getView(R.id.img_good_pic);
        ImageUtil.getInstance().loadListImage("https://shop.example/" + bean.getGoods_thumb(), img_good_pic,true);
        // The remaining time is the difference between MyTime.getTime() and the formatted end
        // time. It is set on the countdown, which restarts on each bind.
        long endTime = MyTime.getTimeDifference(MyTime.getTime(),bean.getFormat_end_time());
        holder.setText(R.id.tv_hit1, "距离结束:");
        timeBar.setLeftTime(endTime);
        timeBar.start();

        holder.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastClick flags as too quick are dropped.
                if (!MyUtil.isFastClick()){
                    Intent intent = new Intent(context,BargainMall_GoodsDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("goods_id",bean.getGoods_id());
                    // The bean's id is passed as bargain_id alongside the goods id.
                    bundle.putString("bargain_id",bean.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

    }
}
