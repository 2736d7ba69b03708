/*
 * Connects each view field of an OrderDetailActivity to the view with the matching resource id,
 * and later undoes that link. ButterKnife calls bind with a Finder and a source to search, and
 * bind looks each view up as required, casts it to the field's declared type and stores it on the
 * target. Four of the views also get a click listener that forwards to the target's onViewClicked,
 * which switches on the view id. unbind sets the same fields back to null, so the fields hold
 * views only between the two calls.
 */
package com.bradano.yongchihui.activity.order;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.common.weiget.MyListView;
import com.bradano.yongchihui.R;

/**
 * Bound to OrderDetailActivity and its subclasses through T, so the field and method references
 * below resolve against that class. The fields it writes must stay non-private for this to
 * compile.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.bradano.yongchihui.activity.order.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. findRequiredView throws when an id is absent from source,
   * so a removed or renamed layout id stops binding at that field and leaves every later field
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the latest lookup so that a click listener can be attached to it before the next
    // lookup overwrites it.
    View view;
    // The quoted text names the field, and for click targets also the method. It only feeds the
    // error message raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'");
    target.orderSn = (TextView) finder.castView(view, R.id.order_sn, "field 'orderSn'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = (TextView) finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = (TextView) finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.receive_name, "field 'receiveName'");
    target.receiveName = (TextView) finder.castView(view, R.id.receive_name, "field 'receiveName'");
    view = finder.findRequiredView(source, R.id.receive_phone, "field 'receivePhone'");
    target.receivePhone = (TextView) finder.castView(view, R.id.receive_phone, "field 'receivePhone'");
    view = finder.findRequiredView(source, R.id.receive_address, "field 'receiveAddress'");
    target.receiveAddress = (TextView) finder.castView(view, R.id.receive_address, "field 'receiveAddress'");
    // wuliuLayout is declared as a TextView, so the view with this id must be a TextView or a
    // subclass of it, or castView fails.
    view = finder.findRequiredView(source, R.id.wuliu_layout, "field 'wuliuLayout' and method 'onViewClicked'");
    target.wuliuLayout = (TextView) finder.castView(view, R.id.wuliu_layout, "field 'wuliuLayout'");
    // Each click on this view goes to onViewClicked with the clicked view. The debouncing listener
    // drops clicks that arrive in quick succession after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_info, "field 'addressInfo'");
    target.addressInfo = (TextView) finder.castView(view, R.id.address_info, "field 'addressInfo'");
    view = finder.findRequiredView(source, R.id.address_time, "field 'addressTime'");
    target.addressTime = (TextView) finder.castView(view, R.id.address_time, "field 'addressTime'");
    // Same forwarding as for wuliuLayout; onViewClicked treats both ids the same way.
    view = finder.findRequiredView(source, R.id.layout_wuliu_info, "field 'layout_wuliu_info' and method 'onViewClicked'");
    target.layout_wuliu_info = (LinearLayout) finder.castView(view, R.id.layout_wuliu_info, "field 'layout_wuliu_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast only checks that the found view is an instance of MyListView.
    view = finder.findRequiredView(source, R.id.listview_goodsList, "field 'listviewGoodsList'");
    target.listviewGoodsList = (MyListView) finder.castView(view, R.id.listview_goodsList, "field 'listviewGoodsList'");
    view = finder.findRequiredView(source, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    target.tvGoodsMoney = (TextView) finder.castView(view, R.id.tv_goods_money, "field 'tvGoodsMoney'");
    view = finder.findRequiredView(source, R.id.tv_goods_bouns, "field 'tvGoodsBouns'");
    target.tvGoodsBouns = (TextView) finder.castView(view, R.id.tv_goods_bouns, "field 'tvGoodsBouns'");
    view = finder.findRequiredView(source, R.id.tv_goods_shipping, "field 'tv_goods_shipping'");
    target.tv_goods_shipping = (TextView) finder.castView(view, R.id.tv_goods_shipping, "field 'tv_goods_shipping'");
    view = finder.findRequiredView(source, R.id.tv_goods_paymoney, "field 'tvGoodsPaymoney'");
    target.tvGoodsPaymoney = (TextView) finder.castView(view, R.id.tv_goods_paymoney, "field 'tvGoodsPaymoney'");
    view = finder.findRequiredView(source, R.id.iv_payment_type, "field 'imgTypeIcon'");
    target.imgTypeIcon = (ImageView) finder.castView(view, R.id.iv_payment_type, "field 'imgTypeIcon'");
    view = finder.findRequiredView(source, R.id.tv_quans_choose, "field 'tvQuansChoose'");
    target.tvQuansChoose = (TextView) finder.castView(view, R.id.tv_quans_choose, "field 'tvQuansChoose'");
    // The field name does not follow the id here; the binding goes by R.id.cl_payment_type, not by
    // the name contentView.
    view = finder.findRequiredView(source, R.id.cl_payment_type, "field 'contentView'");
    target.contentView = (ConstraintLayout) finder.castView(view, R.id.cl_payment_type, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.tv_bill_type, "field 'tvBillType'");
    target.tvBillType = (TextView) finder.castView(view, R.id.tv_bill_type, "field 'tvBillType'");
    view = finder.findRequiredView(source, R.id.tv_leave_message, "field 'tvLeaveMessage'");
    target.tvLeaveMessage = (TextView) finder.castView(view, R.id.tv_leave_message, "field 'tvLeaveMessage'");
    // commit and commit2 get the forwarding listener here. OrderDetailActivity.initView later sets
    // its own View.OnClickListener on both buttons, and a view keeps only the last listener set,
    // so from then on their clicks no longer reach onViewClicked.
    view = finder.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = (Button) finder.castView(view, R.id.commit, "field 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit2, "field 'commit2' and method 'onViewClicked'");
    target.commit2 = (Button) finder.castView(view, R.id.commit2, "field 'commit2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_pay_btn, "field 'layoutPayBtn'");
    target.layoutPayBtn = (LinearLayout) finder.castView(view, R.id.layout_pay_btn, "field 'layoutPayBtn'");
    view = finder.findRequiredView(source, R.id.tv_invoice_content, "field 'tv_invoice_content'");
    target.tv_invoice_content = (TextView) finder.castView(view, R.id.tv_invoice_content, "field 'tv_invoice_content'");
    view = finder.findRequiredView(source, R.id.tv_bill_head, "field 'tv_bill_head'");
    target.tv_bill_head = (TextView) finder.castView(view, R.id.tv_bill_head, "field 'tv_bill_head'");
    view = finder.findRequiredView(source, R.id.tv_bill_head_type, "field 'tv_bill_head_type'");
    target.tv_bill_head_type = (TextView) finder.castView(view, R.id.tv_bill_head_type, "field 'tv_bill_head_type'");
    view = finder.findRequiredView(source, R.id.tv_bill_duty, "field 'tv_bill_duty'");
    target.tv_bill_duty = (TextView) finder.castView(view, R.id.tv_bill_duty, "field 'tv_bill_duty'");
    view = finder.findRequiredView(source, R.id.ll_duty, "field 'll_duty'");
    target.ll_duty = (LinearLayout) finder.castView(view, R.id.ll_duty, "field 'll_duty'");
    view = finder.findRequiredView(source, R.id.tv_bill_head_hit, "field 'tv_bill_head_hit'");
    target.tv_bill_head_hit = (TextView) finder.castView(view, R.id.tv_bill_head_hit, "field 'tv_bill_head_hit'");
    view = finder.findRequiredView(source, R.id.layout_bill_info_2, "field 'layout_bill_info_2'");
    target.layout_bill_info_2 = (LinearLayout) finder.castView(view, R.id.layout_bill_info_2, "field 'layout_bill_info_2'");
    view = finder.findRequiredView(source, R.id.layout_bill_info, "field 'layout_bill_info'");
    target.layout_bill_info = (LinearLayout) finder.castView(view, R.id.layout_bill_info, "field 'layout_bill_info'");
    view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'tv_bank_account'");
    target.tv_bank_account = (TextView) finder.castView(view, R.id.tv_bank_account, "field 'tv_bank_account'");
    view = finder.findRequiredView(source, R.id.tv_registered_address, "field 'tv_registered_address'");
    target.tv_registered_address = (TextView) finder.castView(view, R.id.tv_registered_address, "field 'tv_registered_address'");
    view = finder.findRequiredView(source, R.id.tv_registered_telephone, "field 'tv_registered_telephone'");
    target.tv_registered_telephone = (TextView) finder.castView(view, R.id.tv_registered_telephone, "field 'tv_registered_telephone'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    // The trailing underscore is part of both the id and the field. This is a separate view from
    // tvBillType, which is bound to R.id.tv_bill_type.
    view = finder.findRequiredView(source, R.id.tv_bill_type_, "field 'tv_bill_type_'");
    target.tv_bill_type_ = (TextView) finder.castView(view, R.id.tv_bill_type_, "field 'tv_bill_type_'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the target stops referencing the
   * views. Using any of these fields after this call throws a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.orderSn = null;
    target.orderStatus = null;
    target.orderTime = null;
    target.receiveName = null;
    target.receivePhone = null;
    target.receiveAddress = null;
    target.wuliuLayout = null;
    target.addressInfo = null;
    target.addressTime = null;
    target.layout_wuliu_info = null;
    target.listviewGoodsList = null;
    target.tvGoodsMoney = null;
    target.tvGoodsBouns = null;
    target.tv_goods_shipping = null;
    target.tvGoodsPaymoney = null;
    target.imgTypeIcon = null;
    target.tvQuansChoose = null;
    target.contentView = null;
    target.tvBillType = null;
    target.tvLeaveMessage = null;
    target.commit = null;
    target.commit2 = null;
    target.layoutPayBtn = null;
    target.tv_invoice_content = null;
    target.tv_bill_head = null;
    target.tv_bill_head_type = null;
    target.tv_bill_duty = null;
    target.ll_duty = null;
    target.tv_bill_head_hit = null;
    target.layout_bill_info_2 = null;
    target.layout_bill_info = null;
    target.tv_bank_account = null;
    target.tv_registered_address = null;
    target.tv_registered_telephone = null;
    target.tv_bank_name = null;
    target.tv_bill_type_ = null;
    target.tv_content = null;
  }
}
