/*
 * Binds each goods line of an order detail: name, with a colored marker when already reviewed,
 * after-sales note, attributes, formatted price, quantity and thumbnail. When the order handle
 * given to this adapter is "2", "3" or "4", it also shows a button that opens a
 * refund-without-return request for that line. The handle comes from the constructor or
 * setOrder_handle and should be set before rows are bound. isBackOrder is overwritten by each
 * bound row's back_can value.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.OrderInfoBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.adapter.BaseAppAdapter;
import com.bradano.common.adapter.BaseViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.aftersale.ApplyAfterSaleActivity;

import java.util.List;

public class MyOrderGoodsListAdapter extends BaseAppAdapter<GoodsBean> {
    /**
     * tag and tagway are only stored and returned by their accessors; convert never reads them.
     */
    String tag = "";
    /**
     * The default "" matches none of the refund codes, so the refund button stays in its layout
     * state unless a handle is supplied.
     */
    String order_handle = "";
    String tagway = "";

    private OrderActionImpl orderAction;

    public MyOrderGoodsListAdapter(List<GoodsBean> mDatas, Context context, int layoutId) {
        super(mDatas, context, layoutId);
        this.context = context;
    }

    public MyOrderGoodsListAdapter(List<GoodsBean> mDatas, Context context, int layoutId, String orderHandle) {
        super(mDatas, context, layoutId);
        this.context = context;
        this.order_handle = orderHandle;
    }

    public String getOrder_handle() {
        return order_handle;
    }

    public void setOrder_handle(String order_handle) {
        this.order_handle = order_handle;
    }

    public String getTagway() {
        return tagway;
    }

    public void setTagway(String tagway) {
        this.tagway = tagway;
    }

    private OrderInfoBean orderInfoBean;
    Context context;

    public void setBackOrder(boolean backOrder) {
        isBackOrder = backOrder;
    }

    /**
     * This holds the value from the most recently bound row with a back_can of "1" or "0".
     * setBackOrder can also set it directly.
     */
    public boolean isBackOrder = false;

    public void settag(String tag) {
        this.tag = tag;
    }

    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    @Override
    public void convert(BaseViewHolder holder, final GoodsBean goodsBean, int position) {

        final Button btn_confirm = (Button) holder.getView(R.id.btn_confirm);
        ConstraintLayout clItem = (ConstraintLayout) holder.getView(R.id.cl_item);

        TextView tvName= (TextView) holder.getView(R.id.tv_goods_name);

        // A null shouhou makes contains throw; the catch clears the field for that row.
        try {
            String shouhou = goodsBean.getShouhou();
            // replaceAll removes every "<br/>" in the text; it does not turn them into line
            // breaks.
            if (goodsBean.getShouhou().contains("<br/>")) {
                holder.setText(R.id.tv_product_shouhou, goodsBean.getShouhou().replaceAll("<br/>", ""));
            } else {
                holder.setText(R.id.tv_product_shouhou, shouhou);
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_product_shouhou, "");
        }

        // A null back_can is switched as "" to avoid a NullPointerException. That value, and any
        // other besides "1" and "0", leaves isBackOrder unchanged.
        switch (goodsBean.getBack_can() == null ? "" : goodsBean.getBack_can()) {
            case "1":
                isBackOrder = true;
                break;
            case "0":
                isBackOrder = false;
                break;
        }

        // This compares the adapter-wide handle, so the refund button is shown on all of an
        // order's lines or on none.
        if (order_handle.equals("2") || order_handle.equals("3") || order_handle.equals("4")) {
            btn_confirm.setVisibility(View.VISIBLE);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", goodsBean.getOrder_id());
                    bundle.putString("goods_id", goodsBean.getGoods_id());
                    bundle.putString("product_id", goodsBean.getProduct_id());
                    // The request screen receives the line's order, goods and product ids, type
                    // "4" and the title for refund without return, in a bundle under "data".
                    bundle.putString("type_id", "4");
                    bundle.putString("title_name", "退款（无需退货）");
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        }


        if (goodsBean.getCan_evaluate() != null && goodsBean.getCan_evaluate().equals("2")){
            tvName.setText(goodsBean.getGoods_name()+"  (已评价)");
            SpannableStringBuilder builder = new SpannableStringBuilder(tvName.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent));
            // The suffix is two spaces plus the five characters "(已评价)". The span covers the last
            // five characters, so only the parenthesized marker is colored. For example, a name
            // "Tea" becomes length 10, and characters 5 through 10 are colored.
            builder.setSpan(colorSpan, tvName.getText().toString().length() - 5, tvName.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(builder);
        }else {
            tvName.setText(goodsBean.getGoods_name());
        }


        if (!TextUtils.isEmpty(goodsBean.getGoods_attr())) {
            // Newlines in the attribute text are removed so the attributes stay on one line of
            // text. An empty or null value shows an empty string.
            holder.setText(R.id.tv_product_attr, goodsBean.getGoods_attr().replace("\n", ""));
        } else {
            holder.setText(R.id.tv_product_attr, "");

        }
        holder.setText(R.id.tv_price, goodsBean.getFormated_goods_price());
        // The quantity is prefixed with "X", so 3 shows as "X3".
        holder.setText(R.id.tv_number, "X" + goodsBean.getGoods_number());
        ImageView ivCover = (ImageView) holder.getView(R.id.img_good_pic);
        // The thumbnail path is relative and is joined to a fixed base URL, as in the other
        // adapters.
        ImageUtil.getInstance().loadListImage("https://shop.example/" + goodsBean.getGoods_thumb(), ivCover, false);
    }
}
