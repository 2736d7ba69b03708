/*
 * Connects the two views of Me_QuansFragment to its inflated layout: bind finds each required view
 * by id and casts it into the target field, and unbind sets both fields back to null.
 */
package com.bradano.yongchihui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class Me_QuansFragment$$ViewBinder<T extends Me_QuansFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    target.quansRecyclerView = finder.castView(view, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    view = finder.findRequiredView(source, R.id.pull_layout, "field 'pullLayout'");
    target.pullLayout = finder.castView(view, R.id.pull_layout, "field 'pullLayout'");
  }

  /**
   * The fragment's callbacks check these fields for null to tell that the view is gone.
   */
  @Override
  public void unbind(T target) {
    target.quansRecyclerView = null;
    target.pullLayout = null;
  }
}
