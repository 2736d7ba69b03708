/*
 * Base for ListView and GridView adapters with one row layout. getView takes a recycled or new
 * ViewHolder for layoutId, passes it and the row's item to the subclass's convert, and returns the
 * holder's root view.
 */
package com.bradano.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器：一种条目布局，子类在 convert 中绑定数据
 */
public abstract class AppAdapter<T> extends BaseAdapter {
    /**
     * This may be null; getCount then reports 0 rows.
     */
    protected List<T> datas;
    protected Context mContext;
    protected int layoutId;

    public AppAdapter(List<T> datas, Context mContext, int layoutId) {
        this.datas = datas;
        this.mContext = mContext;
        this.layoutId = layoutId;
    }

    /**
     * This is called for every row shown, including recycled rows, so it must set every view it
     * uses.
     */
    public abstract void convert(ViewHolder holder, T data, int position);

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * This assumes datas is non-null and that position is in range.
     */
    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * The row id is simply its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * This returns the live list, not a copy; changes to it appear only after
     * notifyDataSetChanged.
     */
    public List<T> getdatalist() {
        return datas;
    }

    /** 替换数据并刷新 */
    public void updatalist(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
