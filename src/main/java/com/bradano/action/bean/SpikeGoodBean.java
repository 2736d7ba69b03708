/*
 * Describes a timed sale page: one banner ad code plus a list of time slots. Each slot has an
 * hour, name, open value, formatted start and end times and its own goods list. Only the innermost
 * goods entry implements Serializable, so single goods entries can be serialized on their own
 * while the outer holders cannot.
 */
package com.bradano.action.bean;

import java.io.Serializable;
import java.util.List;

public class SpikeGoodBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private BannerInfoBean banner_info;
        private List<ListBean> list;

        public BannerInfoBean getBanner_info() { return banner_info; }
        public List<ListBean> getList() { return list; }

        public static class BannerInfoBean {
            private String ad_code;

            public String getAd_code() { return ad_code; }
        }

        public static class ListBean {
            /**
             * Slot times are strings exactly as given, and start and end are already formatted, so
             * ordering slots by time requires parsing them.
             */
            private String time_h;
            private String time_name;
            private String time_open;
            private String format_start_time;
            private String format_end_time;
            private List<GoodsListBean> goods_list;

            public String getTime_h() { return time_h; }
            public String getTime_name() { return time_name; }
            public String getTime_open() { return time_open; }
            public String getFormat_start_time() { return format_start_time; }
            public String getFormat_end_time() { return format_end_time; }
            public List<GoodsListBean> getGoods_list() { return goods_list; }

            /**
             * The only serializable type in this file; its outer holders are not, so serialize
             * goods entries rather than whole slots.
             */
            public static class GoodsListBean implements Serializable {
                private String goods_id;
                private String goods_name;
                private String goods_thumb;
                /**
                 * Both prices are formatted text, suited to display only.
                 */
                private String format_goods_price;
                private String format_market_price;
                private String attr_name;
                private String attr_value;
                /**
                 * Kept as text, so parse it before any arithmetic and handle null.
                 */
                private String sell_percent;

                public String getGoods_id() { return goods_id; }
                public String getGoods_name() { return goods_name; }
                public String getGoods_thumb() { return goods_thumb; }
                public String getFormat_goods_price() { return format_goods_price; }
                public String getFormat_market_price() { return format_market_price; }
                public String getAttr_name() { return attr_name; }
                public String getAttr_value() { return attr_value; }
                public String getSell_percent() { return sell_percent; }
            }
        }
    }
}
