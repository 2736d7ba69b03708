/*
 * Same single-layout list adapter as AppAdapter, but built on BaseViewHolder and with a public
 * list field. getView reuses the holder kept in the row view's tag, calls convert, and returns the
 * root view.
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
public abstract class BaseAppAdapter<T> extends BaseAdapter {
    /**
     * This field is public, so outside code can change it; call setNewList or notifyDataSetChanged
     * afterwards.
     */
    public List<T> mList;
    protected Context mContext;
    protected int layoutId;

    public BaseAppAdapter(List<T> mList, Context mContext, int layoutId) {
        this.mList = mList;
        this.mContext = mContext;
        this.layoutId = layoutId;
    }

    public abstract void convert(BaseViewHolder holder, T data, int position);

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * This requires mList to be non-null; getCount returns 0 when it is null.
     */
    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = BaseViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * This keeps the given list itself; null is accepted and shows no rows.
     */
    public void setNewList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
