/*
 * Shows one bargain entry per row with image, name, three formatted prices and a status name.
 * Tapping a row opens the bargain goods detail screen for that entry, passing its goods and
 * bargain ids.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradano.RetrofitHttpApi.bean.MyBargainBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Bargain.BargainMall_GoodsDetailSubActivity;

import java.util.List;

public class MyBargainAdapter extends PullRecylerBaseAdapter<MyBargainBean.DataBean.ListBean> {
    private Context context;
    public MyBargainAdapter(Context context, int layoutResId, List<MyBargainBean.DataBean.ListBean> datas) {
        super(context, layoutResId, datas);
        this.context=context;
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final MyBargainBean.DataBean.ListBean listBean) {
        // listBean is final so the listener uses the item bound now. A recycled holder gets a
        // fresh listener for its new item on the next bind.
        holder.setOnclickListener(R.id.cl_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToBargainItem(listBean.getGoods_id(),listBean.getBargain_id());
            }
        });
        // The full image URL is the fixed host prefix followed directly by the thumb path as the
        // bean returns it.
        holder.setImgUrl(R.id.iv_img,"https://mall.example/"+listBean.getGoods_thumb());
        holder.setText(R.id.tv_content,listBean.getGoods_name())
                .setText(R.id.tv_original_price,"原价："+listBean.getFormat_shop_price())
                .setText(R.id.tv_lowest_price,"最低价："+listBean.getFormat_low_price())
                .setText(R.id.tv_now_price,listBean.getFormat_now_price())
                .setText(R.id.tv_price_text,listBean.getStatus_name());
    }

    /**
     * Both ids travel in a Bundle under the keys goods_id and bargain_id, which the detail screen
     * reads. Context is only used to start that activity.
     */
    private void goToBargainItem(String goods_id,String bargain_id){
        Intent intent = new Intent(context, BargainMall_GoodsDetailSubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id",goods_id);
        bundle.putString("bargain_id",bargain_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
