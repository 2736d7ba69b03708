package com.bradano.yongchihui.uitls.recycleviewTools.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a vertical linear list: a line of the given height under every item but the last,
 * indented on the left by the margin. The space an offset opens around an item is filled with the
 * drawable, so the grid decorations below reuse the drawing.
 */
public class NormalLLRVDecoration extends RecyclerView.ItemDecoration {
    protected final int size;
    private final int margin;
    private final Drawable drawable;
    /** true puts a divider under the last item too */
    protected final boolean full;
    private final Rect outer = new Rect();

    public NormalLLRVDecoration(int size, Drawable drawable) {
        this(size, 0, drawable);
    }

    public NormalLLRVDecoration(int size, int margin, Drawable drawable) {
        this(size, margin, drawable, false);
    }

    protected NormalLLRVDecoration(int size, int margin, Drawable drawable, boolean full) {
        this.size = size;
        this.margin = margin;
        this.drawable = drawable;
        this.full = full;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (full || parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, outer);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            fill(c, outer.left, outer.top, outer.right, top);
            fill(c, outer.left + margin, bottom, outer.right, outer.bottom);
            fill(c, outer.left, top, left, bottom);
            fill(c, right, top, outer.right, bottom);
        }
    }

    private void fill(Canvas c, int left, int top, int right, int bottom) {
        if (left < right && top < bottom) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }
}
