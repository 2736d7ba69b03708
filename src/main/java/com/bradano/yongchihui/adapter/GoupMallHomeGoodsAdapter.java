/*
 * Binds group-buy goods cards: name, shop price, group price, joined count, thumbnail and a
 * countdown to the deal's end. Tapping a card opens the group-buy detail screen with the goods id
 * and with the bean's id as group_id. Taps for which MyUtil.isFastClick returns true are ignored.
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
import com.bradano.yongchihui.activity.goods.Group.GroupMall_GoodsDetailActivity;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;

import java.util.List;

public class GoupMallHomeGoodsAdapter extends PullRecylerBaseAdapter<GoodsBean> {
    public GoupMallHomeGoodsAdapter(Context context, int mLayoutId, List<GoodsBean> datas) {
        super(context, mLayoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final GoodsBean bean) {
        final CountDownView timeBar = (CountDownView) holder.getView(R.id.tv_endHint);
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());
        holder.setText(R.id.tv_goodsPrice, bean.getFormat_shop_price());
        holder.setText(R.id.tv_salesPrice, context.getString(R.string.group_price) + bean.getFormat_group_price());
        // The joined count is placed between two string resources.
        holder.setText(R.id.tv_joins, context.getString(R.string.grouped_hint1) + bean.getJoin_num() + context.getString(R.string.grouped_hint2));
        ImageView img_good_pic = (ImageView) holder.getView(R.id.img_good_pic);
        ImageUtil.getInstance().loadListImage("https://shop.example/" + bean.getGoods_thumb(), img_good_pic, true);
        // Remaining time is derived from MyTime.getTime() and the formatted end time. It is set on
        // the countdown view, which is then started on every bind with the current item's value.
        long endTime = MyTime.getTimeDifference(MyTime.getTime(),bean.getFormat_end_time());
        holder.setText(R.id.tv_hit1, context.getString(R.string.finish_timeing));
        timeBar.setLeftTime(endTime);
        timeBar.start();

        holder.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastClick reports as too quick are dropped, so a rapid double tap
                // does not open the screen twice.
                if (!MyUtil.isFastClick()) {
                    Intent intent = new Intent(context, GroupMall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", bean.getGoods_id());
                    // The bean's own id is sent as group_id, separately from goods_id.
                    bundle.putString("group_id", bean.getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });

    }

}
