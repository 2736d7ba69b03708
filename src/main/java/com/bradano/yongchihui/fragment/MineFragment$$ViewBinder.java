/*
 * Connects MineFragment's view fields to the views of an inflated layout and sends their clicks to
 * one handler. bind looks up each required view by resource id under source through the Finder,
 * casts it to the field's declared type and stores it on the target. For twelve of those views it
 * also installs a DebouncingOnClickListener whose doClick forwards to target.onViewClicked, which
 * tells the views apart by id. unbind nulls the same fields; MineFragment calls it from
 * onDestroyView, so the fields exist only between onCreateView and that point.
 */
package com.bradano.yongchihui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.common.weiget.CircleImageView;
import com.bradano.yongchihui.R;

public class MineFragment$$ViewBinder<T extends com.bradano.yongchihui.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target and receives the clicked
    // view as an argument, so reassigning view afterwards does not change what a listener does.
    View view;
    view = finder.findRequiredView(source, R.id.img_top_bg, "field 'imgTopBg'");
    target.imgTopBg = finder.castView(view, R.id.img_top_bg, "field 'imgTopBg'");
    // This description names both the field and onViewClicked because the single lookup serves the
    // field assignment and the click listener installed right after it.
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onViewClicked'");
    target.circleImageView = finder.castView(view, R.id.circleImageView, "field 'circleImageView'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // finished dispatching, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in bind calls this same method, so adding a clickable view here also
        // needs a matching case in onViewClicked's switch on the view id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_rank, "field 'tvUserRank'");
    target.tvUserRank = finder.castView(view, R.id.tv_user_rank, "field 'tvUserRank'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    // The cast target comes from the field's declared type, which is a ConstraintLayout for
    // textView3, so changing that view's type in the layout means changing the field too.
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.item_my_quans, "field 'itemMyQuans' and method 'onViewClicked'");
    target.itemMyQuans = finder.castView(view, R.id.item_my_quans, "field 'itemMyQuans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_my_balance, "field 'itemMyBalance' and method 'onViewClicked'");
    target.itemMyBalance = finder.castView(view, R.id.item_my_balance, "field 'itemMyBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_my_points, "field 'itemMyPoints' and method 'onViewClicked'");
    target.itemMyPoints = finder.castView(view, R.id.item_my_points, "field 'itemMyPoints'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_myorder, "field 'layoutMyorder' and method 'onViewClicked'");
    target.layoutMyorder = finder.castView(view, R.id.layout_myorder, "field 'layoutMyorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.me_top_b1, "field 'meTopB1'");
    target.meTopB1 = finder.castView(view, R.id.me_top_b1, "field 'meTopB1'");
    view = finder.findRequiredView(source, R.id.await_ship_message, "field 'awaitShipMessage'");
    target.awaitShipMessage = finder.castView(view, R.id.await_ship_message, "field 'awaitShipMessage'");
    // The five order-state tiles are bound the same way, each with a click listener, alongside the
    // image and badge TextView that sit with them.
    view = finder.findRequiredView(source, R.id.OrderType_layout1, "field 'OrderTypeLayout1' and method 'onViewClicked'");
    target.OrderTypeLayout1 = finder.castView(view, R.id.OrderType_layout1, "field 'OrderTypeLayout1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.me_top_g2, "field 'meTopG2'");
    target.meTopG2 = finder.castView(view, R.id.me_top_g2, "field 'meTopG2'");
    view = finder.findRequiredView(source, R.id.shipped_message, "field 'shippedMessage'");
    target.shippedMessage = finder.castView(view, R.id.shipped_message, "field 'shippedMessage'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.OrderType_layout2, "field 'OrderTypeLayout2' and method 'onViewClicked'");
    target.OrderTypeLayout2 = finder.castView(view, R.id.OrderType_layout2, "field 'OrderTypeLayout2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.me_top_b4, "field 'meTopB4'");
    target.meTopB4 = finder.castView(view, R.id.me_top_b4, "field 'meTopB4'");
    view = finder.findRequiredView(source, R.id.pingjia_message, "field 'pingjiaMessage'");
    target.pingjiaMessage = finder.castView(view, R.id.pingjia_message, "field 'pingjiaMessage'");
    view = finder.findRequiredView(source, R.id.OrderType_layout4, "field 'OrderTypeLayout4' and method 'onViewClicked'");
    target.OrderTypeLayout4 = finder.castView(view, R.id.OrderType_layout4, "field 'OrderTypeLayout4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.me_top_b3, "field 'meTopB3'");
    target.meTopB3 = finder.castView(view, R.id.me_top_b3, "field 'meTopB3'");
    view = finder.findRequiredView(source, R.id.finished_message, "field 'finishedMessage'");
    target.finishedMessage = finder.castView(view, R.id.finished_message, "field 'finishedMessage'");
    view = finder.findRequiredView(source, R.id.OrderType_layout3, "field 'OrderTypeLayout3' and method 'onViewClicked'");
    target.OrderTypeLayout3 = finder.castView(view, R.id.OrderType_layout3, "field 'OrderTypeLayout3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.me_top_b5, "field 'meTopB5'");
    target.meTopB5 = finder.castView(view, R.id.me_top_b5, "field 'meTopB5'");
    view = finder.findRequiredView(source, R.id.tv_backMoney, "field 'tvBackMoney'");
    target.tvBackMoney = finder.castView(view, R.id.tv_backMoney, "field 'tvBackMoney'");
    view = finder.findRequiredView(source, R.id.OrderType_layout5, "field 'OrderTypeLayout5' and method 'onViewClicked'");
    target.OrderTypeLayout5 = finder.castView(view, R.id.OrderType_layout5, "field 'OrderTypeLayout5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the lookup happens here; MineFragment.init_mineType later attaches the layout manager
    // and adapter.
    view = finder.findRequiredView(source, R.id.minge_type_Recyclertview, "field 'mingeTypeRecyclertview'");
    target.mingeTypeRecyclertview = finder.castView(view, R.id.minge_type_Recyclertview, "field 'mingeTypeRecyclertview'");
    // tvLogout gets no listener here; its click handler is set in MineFragment.init_mineType
    // instead of going through onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view = finder.findRequiredView(source, R.id.iv_v, "field 'ivV'");
    target.ivV = finder.castView(view, R.id.iv_v, "field 'ivV'");
    view = finder.findRequiredView(source, R.id.tv_vip_hy, "field 'tvVipHy'");
    target.tvVipHy = finder.castView(view, R.id.tv_vip_hy, "field 'tvVipHy'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_buy_vip, "field 'llBuyVip' and method 'onViewClicked'");
    target.llBuyVip = finder.castView(view, R.id.ll_buy_vip, "field 'llBuyVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tv_points'");
    target.tv_points = finder.castView(view, R.id.tv_points, "field 'tv_points'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_quans, "field 'tv_quans'");
    target.tv_quans = finder.castView(view, R.id.tv_quans, "field 'tv_quans'");
    // The sign-in label is the twelfth and last clickable view; its clicks lead to
    // MineFragment.getSignIn.
    view = finder.findRequiredView(source, R.id.tv_user_sign_in, "field 'tv_user_sign_in' and method 'onViewClicked'");
    target.tv_user_sign_in = finder.castView(view, R.id.tv_user_sign_in, "field 'tv_user_sign_in'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields bind set, one for one. Afterwards any asynchronous callback that
    // touches them must check for null, which loadData's callback does through tvUserName.
    target.imgTopBg = null;
    target.circleImageView = null;
    target.tvUserName = null;
    target.tvUserRank = null;
    target.textView3 = null;
    target.itemMyQuans = null;
    target.itemMyBalance = null;
    target.itemMyPoints = null;
    target.layoutMyorder = null;
    target.meTopB1 = null;
    target.awaitShipMessage = null;
    target.OrderTypeLayout1 = null;
    target.meTopG2 = null;
    target.shippedMessage = null;
    target.textView5 = null;
    target.OrderTypeLayout2 = null;
    target.meTopB4 = null;
    target.pingjiaMessage = null;
    target.OrderTypeLayout4 = null;
    target.meTopB3 = null;
    target.finishedMessage = null;
    target.OrderTypeLayout3 = null;
    target.meTopB5 = null;
    target.tvBackMoney = null;
    target.OrderTypeLayout5 = null;
    target.mingeTypeRecyclertview = null;
    target.tvLogout = null;
    target.ivV = null;
    target.tvVipHy = null;
    target.tvMoney = null;
    target.llBuyVip = null;
    target.tv1 = null;
    target.tv3 = null;
    target.tv_points = null;
    target.tv_balance = null;
    target.tv_quans = null;
    target.tv_user_sign_in = null;
  }
}
