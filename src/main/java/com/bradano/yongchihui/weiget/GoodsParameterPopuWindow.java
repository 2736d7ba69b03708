/*
 * Builds a full-width bottom popup once, with an empty ParameterAdapter on its list; setDatas
 * later refills the rows through that same adapter, and the close button dismisses the popup.
 * Callers show it themselves, so data can be set before or after it appears.
 */
package com.bradano.yongchihui.weiget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradano.action.bean.KeyValueBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.ParameterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing the goods parameters as name/value rows. The caller shows it.
 */
public class GoodsParameterPopuWindow extends PopupWindow {
    /**
     * Kept so setDatas can refill the list without building a new adapter.
     */
    private final ParameterAdapter adapter;

    public GoodsParameterPopuWindow(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.goods_parameter_popu_window, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background must be set for outside touches and back to close the popup; a transparent
        // color keeps the layout's look.
        setBackgroundDrawable(new ColorDrawable(0));
        // Animation style applied when the popup is shown and dismissed.
        setAnimationStyle(R.style.mypopwindow_anim_style);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.rv_parameter);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list so the popup can be shown before any parameters are set.
        adapter = new ParameterAdapter(activity, R.layout.item_parameter, new ArrayList<KeyValueBean>());
        rv.setAdapter(adapter);
        contentView.findViewById(R.id.tv_parameter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A null list shows no rows.
     */
    public void setDatas(List<KeyValueBean> datas) {
        adapter.updatalist(datas);
    }
}
