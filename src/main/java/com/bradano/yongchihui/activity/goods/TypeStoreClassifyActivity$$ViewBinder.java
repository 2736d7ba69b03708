/*
 * Binds the views of TypeStoreClassifyActivity to its annotated fields and sends clicks on the
 * search title, the back button and the message layout to its single onViewClicked handler. The
 * bind step fills the fields, and unbind clears them again. Every click goes through the same
 * handler, which tells the views apart by id.
 */
package com.bradano.yongchihui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class TypeStoreClassifyActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.goods.TypeStoreClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView demands that the id exists in the inflated layout; the text names the field
    // and method that depend on it for the error it raises otherwise.
    view = finder.findRequiredView(source, R.id.home_search_tv_title, "field 'homeSearchTvTitle' and method 'onViewClicked'");
    target.homeSearchTvTitle = finder.castView(view, R.id.home_search_tv_title, "field 'homeSearchTvTitle'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one expression, since no listener
    // needs the view afterwards.
    target.homeSearchTvLayout = finder.castView((View) finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'"), R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    target.tvMessageNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'"), R.id.tv_message_num, "field 'tvMessageNum'");
    target.imgMessage = finder.castView((View) finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'"), R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.rv_t = finder.castView((View) finder.findRequiredView(source, R.id.rv_t, "field 'rv_t'"), R.id.rv_t, "field 'rv_t'");
    target.goodsclassifyList = finder.castView((View) finder.findRequiredView(source, R.id.goodsclassify_list, "field 'goodsclassifyList'"), R.id.goodsclassify_list, "field 'goodsclassifyList'");
    // The message layout gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_home_message, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners set in bind stay on the
    // views.
    target.homeSearchTvTitle = null;
    target.homeSearchTvLayout = null;
    target.tvMessageNum = null;
    target.imgMessage = null;
    target.iv_back = null;
    target.rv_t = null;
    target.goodsclassifyList = null;
  }
}
