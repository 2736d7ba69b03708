/*
 * Connects the gift-list screen's views to the activity. bind finds the hint text and the gift
 * list by id, stores them in the activity's fields, and sends taps on the buy button through a
 * debouncing listener to onViewClicked. unbind clears the two view fields.
 */
package com.bradano.yongchihui.activity.goods.gifts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class Good_GetGiftListActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.goods.gifts.Good_GetGiftListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chose_hit, "field 'tvChoseHit'");
    target.tvChoseHit = finder.castView(view, R.id.tv_chose_hit, "field 'tvChoseHit'");
    view = finder.findRequiredView(source, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    target.quansRecyclerView = finder.castView(view, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    // The buy button gets only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvChoseHit = null;
    target.quansRecyclerView = null;
  }
}
