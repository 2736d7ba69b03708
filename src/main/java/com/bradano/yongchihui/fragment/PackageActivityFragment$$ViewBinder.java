/*
 * Connects six views of PackageActivityFragment to its layout: bind finds each required view by id
 * and casts it into the matching field, including the CountDownView for tvEndHint, and unbind sets
 * all six fields back to null.
 */
package com.bradano.yongchihui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;

public class PackageActivityFragment$$ViewBinder<T extends PackageActivityFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the layout, so
   * every field set here is non-null after bind returns.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_data_hit, "field 'tv_data_hit'");
    target.tv_data_hit = finder.castView(view, R.id.tv_data_hit, "field 'tv_data_hit'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    target.quansRecyclerView = finder.castView(view, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_spike_hit, "field 'TvSpikeHit'");
    target.TvSpikeHit = finder.castView(view, R.id.tv_spike_hit, "field 'TvSpikeHit'");
    view = finder.findRequiredView(source, R.id.tv_endHint, "field 'tvEndHint'");
    target.tvEndHint = finder.castView(view, R.id.tv_endHint, "field 'tvEndHint'");
    view = finder.findRequiredView(source, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'");
    target.iv_zero_yuan_ad = finder.castView(view, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'");
  }

  @Override
  public void unbind(T target) {
    target.tv_data_hit = null;
    target.tl = null;
    target.quansRecyclerView = null;
    target.TvSpikeHit = null;
    target.tvEndHint = null;
    target.iv_zero_yuan_ad = null;
  }
}
