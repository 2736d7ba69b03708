/*
 * Wires the search screen's views into a SearchProductActivity. bind looks up each view by
 * resource id in the given source and stores it in the matching field of the target. It also
 * attaches click listeners that all forward to the target's single onViewClicked method. unbind
 * clears those same fields. Every lookup is required, so bind fails when the layout lacks any of
 * these ids.
 */
package com.bradano.yongchihui.activity.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchProductActivity$$ViewBinder<T extends SearchProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One view variable is reused for each lookup. The text passed with every call only names the
   * field in the failure message when that id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = finder.castView(view, R.id.layout_back, "field 'layoutBack'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_keyword, "field 'etKeyword'");
    target.etKeyword = finder.castView(view, R.id.et_keyword, "field 'etKeyword'");
    view = finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    target.homeSearchTvLayout = finder.castView(view, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tvSerach' and method 'onViewClicked'");
    target.tvSerach = finder.castView(view, R.id.tv_serach, "field 'tvSerach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_hot_search, "field 'rvHotSearch'");
    target.rvHotSearch = finder.castView(view, R.id.rv_hot_search, "field 'rvHotSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search_history, "field 'ivClearSearchHistory' and method 'onViewClicked'");
    target.ivClearSearchHistory = finder.castView(view, R.id.iv_clear_search_history, "field 'ivClearSearchHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_search_history, "field 'rvSearchHistory'");
    target.rvSearchHistory = finder.castView(view, R.id.rv_search_history, "field 'rvSearchHistory'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.id_flowlayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.id_hflowlayout, "field 'HFlowLayout'");
    target.HFlowLayout = finder.castView(view, R.id.id_hflowlayout, "field 'HFlowLayout'");
    view = finder.findRequiredView(source, R.id.tv_more_search, "field 'tv_more_search' and method 'onViewClicked'");
    target.tv_more_search = finder.castView(view, R.id.tv_more_search, "field 'tv_more_search'");
    // Four views get this forwarding listener: back, search, clear history and show more.
    // onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the ten fields that bind assigned. The click listeners set on the views are
   * left in place.
   */
  @Override public void unbind(T target) {
    target.layoutBack = null;
    target.etKeyword = null;
    target.homeSearchTvLayout = null;
    target.tvSerach = null;
    target.rvHotSearch = null;
    target.ivClearSearchHistory = null;
    target.rvSearchHistory = null;
    target.mFlowLayout = null;
    target.HFlowLayout = null;
    target.tv_more_search = null;
  }
}
