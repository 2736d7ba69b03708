/*
 * Lists hot-search strings in tv_hot_search. On a tap, it hands the row's adapter position to the
 * OnActionCallback given at construction, leaving the search itself to that callback.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

public class HotSearchRVAdapter extends PullRecylerBaseAdapter<String> {
    private OnActionCallback onActionCallback;

    public HotSearchRVAdapter(Context context, int layoutId, List<String> datas, OnActionCallback onActionCallback) {
        super(context, layoutId, datas);
        this.onActionCallback = onActionCallback;
    }

    @Override
    public void convert(PullRecylerViewHolder holder, String hotSearch) {
        ((TextView) holder.getView(R.id.tv_hot_search)).setText(hotSearch);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped rather than at bind time, so it reflects the
                // row's current place in the list.
                onActionCallback.onHotSearchClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Implemented by the host, which maps the reported position back to its own list of searches.
     */
    public interface OnActionCallback {
        void onHotSearchClick(int position);
    }
}
