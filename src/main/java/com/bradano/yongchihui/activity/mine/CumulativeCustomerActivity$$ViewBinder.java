/*
 * Butter Knife view binder for the customer list screen: bind looks up the required rv and
 * pull_layout views and casts each into the matching target field. unbind sets both fields to
 * null, which is why the activity's callbacks check pull_layout for null.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CumulativeCustomerActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.CumulativeCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'");
    target.pull_layout = finder.castView(view, R.id.pull_layout, "field 'pull_layout'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
    target.pull_layout = null;
  }
}
