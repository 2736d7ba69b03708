/*
 * Holds the page data for the zero-yuan purchase and new-customer pages. After code and message,
 * data carries threshold info, a banner, rule HTML, a feed of recent orders and one page of goods
 * with its pager. Every figure is a string as sent, so prices, counts and ratios must be parsed
 * before any arithmetic. Nested names such as PagerBean and ListBean repeat those in other replies
 * but are separate classes.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 0元购 / 新客专享页面数据 */
public class RtZeroYuanPurchaseDateBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private ThresholdInfoBean threshold_info;
        private BannerInfoBean banner_info;
        private PagerBean pager;
        private RuleInfoBean rule_info;
        private List<RecentOrderBean> recent_order;
        private List<ListBean> list;

        public ThresholdInfoBean getThreshold_info() { return threshold_info; }
        public BannerInfoBean getBanner_info() { return banner_info; }
        public PagerBean getPager() { return pager; }
        public RuleInfoBean getRule_info() { return rule_info; }
        public List<RecentOrderBean> getRecent_order() { return recent_order; }
        public List<ListBean> getList() { return list; }

        /**
         * threshold and son_user_count are both strings; compared as text "10" sorts before "9",
         * so parse them to numbers before any comparison.
         */
        public static class ThresholdInfoBean {
            private String threshold;
            private String son_user_count;
            private String ratio;
            private String user_msg;

            public String getThreshold() { return threshold; }
            public String getSon_user_count() { return son_user_count; }
            public String getRatio() { return ratio; }
            public String getUser_msg() { return user_msg; }
        }

        public static class BannerInfoBean {
            private String ad_code;

            public String getAd_code() { return ad_code; }
        }

        public static class PagerBean {
            private String page_count;

            public String getPage_count() { return page_count; }
        }

        public static class RuleInfoBean {
            private String content; //HTML

            public String getContent() { return content; }
        }

        /**
         * Recent orders carry names and an avatar but no id, so an entry can only be matched to
         * goods in list by name.
         */
        public static class RecentOrderBean {
            private String goods_name;
            private String user_name;
            private String headimg;

            public String getGoods_name() { return goods_name; }
            public String getUser_name() { return user_name; }
            public String getHeadimg() { return headimg; }
        }

        /**
         * Raw shop, market and new prices come with formatted shop and market prices only;
         * new_price has no formatted twin, so display code must format it itself.
         */
        public static class ListBean {
            private String id;
            private String goods_id;
            private String goods_name;
            private String goods_thumb;
            private String shop_price;
            private String market_price;
            private String new_price;
            private String format_shop_price;
            private String format_market_price;
            private String btn_info;
            /**
             * join_num is a count as text and head_arr a list of avatar strings; nothing here ties
             * the two lengths, so take the count from join_num rather than from head_arr.size().
             */
            private String join_num;
            private List<String> head_arr; //参与者头像

            public String getId() { return id; }
            public String getGoods_id() { return goods_id; }
            public String getGoods_name() { return goods_name; }
            public String getGoods_thumb() { return goods_thumb; }
            public String getShop_price() { return shop_price; }
            public String getMarket_price() { return market_price; }
            public String getNew_price() { return new_price; }
            public String getFormat_shop_price() { return format_shop_price; }
            public String getFormat_market_price() { return format_market_price; }
            public String getBtn_info() { return btn_info; }
            public String getJoin_num() { return join_num; }
            public List<String> getHead_arr() { return head_arr; }
        }
    }
}
