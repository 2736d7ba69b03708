/*
 * ListView row holder: it inflates the row once, stores itself as the root view's tag, and is read
 * back from that tag on reuse. Child views are found by id once and then cached.
 */
package com.bradano.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 通用 ViewHolder，保存在条目 View 的 tag 中复用
 */
public class BaseViewHolder {
    /**
     * Cache of child views by id, filled on demand by getView.
     */
    private SparseArray<View> views = new SparseArray<>();
    private View convertView;

    protected BaseViewHolder(Context context, int layoutId, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get() finds this holder again when ListView passes the view back as
        // convertView.
        convertView.setTag(this);
    }

    public static BaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseViewHolder(context, layoutId, parent);
        }
        // This assumes convertView was created here; a view with another tag makes the cast fail.
        return (BaseViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // The first lookup of an id searches the view tree; later calls use the cache.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // This is an unchecked cast, so the caller's expected type must match the real view or a
        // ClassCastException follows at the assignment.
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
