/*
 * Binds the six view fields of the evaluation activity by resource id when ButterKnife binds it,
 * and sets them back to null on unbind.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class MyCommodityEvaluationPointActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.mine.MyCommodityEvaluationPointActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so each id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
    view = finder.findRequiredView(source, R.id.vline, "field 'vline'");
    // vline is declared as a plain View, so the found view is assigned without a cast.
    target.vline = view;
    view = finder.findRequiredView(source, R.id.rvcyclerview, "field 'rvcyclerview'");
    target.rvcyclerview = finder.castView(view, R.id.rvcyclerview, "field 'rvcyclerview'");
    view = finder.findRequiredView(source, R.id.sv_view, "field 'svView'");
    target.svView = finder.castView(view, R.id.sv_view, "field 'svView'");
    view = finder.findRequiredView(source, R.id.pll_balance, "field 'pllBalance'");
    target.pllBalance = finder.castView(view, R.id.pll_balance, "field 'pllBalance'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding drops every bound view reference so the activity no longer holds its views.
    target.tvProduct = null;
    target.llTab = null;
    target.vline = null;
    target.rvcyclerview = null;
    target.svView = null;
    target.pllBalance = null;
  }
}
