/*
 * Binds each gift row of a pull-refresh list: name, formatted price, thumbnail and a checkbox
 * whose state lives in the bean's isCheck field. Tapping the checkbox flips isCheck between 0 and
 * 1 and swaps the checkbox image. It then posts an event tagged with this adapter's name and
 * carrying the new state, so a listener elsewhere can react.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.bean.GetGiftListBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class GiftlistListAdapter extends PullRecylerBaseAdapter<GetGiftListBean.DataBean.FavourableInfoBean.GiftBean> {

    public GiftlistListAdapter(Context context, int mLayoutId, List<GetGiftListBean.DataBean.FavourableInfoBean.GiftBean> datas) {
        super(context, mLayoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final GetGiftListBean.DataBean.FavourableInfoBean.GiftBean bean) {

        final TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
        final SwipeMenuLayout sl_item = holder.getView(R.id.sl_item);
        final TextView tv_price = holder.getView(R.id.tv_price);
        tv_goods_name.setText(bean.getName());
        tv_price.setText(bean.getFormated_price());


        final ImageView iv_select_add = holder.getView(R.id.cartshop_goods_check);

        // Swiping is disabled on each row, so its swipe menu never opens from a drag.
        sl_item.setSwipeEnable(false);

        // Any isCheck other than 0 is drawn as checked and normalized to 1. A value of 2 from the
        // data becomes 1, so the click handler below only ever sees 0 or 1.
        if (bean.getIsCheck() == 0) {
            iv_select_add.setBackgroundResource(R.mipmap.checkbox_uncheck);
            bean.setIsCheck(0);
        } else {
            iv_select_add.setBackgroundResource(R.mipmap.checkbox_check_red);
            bean.setIsCheck(1);
        }

        // The bean's thumbnail path is appended to the fixed shop host to form the image URL.
        ImageUtil.getInstance().loadListImage("https://shop.example/" + bean.getGoods_thumb(), ((ImageView) holder.getView(R.id.img_good_pic)), false);
        iv_select_add.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {

                                                 ImageView imageView = (ImageView) view;

                                                 // State is read from the bean, not the view. Each
                                                 // bind replaces the listener, so a recycled view
                                                 // always toggles the item it currently shows.
                                                 if (bean.getIsCheck() == 0) {
                                                     imageView.setBackgroundResource(R.mipmap.checkbox_check_red);
                                                     bean.setIsCheck(1);
                                                     // The event payload is the new state as a string:
                                                     // "1" after checking, "0" after unchecking.
                                                     EventBusUtil.sendEvent(new Event("GiftlistListAdapter", "1"));
                                                 } else {
                                                     imageView.setBackgroundResource(R.mipmap.checkbox_uncheck);
                                                     bean.setIsCheck(0);
                                                     EventBusUtil.sendEvent(new Event("GiftlistListAdapter", "0"));
                                                 }
                                             }
                                         }
        );
    }
}
