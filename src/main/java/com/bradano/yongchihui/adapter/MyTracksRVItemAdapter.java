/*
 * Binds MyTackBean list items as rows of a nested track list. The constructor only forwards the
 * context, layout id and data to the base adapter, and convert leaves every inflated row
 * unchanged.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;

import com.bradano.action.bean.MyTackBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;

import java.util.List;

public class MyTracksRVItemAdapter extends PullRecylerBaseAdapter<MyTackBean.DataBean.ListBean>{
    public MyTracksRVItemAdapter(Context context, int layoutId, List<MyTackBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(PullRecylerViewHolder holder, MyTackBean.DataBean.ListBean data) {
    }
}
