/*
 * Renders goods category names as a selectable side list, with the style taken from each item's
 * isClick flag. The selected entry shows the type_lin indicator on a white background with bold
 * 16sp text. Unselected entries hide the indicator and use a grey_f6 background with regular 14sp
 * text, and both states keep the same text colour.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradano.RetrofitHttpApi.bean.CategoryBean;
import com.bradano.common.adapter.AppAdapter;
import com.bradano.common.adapter.ViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

/**
 * description 商品分类列表适配器
 */

public class Type_TypesListAdapter2 extends AppAdapter<CategoryBean.DataBean.CategoryListBean> {

    public Type_TypesListAdapter2(List<CategoryBean.DataBean.CategoryListBean> list, Context context, int layoutid) {
        super(list, context, layoutid);
    }

    @Override
    public void convert(ViewHolder holder, CategoryBean.DataBean.CategoryListBean data, int position) {
        holder.setText(R.id.tv_type_name,data.getName());
        TextView tv_type_name = (TextView) holder.getView(R.id.tv_type_name);
        ImageView type_lin = (ImageView) holder.getView(R.id.type_lin);
        LinearLayout message_name_lin = (LinearLayout) holder.getView(R.id.message_name_lin);
        // Each style property is set in both branches because the view may be reused from a row in
        // the other state.
        if(data.isClick()){
            type_lin.setVisibility(View.VISIBLE);
            message_name_lin.setBackgroundResource(R.color.white);
            // Bold is faked on the paint rather than by a bold typeface, so it has to be turned
            // off again explicitly in the unselected branch.
            tv_type_name.getPaint().setFakeBoldText(true);
            tv_type_name.getPaint().setFakeBoldText(true);
            // setTextSize with a plain number is read as sp, so selected text grows from 14sp to
            // 16sp.
            tv_type_name.setTextSize(16);
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }else{
            type_lin.setVisibility(View.INVISIBLE);
            message_name_lin.setBackgroundResource(R.color.grey_f6);
            tv_type_name.getPaint().setFakeBoldText(false);
            tv_type_name.getPaint().setFakeBoldText(false);
            tv_type_name.setTextSize(14);
            tv_type_name.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

    }
}
