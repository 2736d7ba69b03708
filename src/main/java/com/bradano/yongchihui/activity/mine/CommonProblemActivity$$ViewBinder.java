/*
 * Butter Knife view binder for the common-problem screen: bind finds the required recycle_view in
 * the source and casts it into the target's recycleView field, and unbind sets that field back to
 * null.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class CommonProblemActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.CommonProblemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
  }
}
