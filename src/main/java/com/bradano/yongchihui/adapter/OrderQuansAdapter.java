/*
 * Lists coupons on the order screen. convert writes the amount, the minimum spend and the validity
 * dates, then styles the row by can_use. Usable coupons get accent backgrounds and a visible
 * ll_item, while other coupons turn gray and show their status text. Taps on the card go to an
 * optional ItemClickListener set with setItemClickListener.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;

import com.bradano.action.bean.QuansBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.myinterface.ItemClickListener;

import java.util.List;

public class OrderQuansAdapter extends PullRecylerBaseAdapter<QuansBean> {
    private ItemClickListener itemClickListener;
    boolean isNoshow;

    public OrderQuansAdapter(Context context, int layoutId, List<QuansBean> datas) {
        super(context, layoutId, datas);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(final PullRecylerViewHolder holder, QuansBean quansBean) {
        // E.g. a type_money of "20" with a min_goods_amount of "100" shows "¥ 20" and "满100可用".
        holder.setText(R.id.quans_money, "¥ " + quansBean.getType_money());
        holder.setText(R.id.tv_quans_limit, "满" + quansBean.getMin_goods_amount() + "可用");
        // Only the start date is checked; when it is present the range reads "start至end".
        if (quansBean.getUse_startdate() != null)
            holder.setText(R.id.tv_quans_time, quansBean.getUse_startdate() + "至" + quansBean.getUse_enddate());
        else
            holder.setText(R.id.tv_quans_time, "");

        // Both branches set the visibility, the label and both backgrounds, so a recycled row
        // takes nothing from a coupon in the other state.
        if (quansBean.getCan_use() == 1) {
            holder.getView(R.id.ll_item).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_use, "立即使用");
            holder.getView(R.id.quans_money).setBackgroundResource(R.color.colorAccent);
            holder.getView(R.id.layout_quans_user).setBackgroundResource(R.color.colorAccent);
        } else {
            holder.getView(R.id.ll_item).setVisibility(View.GONE);
            // A null status clears tv_use so a reused row shows no old label.
            if (quansBean.getStatus() != null)
                holder.setText(R.id.tv_use, quansBean.getStatus());
            else
                holder.setText(R.id.tv_use, "");
            holder.getView(R.id.quans_money).setBackgroundResource(R.color.gray);
            holder.getView(R.id.layout_quans_user).setBackgroundResource(R.color.gray);
        }
        View cardView = holder.getView(R.id.quans_cardview);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setItemClickListener is called. The position is read at
                // click time, not at bind time, so it follows later moves of the row.
                if (itemClickListener != null) {
                    itemClickListener.clickItem(holder.getLayoutPosition(), v);
                }
            }
        });

    }

    public void setIsNoShowLikeUse(boolean b) {
        isNoshow = b;
    }
}
