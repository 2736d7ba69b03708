/*
 * Attaches LevelDescriptionActivity's wv field to the view with id wv in source, cast to the
 * field's type, and clears the field again in unbind.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class LevelDescriptionActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.LevelDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv, "field 'wv'");
  }

  @Override
  public void unbind(T target) {
    target.wv = null;
  }
}
