/*
 * Connects the views of the order confirmation layout to the matching fields of an
 * OrderConfirmShopActivity, and later drops those references again. Butter Knife calls bind with a
 * Finder and a source, which is the activity or its root view. Each field is looked up by its
 * resource id and cast to the field's declared type. unbind is the reverse step and lists the same
 * fields in the same order as bind. A field added to one method therefore needs a matching line in
 * the other, and both lists mirror the @Bind annotations on the activity.
 */
package com.bradano.yongchihui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

/**
 * The type parameter accepts OrderConfirmShopActivity or any subclass, so a subclass that keeps
 * these fields is bound by the same code. The fields are assigned directly. That works because the
 * activity declares them without an access modifier and this class sits in the same package;
 * making one private would stop this file compiling.
 */
public class OrderConfirmShopActivity$$ViewBinder<T extends OrderConfirmShopActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs one lookup and one cast per field, reusing a single local view variable.
     * findRequiredView throws with a message naming the field when the id is absent from the
     * inflated layout. castView throws the same way when the view's class does not fit the field's
     * type. A layout edit that drops or retypes one of these views therefore fails at binding time
     * rather than later on first use.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted third argument is only the text used in the error message when this lookup or
        // cast fails. It does not take part in finding the view, so it may differ from the id.
        view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
        target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
        view = finder.findRequiredView(source, R.id.tv_receive_name_and_phone, "field 'tvReceiveNameAndPhone'");
        target.tvReceiveNameAndPhone = finder.castView(view, R.id.tv_receive_name_and_phone, "field 'tvReceiveNameAndPhone'");
        view = finder.findRequiredView(source, R.id.tv_receive_address, "field 'tvReceiveAddress'");
        target.tvReceiveAddress = finder.castView(view, R.id.tv_receive_address, "field 'tvReceiveAddress'");
        view = finder.findRequiredView(source, R.id.cl_receive_info, "field 'clReceiveInfo'");
        target.clReceiveInfo = finder.castView(view, R.id.cl_receive_info, "field 'clReceiveInfo'");
        view = finder.findRequiredView(source, R.id.shop_list_order_listview, "field 'shopListOrderListview'");
        target.shopListOrderListview = finder.castView(view, R.id.shop_list_order_listview, "field 'shopListOrderListview'");
        view = finder.findRequiredView(source, R.id.iv_discount_ticket, "field 'ivDiscountTicket'");
        target.ivDiscountTicket = finder.castView(view, R.id.iv_discount_ticket, "field 'ivDiscountTicket'");
        view = finder.findRequiredView(source, R.id.tv_discount_ticket, "field 'tvDiscountTicket'");
        target.tvDiscountTicket = finder.castView(view, R.id.tv_discount_ticket, "field 'tvDiscountTicket'");
        view = finder.findRequiredView(source, R.id.tv_discount_ticket_choose, "field 'tvDiscountTicketChoose'");
        target.tvDiscountTicketChoose = finder.castView(view, R.id.tv_discount_ticket_choose, "field 'tvDiscountTicketChoose'");
        view = finder.findRequiredView(source, R.id.iv_discount_ticket_into, "field 'ivDiscountTicketInto'");
        target.ivDiscountTicketInto = finder.castView(view, R.id.iv_discount_ticket_into, "field 'ivDiscountTicketInto'");
        view = finder.findRequiredView(source, R.id.cl_discount_ticket, "field 'clDiscountTicket'");
        target.clDiscountTicket = finder.castView(view, R.id.cl_discount_ticket, "field 'clDiscountTicket'");
        view = finder.findRequiredView(source, R.id.iv_payment_type, "field 'ivPaymentType'");
        target.ivPaymentType = finder.castView(view, R.id.iv_payment_type, "field 'ivPaymentType'");
        view = finder.findRequiredView(source, R.id.tv_payment_type, "field 'tvPaymentType'");
        target.tvPaymentType = finder.castView(view, R.id.tv_payment_type, "field 'tvPaymentType'");
        view = finder.findRequiredView(source, R.id.tv_payment_type_choose, "field 'tvPaymentTypeChoose'");
        target.tvPaymentTypeChoose = finder.castView(view, R.id.tv_payment_type_choose, "field 'tvPaymentTypeChoose'");
        view = finder.findRequiredView(source, R.id.iv_payment_type_into, "field 'ivPaymentTypeInto'");
        target.ivPaymentTypeInto = finder.castView(view, R.id.iv_payment_type_into, "field 'ivPaymentTypeInto'");
        view = finder.findRequiredView(source, R.id.cl_payment_type, "field 'clPaymentType'");
        target.clPaymentType = finder.castView(view, R.id.cl_payment_type, "field 'clPaymentType'");
        view = finder.findRequiredView(source, R.id.tv_invoice_status, "field 'tvInvoiceStatus'");
        target.tvInvoiceStatus = finder.castView(view, R.id.tv_invoice_status, "field 'tvInvoiceStatus'");
        view = finder.findRequiredView(source, R.id.iv_invoice_into, "field 'ivInvoiceInto'");
        target.ivInvoiceInto = finder.castView(view, R.id.iv_invoice_into, "field 'ivInvoiceInto'");
        view = finder.findRequiredView(source, R.id.cl_invoice_info, "field 'clInvoiceInfo'");
        target.clInvoiceInfo = finder.castView(view, R.id.cl_invoice_info, "field 'clInvoiceInfo'");
        view = finder.findRequiredView(source, R.id.et_leave_message, "field 'etLeaveMessage'");
        target.etLeaveMessage = finder.castView(view, R.id.et_leave_message, "field 'etLeaveMessage'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_orderform_commit, "field 'tvOrderformCommit'");
        target.tvOrderformCommit = finder.castView(view, R.id.tv_orderform_commit, "field 'tvOrderformCommit'");
        view = finder.findRequiredView(source, R.id.paytaex_layout, "field 'paytaexLayout'");
        target.paytaexLayout = finder.castView(view, R.id.paytaex_layout, "field 'paytaexLayout'");
        // The layout id checkBox feeds the field pointCheckBox; the names differ, so trace this
        // view by its id rather than by spelling.
        view = finder.findRequiredView(source, R.id.checkBox, "field 'pointCheckBox'");
        target.pointCheckBox = finder.castView(view, R.id.checkBox, "field 'pointCheckBox'");
        view = finder.findRequiredView(source, R.id.tv_use_point_hint, "field 'tvUsePointHint'");
        target.tvUsePointHint = finder.castView(view, R.id.tv_use_point_hint, "field 'tvUsePointHint'");
        // et_points and TvInvoiceInfo keep their unusual spelling here because the assignment must
        // name the activity's fields exactly as declared.
        view = finder.findRequiredView(source, R.id.et_points, "field 'et_points'");
        target.et_points = finder.castView(view, R.id.et_points, "field 'et_points'");
        view = finder.findRequiredView(source, R.id.tv_invoice_info, "field 'TvInvoiceInfo'");
        target.TvInvoiceInfo = finder.castView(view, R.id.tv_invoice_info, "field 'TvInvoiceInfo'");
        view = finder.findRequiredView(source, R.id.tv_point_to_money, "field 'tvPointToMoney'");
        target.tvPointToMoney = finder.castView(view, R.id.tv_point_to_money, "field 'tvPointToMoney'");
        view = finder.findRequiredView(source, R.id.tv_less, "field 'tvLess'");
        target.tvLess = finder.castView(view, R.id.tv_less, "field 'tvLess'");
        view = finder.findRequiredView(source, R.id.tv_can_use_point, "field 'tvCanUsePoint'");
        target.tvCanUsePoint = finder.castView(view, R.id.tv_can_use_point, "field 'tvCanUsePoint'");
        view = finder.findRequiredView(source, R.id.cl_can_use_point, "field 'clCanUsePoint'");
        target.clCanUsePoint = finder.castView(view, R.id.cl_can_use_point, "field 'clCanUsePoint'");
    }

    /**
     * Sets every field that bind filled back to null, so the activity holds no view references
     * after unbinding; the views themselves are not touched.
     */
    @Override
    public void unbind(T target) {
        target.ivLocation = null;
        target.tvReceiveNameAndPhone = null;
        target.tvReceiveAddress = null;
        target.clReceiveInfo = null;
        target.shopListOrderListview = null;
        target.ivDiscountTicket = null;
        target.tvDiscountTicket = null;
        target.tvDiscountTicketChoose = null;
        target.ivDiscountTicketInto = null;
        target.clDiscountTicket = null;
        target.ivPaymentType = null;
        target.tvPaymentType = null;
        target.tvPaymentTypeChoose = null;
        target.ivPaymentTypeInto = null;
        target.clPaymentType = null;
        target.tvInvoiceStatus = null;
        target.ivInvoiceInto = null;
        target.clInvoiceInfo = null;
        target.etLeaveMessage = null;
        target.scrollView = null;
        target.tvGoodsPrice = null;
        target.tvOrderformCommit = null;
        target.paytaexLayout = null;
        target.pointCheckBox = null;
        target.tvUsePointHint = null;
        target.et_points = null;
        target.TvInvoiceInfo = null;
        target.tvPointToMoney = null;
        target.tvLess = null;
        target.tvCanUsePoint = null;
        target.clCanUsePoint = null;
    }
}
