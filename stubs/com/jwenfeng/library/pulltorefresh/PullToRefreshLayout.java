// Stand-in for PullToRefreshLayout of the jwenfeng pull-to-refresh library
// (com.jwenfeng.library.pulltorefresh), which no registry here serves. Written from its callers.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps one content view (its first child). Pulling the content down while it is at its top, past
 * the trigger distance, calls refresh(); pulling it up while it is at its end calls loadMore()
 * (when load-more is on). The content stays moved until finishRefresh() / finishLoadMore().
 * showView(0) shows the content, showView(2) an empty-state text in its place.
 */
public class PullToRefreshLayout extends FrameLayout {
    private BaseRefreshListener refreshListener;
    private boolean canLoadMore = true;
    private boolean refreshing, loading;
    private View content;
    private TextView emptyView;
    private float downY;
    private final int touchSlop, trigger;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        emptyView = new TextView(getContext());
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** 0 shows the content, 2 the empty view; other values change nothing. */
    public void showView(int type) {
        if (type != 0 && type != 2) return;
        if (content != null) content.setVisibility(type == 0 ? VISIBLE : GONE);
        emptyView.setVisibility(type == 2 ? VISIBLE : GONE);
    }

    public void finishRefresh() {
        refreshing = false;
        target().setTranslationY(0);
    }

    public void finishLoadMore() {
        loading = false;
        target().setTranslationY(0);
    }

    private View target() {
        return content != null && content.getVisibility() == VISIBLE ? content : emptyView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !target().canScrollVertically(-1)) return true;
            if (dy < -touchSlop && canLoadMore && !target().canScrollVertically(1)) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) return false;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dy > 0 || canLoadMore) target().setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_CANCEL:
                target().setTranslationY(0);
                return true;
            case MotionEvent.ACTION_UP:
                float moved = target().getTranslationY();
                if (moved >= trigger) {
                    refreshing = true;
                    target().setTranslationY(trigger);
                    if (refreshListener != null) refreshListener.refresh();
                } else if (moved <= -trigger && canLoadMore) {
                    loading = true;
                    target().setTranslationY(-trigger);
                    if (refreshListener != null) refreshListener.loadMore();
                } else {
                    target().setTranslationY(0);
                }
                return true;
        }
        return false;
    }
}
