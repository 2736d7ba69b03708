/*
 * Lists the goods of one order for a ListView, building on BaseAppAdapter, and shows each item's
 * name, formatted price, quantity and thumbnail. The class also keeps tag, tagway, a back-order
 * flag and an OrderInfoBean, set through setters.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.ImageView;

import com.bradano.RetrofitHttpApi.bean.CumulativeOrderBean;
import com.bradano.action.bean.OrderInfoBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.adapter.BaseAppAdapter;
import com.bradano.common.adapter.BaseViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class CumulativeOrderGoodsListAdapter extends BaseAppAdapter<CumulativeOrderBean.DataBean.ListBean.GoodsListBean> {
    Context context;
    private OrderActionImpl orderAction;
    private OrderInfoBean orderInfoBean;
    String tag = "";
    String tagway = "";
    /**
     * Defaults to false. It can be written directly, since it is public, or through setBackOrder.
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

    /**
     * Unlike the RecyclerView adapters in this package, this one takes the item list first and the
     * context second.
     */
    public CumulativeOrderGoodsListAdapter(List<CumulativeOrderBean.DataBean.ListBean.GoodsListBean> items, Context context, int layoutId) {
        super(items, context, layoutId);
    }

    public void settag(String tag) {
        this.tag = tag;
    }

    public void setOrderInfoBean(OrderInfoBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
    }

    @Override
    public void convert(final BaseViewHolder viewHolder, final CumulativeOrderBean.DataBean.ListBean.GoodsListBean goods, final int position) {
        final ConstraintLayout cl_item = viewHolder.getView(R.id.cl_item);
        // Appending an empty string turns each value into a String; a null name or price becomes
        // the text "null" rather than a null argument.
        viewHolder.setText(R.id.tv_goods_name, goods.getGoods_name() + "");
        viewHolder.setText(R.id.tv_price, goods.getFormated_goods_price() + "");
        viewHolder.setText(R.id.tv_number, goods.getGoods_number() + "");
        // Any exception while finding the image view or loading the thumbnail is caught and
        // ignored, so the texts stay bound and only the image may be left unchanged.
        try {
            ImageView img_good_pic = viewHolder.getView(R.id.img_good_pic);
            String url = "https://shop.example/" + goods.getGoods_thumb();
            ImageUtil.getInstance().loadImage(url, img_good_pic);
        } catch (Exception e) {

        }

    }



}
