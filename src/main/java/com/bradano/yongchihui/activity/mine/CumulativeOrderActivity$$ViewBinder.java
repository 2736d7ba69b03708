/*
 * Connects CumulativeOrderActivity to its layout: bind finds the views with ids rv and pull_layout
 * in source, casts each to its field's type and stores it on the target, and unbind sets both
 * fields back to null.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class CumulativeOrderActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.CumulativeOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView is given a description naming the field, so a layout without this id fails
    // with a message that points to the field.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.pull_layout, "field 'pull_layout'");
    target.pull_layout = finder.castView(view, R.id.pull_layout, "field 'pull_layout'");
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
    target.pull_layout = null;
  }
}
