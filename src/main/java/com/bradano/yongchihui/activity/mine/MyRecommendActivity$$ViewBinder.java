/*
 * Generated Butter Knife binder that, when bind runs, looks up each layout view of
 * MyRecommendActivity by id and stores it in the matching activity field. For six of the views it
 * also attaches a click listener that forwards to the activity's single onViewClicked handler.
 * Because findRequiredView fails when an id is absent from the inflated layout, a layout lacking
 * any of these ids makes binding fail instead of leaving a null field. unbind clears the same ten
 * fields so the activity no longer references the views.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class MyRecommendActivity$$ViewBinder<T extends MyRecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error message Butter Knife raises when the view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_accu_income, "field 'tvAccuIncome'");
    target.tvAccuIncome = finder.castView(view, R.id.tv_accu_income, "field 'tvAccuIncome'");
    view = finder.findRequiredView(source, R.id.tv_include_settlement, "field 'tvIncludeSettlement'");
    target.tvIncludeSettlement = finder.castView(view, R.id.tv_include_settlement, "field 'tvIncludeSettlement'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap does not launch the target twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, and the handler tells the six views apart by
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_11, "field 'tv11' and method 'onViewClicked'");
    target.tv11 = finder.castView(view, R.id.tv_11, "field 'tv11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_l1, "field 'vL1'");
    // vL1 is kept as a plain View, so no cast is needed.
    target.vL1 = view;
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_22, "field 'tv22' and method 'onViewClicked'");
    target.tv22 = finder.castView(view, R.id.tv_22, "field 'tv22'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_can_get_money, "field 'tvCanGetMoney'");
    target.tvCanGetMoney = finder.castView(view, R.id.tv_can_get_money, "field 'tvCanGetMoney'");
  }

  @Override
  public void unbind(T target) {
    // The fields here mirror those set in bind; any field added to bind must also be nulled here.
    target.tvAccuIncome = null;
    target.tvIncludeSettlement = null;
    target.tv1 = null;
    target.tv11 = null;
    target.vL1 = null;
    target.tv2 = null;
    target.tv22 = null;
    target.tvQuestion = null;
    target.tvLevel = null;
    target.tvCanGetMoney = null;
  }
}
