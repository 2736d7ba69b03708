/*
 * Describes the data needed to confirm an order: a default address and an address list, order info
 * values, a formatted total, per-supplier groups and the available payment methods.
 * AddressListBean is shared, since SupplierListBean reuses it for its shipping_ziti list, and its
 * checked flag is the only value in this file that callers set locally. All other fields are only
 * read.
 */
package com.bradano.action.bean;

import java.util.List;

public class OrderCheckoutBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Same type as the list entries, so the default address is read with the same getters as
         * any listed address; null when absent.
         */
        private AddressListBean def_addr;
        private List<AddressListBean> address_list;
        private OrderInfoBean order_info;
        private OrderTotalBean order_total;
        /**
         * Each supplier group carries its own goods, shipping options and locally filled choices;
         * see SupplierListBean.
         */
        private List<SupplierListBean> supplier_list;
        /**
         * PayBean entries have a settable check flag, so a chosen payment is recorded on these
         * objects themselves.
         */
        private List<PayBean> payment_list;

        public AddressListBean getDef_addr() { return def_addr; }
        public List<AddressListBean> getAddress_list() { return address_list; }
        public OrderInfoBean getOrder_info() { return order_info; }
        public OrderTotalBean getOrder_total() { return order_total; }
        public List<SupplierListBean> getSupplier_list() { return supplier_list; }
        public List<PayBean> getPayment_list() { return payment_list; }

        public static class AddressListBean {
            private String id;
            private String address_id;
            private String consignee;
            private String mobile;
            private String province_name;
            private String city_name;
            private String district_name;
            private String address;
            private String shop_name;
            private boolean checked; //本地选中的自提点

            public String getId() { return id; }
            public String getAddress_id() { return address_id; }
            public String getConsignee() { return consignee; }
            public String getMobile() { return mobile; }
            public String getProvince_name() { return province_name; }
            public String getCity_name() { return city_name; }
            public String getDistrict_name() { return district_name; }
            public String getAddress() { return address; }
            public String getShop_name() { return shop_name; }
            public boolean isChecked() { return checked; }
            /**
             * Sets the flag on this entry only; nothing here clears the other entries, so keeping
             * just one checked is up to the caller.
             */
            public void setChecked(boolean checked) { this.checked = checked; }
        }

        public static class OrderInfoBean {
            private String extension_code;
            private String can_invoice;
            /**
             * Numeric limits here are strings, so callers parse them before comparing.
             */
            private String max_use_integral;

            public String getExtension_code() { return extension_code; }
            public String getCan_invoice() { return can_invoice; }
            public String getMax_use_integral() { return max_use_integral; }
        }

        public static class OrderTotalBean {
            private String goods_price_formated;

            /**
             * Already formatted text, so it suits display and not arithmetic.
             */
            public String getGoods_price_formated() { return goods_price_formated; }
        }
    }
}
