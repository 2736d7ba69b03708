/*
 * Single-layout RecyclerView adapter: every holder inflates layoutId, and binding passes
 * datas.get(position) to convert. The list can be replaced, appended to, or given one inserted
 * item, and each change is followed by a notification.
 */
package com.bradano.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：一种条目布局，子类在 convert 中绑定数据
 */
public abstract class PullRecylerBaseAdapter<T> extends RecyclerView.Adapter<PullRecylerViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> datas;

    public PullRecylerBaseAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        // A null argument becomes an empty ArrayList, so addDatas and addData work from the start.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void convert(PullRecylerViewHolder holder, T data);

    @Override
    public PullRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PullRecylerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(PullRecylerViewHolder holder, int position) {
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * This returns the live list, not a copy.
     */
    public List<T> getDatas() {
        return datas;
    }

    /** 替换数据并刷新（列表页只调用这一个方法） */
    public void setDatas(List<T> datas) {
        // This stores the given list itself; null shows zero rows.
        this.datas = datas;
        notifyDataSetChanged();
    }

    /** 替换数据并刷新 */
    public void updatalist(List<T> datas) {
        // This has the same effect as setDatas.
        this.datas = datas;
        notifyDataSetChanged();
    }

    /** 追加数据并刷新 */
    public void addDatas(List<T> list) {
        // This needs datas to be non-null and modifiable; it sends a full refresh rather than a
        // range insert.
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /** 在 position 处插入一条 */
    public void addData(T data, int position) {
        // position may be from 0 to size inclusive; outside that range, the list throws
        // IndexOutOfBoundsException.
        datas.add(position, data);
        notifyItemInserted(position);
    }
}
