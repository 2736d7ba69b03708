/*
 * Adapter for a popup list: each row shows, in tv_window_name of item_window_list, the value
 * stored under the "name" key of one map.
 */
package com.bradano.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradano.common.R;

import java.util.List;
import java.util.Map;

/**
 * 下拉列表弹窗的适配器，每行显示 "name"
 */
public class WindowListAdapter extends BaseAdapter {
    private Context context;
    private List<Map<String, String>> list;

    public WindowListAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their view, and only the text is set again; a map without "name"
        // shows empty text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_window_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_window_name)).setText(list.get(position).get("name"));
        return convertView;
    }
}
