/*
 * Fills a row of an order's goods list with the after-sale note, the name with an evaluated
 * marker, attributes, price, quantity and thumbnail. An after-sale button is shown only for goods
 * whose back_can is "1", and only when tagway is non-empty. Tapping it fetches the order detail,
 * then opens ApplyAfterSaleActivity with this goods, the fetched order info and the goods id taken
 * from the fetched list at the same position.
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

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.OrderDetailBean;
import com.bradano.action.bean.OrderInfoBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.adapter.BaseAppAdapter;
import com.bradano.common.adapter.BaseViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.aftersale.ApplyAfterSaleActivity;

import java.util.List;

/**
 * 这个是商品信息的adapter
 */

public class EvaluationGoodsListAdapter extends BaseAppAdapter<GoodsBean> {

    Context context;
    private OrderActionImpl orderAction;
    private OrderInfoBean orderInfoBean;
    String tag = "";
    String tagway="";
    /**
     * One flag is shared by every row. Each convert overwrites it from back_can, and only a
     * back_can of "1" sets it to true.
     */
    public boolean isBackOrder = false;//是不是可以申请售后，

    public EvaluationGoodsListAdapter(List<GoodsBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
        this.context = context;
    }

    public String getTagway() {
        return tagway;
    }

    /**
     * tagway is read on every bind: while it is empty, the after-sale button stays hidden on all
     * rows, even for goods that allow after-sale. Setting it does not refresh rows already bound.
     */
    public void setTagway(String tagway) {
        this.tagway = tagway;
    }

    public void setBackOrder(boolean backOrder) {
        isBackOrder = backOrder;
    }

    public void settag(String s) {
        tag = s;
    }

    /**
     * The after-sale click replaces this value with the order info it fetches, so a value set here
     * is overwritten once a click succeeds.
     */
    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    @Override
    public void convert(BaseViewHolder holder, final GoodsBean goodsBean, final int position) {
        Button btn_confirm = holder.getView(R.id.btn_confirm);
        ConstraintLayout cl_item = holder.getView(R.id.cl_item);
        TextView goods_name = holder.getView(R.id.tv_goods_name);
        // A null shouhou is shown as empty text, so the recycled view's earlier text is cleared.
        try {
            String shouhou = goodsBean.getShouhou() == null ? "" : goodsBean.getShouhou();
            // The pattern has no regex metacharacters, so replaceAll removes every "<br/>" and
            // joins the surrounding text without a break.
            if (shouhou.contains("<br/>")) {
                shouhou = shouhou.replaceAll("<br/>", "");
            }

            holder.setText(R.id.tv_product_shouhou, shouhou);


        } catch (Exception e) {
        }


        //只有1才能申请售后
        switch (goodsBean.getBack_can() == null ? "" : goodsBean.getBack_can()) {
            case "0":
                isBackOrder = false;

                break;
            case "1":
                isBackOrder = true;

                break;
            default:
                isBackOrder = false;
                break;
        }

        // The button is shown first and then hidden again when tagway is empty. The result is
        // visible only when back_can is "1" and tagway is non-empty.
        if (isBackOrder) {
            btn_confirm.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(tagway)) {
                btn_confirm.setVisibility(View.GONE);
            }

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderAction = new OrderActionImpl(context);

                    // The order is fetched fresh for each tap by user id and order id. Only a
                    // success that passes the fast-click guard opens the next screen, and the
                    // order info field is updated only in that case.
                    orderAction.getUserOrderDetail(BaseApplication.user_id, goodsBean.getOrder_id(), new ActionCallbackListener() {
                        @Override
                        public void onSuccess(Object data) {

                            if (!MyUtil.isFastClick()) {

                                OrderDetailBean orderDetailBean = (OrderDetailBean) data;
                                orderInfoBean = orderDetailBean.getOrder_info();
                                // The goods id is taken from the fetched goods list at this row's
                                // adapter position. This assumes the fetched list has the same
                                // order and at least as many entries as the adapter's list.
                                String goods_id = orderDetailBean.getGoods_list().get(position).getGoods_id();

                                GoodsBean corderDetailBean_clist = goodsBean;
                                Bundle bundle = new Bundle();
                                // The bound goodsBean is passed as is, while the order info comes
                                // from the fresh fetch.
                                bundle.putSerializable("goodsBean", corderDetailBean_clist);
                                bundle.putSerializable("orderInfoBean", orderInfoBean);
                                bundle.putString("goods_id", goods_id);

                                Intent intent = new Intent();
                                intent.setClass(mContext, ApplyAfterSaleActivity.class);
                                // The bundle travels as a single extra under "data", not as the
                                // intent's own extras, so the receiver must read it by that key.
                                intent.putExtra("data", bundle);
                                mContext.startActivity(intent);
                            }


                        }

                        @Override
                        public void onError(String message) {

                        }
                    });


                }
            });

        } else {
            btn_confirm.setVisibility(View.GONE);
        }

        // A can_evaluate of "2" appends "  (已评价)", which is seven characters. The span covers the
        // last five, "(已评价)", in colorAccent and leaves the two spaces plain. For example, "Tea"
        // becomes "Tea  (已评价)" with only the bracketed part colored.
        if (goodsBean.getCan_evaluate() != null && goodsBean.getCan_evaluate().equals("2")) {
            goods_name.setText(goodsBean.getGoods_name() + "  (" + "已评价)");
            SpannableStringBuilder builder = new SpannableStringBuilder(goods_name.getText().toString());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent));
            builder.setSpan(greenSpan, goods_name.getText().toString().length() - 5, goods_name.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goods_name.setText(builder);


        } else {
            goods_name.setText(goodsBean.getGoods_name());

        }
        // Newlines are stripped from the attribute text, and a null or empty attribute clears the
        // field so a recycled row shows nothing stale.
        if (!TextUtils.isEmpty(goodsBean.getGoods_attr())) {
            holder.setText(R.id.tv_product_attr, goodsBean.getGoods_attr().replace("\n", ""));
        } else {
            holder.setText(R.id.tv_product_attr, "");
        }
        holder.setText(R.id.tv_price, goodsBean.getFormated_goods_price());
        // The quantity is shown with an "X" prefix, so 2 becomes "X2".
        holder.setText(R.id.tv_number, "X" + goodsBean.getGoods_number());


        String headimage = "https://shop.example/" + goodsBean.getGoods_thumb();
        ImageUtil.getInstance().loadListImage(headimage, ((ImageView) holder.getView(R.id.img_good_pic)), false);


    }
}
