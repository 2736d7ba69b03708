/*
 * Connects the activity's annotated view fields to the views of its inflated layout and wires its
 * click handling. bind looks up each id in source through the finder, casts the view to the
 * field's type and stores it on target. The four layout_type containers also get a debouncing
 * listener that forwards to target.onViewClick. unbind clears the same fourteen fields, so
 * activity code running after it sees null views.
 */
package com.bradano.yongchihui.activity.points;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PointsGoodsListActivity$$ViewBinder<T extends PointsGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted description if the id is absent from source,
   * and castView does the same if the view is not of the field's type, so a layout change that
   * drops or retypes one of these ids fails here at bind time, not later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_type_1, "field 'tvType1'");
    target.tvType1 = (TextView) finder.castView(view, R.id.tv_type_1, "field 'tvType1'");
    view = (View) finder.findRequiredView(source, R.id.layout_type_1, "field 'layoutType1' and method 'onViewClick'");
    target.layoutType1 = (LinearLayout) finder.castView(view, R.id.layout_type_1, "field 'layoutType1'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its previous click
    // has been released, so a rapid double tap on a tab triggers one onViewClick and one reload,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type_2, "field 'tvType2'");
    target.tvType2 = (TextView) finder.castView(view, R.id.tv_type_2, "field 'tvType2'");
    // This sort-arrow image has no listener: taps reach onViewClick only through the surrounding
    // layout_type_2 container bound next.
    view = (View) finder.findRequiredView(source, R.id.img_select_icon, "field 'img_select_icon'");
    target.img_select_icon = (ImageView) finder.castView(view, R.id.img_select_icon, "field 'img_select_icon'");
    view = (View) finder.findRequiredView(source, R.id.layout_type_2, "field 'layoutType2' and method 'onViewClick'");
    target.layoutType2 = (LinearLayout) finder.castView(view, R.id.layout_type_2, "field 'layoutType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type_3, "field 'tvType3'");
    target.tvType3 = (TextView) finder.castView(view, R.id.tv_type_3, "field 'tvType3'");
    view = (View) finder.findRequiredView(source, R.id.layout_type_3, "field 'layoutType3' and method 'onViewClick'");
    target.layoutType3 = (LinearLayout) finder.castView(view, R.id.layout_type_3, "field 'layoutType3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_type_4, "field 'tvType4'");
    target.tvType4 = (TextView) finder.castView(view, R.id.tv_type_4, "field 'tvType4'");
    view = (View) finder.findRequiredView(source, R.id.layout_type_4, "field 'layoutType4' and method 'onViewClick'");
    target.layoutType4 = (LinearLayout) finder.castView(view, R.id.layout_type_4, "field 'layoutType4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // These two arrow icons, like img_select_icon, are only bound to fields, with no click
    // handling of their own.
    view = (View) finder.findRequiredView(source, R.id.img_sales_select_icon, "field 'img_sales_select_icon'");
    target.img_sales_select_icon = (ImageView) finder.castView(view, R.id.img_sales_select_icon, "field 'img_sales_select_icon'");
    view = (View) finder.findRequiredView(source, R.id.img_new_select_icon, "field 'img_new_select_icon'");
    target.img_new_select_icon = (ImageView) finder.castView(view, R.id.img_new_select_icon, "field 'img_new_select_icon'");
    view = (View) finder.findRequiredView(source, R.id.goods_GridView, "field 'goodsGridView'");
    target.goodsGridView = (GridView) finder.castView(view, R.id.goods_GridView, "field 'goodsGridView'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // No castView here because the field is declared as a plain View, so any view type under this
    // id is accepted.
    target.empty_view = view;
    view = (View) finder.findRequiredView(source, R.id.pull_container, "field 'pullContainer'");
    target.pullContainer = (PullToRefreshLayout) finder.castView(view, R.id.pull_container, "field 'pullContainer'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views. Callbacks that
   * touch pullContainer after this point must check for null, as the activity's load callbacks do.
   */
  @Override public void unbind(T target) {
    target.tvType1 = null;
    target.layoutType1 = null;
    target.tvType2 = null;
    target.img_select_icon = null;
    target.layoutType2 = null;
    target.tvType3 = null;
    target.layoutType3 = null;
    target.tvType4 = null;
    target.layoutType4 = null;
    target.img_sales_select_icon = null;
    target.img_new_select_icon = null;
    target.goodsGridView = null;
    target.empty_view = null;
    target.pullContainer = null;
  }
}
