/*
 * Wires the zero-yuan shop screen's views into the activity's fields and later clears them. bind
 * looks up each view by resource id through the ButterKnife finder, casts it to the field's type
 * and assigns it. For the back image and the rules title it also attaches a click listener that
 * forwards to the activity's onViewClicked. unbind nulls the same eleven fields, so the activity
 * must not use those fields after it runs.
 */
package com.bradano.yongchihui.activity.goods.ZeroYuanShop;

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

public class ZeroYuanShopIndexActivity$$ViewBinder<T extends ZeroYuanShopIndexActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the source, and the description
        // string names the field in that error; castView then checks that the view has the field's
        // type.
        target.common_title = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_title, "field 'common_title'"), R.id.common_title, "field 'common_title'");
        target.tv_inviter_sum2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inviter_sum2, "field 'tv_inviter_sum2'"), R.id.tv_inviter_sum2, "field 'tv_inviter_sum2'");
        target.tv_inviter_sum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inviter_sum, "field 'tv_inviter_sum'"), R.id.tv_inviter_sum, "field 'tv_inviter_sum'");
        // The view is kept in a local because it both fills a field and gets a click listener; the
        // description names both bindings so a missing id reports each one.
        View view = (View) finder.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'onViewClicked'");
        target.right_title = (TextView) finder.castView(view, R.id.right_title, "field 'right_title'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.top_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.top_title, "field 'top_title'"), R.id.top_title, "field 'top_title'");
        target.tv_inviter_hnint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inviter_hnint, "field 'tv_inviter_hnint'"), R.id.tv_inviter_hnint, "field 'tv_inviter_hnint'");
        View view2 = (View) finder.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onViewClicked'");
        target.left_img = (ImageView) finder.castView(view2, R.id.left_img, "field 'left_img'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_zero_yuan_ad = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'"), R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'");
        target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.PBarSold = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.PBarSold, "field 'PBarSold'"), R.id.PBarSold, "field 'PBarSold'");
        target.pull_layout = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'"), R.id.pull_layout, "field 'pull_layout'");
    }

    /**
     * Clears every field that bind set; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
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
