/*
 * Binds bargain goods cards with name, shop price, lowest price, join count and a live countdown
 * to the bargain's end, and opens the bargain goods detail screen on tap. The remaining time is
 * computed on every bind from the current time and the goods' formatted end time, then handed to
 * the row's CountDownView, which runs it.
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

public class BargainHomeGoodsAdapter extends PullRecylerBaseAdapter<GoodsBean> {


    public BargainHomeGoodsAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final GoodsBean bean) {

        CountDownView tv_endHint = holder.getView(R.id.tv_endHint);
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());
        holder.setText(R.id.tv_goodsPrice, bean.getFormat_shop_price());
        // The lowest price and the join count are built by joining string resources with the bean
        // values, so their wording comes from the resources.
        holder.setText(R.id.tv_salesPrice, context.getString(R.string.min_price) + bean.getFormat_low_price());
        holder.setText(R.id.tv_joins, bean.getJoin_num() + context.getString(R.string.join_people_muns));
        ImageView imageView = holder.getView(R.id.img_good_pic);
        ImageUtil.getInstance().loadListImage("https://shop.example/" + bean.getGoods_thumb(), imageView, true);
       // Milliseconds or units as defined by MyTime.getTimeDifference, between now and the end
       // time; this same value is what the countdown view starts from.
       long time= MyTime.getTimeDifference(MyTime.getTime(),bean.getFormat_end_time());
        holder.setText(R.id.tv_hit1,context.getString(R.string.finish_timeing));
        // The countdown is reset and restarted on every bind, so a recycled view shows the time of
        // its new goods rather than continuing the old one.
        tv_endHint.setLeftTime(time);
        tv_endHint.start();

        holder.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that MyUtil.isFastClick() flags are dropped, so a double tap does not open
                // the detail screen twice.
                if (!MyUtil.isFastClick()){
                    Intent intent = new Intent(context, BargainMall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id",bean.getGoods_id());
                    // The bargain id is the bean's own id, and the goods id travels next to it;
                    // both are strings in the bundle.
                    bundle.putString("bargain_id",bean.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
    }

}
