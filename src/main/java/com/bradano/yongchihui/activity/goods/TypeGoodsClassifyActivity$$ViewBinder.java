/*
 * Wires TypeGoodsClassifyActivity to its layout. bind finds each required view in source and casts
 * it into the matching field of target. It also attaches debouncing click listeners that all
 * forward to target.onViewClicked. unbind clears the same fields, so it belongs after a bind on
 * the same target.
 */
package com.bradano.yongchihui.activity.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class TypeGoodsClassifyActivity$$ViewBinder<T extends TypeGoodsClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every one of these views. The search title both fills a field and forwards its
    // clicks.
    view = finder.findRequiredView(source, R.id.home_search_tv_title, "field 'homeSearchTvTitle' and method 'onViewClicked'");
    target.homeSearchTvTitle = finder.castView(view, R.id.home_search_tv_title, "field 'homeSearchTvTitle'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    target.homeSearchTvLayout = finder.castView(view, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsclassify_list, "field 'goodsclassifyList'");
    target.goodsclassifyList = finder.castView(view, R.id.goodsclassify_list, "field 'goodsclassifyList'");
    // This view gets only a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.layout_home_message, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.homeSearchTvTitle = null;
    target.homeSearchTvLayout = null;
    target.tvMessageNum = null;
    target.imgMessage = null;
    target.iv_back = null;
    target.goodsclassifyList = null;
  }
}
