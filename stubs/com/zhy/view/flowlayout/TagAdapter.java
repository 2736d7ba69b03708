// Stand-in for TagAdapter of the zhy flow-layout library (com.zhy.view.flowlayout), which no
// registry here serves. Written from its callers in this app.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout, one view per item of its list. notifyDataChanged()
 * rebuilds the tags from the list as it is now; updatalist (called by the search screen) takes a
 * new list and rebuilds them.
 */
public abstract class TagAdapter<T> {
    private List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void updatalist(List<T> datas) {
        this.datas = datas;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) layout.onChanged();
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
