/*
 * Connects MyBargainActivity to its layout: bind finds the views with ids recyclerView and
 * pullToRefreshLayout in source, casts each to its field's type and assigns it to the target;
 * unbind clears both fields to null so the target no longer refers to them.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class MyBargainActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.MyBargainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    target.pullToRefreshLayout = finder.castView(view, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.pullToRefreshLayout = null;
  }
}
