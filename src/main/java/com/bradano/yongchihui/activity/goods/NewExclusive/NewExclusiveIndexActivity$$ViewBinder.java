/*
 * Binds each view field of a NewExclusiveIndexActivity to the view with the matching resource id
 * in the given source, and clears those fields again. bind looks up each id as required, casts the
 * view to the field's declared type and stores it on the target. For the back image and the rules
 * text, bind also installs a click listener that forwards to target.onViewClicked. unbind nulls
 * the same eleven fields, so the activity can only use them between the two calls.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class NewExclusiveIndexActivity$$ViewBinder<T extends NewExclusiveIndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field in that error. Every lookup below follows this pattern.
        view = (View) finder.findRequiredView(source, R.id.common_title, "field 'common_title'");
        target.common_title = (LinearLayout) finder.castView(view, R.id.common_title, "field 'common_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_inviter_sum2, "field 'tv_inviter_sum2'");
        target.tv_inviter_sum2 = (TextView) finder.castView(view, R.id.tv_inviter_sum2, "field 'tv_inviter_sum2'");
        view = (View) finder.findRequiredView(source, R.id.tv_inviter_sum, "field 'tv_inviter_sum'");
        target.tv_inviter_sum = (TextView) finder.castView(view, R.id.tv_inviter_sum, "field 'tv_inviter_sum'");
        // The description names both the field and the method, because this view also drives
        // onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'onViewClicked'");
        target.right_title = (TextView) finder.castView(view, R.id.right_title, "field 'right_title'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap cannot open the rules dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.top_title, "field 'top_title'");
        target.top_title = (TextView) finder.castView(view, R.id.top_title, "field 'top_title'");
        view = (View) finder.findRequiredView(source, R.id.tv_inviter_hnint, "field 'tv_inviter_hnint'");
        target.tv_inviter_hnint = (TextView) finder.castView(view, R.id.tv_inviter_hnint, "field 'tv_inviter_hnint'");
        view = (View) finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onViewClicked'");
        target.left_img = (ImageView) finder.castView(view, R.id.left_img, "field 'left_img'");
        // This is the same forwarding as for right_title, and onViewClicked tells the two views
        // apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'");
        target.iv_zero_yuan_ad = (ImageView) finder.castView(view, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'");
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
        view = (View) finder.findRequiredView(source, R.id.PBarSold, "field 'PBarSold'");
        target.PBarSold = (ProgressBar) finder.castView(view, R.id.PBarSold, "field 'PBarSold'");
        view = (View) finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'");
        target.pull_layout = (PullToRefreshLayout) finder.castView(view, R.id.pull_layout, "field 'pull_layout'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared, and the listeners set in bind stay on the views.
        // Any use of these fields after unbind will hit null.
        target.common_title = null;
        target.tv_inviter_sum2 = null;
        target.tv_inviter_sum = null;
        target.right_title = null;
        target.top_title = null;
        target.tv_inviter_hnint = null;
        target.left_img = null;
        target.iv_zero_yuan_ad = null;
        target.rv = null;
        target.PBarSold = null;
        target.pull_layout = null;
    }
}
