/*
 * Connects a GroupBuyFragment to its inflated layout. bind looks up each required view by id in
 * the source, casts it to the matching field's type and stores it on the target, and wires the
 * four tab layouts to the fragment's onViewClick through debouncing click listeners. unbind sets
 * every field that bind filled back to null, so the fragment keeps no views from a layout it no
 * longer shows.
 */
package com.bradano.yongchihui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

/**
 * The type bound lets this binder write to any GroupBuyFragment or subclass; the fields it fills
 * are package-visible in GroupBuyFragment, which is why both classes share a package.
 */
public class GroupBuyFragment$$ViewBinder<T extends GroupBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the field in that message; castView likewise reports a view whose type does not fit
    // the field.
    view = finder.findRequiredView(source, R.id.tv_type_1, "field 'tvType1'");
    target.tvType1 = finder.castView(view, R.id.tv_type_1, "field 'tvType1'");
    view = finder.findRequiredView(source, R.id.layout_type_1, "field 'layoutType1' and method 'onViewClick'");
    target.layoutType1 = finder.castView(view, R.id.layout_type_1, "field 'layoutType1'");
    // All four tab layouts share one onViewClick handler, which tells them apart by the clicked
    // view's id; the debouncing listener drops a tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_3, "field 'tvType3'");
    target.tvType3 = finder.castView(view, R.id.tv_type_3, "field 'tvType3'");
    view = finder.findRequiredView(source, R.id.layout_type_3, "field 'layoutType3' and method 'onViewClick'");
    target.layoutType3 = finder.castView(view, R.id.layout_type_3, "field 'layoutType3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_4, "field 'tvType4'");
    target.tvType4 = finder.castView(view, R.id.tv_type_4, "field 'tvType4'");
    view = finder.findRequiredView(source, R.id.layout_type_4, "field 'layoutType4' and method 'onViewClick'");
    target.layoutType4 = finder.castView(view, R.id.layout_type_4, "field 'layoutType4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These views are stored as fields only, with no listeners; pull_RecyclerView is a ViewStub,
    // so the fragment still has to inflate it before the list inside exists.
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    target.homeSearchTvLayout = finder.castView(view, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tvSerach'");
    target.tvSerach = finder.castView(view, R.id.tv_serach, "field 'tvSerach'");
    view = finder.findRequiredView(source, R.id.pull_RecyclerView, "field 'pull_RecyclerView'");
    target.pull_RecyclerView = finder.castView(view, R.id.pull_RecyclerView, "field 'pull_RecyclerView'");
    view = finder.findRequiredView(source, R.id.img_sales_select_icon, "field 'img_sales_select_icon'");
    target.img_sales_select_icon = finder.castView(view, R.id.img_sales_select_icon, "field 'img_sales_select_icon'");
    view = finder.findRequiredView(source, R.id.img_new_select_icon, "field 'img_new_select_icon'");
    target.img_new_select_icon = finder.castView(view, R.id.img_new_select_icon, "field 'img_new_select_icon'");
  }

  /**
   * Clears exactly the fields bind set, including the tab layouts whose listeners hold the target;
   * recyclerView and ptrl, which the fragment fills itself, are not touched here.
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
    target.et_search = null;
    target.homeSearchTvLayout = null;
    target.tvSerach = null;
    target.pull_RecyclerView = null;
    target.img_sales_select_icon = null;
    target.img_new_select_icon = null;
  }
}
