/*
 * Holds the full record of one order: identity, time, recipient, formatted money amounts, handling
 * and status values, shipping details, the payment method and invoice data. The class and both
 * nested types implement Serializable, so one order together with its payment and invoice can be
 * written by Java serialization as a single graph. Any field type added to that graph must also be
 * serializable. All fields have getters only.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {
    private String order_id;
    private String order_sn;
    private String add_time;
    private String consignee;
    private String mobile;
    private String address;
    /**
     * Money fields are preformatted strings, so they suit display; this class holds no raw numeric
     * amounts for recomputing totals.
     */
    private String formated_goods_amount;
    private String formated_shipping_fee;
    private String formated_bonus;
    private String formated_total;
    private String formated_order_amount;
    private String message;
    private String order_handle;
    /**
     * An int, so a missing status reads as 0, the same as an explicit 0.
     */
    private int status;
    private String invoice_no;
    private String shipping_name;
    /**
     * Refers to the nested PaymentBean below, which inside this class shadows the top-level
     * PaymentBean of the same package.
     */
    private PaymentBean payment;
    private InvoiceBean invoice;

    public String getOrder_id() { return order_id; }
    public String getOrder_sn() { return order_sn; }
    public String getAdd_time() { return add_time; }
    public String getConsignee() { return consignee; }
    public String getMobile() { return mobile; }
    public String getAddress() { return address; }
    public String getFormated_goods_amount() { return formated_goods_amount; }
    public String getFormated_shipping_fee() { return formated_shipping_fee; }
    public String getFormated_bonus() { return formated_bonus; }
    public String getFormated_total() { return formated_total; }
    public String getFormated_order_amount() { return formated_order_amount; }
    public String getMessage() { return message; }
    public String getOrder_handle() { return order_handle; }
    public int getStatus() { return status; }
    public String getInvoice_no() { return invoice_no; }
    public String getShipping_name() { return shipping_name; }
    public PaymentBean getPayment() { return payment; }
    public InvoiceBean getInvoice() { return invoice; }

    /**
     * Must stay Serializable because the outer class holds it as a field; otherwise serializing an
     * order whose payment is set throws NotSerializableException.
     */
    public static class PaymentBean implements Serializable {
        private String pay_id;
        private String pay_desc;
        private String icon;

        public String getPay_id() { return pay_id; }
        public String getPay_desc() { return pay_desc; }
        public String getIcon() { return icon; }
    }

    /**
     * Serializable for the same reason as PaymentBean; its fields form a general invoice part and
     * a vat_inv group.
     */
    public static class InvoiceBean implements Serializable {
        private String inv_type;
        private String inv_type_name;
        private String inv_payee_type;
        private String inv_payee_type_name;
        private String inv_payee;
        private String inv_content;
        /**
         * The vat_inv fields are separate strings, and each may be null on its own regardless of
         * the others.
         */
        private String vat_inv_taxpayer_id;
        private String vat_inv_company_name;
        private String vat_inv_bank_account;
        private String vat_inv_deposit_bank;
        private String vat_inv_registration_address;
        private String vat_inv_registration_phone;

        public String getInv_type() { return inv_type; }
        public String getInv_type_name() { return inv_type_name; }
        public String getInv_payee_type() { return inv_payee_type; }
        public String getInv_payee_type_name() { return inv_payee_type_name; }
        public String getInv_payee() { return inv_payee; }
        public String getInv_content() { return inv_content; }
        public String getVat_inv_taxpayer_id() { return vat_inv_taxpayer_id; }
        public String getVat_inv_company_name() { return vat_inv_company_name; }
        public String getVat_inv_bank_account() { return vat_inv_bank_account; }
        public String getVat_inv_deposit_bank() { return vat_inv_deposit_bank; }
        public String getVat_inv_registration_address() { return vat_inv_registration_address; }
        public String getVat_inv_registration_phone() { return vat_inv_registration_phone; }
    }
}
