/*
 * Butter Knife view binder for the contact screen: bind looks up the required rv view and casts it
 * into the target's rv field, and unbind clears the field to null.
 */
package com.bradano.yongchihui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class ContactCustomerServiceActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.ContactCustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override public void unbind(T target) {
    target.rv = null;
  }
}
