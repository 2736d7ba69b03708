/*
 * Binds each zero-yuan goods item into a card a quarter of the screen wide, showing the market and
 * shop prices, the join count, an optional hint label and a scrolling marquee built from head_arr.
 * Tapping the card opens ZeroYuanMall_GoodsDetailActivity. Tapping tv_sharing_friends posts the
 * item on the event bus for another component to handle. initMarqueeView cuts head_arr into rows
 * of three for a MarqueeView; when head_arr is empty a placeholder image is shown instead.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.bradano.action.bean.ZeroYuanPurchaseHomeDateBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.ZeroYuanShop.ZeroYuanMall_GoodsDetailActivity;
import com.bradano.yongchihui.entity.HeadListEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeZeroYuanGoodsListAdapter extends PullRecylerBaseAdapter<ZeroYuanPurchaseHomeDateBean.DataBean.ListBean> {

    public HomeZeroYuanGoodsListAdapter(Context context, int layoutId, List<ZeroYuanPurchaseHomeDateBean.DataBean.ListBean> datas) {

        super(context, layoutId, datas);

    }

    @Override
    public void convert(PullRecylerViewHolder holder, final ZeroYuanPurchaseHomeDateBean.DataBean.ListBean bean) {

        // The card width is reset on every bind to a quarter of the screen width in pixels, for
        // example 1080 px wide gives 270 px, so four cards fill one screen width.
        ConstraintLayout contraint = (ConstraintLayout) holder.getView(R.id.cl_goods);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        ViewGroup.LayoutParams params = contraint.getLayoutParams();

        params.height = params.height;
        params.width = width / 4;

        contraint.setLayoutParams(params);

        MarqueeView marqueeView = (MarqueeView) holder.getView(R.id.marqueeView);

        TextView tv_original_price = (TextView) holder.getView(R.id.tv_original_price);
        ImageView img_good_pic = (ImageView) holder.getView(R.id.img_good_pic);
        tv_original_price.setText(bean.getFormat_market_price());
        holder.setText(R.id.tv_goods_price, bean.getFormat_shop_price());
        MyUtil.setTextLine(tv_original_price);//设置中间加横线

        holder.getView(R.id.cl_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyUtil.isFastClick()) {
                    Intent intent = new Intent(context, ZeroYuanMall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", bean.getGoods_id());
                    // An empty or null id sends free_id as "0", so the detail screen always
                    // receives some free_id value; goods_id is passed as given.
                    if (TextUtils.isEmpty(bean.getId())) {
                        bundle.putString("free_id", "0");
                    } else {
                        bundle.putString("free_id", bean.getId());
                    }

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

            }
        });

        // Both branches set visibility because a recycled view may still hold the state from an
        // earlier item; GONE rather than INVISIBLE lets the label take no space when btn_info is
        // empty.
        if (!TextUtils.isEmpty(bean.getBtn_info())) {
            holder.getView(R.id.tv_hnint_name).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_hnint_name, bean.getBtn_info());

        } else {
            holder.getView(R.id.tv_hnint_name).setVisibility(View.GONE);
        }


        //好友代购
        holder.getView(R.id.tv_sharing_friends).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!MyUtil.isFastClick()) {
                    // A receiver tells this event apart by the tag "Home0YuanGoodsListAdapter",
                    // and the whole bean rides along as the payload; fast repeated taps are
                    // dropped when isFastClick returns true.
                    EventBusUtil.sendEvent(new Event<>("Home0YuanGoodsListAdapter", bean));
                }

            }
        });


        // The join count is joined to a fixed suffix meaning that many people have snapped the
        // item up.
        holder.setText(R.id.tv_salenum, bean.getJoin_num() + "人已抢购");

        ImageUtil.getInstance().loadImage(bean.getGoods_thumb()
                , img_good_pic
        );


        initMarqueeView(bean, marqueeView, holder);

    }


    /**
     * Groups head_arr into rows of three. num counts entries not yet placed; each pass takes up to
     * three starting at j and pads a short last row with empty strings. For 7 entries: num 7 gives
     * the row for entries 0 to 2, num 4 gives entries 3 to 5, num 1 gives entry 6 plus two blanks,
     * and j reaching 9 ends the loop.
     */
    private void initMarqueeView(ZeroYuanPurchaseHomeDateBean.DataBean.ListBean bean
            , MarqueeView marqueeView
            , PullRecylerViewHolder holder) {

        // With a null or empty head_arr the placeholder shows and the marquee is left as it was;
        // the line below hides the placeholder again for recycled views that had shown it.
        if (bean.getHead_arr() == null || bean.getHead_arr().size() == 0) {
            holder.getView(R.id.iv_placeholder).setVisibility(View.VISIBLE);
            return;
        }
        holder.getView(R.id.iv_placeholder).setVisibility(View.GONE);

        List<HeadListEntity> list = new ArrayList<>();
        int num = bean.getHead_arr().size();


        for (int j = 0; j < bean.getHead_arr().size(); j += 3) {


            if (num > 3) {

                list.add(new HeadListEntity(bean.getHead_arr().get(j), bean.getHead_arr().get(j + 1), bean.getHead_arr().get(j + 2)));

                num = num - 3;

            } else if (num == 3) {


                // The last full group of three brings num to 0 and ends the rows.
                list.add(new HeadListEntity(bean.getHead_arr().get(j), bean.getHead_arr().get(j + 1), bean.getHead_arr().get(j + 2)));
                num = num - 3;
            } else if (num == 2) {
                list.add(new HeadListEntity(bean.getHead_arr().get(j), bean.getHead_arr().get(j + 1), ""));
                num = num - 2;
            } else if (num == 1) {
                list.add(new HeadListEntity(bean.getHead_arr().get(j), "", ""));
                num = num - 1;
            }


        }


        // A new factory is built and flipping is started on every bind, with a 2500 ms flip
        // interval, a 2000 ms animation, and rows entering from the right and leaving to the left.
        MarqueeFactory<RelativeLayout, HeadListEntity> marqueeFactory = new ZeroYuanShopIndexMarqueeViewItemAdapter(context);

        marqueeFactory.setData(list);

        marqueeView.setFlipInterval(2500);
        marqueeView.setAnimDuration(2000);
        marqueeView.setInAndOutAnim(R.anim.in_right, R.anim.out_left);
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();


    }


}
