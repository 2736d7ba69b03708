/*
 * Connects the group-buy goods detail screen's layout to its activity. bind looks up each view by
 * ID, casts it into the matching field of the target activity, and for clickable views attaches a
 * listener that forwards the click to the target's single onViewClicked handler, which switches on
 * the view ID. Every lookup is required, so the layout must contain all of these IDs. unbind
 * clears the same fields so the activity no longer holds view references once it is unbound.
 */
package com.bradano.yongchihui.activity.goods.Group;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class GroupMall_GoodsDetailActivity$$ViewBinder<T extends GroupMall_GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding, before the activity touches any of its bound fields. source is the root
   * that finder searches. The description strings only appear in the error raised when a required
   * view is missing or has the wrong type, naming the field or method that needed it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is both a field and a click target is looked up once into the shared local view
    // variable. It is then cast into the field and gets a listener. Reusing view means each
    // listener must be attached before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.common_iv_logo, "field 'commonIvLogo' and method 'onViewClicked'");
    target.commonIvLogo = finder.castView(view, R.id.common_iv_logo, "field 'commonIvLogo'");
    // DebouncingOnClickListener suppresses a rapid second click before it reaches doClick. A
    // double tap on buttons such as buy now or add to cart therefore runs onViewClicked only once.
    // Each of these listeners calls the same target method, and the target tells the source view
    // apart by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_right_car, "field 'common_right_car' and method 'onViewClicked'");
    target.common_right_car = finder.castView(view, R.id.common_right_car, "field 'common_right_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_righttv, "field 'commonRighttv' and method 'onViewClicked'");
    target.commonRighttv = finder.castView(view, R.id.common_righttv, "field 'commonRighttv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single expression. The radio group,
    // underline image and ViewPager bound here are later handed together to the tab helper in
    // initView.
    target.goodsdetailGoods = finder.castView((View) finder.findRequiredView(source, R.id.goodsdetail_goods, "field 'goodsdetailGoods'"), R.id.goodsdetail_goods, "field 'goodsdetailGoods'");
    target.goodsdetailDetail = finder.castView((View) finder.findRequiredView(source, R.id.goodsdetail_detail, "field 'goodsdetailDetail'"), R.id.goodsdetail_detail, "field 'goodsdetailDetail'");
    target.goodsdetailPingjia = finder.castView((View) finder.findRequiredView(source, R.id.goodsdetail_pingjia, "field 'goodsdetailPingjia'"), R.id.goodsdetail_pingjia, "field 'goodsdetailPingjia'");
    target.goodsDetailRadiogroup = finder.castView((View) finder.findRequiredView(source, R.id.goodsDetail_radiogroup, "field 'goodsDetailRadiogroup'"), R.id.goodsDetail_radiogroup, "field 'goodsDetailRadiogroup'");
    target.underLine1 = finder.castView((View) finder.findRequiredView(source, R.id.under_line1, "field 'underLine1'"), R.id.under_line1, "field 'underLine1'");
    target.goodsDetailViewpager = finder.castView((View) finder.findRequiredView(source, R.id.goodsDetail_viewpager, "field 'goodsDetailViewpager'"), R.id.goodsDetail_viewpager, "field 'goodsDetailViewpager'");
    target.imgHomeIcon = finder.castView((View) finder.findRequiredView(source, R.id.img_home_icon, "field 'imgHomeIcon'"), R.id.img_home_icon, "field 'imgHomeIcon'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollectIcon = finder.castView((View) finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'"), R.id.img_collect_icon, "field 'imgCollectIcon'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCartIcon = finder.castView((View) finder.findRequiredView(source, R.id.img_cart_icon, "field 'imgCartIcon'"), R.id.img_cart_icon, "field 'imgCartIcon'");
    view = finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = finder.castView(view, R.id.tv_cart, "field 'tvCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_cart, "field 'layoutCart' and method 'onViewClicked'");
    target.layoutCart = finder.castView(view, R.id.layout_cart, "field 'layoutCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_store, "field 'layout_store' and method 'onViewClicked'");
    target.layout_store = finder.castView(view, R.id.layout_store, "field 'layout_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ShopCartNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'"), R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'");
    // layout_home and layout_collect have click listeners but no field. Their clicks reach the
    // same tv_home and tv_collect branches of onViewClicked, which read the collect state from
    // imgCollectIcon instead of from the clicked view.
    view = finder.findRequiredView(source, R.id.layout_home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, which is all the fields except the two click-only
   * layouts, which were never stored. After this, any late callback that reads one of these fields
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.commonIvLogo = null;
    target.common_right_car = null;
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
