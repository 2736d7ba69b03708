/*
 * Shows one customer per row with avatar, user name, transaction amount and order count. Each text
 * is prefixed by a space or a fixed label.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradano.RetrofitHttpApi.bean.CumulativeCustomerBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class CumulativeCustomerAdapter extends PullRecylerBaseAdapter<CumulativeCustomerBean.DataBean.ListBean> {

    public CumulativeCustomerAdapter(Context context, int layoutId, List<CumulativeCustomerBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, CumulativeCustomerBean.DataBean.ListBean data) {
        ImageView img = holder.getView(R.id.img_good_pic);
        holder.setText(R.id.tv_goods_name, " "+data.getUser_name());
        holder.setText(R.id.tv_price, " 成交金额："+data.getOrder_acount());
        holder.setText(R.id.tv_order_amount, " 订单："+data.getOrder_sum());
        // The head image value is passed to ImageUtil unchanged, with no host prefix as used
        // elsewhere here, so getHeadimg must already hold a loadable address.
        ImageUtil.getInstance().loadImage(data.getHeadimg(),img);
    }

}
