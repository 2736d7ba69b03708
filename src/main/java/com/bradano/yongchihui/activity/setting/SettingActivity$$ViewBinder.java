/*
 * Binds the settings list view to the activity's rv field by id, failing at bind time if the
 * layout lacks it, and nulls that field again on unbind.
 */
package com.bradano.yongchihui.activity.setting;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class SettingActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
  }
}
