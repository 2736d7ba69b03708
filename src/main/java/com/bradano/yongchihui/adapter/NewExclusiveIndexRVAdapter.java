/*
 * Binds rows of the new-customer exclusive goods list from RtZeroYuanPurchaseDateBean items.
 * convert loads the thumbnail, writes the original, market and new-customer prices, and shows an
 * optional hint label. It also attaches a click that opens the goods detail screen with goods_id
 * and free_id. initMarqueeView groups head_arr entries into HeadListEntity triples and runs a
 * MarqueeView with them, or shows a placeholder image when there are none.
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
import com.bradano.yongchihui.activity.goods.NewExclusive.NewExclusiveMall_GoodsDetailActivity;
import com.bradano.yongchihui.entity.HeadListEntity;

import java.util.ArrayList;
import java.util.List;

public class NewExclusiveIndexRVAdapter extends PullRecylerBaseAdapter<RtZeroYuanPurchaseDateBean.DataBean.ListBean> {
    public NewExclusiveIndexRVAdapter(Context context, int layoutId, List<RtZeroYuanPurchaseDateBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(PullRecylerViewHolder holder, RtZeroYuanPurchaseDateBean.DataBean.ListBean data) {
        MarqueeView marqueeView = (MarqueeView) holder.getView(R.id.marqueeView);

        ImageUtil.getInstance().loadImage(data.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic));
        holder.setText(R.id.tv_goods_name, data.getGoods_name());
        // Each price gets its label text put in front, e.g. a shop_price of "59.00" shows as
        // "原价：￥59.00".
        holder.setText(R.id.tv_goodsPrice, "原价：￥" + data.getShop_price());
        holder.setText(R.id.tv_salesPrice, "市场价：￥" + data.getMarket_price());
        holder.setText(R.id.tv_joins, "新客专享价：￥" + data.getNew_price());
        //中划线
        MyUtil.setTextLine((TextView) holder.getView(R.id.tv_salesPrice));
        //检查后台是否有返回提示文字，若有则显示
        if (!TextUtils.isEmpty(data.getBtn_info())){

            // The hint view is shown or hidden on every bind, so a recycled row never keeps the
            // previous item's hint.
            holder.getView(R.id.tv_hnint_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_hnint_name, data.getBtn_info());

        }else {
            holder.getView(R.id.tv_hnint_name).setVisibility(View.GONE);

        }

        holder.getView(R.id.contentView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is opened only when MyUtil.isFastClick returns false for this
                // tap.
                if (!MyUtil.isFastClick()) {
                    Intent activity = new Intent(context, NewExclusiveMall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", data.getGoods_id());
                    // An empty or null id is sent as free_id "0", so the detail screen always gets
                    // a free_id string.
                    if (TextUtils.isEmpty(data.getId()))
                        bundle.putString("free_id", "0");
                    else
                        bundle.putString("free_id", data.getId());
                    activity.putExtras(bundle);
                    context.startActivity(activity);
                }
            }
        });

        data.getHead_arr();

    }


    /**
     * Groups head_arr into HeadListEntity items of three slots each, using "" for slots that have
     * no entry.
     */
    private void initMarqueeView(int p, RtZeroYuanPurchaseDateBean.DataBean.ListBean data, MarqueeView marqueeView, PullRecylerViewHolder holder) {

        // A null or empty head_arr shows iv_placeholder instead of starting the marquee.
        if (data.getHead_arr() == null || data.getHead_arr().size() == 0) {
            holder.getView(R.id.iv_placeholder).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_placeholder).setVisibility(View.GONE);
            List<HeadListEntity> listEntities = new ArrayList<>();
            int sise = data.getHead_arr().size();
            // sise counts the head_arr entries not yet grouped, and each branch subtracts the
            // number it used. With exactly three entries, the first pass adds one entity (0, 1, 2)
            // and sise drops to 0, so later passes add nothing. With one entry the result is a
            // single (0, "", "").
            for (int j = 0; j < data.getHead_arr().size(); j++) {
                if (sise > 3) {
                    listEntities.add(new HeadListEntity(data.getHead_arr().get(j), data.getHead_arr().get(j + 1), data.getHead_arr().get(j + 2)));
                    sise = sise - 3;
                } else {
                    if (sise == 3) {
                        listEntities.add(new HeadListEntity(data.getHead_arr().get(0), data.getHead_arr().get(1), data.getHead_arr().get(2)));
                        sise = sise - 3;
                    } else if (data.getHead_arr().size() == 2) {
                        listEntities.add(new HeadListEntity(data.getHead_arr().get(0), data.getHead_arr().get(1), ""));
                        sise = sise - 2;
                    } else if (sise == 1) {
                        listEntities.add(new HeadListEntity(data.getHead_arr().get(0), "", ""));
                        sise = sise - 1;
                    }
                }
            }
            // The factory is typed to build RelativeLayout views from HeadListEntity data. The
            // marquee switches items every 2500 ms with a 2000 ms animation, in from the right and
            // out to the left. startFlipping comes last, after the factory holds its data and is
            // attached.
            MarqueeFactory<RelativeLayout, HeadListEntity> marqueeFactory = new ZeroYuanShopIndexMarqueeViewItemAdapter(context);
            marqueeFactory.setData(listEntities);
            marqueeView.setFlipInterval(2500);
            marqueeView.setAnimDuration(2000);
            marqueeView.setInAndOutAnim(R.anim.in_right, R.anim.out_left);
            marqueeView.setMarqueeFactory(marqueeFactory);
            marqueeView.startFlipping();
        }
    }


}
