/*
 * Binds a list to a RecyclerView with a single item layout. Each row is inflated into a
 * BaseRecyclerViewHolder and passed, with its element and position, to the subclass's convert. The
 * list is kept by reference, not copied.
 */
package com.bradano.common.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 通用适配器：一种条目布局，子类在 convert 中绑定数据
 */
public abstract class BaseRecyclerAdapter<E> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<? extends E> datas;

    public BaseRecyclerAdapter(Context context, int layoutId, List<? extends E> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    protected abstract <T extends E> void convert(BaseRecyclerViewHolder holder, T bean, int position);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // applies its layout params.
        return new BaseRecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return datas == null ? 0 : datas.size();
    }
}
