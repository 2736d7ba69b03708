/*
 * Builds the same payment-method list as PaymentRVAdapter but is fed by PayBean.DataBean from the
 * Retrofit layer. Icons may arrive as full URLs or as relative paths, and the balance view is
 * hidden on every row. Taps pass the adapter position to the OnActionCallback supplied in the
 * constructor, which must not be null.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.RetrofitHttpApi.bean.PayBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class PaymentRVAdapter2 extends PullRecylerBaseAdapter<PayBean.DataBean> {

    private OnActionCallback onActionCallback;

    public PaymentRVAdapter2(Context context, int layoutId, List<PayBean.DataBean> datas, OnActionCallback onActionCallback) {
        super(context, layoutId, datas);
        this.onActionCallback = onActionCallback;
    }

    @Override
    public void convert(PullRecylerViewHolder holder, PayBean.DataBean data) {


        String imageUrl = data.getIcon();
        if (!imageUrl.startsWith("http")) {
            imageUrl = "https://shop.example/" + imageUrl;
        }
        ImageUtil.getInstance().loadListImage(imageUrl, (ImageView) holder.getView(R.id.iv_icon), true);

        ((TextView) holder.getView(R.id.tv_payment_name)).setText(data.getPay_desc());
        // This adapter never shows a balance, so the view is hidden on each bind.
        holder.getView(R.id.tv_balance).setVisibility(View.GONE);
        ((CheckBox) holder.getView(R.id.cb)).setChecked(data.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it can be -1 (RecyclerView.NO_POSITION) for
                // a row that is being removed.
                onActionCallback.onPaymentItemClick(holder.getAdapterPosition());
            }
        });


    }


    public interface OnActionCallback {
        void onPaymentItemClick(int position);
    }
}
