/*
 * Connects the message list screen's views to its fields. bind looks up the RecyclerView and the
 * pull-to-refresh container by resource id and casts each into the activity. unbind clears both
 * fields so the activity stops referring to those views.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MyMessageActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying this description if the layout has no view with
    // this id, so the layout must define both ids.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'");
    target.pull_layout = (PullToRefreshLayout) finder.castView(view, R.id.pull_layout, "field 'pull_layout'");
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
    target.pull_layout = null;
  }
}
