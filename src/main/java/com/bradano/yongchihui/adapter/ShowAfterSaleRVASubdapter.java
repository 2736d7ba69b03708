/*
 * Renders one returned goods item inside an after-sale record: name, attributes, formatted refund
 * price, returned quantity and thumbnail via ImageUtil. It serves as the nested list adapter
 * created by ShowAfterSaleRVAdapter.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bradano.action.bean.AfterSaleServiceBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class ShowAfterSaleRVASubdapter extends PullRecylerBaseAdapter<AfterSaleServiceBean.DataBean.ListBean.GoodsListBean> {
    public ShowAfterSaleRVASubdapter(Context context, int layoutId, List<AfterSaleServiceBean.DataBean.ListBean.GoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, AfterSaleServiceBean.DataBean.ListBean.GoodsListBean bean) {
        // Any exception while binding is caught and printed, so one bad item leaves its row partly
        // filled instead of stopping the list.
        try {
            holder.setText(R.id.tv_goods_name, bean.getGoods_name());
            holder.setText(R.id.tv_product_attr, bean.getGoods_attr());
            holder.setText(R.id.tv_price, bean.getFormat_back_goods_price());
            if (!TextUtils.isEmpty(bean.getBack_goods_number())) {
                // The quantity is shown with an "X" prefix; for example, "2" shows "X2".
                holder.setText(R.id.tv_number, "X" + bean.getBack_goods_number());
            } else {
                holder.setText(R.id.tv_number, "X" + bean.getBack_goods_number());
            }
            ImageUtil.getInstance().loadListImage("https://shop.example/" + bean.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
