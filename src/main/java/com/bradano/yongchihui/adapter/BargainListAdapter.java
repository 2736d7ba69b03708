/*
 * Binds bargain goods rows with a fixed row layout, showing name, prices, join count and the time
 * left until the bargain ends as static text. The time text is computed once per bind, and the
 * adapter also starts its own ten-minute timer when it is built.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MyTime;
import com.bradano.yongchihui.R;

import java.util.List;

public class BargainListAdapter extends PullRecylerBaseAdapter<GoodsBean> {
    public BargainListAdapter(Context context, List<GoodsBean> datas) {
        super(context, R.layout.item_bargain_list, datas);
        // Field initialisers run before the rest of the constructor body, so timer is already
        // created when start() is called here.
        timer.start();
    }

    @Override
    public void convert(PullRecylerViewHolder holder, GoodsBean bean) {
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());
        holder.setText(R.id.tv_goodsPrice, bean.getFormat_shop_price());
        holder.setText(R.id.tv_salesPrice, bean.getFormat_low_price());
        holder.setText(R.id.tv_joins, bean.getJoin_num() + "人正在参与");
        ImageView imageView = holder.getView(R.id.img_good_pic);
        ImageUtil.getInstance().loadListImage("https://shop.example/" + bean.getGoods_thumb(), imageView, true);
       // The remaining time is formatted once with MyTime.time2dateStr and put into plain text, so
       // it stays fixed until the row is bound again.
       long time= MyTime.getTimeDifference(MyTime.getTime(),bean.getFormat_end_time());
        holder.setText(R.id.tv_endHint,"距离活动还剩余:"+MyTime.time2dateStr(time));

    }


    /**
     * Runs 600 seconds with a tick each second; both callbacks have empty bodies, so the ticks
     * change nothing on screen.
     */
    CountDownTimer timer = new CountDownTimer(600 * 1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

        }
    };
}
