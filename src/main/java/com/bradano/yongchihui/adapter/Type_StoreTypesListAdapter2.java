/*
 * Renders store category names as a selectable list. The selected entry is the one whose isClick
 * flag is true: it gets the gray_bg2 background and accent text, while the others get a white
 * background and the normal text colour.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradano.RetrofitHttpApi.bean.StoreBeanC;
import com.bradano.common.adapter.AppAdapter;
import com.bradano.common.adapter.ViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

/**
 * description 店铺分类列表适配器
 */

public class Type_StoreTypesListAdapter2 extends AppAdapter<StoreBeanC.DataBean> {

    public Type_StoreTypesListAdapter2(List<StoreBeanC.DataBean> list, Context context, int layoutid) {
        super(list, context, layoutid);
    }

    @Override
    public void convert(ViewHolder holder, StoreBeanC.DataBean data, int position) {
        holder.setText(R.id.tv_type_name,data.getName());
        TextView tv_type_name = (TextView) holder.getView(R.id.tv_type_name);
        ImageView type_lin = (ImageView) holder.getView(R.id.type_lin);
        LinearLayout message_name_lin = (LinearLayout) holder.getView(R.id.message_name_lin);
        // Both branches set the background and the colour explicitly because views are reused, so
        // a previous row's highlight cannot carry over; type_lin stays hidden in either state.
        if(data.isClick()){
            type_lin.setVisibility(View.INVISIBLE);
            message_name_lin.setBackgroundResource(R.color.gray_bg2);
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }else{
            type_lin.setVisibility(View.INVISIBLE);
            message_name_lin.setBackgroundResource(R.color.white);
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

    }
}
