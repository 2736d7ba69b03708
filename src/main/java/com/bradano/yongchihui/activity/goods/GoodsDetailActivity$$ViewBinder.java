/*
 * Connects the goods detail layout to its activity. bind looks up each view by resource id through
 * the Finder, casts it to the type of the matching activity field and stores it there. On the
 * twelve views that also carry a click method, bind installs a listener that forwards the click to
 * the activity's onViewClicked. unbind nulls every field that bind assigned. bind has to run after
 * the activity's views exist, because every lookup is a required one and any absent id fails the
 * whole binding.
 */
package com.bradano.yongchihui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

/**
 * The binder sits in the activity's package because it assigns the activity's package-private
 * fields directly. The bound on T keeps those fields visible to the compiler for any subclass
 * passed in.
 */
public class GoodsDetailActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.goods.GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder searches source for each id. The description string passed with each lookup is used
   * only in the error raised when the id is absent or its view has another class, so it names the
   * field and, where there is one, the click method.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each block overwrites it before the field
    // assignment and the listener use it.
    View view;
    // findRequiredView fails instead of returning null, so once bind returns, every field below
    // holds a view from the layout.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    // castView turns the found View into the field's declared type, here DrawerLayout, and reports
    // the field name if the layout holds a different class under this id.
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.goods_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.goods_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The description names both the field and onViewClicked because this view is stored and also
    // made clickable; the listener goes on the same view object just stored in the field.
    view = finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentCount' and method 'onViewClicked'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comments_count, "field 'tvCommentCount'");
    // DebouncingOnClickListener drops a click that arrives while a click from any view with such a
    // listener is still being dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed through unchanged, so onViewClicked tells the twelve click
        // sources apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.layout_imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    // statusBar is declared as a plain View, so the found view is stored without a castView step.
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.comment_toolbar, "field 'commentToolbar'");
    target.commentToolbar = finder.castView(view, R.id.comment_toolbar, "field 'commentToolbar'");
    view = finder.findRequiredView(source, R.id.tablayout_comment, "field 'tablayoutComment'");
    target.tablayoutComment = finder.castView(view, R.id.tablayout_comment, "field 'tablayoutComment'");
    view = finder.findRequiredView(source, R.id.rv_comments, "field 'rvComments'");
    target.rvComments = finder.castView(view, R.id.rv_comments, "field 'rvComments'");
    view = finder.findRequiredView(source, R.id.id_drawer, "field 'idDrawer'");
    target.idDrawer = finder.castView(view, R.id.id_drawer, "field 'idDrawer'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'");
    target.tvMarketPrice = finder.castView(view, R.id.tv_market_price, "field 'tvMarketPrice'");
    view = finder.findRequiredView(source, R.id.tv_express_price, "field 'tvExpressPrice'");
    target.tvExpressPrice = finder.castView(view, R.id.tv_express_price, "field 'tvExpressPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_comments, "field 'tvGoodsComments'");
    target.tvGoodsComments = finder.castView(view, R.id.tv_goods_comments, "field 'tvGoodsComments'");
    view = finder.findRequiredView(source, R.id.tv_goods_sales, "field 'tvGoodsSales'");
    target.tvGoodsSales = finder.castView(view, R.id.tv_goods_sales, "field 'tvGoodsSales'");
    view = finder.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'");
    target.layoutFloor = finder.castView(view, R.id.layout_floor, "field 'layoutFloor'");
    view = finder.findRequiredView(source, R.id.img_home_icon, "field 'img_home_icon' and method 'onViewClicked'");
    target.img_home_icon = finder.castView(view, R.id.img_home_icon, "field 'img_home_icon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The collect icon and the collect text below both get listeners; the activity keeps the
    // collected state on this icon's tag, so the text label acts on the icon's state.
    view = finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon' and method 'onViewClicked'");
    target.imgCollectIcon = finder.castView(view, R.id.img_collect_icon, "field 'imgCollectIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_cart_icon, "field 'imgCartIcon' and method 'onViewClicked'");
    target.imgCartIcon = finder.castView(view, R.id.img_cart_icon, "field 'imgCartIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
    target.tvCart = finder.castView(view, R.id.tv_cart, "field 'tvCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The pager size and index labels get no listener; the activity writes the gallery count and
    // the 1-based page number into them.
    view = finder.findRequiredView(source, R.id.tv_pager_size, "field 'tv_pager_size'");
    target.tv_pager_size = finder.castView(view, R.id.tv_pager_size, "field 'tv_pager_size'");
    view = finder.findRequiredView(source, R.id.tv_pager_index, "field 'tv_pager_index'");
    target.tv_pager_index = finder.castView(view, R.id.tv_pager_index, "field 'tv_pager_index'");
    view = finder.findRequiredView(source, R.id.layout_srcoll_title, "field 'layout_srcoll_title'");
    target.layout_srcoll_title = finder.castView(view, R.id.layout_srcoll_title, "field 'layout_srcoll_title'");
    view = finder.findRequiredView(source, R.id.layout_srcoll_share, "field 'layout_srcoll_share' and method 'onViewClicked'");
    target.layout_srcoll_share = finder.castView(view, R.id.layout_srcoll_share, "field 'layout_srcoll_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_srcoll_back, "field 'layout_srcoll_back' and method 'onViewClicked'");
    target.layout_srcoll_back = finder.castView(view, R.id.layout_srcoll_back, "field 'layout_srcoll_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // cl_attribute forwards clicks the same way as tv_add_cart; onViewClicked sends both into the
    // option popup with quick set to "0".
    view = finder.findRequiredView(source, R.id.cl_attribute, "field 'cl_attribute' and method 'onViewClicked'");
    target.cl_attribute = finder.castView(view, R.id.cl_attribute, "field 'cl_attribute'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager_goods_img, "field 'viewpager_goods_img'");
    target.viewpager_goods_img = finder.castView(view, R.id.viewpager_goods_img, "field 'viewpager_goods_img'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.rv_product_page_comment, "field 'rvProductPageComment'");
    target.rvProductPageComment = finder.castView(view, R.id.rv_product_page_comment, "field 'rvProductPageComment'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the activity stops referring to its views; the
   * click listeners set in bind are not removed here and stay on the view objects.
   */
  @Override
  public void unbind(T target) {
    target.drawer_layout = null;
    target.webView = null;
    target.scrollView = null;
    target.tvCommentCount = null;
    target.imageView = null;
    target.statusBar = null;
    target.commentToolbar = null;
    target.tablayoutComment = null;
    target.rvComments = null;
    target.idDrawer = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvExpressPrice = null;
    target.tvGoodsComments = null;
    target.tvGoodsSales = null;
    target.layoutFloor = null;
    target.img_home_icon = null;
    target.tvHome = null;
    target.imgCollectIcon = null;
    target.tvCollect = null;
    target.imgCartIcon = null;
    target.tvCart = null;
    target.tvBuyNow = null;
    target.tvAddCart = null;
    target.tv_pager_size = null;
    target.tv_pager_index = null;
    target.layout_srcoll_title = null;
    target.layout_srcoll_share = null;
    target.layout_srcoll_back = null;
    target.cl_attribute = null;
    target.viewpager_goods_img = null;
    target.tvGoodsName = null;
    target.rvProductPageComment = null;
  }
}
