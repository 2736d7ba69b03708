/*
 * Attaches a HelpArtcleFragment to its layout: bind looks up the list and the pull-to-refresh
 * container by id and stores them on the fragment, and unbind sets both back to null, which the
 * fragment's network callbacks check for.
 */
package com.bradano.yongchihui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class HelpArtcleFragment$$ViewBinder<T extends HelpArtcleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    target.quansRecyclerView = finder.castView(view, R.id.quans_RecyclerView, "field 'quansRecyclerView'");
    view = finder.findRequiredView(source, R.id.pll_balance, "field 'pllBalance'");
    target.pllBalance = finder.castView(view, R.id.pll_balance, "field 'pllBalance'");
  }

  @Override public void unbind(T target) {
    target.quansRecyclerView = null;
    target.pllBalance = null;
  }
}
