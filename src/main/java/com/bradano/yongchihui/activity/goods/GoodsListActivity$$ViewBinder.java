/*
 * Wires the goods list screen's views into the fields of a GoodsListActivity, attaches its click
 * handlers, and clears those fields again on unbind. bind looks up each view id in source through
 * the ButterKnife Finder, casts the view to the field's type and stores it on target. For the five
 * sort tabs, the back button, the search label and the message entry, it also installs a
 * DebouncingOnClickListener that forwards to onViewClick or onViewClicked. unbind leaves every
 * bound field null, so the activity must not touch these views after it runs.
 */
package com.bradano.yongchihui.activity.goods;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

/**
 * T is bounded to GoodsListActivity so that the field assignments and handler calls compile
 * against that class's package-visible members. One binder instance can serve any such target.
 */
public class GoodsListActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.goods.GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails bind with an
   * error quoting the description string, such as field 'tvType1', rather than leaving a null
   * field. The single view local is reused: each listener is attached to the view just found,
   * before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type_1, "field 'tvType1'");
    target.tvType1 = finder.castView(view, R.id.tv_type_1, "field 'tvType1'");
    // The description names both a field and a method because this layout view is stored and also
    // drives the sort selection through onViewClick.
    view = finder.findRequiredView(source, R.id.layout_type_1, "field 'layoutType1' and method 'onViewClick'");
    target.layoutType1 = finder.castView(view, R.id.layout_type_1, "field 'layoutType1'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, so a fast double tap runs onViewClick once. The anonymous class captures
    // target, which is why bind declares it final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_2, "field 'tvType2'");
    target.tvType2 = finder.castView(view, R.id.tv_type_2, "field 'tvType2'");
    view = finder.findRequiredView(source, R.id.img_select_icon, "field 'img_select_icon'");
    target.img_select_icon = finder.castView(view, R.id.img_select_icon, "field 'img_select_icon'");
    view = finder.findRequiredView(source, R.id.layout_type_2, "field 'layoutType2' and method 'onViewClick'");
    target.layoutType2 = finder.castView(view, R.id.layout_type_2, "field 'layoutType2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_3, "field 'tvType3'");
    target.tvType3 = finder.castView(view, R.id.tv_type_3, "field 'tvType3'");
    view = finder.findRequiredView(source, R.id.layout_type_3, "field 'layoutType3' and method 'onViewClick'");
    target.layoutType3 = finder.castView(view, R.id.layout_type_3, "field 'layoutType3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_4, "field 'tvType4'");
    target.tvType4 = finder.castView(view, R.id.tv_type_4, "field 'tvType4'");
    view = finder.findRequiredView(source, R.id.layout_type_4, "field 'layoutType4' and method 'onViewClick'");
    target.layoutType4 = finder.castView(view, R.id.layout_type_4, "field 'layoutType4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // Back, the search label and the message entry share onViewClicked, which tells them apart by
    // view id, while the five sort tabs go to onViewClick.
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
    target.tvSerach = finder.castView(view, R.id.tv_serach, "field 'tvSerach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Both list containers are bound as ViewStubs, and the activity inflates only one of them
    // depending on its list type. After inflate, the stub no longer sits in the view hierarchy,
    // but this field still holds it.
    view = finder.findRequiredView(source, R.id.pull_gridview, "field 'pull_gridview'");
    target.pull_gridview = finder.castView(view, R.id.pull_gridview, "field 'pull_gridview'");
    view = finder.findRequiredView(source, R.id.pull_RecyclerView, "field 'pull_RecyclerView'");
    target.pull_RecyclerView = finder.castView(view, R.id.pull_RecyclerView, "field 'pull_RecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_type_5, "field 'tvType5'");
    target.tvType5 = finder.castView(view, R.id.tv_type_5, "field 'tvType5'");
    view = finder.findRequiredView(source, R.id.layout_type_5, "field 'layoutType5' and method 'onViewClick'");
    target.layoutType5 = finder.castView(view, R.id.layout_type_5, "field 'layoutType5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_commission_select_icon, "field 'img_commission_select_icon'");
    target.img_commission_select_icon = finder.castView(view, R.id.img_commission_select_icon, "field 'img_commission_select_icon'");
    view = finder.findRequiredView(source, R.id.img_sales_select_icon, "field 'img_sales_select_icon'");
    target.img_sales_select_icon = finder.castView(view, R.id.img_sales_select_icon, "field 'img_sales_select_icon'");
    view = finder.findRequiredView(source, R.id.img_new_select_icon, "field 'img_new_select_icon'");
    target.img_new_select_icon = finder.castView(view, R.id.img_new_select_icon, "field 'img_new_select_icon'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.layout_home_message, "field 'layout_home_message' and method 'onViewClicked'");
    target.layout_home_message = finder.castView(view, R.id.layout_home_message, "field 'layout_home_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The search title and its frame get no handler here; the activity sets a plain click listener
    // on the title itself in init.
    view = finder.findRequiredView(source, R.id.home_search_tv_title, "field 'home_search_tv_title'");
    target.home_search_tv_title = finder.castView(view, R.id.home_search_tv_title, "field 'home_search_tv_title'");
    view = finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'home_search_tv_layout'");
    target.home_search_tv_layout = finder.castView(view, R.id.home_search_tv_layout, "field 'home_search_tv_layout'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity keeps no references to the
   * layout's views. The click listeners stay on the views themselves.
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
    target.layoutBack = null;
    target.tvSerach = null;
    target.pull_gridview = null;
    target.pull_RecyclerView = null;
    target.tvType5 = null;
    target.layoutType5 = null;
    target.img_commission_select_icon = null;
    target.img_sales_select_icon = null;
    target.img_new_select_icon = null;
    target.tvMessageNum = null;
    target.imgMessage = null;
    target.layout_home_message = null;
    target.home_search_tv_title = null;
    target.home_search_tv_layout = null;
  }
}
