/*
 * Binds ordered-goods rows: name (with an accent-coloured suffix once evaluated), attributes,
 * after-sale note, price, quantity and thumbnail. Tapping a row opens the goods detail screen for
 * that goods id. When the order_handle given to the four-argument constructor is "2", "3" or "4",
 * each row shows a confirm button that opens the after-sale request screen. Each bind also updates
 * the adapter-wide isBackOrder flag from the item's back_can value.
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
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.order.aftersale.ApplyAfterSaleActivity;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListAdapter extends BaseAppAdapter<GoodsBean> {

    private OrderActionImpl orderAction;
    private OrderInfoBean orderInfoBean;

    /**
     * This constructor leaves context null and order_handle empty, so the after-sale button branch
     * in convert is never entered.
     */
    public GoodsListAdapter(List<GoodsBean> mDatas, Context context, int layoutId) {
        super(mDatas, context, layoutId);
    }

    String tag = "";
    /**
     * Set only by the four-argument constructor and used by the after-sale button listener; the
     * row click uses the base class's mContext instead.
     */
    Context context;
    String order_handle = "";
    String tagway = "";
    /**
     * Shared by all rows. Each bind whose back_can is "1" or "0" overwrites it, so it ends up
     * reflecting the last such item bound; other values leave it unchanged.
     */
    public boolean isBackOrder = false;

    public String getTagway() {
        return tagway;
    }


    public void setTagway(String tagway) {
        this.tagway = tagway;
    }

    public void setBackOrder(boolean backOrder) {
        isBackOrder = backOrder;
    }

    public void settag(String ag) {
        tag = ag;
    }


    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    public GoodsListAdapter(List<GoodsBean> mDatas, Context context, int layoutId, String order_handle) {
        super(mDatas, context, layoutId);
        this.context = context;
        this.order_handle = order_handle;
    }

    @Override
    public void convert(BaseViewHolder holder, final GoodsBean item, int pisition) {
        final Button btn_confirm = holder.getView(R.id.btn_confirm);
        ConstraintLayout cl_item = holder.getView(R.id.cl_item);
        TextView tv_goods_name = holder.getView(R.id.tv_goods_name);

        // A null shouhou clears the field. Any other exception is swallowed and leaves the field as it was.
        // "<br/>" tags are removed, not turned into line breaks.
        try {
            String shouhou = item.getShouhou();
            holder.setText(R.id.tv_product_shouhou, shouhou == null ? "" : shouhou.contains("<br/>") ? shouhou.replaceAll("<br/>", "") : shouhou);
        } catch (Exception e) {

        }

        // A null back_can is mapped to an empty string, so the switch falls to default instead of
        // throwing.
        switch (item.getBack_can() == null ? "" : item.getBack_can()) {
            case "1":
                isBackOrder = true;
                break;
            case "0":
                isBackOrder = false;
                break;
            default:
                break;
        }

        // order_handle is "" unless set by the four-argument constructor, so equals is never
        // called on null here.
        if (order_handle.equals("2") || order_handle.equals("3") || order_handle.equals("4")) {

            btn_confirm.setVisibility(View.VISIBLE);
            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ApplyAfterSaleActivity.class);

                    Bundle bundle = new Bundle();

                    bundle.putString("order_id", item.getOrder_id());
                    bundle.putString("goods_id", item.getGoods_id());
                    bundle.putString("product_id", item.getProduct_id());
                    // After-sale type "4" is paired with a title meaning refund without returning
                    // the goods.
                    bundle.putString("type_id", "4");
                    bundle.putString("title_name", "退款（无需退货）");
                    // The bundle travels as a single extra named "data". The row click below
                    // instead spreads its bundle into the intent's own extras.
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
        }

        // With can_evaluate "2", the name gets two spaces and the five-character suffix "(已评价)",
        // and the span colours the last five characters. For a name "Tea" the text is 3+2+5=10
        // characters long, and characters 5 to 10 are coloured.
        if (item.getCan_evaluate() != null && item.getCan_evaluate().equals("2")) {
            tv_goods_name.setText(item.getGoods_name() + "  " + "(已评价)");
            SpannableStringBuilder style = new SpannableStringBuilder(tv_goods_name.getText().toString());
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent)), tv_goods_name.getText().toString().length() - 5, tv_goods_name.getText().toString().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_goods_name.setText(style);
        } else {
            tv_goods_name.setText(item.getGoods_name());
        }

        // Line breaks are stripped from the attributes. A null or empty value clears the field so
        // no text is left over from a recycled row.
        if (!TextUtils.isEmpty(item.getGoods_attr())) {
            String replace = item.getGoods_attr().replace("\n", "");
            holder.setText(R.id.tv_product_attr, replace);
        } else {
            holder.setText(R.id.tv_product_attr, "");
        }


        holder.setText(R.id.tv_price, item.getFormated_goods_price());
        // Quantity is shown as X followed by the count, for example X2.
        holder.setText(R.id.tv_number, "X" + item.getGoods_number());
        ImageUtil.getInstance().loadListImage("https://shop.example/" + item.getGoods_thumb(), ((ImageView) holder.getView(R.id.img_good_pic)), false);

        cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, Mall_GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", item.getGoods_id());

                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });


    }

}
