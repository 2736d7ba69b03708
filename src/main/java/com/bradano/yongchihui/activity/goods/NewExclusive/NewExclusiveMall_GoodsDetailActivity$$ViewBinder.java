/*
 * Connects the product detail activity to its layout. bind looks up each required view by id in
 * source and casts it into the matching activity field. On twelve of those views it sets a
 * listener that forwards every click to the one method target.onViewClicked, which tells the
 * sources apart by id. unbind nulls the nineteen view fields again. bind must run before any of
 * those fields is read, and the views must already be in source when it does.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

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

/**
 * Generic over T so that a subclass of the activity can reuse this binder. Each field it writes
 * must be non-private in the activity, because it assigns the fields directly.
 */
public class NewExclusiveMall_GoodsDetailActivity$$ViewBinder<T extends NewExclusiveMall_GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. For a view that both fills a field and takes a click, the
    // same found view receives the cast and the listener.
    View view;
    // The description string only feeds ButterKnife's error message, which is raised when the id
    // is absent from source. It names both the field and the click method bound here.
    view = finder.findRequiredView(source, R.id.common_right_car, "field 'common_right_car' and method 'onViewClicked'");
    // castView casts to the declared type of the field, here TextView. A layout element of another
    // type fails at this point rather than later, when the field is used.
    target.common_right_car = finder.castView(view, R.id.common_right_car, "field 'common_right_car'");
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method. onViewClicked tells the sources apart by the
        // view's id, so p0 must be passed through unchanged.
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
    // The views from here through imgHomeIcon are fields only, with no click listener, so their
    // lookup and cast are done in one expression.
    target.goodsdetailGoods = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_goods, "field 'goodsdetailGoods'"), R.id.goodsdetail_goods, "field 'goodsdetailGoods'");
    target.goodsdetailDetail = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_detail, "field 'goodsdetailDetail'"), R.id.goodsdetail_detail, "field 'goodsdetailDetail'");
    target.goodsdetailPingjia = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_pingjia, "field 'goodsdetailPingjia'"), R.id.goodsdetail_pingjia, "field 'goodsdetailPingjia'");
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
    view = finder.findRequiredView(source, R.id.layout_store, "field 'layout_store' and method 'onViewClicked'");
    target.layout_store = finder.castView(view, R.id.layout_store, "field 'layout_store'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ShopCartNum = finder.castView(finder.findRequiredView(source, R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'"), R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'");
    // layout_home, layout_collect and layout_cart get click listeners but no field. The activity
    // reaches them only through the view passed to onViewClicked.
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

  /**
   * Clears the nineteen fields that bind assigned. The three field-less views and all click
   * listeners are left as they are.
   */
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
    target.layout_store = null;
    target.tv_ShopCartNum = null;
  }
}
