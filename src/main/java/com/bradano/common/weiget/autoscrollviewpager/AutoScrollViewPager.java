/*
 * Advances the pager by one page per interval by posting a Runnable that reposts itself on a
 * Handler. startAutoScroll and stopAutoScroll set the autoScroll flag, which decides whether each
 * run schedules the next one. Window attach and detach pause and resume that same task and leave
 * the flag as it is.
 */
package com.bradano.common.weiget.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的 ViewPager：每隔 interval 毫秒翻到下一页；cycle 为 true 时最后一页后回到第一页
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;
    private boolean cycle = true;
    private boolean autoScroll = false;
    private final Handler handler = new Handler();
    /**
     * Moves one page, then schedules the next run only while autoScroll is still true, so clearing
     * the flag ends the chain after the current run.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing any queued run first stops repeated start calls from stacking two chains, which
        // would scroll twice per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter or a single page there is nowhere to move, but the task keeps
        // rescheduling itself while auto scroll is on.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Past the last page, for example with count 3 and current item 2, next is 3. With cycle
        // on the pager jumps back to page 0 without animation, and with cycle off it stays where
        // it is.
        if (next >= count) {
            if (!cycle) {
                return;
            }
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 离开窗口时暂停，回到窗口时继续
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
