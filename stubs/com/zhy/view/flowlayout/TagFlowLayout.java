// Stand-in for TagFlowLayout of the zhy flow-layout library (com.zhy.view.flowlayout), which no
// registry here serves. Written from its callers in this app; setLimit_rows and
// setAdapter(adapter, name) are the members the search screen calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout whose children are the tags of a TagAdapter. A tap on a tag goes to the
 * OnTagClickListener with the tag's position.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        onChanged();
    }

    /** The name only labels the list (the search screen passes "historySearch"); tags are laid out the same. */
    public void setAdapter(TagAdapter adapter, String name) {
        setAdapter(adapter);
    }

    /** Shows at most this many rows of tags; 0 shows them all. */
    public void setLimit_rows(int rows) {
        limitRows = rows;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    void onChanged() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
    }
}
