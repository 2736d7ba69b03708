/*
 * Shows each MenuEntity's name in a row and reports its tag, not its position, to the
 * OnActionCallback supplied at construction.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.entity.MenuEntity;

import java.util.List;

public class MenuRVAdapter extends PullRecylerBaseAdapter<MenuEntity> {
    private OnActionCallback onActionCallback;

    public MenuRVAdapter(Context context, int layoutId, List<MenuEntity> datas, OnActionCallback onActionCallback) {
        super(context, layoutId, datas);
        this.onActionCallback = onActionCallback;
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final MenuEntity menuEntity) {
        ((TextView) holder.getView(R.id.tv)).setText(menuEntity.name);
        // The listener captures this bind's menuEntity, so the reported tag belongs to the item
        // the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActionCallback.onMenuClick(menuEntity.tag);
            }
        });
    }

    /**
     * Implemented by the host to act on the tapped menu's tag string.
     */
    public interface OnActionCallback {
        void onMenuClick(String tag);
    }

}
