/*
 * Connects VirtualMall_GoodsDetailActivity's views to its fields and its click handler for
 * ButterKnife. bind looks up each view by resource ID inside source, casts it into the matching
 * field of target and, for the twelve clickable IDs, installs a DebouncingOnClickListener that
 * forwards the click to target.onViewClicked. unbind sets the same twenty fields back to null, so
 * it belongs after a bind on the same target.
 */
package com.bradano.yongchihui.activity.goods.VirtualProduct;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class VirtualMall_GoodsDetailActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.goods.VirtualProduct.VirtualMall_GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view is reused for every lookup; each listener captures target rather than
    // view, so reusing it does not change who handles a click.
    View view;
    // findRequiredView throws when the ID is absent from source, and the quoted description names
    // the field and method in that error, so a layout lacking any of these IDs cannot finish
    // binding.
    view = finder.findRequiredView(source, R.id.common_right_car, "field 'common_right_car' and method 'onViewClicked'");
    target.common_right_car = finder.castView(view, R.id.common_right_car, "field 'common_right_car'");
    // DebouncingOnClickListener drops clicks that follow the previous one too quickly, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_iv_logo, "field 'commonIvLogo' and method 'onViewClicked'");
    target.commonIvLogo = finder.castView(view, R.id.common_iv_logo, "field 'commonIvLogo'");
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
    // The three tab radio buttons, their group, the underline image and the ViewPager get a field
    // but no listener; the activity hands them to its tab helper.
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
    // Icon images are bound without listeners; taps near them are handled through the text and
    // layout views bound next to them.
    view = finder.findRequiredView(source, R.id.img_home_icon, "field 'imgHomeIcon'");
    target.imgHomeIcon = finder.castView(view, R.id.img_home_icon, "field 'imgHomeIcon'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'");
    target.imgCollectIcon = finder.castView(view, R.id.img_collect_icon, "field 'imgCollectIcon'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cart_icon, "field 'imgCartIcon'");
    target.imgCartIcon = finder.castView(view, R.id.img_cart_icon, "field 'imgCartIcon'");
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
    // The cart-count badge is only a field; its text and visibility are set by the activity after
    // network replies.
    view = finder.findRequiredView(source, R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'");
    target.tv_ShopCartNum = finder.castView(view, R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'");
    // layout_home and layout_collect get no field, only a listener, so the activity can tell them
    // apart only by view.getId() inside onViewClicked.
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

  @Override
  public void unbind(T target) {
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
