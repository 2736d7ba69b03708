package com.bradano.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.common.base.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * RecyclerView 通用 ViewHolder，按 id 缓存子控件
 */
public class PullRecylerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public PullRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public PullRecylerViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public String getText(int viewId) {
        TextView textView = getView(viewId);
        return textView.getText().toString();
    }

    public PullRecylerViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /** 网络图片 */
    public PullRecylerViewHolder setImgUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageLoader.getInstance().displayImage(url, imageView, BaseApplication.options);
        return this;
    }

    public PullRecylerViewHolder setOnclickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
