/*
 * Binds each points-mall goods bean to a grid cell. The name and the exchange points come straight
 * from the bean, and the thumbnail is loaded through the shared ImageUtil instance.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradano.action.bean.PointsMall;
import com.bradano.common.adapter.BaseAppAdapter;
import com.bradano.common.adapter.BaseViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

/**
 * Points-mall goods grid: picture, name and the points price per item.
 */
public class PointsGoodsAdapter extends BaseAppAdapter<PointsMall.DataBean.GoodsListBean> {
    public PointsGoodsAdapter(List<PointsMall.DataBean.GoodsListBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, PointsMall.DataBean.GoodsListBean bean, int position) {
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());
        // The label text is joined before the points value, so a null value shows as the word null
        // after the label.
        holder.setText(R.id.tv_goods_price, "积分：" + bean.getExchange_integral());
        // The thumbnail path is appended to a fixed host prefix, so getGoods_thumb must return a
        // path relative to that host.
        ImageUtil.getInstance().loadListImage("https://shop.example/" + bean.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic), true);
    }
}
