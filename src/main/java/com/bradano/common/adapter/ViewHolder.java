/*
 * ListView holder that adds a network image setter to BaseViewHolder; AppAdapter uses it for its
 * rows.
 */
package com.bradano.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradano.common.base.BaseApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * ListView 通用 ViewHolder，另可显示网络图片
 */
public class ViewHolder extends BaseViewHolder {
    /**
     * The constructor is private, so new holders come only from get().
     */
    private ViewHolder(Context context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, layoutId, parent);
        }
        // The base constructor tags the view with this subclass instance, so the cast holds for
        // views first created here.
        return (ViewHolder) convertView.getTag();
    }

    /** 网络图片 */
    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        // This uses the same loader and options as PullRecylerViewHolder.setImgUrl.
        ImageLoader.getInstance().displayImage(url, imageView, BaseApplication.options);
        return this;
    }
}
