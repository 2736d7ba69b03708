package com.bradano.yongchihui.uitls.recycleviewTools.decoration;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of a vertical grid: gaps of the given size between columns and between rows, none at the
 * outer edges. Columns keep equal widths because each item gives up the same share of the gaps.
 */
public class NormalVerGLRVDecoration extends NormalLLRVDecoration {
    public NormalVerGLRVDecoration(int size, Drawable drawable) {
        super(size, 0, drawable, false);
    }

    protected NormalVerGLRVDecoration(int size, Drawable drawable, boolean full) {
        super(size, 0, drawable, full);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            // Without a grid (no manager yet, or a plain list) the list divider applies.
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
        boolean firstRow = manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;
        if (full) {
            outRect.set(size - column * size / spanCount, firstRow ? size : 0, (column + 1) * size / spanCount, size);
        } else {
            outRect.set(column * size / spanCount, firstRow ? 0 : size, size - (column + 1) * size / spanCount, 0);
        }
    }
}
