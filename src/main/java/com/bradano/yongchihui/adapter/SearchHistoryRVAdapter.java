/*
 * Binds search-history strings to rows that each have a delete button. Row taps and delete taps
 * both go to OnActionCallback with the row's current position. Deleting is two steps: the delete
 * tap only reports the position, and the caller then calls removeItem to change the shown list.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

/**
 * Search history terms with a delete button each. Taps are reported by position; a tapped term is
 * also put into the search box when one is given.
 */
public class SearchHistoryRVAdapter extends PullRecylerBaseAdapter<String> {
    private final OnActionCallback onActionCallback;
    /**
     * Null when the four-argument constructor is used, and then a tap only reports the position.
     */
    private EditText editText;

    public SearchHistoryRVAdapter(Context context, int layoutId, List<String> datas, OnActionCallback onActionCallback) {
        super(context, layoutId, datas);
        this.onActionCallback = onActionCallback;
    }

    public SearchHistoryRVAdapter(Context context, int layoutId, List<String> datas, OnActionCallback onActionCallback, EditText editText) {
        this(context, layoutId, datas, onActionCallback);
        this.editText = editText;
    }

    @Override
    public void convert(final PullRecylerViewHolder holder, final String history) {
        holder.setText(R.id.tv_search_history, history);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText != null) {
                    editText.setText(history);
                    // Puts the cursor after the last character of the filled term, for example at
                    // 5 for a 5-letter term.
                    editText.setSelection(history.length());
                }
                // The box is filled before this call, so the callback already sees the term in the
                // search box.
                onActionCallback.onSearchHistoryClick(holder.getAdapterPosition());
            }
        });
        holder.setOnclickListener(R.id.iv_delete_search_history, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is not removed here, and the caller decides whether to call removeItem.
                onActionCallback.onSearchHistoryDeleteClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Removes the term from the list the adapter shows, which is the caller's list.
     */
    public void removeItem(int position) {
        // The position must be a valid index of datas, or remove throws. Only that one row is then
        // told to the RecyclerView, so the rows after it shift without a full rebind.
        datas.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnActionCallback {
        void onSearchHistoryClick(int position);

        void onSearchHistoryDeleteClick(int position);
    }
}
