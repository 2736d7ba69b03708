/*
 * Renders goods category names as a selectable list, styled by each item's isClick flag. The
 * selected entry gets the vifrification background and accent text, and every other entry gets a
 * white background and the normal text colour.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradano.action.bean.GoodsClassBean;
import com.bradano.common.adapter.AppAdapter;
import com.bradano.common.adapter.ViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

/**
 * description 商品分类列表适配器
 */

public class Type_TypesListAdapter extends AppAdapter<GoodsClassBean> {


    public Type_TypesListAdapter(List<GoodsClassBean> list, Context context, int layoutid) {
        super(list, context, layoutid);
    }

    @Override
    public void convert(ViewHolder holder, GoodsClassBean data, int position) {
        holder.setText(R.id.tv_type_name, data.getName());
        TextView tv_type_name = (TextView) holder.getView(R.id.tv_type_name);
        ImageView type_lin = (ImageView) holder.getView(R.id.type_lin);
        LinearLayout message_name_lin = (LinearLayout) holder.getView(R.id.message_name_lin);
        // Setting every attribute in both branches keeps recycled views from keeping another row's
        // selected look; type_lin is invisible either way.
        if (data.isClick()) {
            type_lin.setVisibility(View.INVISIBLE);
            message_name_lin.setBackgroundResource(R.color.vifrification);
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            type_lin.setVisibility(View.INVISIBLE);
            message_name_lin.setBackgroundResource(R.color.white);
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

    }
}
