/*
 * Connects a HomeFragment to its inflated layout. bind finds each required view by id, casts it to
 * the type of the matching field and stores it there, and gives some views click listeners that
 * all call the fragment's single onViewClicked method. unbind sets the same fields back to null.
 * HomeFragment calls bind through ButterKnife.bind in onCreateView and unbind through
 * ButterKnife.unbind in onDestroyView, so its view fields are non-null only between those two
 * calls.
 */
package com.bradano.yongchihui.fragment;

import android.view.View;

import com.bradano.yongchihui.R;

@SuppressWarnings("ALL")
public class HomeFragment$$ViewBinder<T extends com.bradano.yongchihui.fragment.HomeFragment> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * source is the root view passed from onCreateView, and finder resolves ids inside it.
   * findRequiredView throws when an id is missing from the layout, and castView throws when the
   * found view is not of the field's type. A layout and field declarations that disagree therefore
   * fail at this point, and the quoted text names the field in the error.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Holds a found view that needs both a field assignment and a click listener, so the lookup is
    // done once and both uses get the same instance.
    View view;
    // Fields without a click binding need only the lookup and the cast, done in one expression.
    target.tv_data_hit = finder.castView((View) finder.findRequiredView(source, R.id.tv_data_hit, "field 'tv_data_hit'"), R.id.tv_data_hit, "field 'tv_data_hit'");
    target.commonIvLogo = finder.castView((View) finder.findRequiredView(source, R.id.common_iv_logo, "field 'commonIvLogo'"), R.id.common_iv_logo, "field 'commonIvLogo'");
    // The description names both the field and onViewClicked, because this one view feeds both
    // bindings.
    view = finder.findRequiredView(source, R.id.home_search_tv_title, "field 'homeSearchTvTitle' and method 'onViewClicked'");
    target.homeSearchTvTitle = finder.castView(view, R.id.home_search_tv_title, "field 'homeSearchTvTitle'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap starts only one screen. doClick passes the tapped view on.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          // Every click listener in bind calls this same method, and onViewClicked chooses its
          // branch only by clickedView.getId().
          target.onViewClicked(clickedView);
        }
      });
    target.homeSearchTvLayout = finder.castView((View) finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'"), R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
    view = finder.findRequiredView(source, R.id.layout_home_message, "field 'layout_home_message' and method 'onViewClicked'");
    target.layout_home_message = finder.castView(view, R.id.layout_home_message, "field 'layout_home_message'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.imgMessage = finder.castView((View) finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'"), R.id.img_message, "field 'imgMessage'");
    target.homeViewpager = finder.castView((View) finder.findRequiredView(source, R.id.home_viewpager, "field 'homeViewpager'"), R.id.home_viewpager, "field 'homeViewpager'");
    target.homeIndicator = finder.castView((View) finder.findRequiredView(source, R.id.home_indicator, "field 'homeIndicator'"), R.id.home_indicator, "field 'homeIndicator'");
    target.bannerLayout = finder.castView((View) finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'"), R.id.banner_layout, "field 'bannerLayout'");
    target.typesRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.types_recyclerview, "field 'typesRecyclerview'"), R.id.types_recyclerview, "field 'typesRecyclerview'");
    target.homeListview = finder.castView((View) finder.findRequiredView(source, R.id.home_listview, "field 'homeListview'"), R.id.home_listview, "field 'homeListview'");
    target.rv_goods_ad = finder.castView((View) finder.findRequiredView(source, R.id.rv_goods_ad, "field 'rv_goods_ad'"), R.id.rv_goods_ad, "field 'rv_goods_ad'");
    target.rv_goods_ad2 = finder.castView((View) finder.findRequiredView(source, R.id.rv_goods_ad2, "field 'rv_goods_ad2'"), R.id.rv_goods_ad2, "field 'rv_goods_ad2'");
    target.tv_message_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'"), R.id.tv_message_num, "field 'tv_message_num'");
    target.RVSpike = finder.castView((View) finder.findRequiredView(source, R.id.RVSpike, "field 'RVSpike'"), R.id.RVSpike, "field 'RVSpike'");
    target.llSpikeFloor = finder.castView((View) finder.findRequiredView(source, R.id.ll_spike_floor, "field 'llSpikeFloor'"), R.id.ll_spike_floor, "field 'llSpikeFloor'");
    target.tl = finder.castView((View) finder.findRequiredView(source, R.id.tl, "field 'tl'"), R.id.tl, "field 'tl'");
    target.TvSpikeHit = finder.castView((View) finder.findRequiredView(source, R.id.tv_spike_hit, "field 'TvSpikeHit'"), R.id.tv_spike_hit, "field 'TvSpikeHit'");
    target.tvEndHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_endHint, "field 'tvEndHint'"), R.id.tv_endHint, "field 'tvEndHint'");
    // A tap on iv_spike_ad reaches onViewClicked, which routes it through initJumpTypes using the
    // first seckill banner entry.
    view = finder.findRequiredView(source, R.id.iv_spike_ad, "field 'iv_spike_ad' and method 'onViewClicked'");
    target.iv_spike_ad = finder.castView(view, R.id.iv_spike_ad, "field 'iv_spike_ad'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad' and method 'onViewClicked'");
    target.iv_zero_yuan_ad = finder.castView(view, R.id.iv_zero_yuan_ad, "field 'iv_zero_yuan_ad'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.rv_zero_yuan = finder.castView((View) finder.findRequiredView(source, R.id.rv_zero_yuan, "field 'rv_zero_yuan'"), R.id.rv_zero_yuan, "field 'rv_zero_yuan'");
    // A tap on tv_scan starts the camera permission request and then the QR scanner in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onViewClicked'");
    target.tv_scan = finder.castView(view, R.id.tv_scan, "field 'tv_scan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    target.ll_item = finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
    target.ll_zero_yuan_purchase = finder.castView((View) finder.findRequiredView(source, R.id.ll_zero_yuan_purchase, "field 'll_zero_yuan_purchase'"), R.id.ll_zero_yuan_purchase, "field 'll_zero_yuan_purchase'");
    target.rl_zero_yuan_purchase = finder.castView((View) finder.findRequiredView(source, R.id.rl_zero_yuan_purchase, "field 'rl_zero_yuan_purchase'"), R.id.rl_zero_yuan_purchase, "field 'rl_zero_yuan_purchase'");
    target.pullToRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'"), R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'");
    // img_home_logo and tv_home_logo share one case in onViewClicked, so either opens the same
    // screen.
    view = finder.findRequiredView(source, R.id.img_home_logo, "field 'img_home_logo' and method 'onViewClicked'");
    target.img_home_logo = finder.castView(view, R.id.img_home_logo, "field 'img_home_logo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_logo, "field 'tv_home_logo' and method 'onViewClicked'");
    target.tv_home_logo = finder.castView(view, R.id.tv_home_logo, "field 'tv_home_logo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Sets each field that bind assigned to null. Callbacks that arrive after onDestroyView then see
   * null views, which is why HomeFragment.loadData checks pullToRefreshLayout before touching
   * views. The click listeners are not removed and stay on the views.
   */
  @Override public void unbind(final T target) {
    target.tv_data_hit = null;
    target.commonIvLogo = null;
    target.homeSearchTvTitle = null;
    target.homeSearchTvLayout = null;
    target.layout_home_message = null;
    target.imgMessage = null;
    target.homeViewpager = null;
    target.homeIndicator = null;
    target.bannerLayout = null;
    target.typesRecyclerview = null;
    target.homeListview = null;
    target.rv_goods_ad = null;
    target.rv_goods_ad2 = null;
    target.tv_message_num = null;
    target.RVSpike = null;
    target.llSpikeFloor = null;
    target.tl = null;
    target.TvSpikeHit = null;
    target.tvEndHint = null;
    target.iv_spike_ad = null;
    target.iv_zero_yuan_ad = null;
    target.rv_zero_yuan = null;
    target.tv_scan = null;
    target.ll_item = null;
    target.ll_zero_yuan_purchase = null;
    target.rl_zero_yuan_purchase = null;
    target.pullToRefreshLayout = null;
    target.img_home_logo = null;
    target.tv_home_logo = null;
  }
}
