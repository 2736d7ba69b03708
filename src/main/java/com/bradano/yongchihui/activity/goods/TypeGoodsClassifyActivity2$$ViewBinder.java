/*
 * Binds the activity's header, back button, right-hand RecyclerView and left ListView from its
 * layout, and wires click handling. For each id it looks up a required view through the Finder and
 * casts it into the matching target field. The back button, search title and message layout also
 * get a debouncing listener that forwards to the target's onViewClicked. The fields are usable
 * only after bind has run, and unbind releases them afterwards.
 */
package com.bradano.yongchihui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class TypeGoodsClassifyActivity2$$ViewBinder<T extends TypeGoodsClassifyActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The looked-up view is kept in a local because it is both stored in a field and given a
    // listener; the quoted description names what needed the view, for the error raised when the
    // id is absent.
    view = finder.findRequiredView(source, R.id.home_search_tv_title, "field 'homeSearchTvTitle' and method 'onViewClicked'");
    target.homeSearchTvTitle = finder.castView(view, R.id.home_search_tv_title, "field 'homeSearchTvTitle'");
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // a double tap cannot start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.homeSearchTvLayout = finder.castView(finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'"), R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    target.tvMessageNum = finder.castView(finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'"), R.id.tv_message_num, "field 'tvMessageNum'");
    target.imgMessage = finder.castView(finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'"), R.id.img_message, "field 'imgMessage'");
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
    target.rv_t = finder.castView(finder.findRequiredView(source, R.id.rv_t, "field 'rv_t'"), R.id.rv_t, "field 'rv_t'");
    target.goodsclassifyList = finder.castView(finder.findRequiredView(source, R.id.goodsclassify_list, "field 'goodsclassifyList'"), R.id.goodsclassify_list, "field 'goodsclassifyList'");
    // This layout only gets a click listener and no field, so unbind has nothing to clear for it.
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

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.homeSearchTvTitle = null;
    target.homeSearchTvLayout = null;
    target.tvMessageNum = null;
    target.imgMessage = null;
    target.iv_back = null;
    target.rv_t = null;
    target.goodsclassifyList = null;
  }
}
