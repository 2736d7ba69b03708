/*
 * Shows pick-up points in a list and reports taps by row position through OnActionCallback. The
 * adapter never changes a point's checked flag itself. The caller updates the beans and refreshes
 * the list, and the next bind redraws the check icons.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;

import com.bradano.action.bean.OrderCheckoutBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

/**
 * Pick-up points with shop name, address and a check mark on the chosen one. Taps are reported by
 * position; the caller sets the checked flags.
 */
public class PickUpPointRVAdapter extends PullRecylerBaseAdapter<OrderCheckoutBean.DataBean.AddressListBean> {
    /**
     * Must not be null, because the click handler calls it without a check.
     */
    private final OnActionCallback onActionCallback;

    public PickUpPointRVAdapter(Context context, int layoutId, List<OrderCheckoutBean.DataBean.AddressListBean> datas, OnActionCallback onActionCallback) {
        super(context, layoutId, datas);
        this.onActionCallback = onActionCallback;
    }

    @Override
    public void convert(final PullRecylerViewHolder holder, OrderCheckoutBean.DataBean.AddressListBean bean) {
        holder.setText(R.id.tv_shop_name, bean.getShop_name());
        holder.setText(R.id.tv_address, bean.getAddress());
        // The icon only follows isChecked on the bean, so moving the mark needs the caller to flip
        // the flags and rebind the rows.
        holder.setImageResource(R.id.iv_check, bean.isChecked() ? R.mipmap.check_is_icon : R.mipmap.check_not_icon3);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the row is tapped, not when it is bound, so the
                // callback gets the row's current place in the list.
                onActionCallback.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnActionCallback {
        void onItemClick(int position);
    }
}
