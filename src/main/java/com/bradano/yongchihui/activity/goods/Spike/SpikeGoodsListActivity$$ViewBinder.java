/*
 * Connects the spike goods activity to its layout: bind looks up seven views by id in source,
 * casts each to the type of the matching field and stores it on the target, and unbind sets the
 * same seven fields back to null. findRequiredView fails when an id is absent from the layout, and
 * castView fails when the found view has the wrong type; the quoted field names are the text those
 * failures report. Binding has to happen after the layout is set, since every lookup reads the
 * inflated view tree.
 */
package com.bradano.yongchihui.activity.goods.Spike;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class SpikeGoodsListActivity$$ViewBinder<T extends SpikeGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    target.quansRecyclerView = finder.castView(view, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_spike_hit, "field 'TvSpikeHit'");
    target.TvSpikeHit = finder.castView(view, R.id.tv_spike_hit, "field 'TvSpikeHit'");
    view = finder.findRequiredView(source, R.id.tv_endHint, "field 'tvEndHint'");
    target.tvEndHint = finder.castView(view, R.id.tv_endHint, "field 'tvEndHint'");
    view = finder.findRequiredView(source, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'");
    target.iv_zero_yuan_ad = finder.castView(view, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'");
    view = finder.findRequiredView(source, R.id.tv_data_hit, "field 'tv_data_hit'");
    target.tv_data_hit = finder.castView(view, R.id.tv_data_hit, "field 'tv_data_hit'");
  }

  @Override
  public void unbind(T target) {
    target.tl = null;
    target.viewPager = null;
    target.quansRecyclerView = null;
    target.TvSpikeHit = null;
    target.tvEndHint = null;
    target.iv_zero_yuan_ad = null;
    target.tv_data_hit = null;
  }
}
