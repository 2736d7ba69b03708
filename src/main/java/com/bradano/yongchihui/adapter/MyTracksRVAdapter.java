/*
 * Binds MyTackBean list items in a pull-to-refresh list. The constructor hands the context, row
 * layout id and data list to the base adapter, and convert writes nothing, so each row shows its
 * layout as inflated.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;

import com.bradano.action.bean.MyTackBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;

import java.util.List;

public class MyTracksRVAdapter extends PullRecylerBaseAdapter<MyTackBean.DataBean.ListBean>{

    public MyTracksRVAdapter(Context context, int layoutId, List<MyTackBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(PullRecylerViewHolder holder, MyTackBean.DataBean.ListBean data) {

    }
}
