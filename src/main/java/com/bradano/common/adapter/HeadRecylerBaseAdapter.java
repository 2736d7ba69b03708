/*
 * RecyclerView adapter whose position 0 uses headLayoutId and whose later positions use layoutId.
 * getItemViewType picks the type by position alone, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder passes datas.get(position) to convert. The header is therefore the
 * first data item, not an extra row. When attached to a GridLayoutManager, it installs a span
 * lookup so the header fills a whole row.
 */
package com.bradano.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部的 RecyclerView 适配器：第一条数据用头部布局显示（类型 101，网格中占满一行），
 * 其余用普通布局
 */
public abstract class HeadRecylerBaseAdapter<T> extends RecyclerView.Adapter<PullRecylerViewHolder> {
    /**
     * Types are chosen only by position, never by the data.
     */
    public static final int TYPE_HEAD = 101;
    public static final int TYPE_NORMAL = 102;
    protected Context context;
    protected int layoutId;
    protected int headLayoutId;
    protected List<T> datas;

    public HeadRecylerBaseAdapter(Context context, int layoutId, int headLayoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.headLayoutId = headLayoutId;
        // A null list becomes an empty one, so the adapter starts with zero rows.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * The header item also comes through here, with no position or type argument.
     */
    public abstract void convert(PullRecylerViewHolder holder, T data);

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_NORMAL;
    }

    @Override
    public PullRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int id = viewType == TYPE_HEAD ? headLayoutId : layoutId;
        return new PullRecylerViewHolder(LayoutInflater.from(context).inflate(id, parent, false));
    }

    @Override
    public void onBindViewHolder(PullRecylerViewHolder holder, int position) {
        // Header and normal rows share one list, so position 0 binds datas.get(0).
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Other layout managers get no span lookup, and the header is laid out like any other
        // item.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a span count of 3, position 0 gets 3 and fills the row, and
                    // every other position gets 1, so three items fit in each row after it.
                    return getItemViewType(position) == TYPE_HEAD ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    /** 替换数据并刷新 */
    public void updatalist(List<T> datas) {
        // Unlike the constructor, this stores null as is; getItemCount then returns 0.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
