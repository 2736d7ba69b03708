/*
 * Holder used by both RecyclerView adapters in this package. Each helper fetches a child by id
 * through the inherited cache, applies one change, and returns this so that calls can be chained.
 */
package com.bradano.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseRecyclerViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * RecyclerView 通用 ViewHolder，按 id 缓存子控件（见 BaseRecyclerViewHolder），另有设置文字、图片、点击的便捷方法
 */
public class PullRecylerViewHolder extends BaseRecyclerViewHolder {
    public PullRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public PullRecylerViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * This expects a TextView at viewId and returns its current text as a String.
     */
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
        // The image is loaded by the shared ImageLoader instance with the display options in
        // BaseApplication.options.
        ImageView imageView = getView(viewId);
        ImageLoader.getInstance().displayImage(url, imageView, BaseApplication.options);
        return this;
    }

    public PullRecylerViewHolder setOnclickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
