package com.bradano.yongchihui.adapter;

import android.content.Context;

import com.bradano.action.bean.QuansBean;

import java.util.List;

/**
 * The user's coupon list; rows are drawn as in OrderQuansAdapter.
 */
public class QuansAdapter extends OrderQuansAdapter {
    public QuansAdapter(Context context, int layoutId, List<QuansBean> datas) {
        super(context, layoutId, datas);
    }
}
