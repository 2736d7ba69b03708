/*
 * Renders one order per row with its amounts, consignee, time and status. The order's goods are
 * nested in a MyListView driven by CumulativeOrderGoodsListAdapter with the item_goods_list
 * layout.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;

import com.bradano.RetrofitHttpApi.bean.CumulativeOrderBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.weiget.MyListView;
import com.bradano.yongchihui.R;

import java.util.List;

public class CumulativeOrderAdapter extends PullRecylerBaseAdapter<CumulativeOrderBean.DataBean.ListBean> {

    public CumulativeOrderAdapter(Context context, int layoutId, List<CumulativeOrderBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, CumulativeOrderBean.DataBean.ListBean data) {

        // Both amounts are shown with the yuan sign, the second one after a fixed label.
        holder.setText(R.id.tv_pay_money,"￥"+data.getMoney());
        holder.setText(R.id.tv_goods_count, "订单总额：￥"+data.getOrder_amount());
        holder.setText(R.id.tv_order_user," "+data.getConsignee());
        holder.setText(R.id.tv_order_time," "+data.getAdd_time());
        holder.setText(R.id.tv_orders_type," "+data.getStatus_name());
        MyListView lv_goods_list = holder.getView(R.id.lv_goods_list);
        // The inner list is made non-focusable so it does not draw focus away from the enclosing
        // row.
        lv_goods_list.setFocusable(false);
        // When the goods list is null, no adapter is set on this bind, and the inner list keeps
        // any adapter it already holds.
        if(data.getGoods_list() != null){
            CumulativeOrderGoodsListAdapter adapter = new CumulativeOrderGoodsListAdapter(data.getGoods_list(),context,R.layout.item_goods_list);
            lv_goods_list.setAdapter(adapter);
        }
    }

}
