/*
 * Binds the three views the spike goods fragment uses, the list, a hint text and the countdown,
 * from the view passed as source, failing on any absent id or wrong type; unbind nulls them again.
 * The fragment triggers bind from onCreateView and unbind from onDestroyView through ButterKnife.
 */
package com.bradano.yongchihui.activity.goods.Spike;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class SpikeGoodsListFragment$$ViewBinder<T extends SpikeGoodsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    target.quansRecyclerView = finder.castView(view, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_spike_hit, "field 'TvSpikeHit'");
    target.TvSpikeHit = finder.castView(view, R.id.tv_spike_hit, "field 'TvSpikeHit'");
    view = finder.findRequiredView(source, R.id.tv_endHint, "field 'tvEndHint'");
    target.tvEndHint = finder.castView(view, R.id.tv_endHint, "field 'tvEndHint'");
  }

  @Override
  public void unbind(T target) {
    target.quansRecyclerView = null;
    target.TvSpikeHit = null;
    target.tvEndHint = null;
  }
}
