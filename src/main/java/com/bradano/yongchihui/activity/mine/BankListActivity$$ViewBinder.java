/*
 * Copies the pull-to-refresh list with id pull_RecyclerView from the source into a
 * BankListActivity's field, and sets it back to null on unbind.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.common.weiget.PullToRefreshRecyclerView;
import com.bradano.yongchihui.R;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.pull_RecyclerView, "field 'pull_RecyclerView'");
        target.pull_RecyclerView = finder.castView(view, R.id.pull_RecyclerView, "field 'pull_RecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.pull_RecyclerView = null;
    }
}
