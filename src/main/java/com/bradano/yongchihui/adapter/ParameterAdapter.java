/*
 * Lists key-value parameters by writing each KeyValueBean's name and value into the tv_key and
 * tv_value views of its row.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;

import com.bradano.action.bean.KeyValueBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

public class ParameterAdapter extends PullRecylerBaseAdapter<KeyValueBean> {
    public ParameterAdapter(Context context, int layoutId, List<KeyValueBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, KeyValueBean data) {
        // Both views are set on every bind, so a reused row never shows the previous pair.
        holder.setText(R.id.tv_key,data.getName());
        holder.setText(R.id.tv_value,data.getValue());
    }
}
