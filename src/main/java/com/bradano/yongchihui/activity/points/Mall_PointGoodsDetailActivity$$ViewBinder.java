/*
 * Binds the detail screen's views and click handling onto a target activity. bind first looks up
 * each view id in source and casts it to the type of the matching field on target. For most of the
 * ids that get a field and for four ids that get none, it then installs a click listener that
 * sends the clicked view to target.onViewClicked, so one switch in the activity handles every tap.
 * unbind only clears the fields it set; the listeners stay attached to the views.
 */
package com.bradano.yongchihui.activity.points;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class Mall_PointGoodsDetailActivity$$ViewBinder<T extends Mall_PointGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method if the layout lacks
    // this id, so a renamed or removed id surfaces here at bind time rather than later as a null
    // field; the same local view is reused for every listener-bearing id that follows.
    view = finder.findRequiredView(source, R.id.common_iv_logo, "field 'commonIvLogo' and method 'onViewClicked'");
    target.commonIvLogo = finder.castView(view, R.id.common_iv_logo, "field 'commonIvLogo'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been processed, so a fast double tap on the logo or any other wired view reaches
    // onViewClicked once.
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
    // These ids only fill fields and get no listener; castView reports the field name if the view
    // found is not of the field's declared type, for example if goodsdetail_goods were not a
    // RadioButton.
    target.goodsdetailGoods = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_goods, "field 'goodsdetailGoods'"), R.id.goodsdetail_goods, "field 'goodsdetailGoods'");
    target.goodsdetailDetail = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_detail, "field 'goodsdetailDetail'"), R.id.goodsdetail_detail, "field 'goodsdetailDetail'");
    target.goodsDetailRadiogroup = finder.castView(finder.findRequiredView(source, R.id.goodsDetail_radiogroup, "field 'goodsDetailRadiogroup'"), R.id.goodsDetail_radiogroup, "field 'goodsDetailRadiogroup'");
    target.underLine1 = finder.castView(finder.findRequiredView(source, R.id.under_line1, "field 'underLine1'"), R.id.under_line1, "field 'underLine1'");
    target.goodsDetailViewpager = finder.castView(finder.findRequiredView(source, R.id.goodsDetail_viewpager, "field 'goodsDetailViewpager'"), R.id.goodsDetail_viewpager, "field 'goodsDetailViewpager'");
    target.imgHomeIcon = finder.castView(finder.findRequiredView(source, R.id.img_home_icon, "field 'imgHomeIcon'"), R.id.img_home_icon, "field 'imgHomeIcon'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCollectIcon = finder.castView(finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'"), R.id.img_collect_icon, "field 'imgCollectIcon'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCartIcon = finder.castView(finder.findRequiredView(source, R.id.img_cart_icon, "field 'imgCartIcon'"), R.id.img_cart_icon, "field 'imgCartIcon'");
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
    // The cart badge is bound here so the activity can rewrite its count after a product is added
    // to the cart.
    target.tv_ShopCartNum = finder.castView(finder.findRequiredView(source, R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'"), R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'");
    // From here on the ids have no field on target: the view is looked up only to attach the
    // shared click handler, which is why the description names just the method and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.common_right_car, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.layout_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field bind assigned, in the same order, so the activity no longer references the
    // views; the four field-less ids need no entry, and their listeners are left on the views
    // themselves.
    target.commonIvLogo = null;
    target.commonRighttv = null;
    target.goodsdetailGoods = null;
    target.goodsdetailDetail = null;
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
    target.tv_ShopCartNum = null;
  }
}
