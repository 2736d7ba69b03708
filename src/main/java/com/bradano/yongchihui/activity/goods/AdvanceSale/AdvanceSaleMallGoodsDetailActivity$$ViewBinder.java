/*
 * Connects the goods-detail screen to its layout. bind looks up each view by resource id, casts it
 * to the type of the matching field on the target and stores it there. For the clickable views it
 * also installs a listener that forwards every click to the target's single onViewClicked(View)
 * method. unbind later clears only the stored fields, so bind must run before the target reads any
 * of them.
 */
package com.bradano.yongchihui.activity.goods.AdvanceSale;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

/**
 * T is bounded by the detail activity type, so every field write and every onViewClicked call
 * below is checked against that class.
 */
public class AdvanceSaleMallGoodsDetailActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.goods.AdvanceSale.AdvanceSaleMallGoodsDetailActivity> implements ButterKnife.ViewBinder<T>{

  /**
   * source is where the views are searched. findRequiredView throws if the layout lacks an id, and
   * the quoted text names the field or method in that error, so a missing view fails here rather
   * than as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, and each field assignment uses the view found just
    // before it, so every find/cast pair must stay together and in this order.
    View view;
    view = finder.findRequiredView(source, R.id.common_right_car, "field 'common_right_car'");
    // castView fails if the found view's class does not fit the field's declared type, for example
    // a TextView field bound to an id whose view is an ImageView.
    target.common_right_car = finder.castView(view, R.id.common_right_car, "field 'common_right_car'");
    view = finder.findRequiredView(source, R.id.common_iv_logo, "field 'commonIvLogo' and method 'onViewClicked'");
    target.commonIvLogo = finder.castView(view, R.id.common_iv_logo, "field 'commonIvLogo'");
    // DebouncingOnClickListener drops any click, on any bound view, that arrives before the main
    // thread has run the re-enable step posted by the previous click. A double tap therefore calls
    // onViewClicked once, and the target tells views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_righttv, "field 'commonRighttv' and method 'onViewClicked'");
    target.commonRighttv = finder.castView(view, R.id.common_righttv, "field 'commonRighttv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goodsdetail_goods, "field 'goodsdetailGoods'");
    target.goodsdetailGoods = finder.castView(view, R.id.goodsdetail_goods, "field 'goodsdetailGoods'");
    view = finder.findRequiredView(source, R.id.goodsdetail_detail, "field 'goodsdetailDetail'");
    target.goodsdetailDetail = finder.castView(view, R.id.goodsdetail_detail, "field 'goodsdetailDetail'");
    view = finder.findRequiredView(source, R.id.goodsdetail_pingjia, "field 'goodsdetailPingjia'");
    target.goodsdetailPingjia = finder.castView(view, R.id.goodsdetail_pingjia, "field 'goodsdetailPingjia'");
    view = finder.findRequiredView(source, R.id.goodsDetail_radiogroup, "field 'goodsDetailRadiogroup'");
    target.goodsDetailRadiogroup = finder.castView(view, R.id.goodsDetail_radiogroup, "field 'goodsDetailRadiogroup'");
    view = finder.findRequiredView(source, R.id.under_line1, "field 'underLine1'");
    target.underLine1 = finder.castView(view, R.id.under_line1, "field 'underLine1'");
    view = finder.findRequiredView(source, R.id.goodsDetail_viewpager, "field 'goodsDetailViewpager'");
    target.goodsDetailViewpager = finder.castView(view, R.id.goodsDetail_viewpager, "field 'goodsDetailViewpager'");
    view = finder.findRequiredView(source, R.id.img_home_icon, "field 'imgHomeIcon'");
    target.imgHomeIcon = finder.castView(view, R.id.img_home_icon, "field 'imgHomeIcon'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'");
    target.imgCollectIcon = finder.castView(view, R.id.img_collect_icon, "field 'imgCollectIcon'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cart_icon, "field 'imgCartIcon'");
    target.imgCartIcon = finder.castView(view, R.id.img_cart_icon, "field 'imgCartIcon'");
    view = finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = finder.castView(view, R.id.tv_cart, "field 'tvCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cart, "field 'layoutCart' and method 'onViewClicked'");
    target.layoutCart = finder.castView(view, R.id.layout_cart, "field 'layoutCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_store, "field 'layout_store' and method 'onViewClicked'");
    target.layout_store = finder.castView(view, R.id.layout_store, "field 'layout_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'");
    target.tv_ShopCartNum = finder.castView(view, R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'");
    // layout_home and layout_collect get a click listener but no field, so unbind has nothing to
    // clear for them; their clicks fall into the same cases as tv_home and tv_collect.
    view = finder.findRequiredView(source, R.id.layout_home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every stored field so the target no longer holds its views; the click listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.common_right_car = null;
    target.commonIvLogo = null;
    target.commonRighttv = null;
    target.goodsdetailGoods = null;
    target.goodsdetailDetail = null;
    target.goodsdetailPingjia = null;
    target.goodsDetailRadiogroup = null;
    target.underLine1 = null;
    target.goodsDetailViewpager = null;
    target.imgHomeIcon = null;
    target.tvHome = null;
    target.imgCollectIcon = null;
    target.tvCollect = null;
    target.imgCartIcon = null;
    target.tvCart = null;
    target.tvBuyNow = null;
    target.tvAddCart = null;
    target.layoutCart = null;
    target.layout_store = null;
    target.tv_ShopCartNum = null;
  }
}
