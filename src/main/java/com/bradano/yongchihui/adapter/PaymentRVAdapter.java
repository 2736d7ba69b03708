/*
 * Lists payment methods from PayBean items and reports taps to the screen that owns the list.
 * convert loads the icon, writes the name and balance, and sets the checkbox from isCheck. A tap
 * sends the row's position to the OnActionCallback given in the constructor; the adapter itself
 * never changes which item is checked.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.bean.PayBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class PaymentRVAdapter extends PullRecylerBaseAdapter<PayBean> {


    private OnActionCallback onActionCallback;

    /**
     * onActionCallback must not be null, because the click handler calls it without a check.
     */
    public PaymentRVAdapter(Context context, int layoutId, List<PayBean> datas, OnActionCallback onActionCallback) {
        super(context, layoutId, datas);
        this.onActionCallback = onActionCallback;
    }


    @Override
    public void convert(PullRecylerViewHolder holder, PayBean data) {
        ImageUtil.getInstance().loadListImage("https://shop.example/"+data.getIcon(), (ImageView) holder.getView(R.id.iv_icon),true);

        ((TextView) holder.getView(R.id.tv_payment_name)).setText(data.getPay_desc());
        // A null balance clears tv_balance, so a reused row shows no old amount.
        if (data.getPay_balance()!=null)
        ((TextView) holder.getView(R.id.tv_balance)).setText(data.getPay_balance());
        else
        ((TextView) holder.getView(R.id.tv_balance)).setText("");
        ((CheckBox) holder.getView(R.id.cb)).setChecked(data.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1)
                // while the row is being removed.
                onActionCallback.onPaymentItemClick(holder.getAdapterPosition());
            }
        });
    }


    public interface OnActionCallback {
        void onPaymentItemClick(int position);
    }
}
