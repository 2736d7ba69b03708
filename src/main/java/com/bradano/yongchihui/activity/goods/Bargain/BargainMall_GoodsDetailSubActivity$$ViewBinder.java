/*
 * Wires the views of the bargain goods detail screen into the activity's fields and sends four
 * clickable views to its single click handler. bind looks up each view by resource id in the given
 * source, casts it to the field's declared type and stores it on the target. unbind sets the same
 * twenty fields back to null. bind must run before the activity reads any of these fields, and
 * after unbind they are null until bound again.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;

public class BargainMall_GoodsDetailSubActivity$$ViewBinder<T extends BargainMall_GoodsDetailSubActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids makes binding fail
   * rather than leaving a null field. The quoted text names the field, and the method where there
   * is one, in that failure's message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached to the view
    // just found, before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.right_img2, "field 'rightImg2' and method 'onViewClicked'");
    target.rightImg2 = finder.castView(view, R.id.right_img2, "field 'rightImg2'");
    // DebouncingOnClickListener ignores rapid repeat clicks. All four clickable views call the
    // same onViewClicked, which tells them apart by view id, so a new clickable view needs both a
    // listener here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help_bargain, "field 'tvHelpBargain' and method 'onViewClicked'");
    target.tvHelpBargain = finder.castView(view, R.id.tv_help_bargain, "field 'tvHelpBargain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_now2, "field 'tvBuyNow2' and method 'onViewClicked'");
    target.tvBuyNow2 = finder.castView(view, R.id.tv_buy_now2, "field 'tvBuyNow2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bargain_record, "field 'tvBargainRecord' and method 'onViewClicked'");
    target.tvBargainRecord = finder.castView(view, R.id.tv_bargain_record, "field 'tvBargainRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining sixteen views are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.cl_bargain_layout, "field 'clBargainLayout'");
    target.clBargainLayout = finder.castView(view, R.id.cl_bargain_layout, "field 'clBargainLayout'");
    view = finder.findRequiredView(source, R.id.viewpager_goods_img, "field 'viewpagerGoodsImg'");
    target.viewpagerGoodsImg = finder.castView(view, R.id.viewpager_goods_img, "field 'viewpagerGoodsImg'");
    view = finder.findRequiredView(source, R.id.layout_imageView, "field 'layoutImageView'");
    target.layoutImageView = finder.castView(view, R.id.layout_imageView, "field 'layoutImageView'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.tv_pager_index, "field 'tvPagerIndex'");
    target.tvPagerIndex = finder.castView(view, R.id.tv_pager_index, "field 'tvPagerIndex'");
    view = finder.findRequiredView(source, R.id.tv_pager_size, "field 'tvPagerSize'");
    target.tvPagerSize = finder.castView(view, R.id.tv_pager_size, "field 'tvPagerSize'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.sb_bar, "field 'sbBar'");
    target.sbBar = finder.castView(view, R.id.sb_bar, "field 'sbBar'");
    view = finder.findRequiredView(source, R.id.tv_hint_bar, "field 'tvHintBar'");
    target.tvHintBar = finder.castView(view, R.id.tv_hint_bar, "field 'tvHintBar'");
    view = finder.findRequiredView(source, R.id.tv_stock_p, "field 'tvStockp'");
    target.tvStockp = finder.castView(view, R.id.tv_stock_p, "field 'tvStockp'");
    view = finder.findRequiredView(source, R.id.tv_p1, "field 'tvP1'");
    target.tvP1 = finder.castView(view, R.id.tv_p1, "field 'tvP1'");
    view = finder.findRequiredView(source, R.id.tv_p2, "field 'tvP2'");
    target.tvP2 = finder.castView(view, R.id.tv_p2, "field 'tvP2'");
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tvKucun'");
    target.tvKucun = finder.castView(view, R.id.tv_kucun, "field 'tvKucun'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_bra_action_hit, "field 'tvbraactionhit'");
    target.tvbraactionhit = finder.castView(view, R.id.tv_bra_action_hit, "field 'tvbraactionhit'");
    view = finder.findRequiredView(source, R.id.cv_endHint, "field 'cvEndHint'");
    target.cvEndHint = finder.castView(view, R.id.cv_endHint, "field 'cvEndHint'");
  }

  /**
   * Nulls exactly the fields that bind assigned; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rightImg2 = null;
    target.tvHelpBargain = null;
    target.tvBuyNow2 = null;
    target.tvBargainRecord = null;
    target.clBargainLayout = null;
    target.viewpagerGoodsImg = null;
    target.layoutImageView = null;
    target.rlItem = null;
    target.tvPagerIndex = null;
    target.tvPagerSize = null;
    target.tvGoodsName = null;
    target.sbBar = null;
    target.tvHintBar = null;
    target.tvStockp = null;
    target.tvP1 = null;
    target.tvP2 = null;
    target.tvKucun = null;
    target.scrollView = null;
    target.tvbraactionhit = null;
    target.cvEndHint = null;
  }
}
