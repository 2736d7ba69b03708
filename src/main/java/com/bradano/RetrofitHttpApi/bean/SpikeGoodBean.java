/*
 * Holds the flash sale page: a code and message, a banner, and a list of time slots. Each slot has
 * its start and end times, an open flag and its goods. Times come both raw (time_h, end_time) and
 * preformatted, all as strings.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.io.Serializable;
import java.util.List;

/** 限时秒杀：时间段与商品 */
public class SpikeGoodBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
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
            private String seckill_id;
            private String time_h;
            private String time_name;
            /**
             * A string flag, so compare it with "1" as text to tell a running slot from an
             * upcoming one.
             */
            private String time_open; //1 进行中 0 未开始
            /**
             * end_time is the raw value and format_end_time the display text; a countdown has to
             * be computed from end_time, not from the formatted one.
             */
            private String end_time;
            private String format_start_time;
            private String format_end_time;
            private List<GoodsListBean> goods_list;

            public String getSeckill_id() { return seckill_id; }
            public String getTime_h() { return time_h; }
            public String getTime_name() { return time_name; }
            public String getTime_open() { return time_open; }
            public String getEnd_time() { return end_time; }
            public String getFormat_start_time() { return format_start_time; }
            public String getFormat_end_time() { return format_end_time; }
            public List<GoodsListBean> getGoods_list() { return goods_list; }

            /** 放进 Bundle，须可序列化 */
            public static class GoodsListBean implements Serializable {
                /**
                 * Every field is a String, which is itself Serializable, so no extra work is
                 * needed. A new field of a non-serializable type would make putting this object
                 * into a Bundle fail at runtime. No serialVersionUID is declared, so the default
                 * one is computed from the class shape.
                 */
                private String goods_id;
                private String goods_name;
                private String goods_thumb;
                private String goods_price;
                private String format_goods_price;
                private String format_market_price;
                private String attr_name;
                private String attr_value;
                private String sell_percent;

                public String getGoods_id() { return goods_id; }
                public String getGoods_name() { return goods_name; }
                public String getGoods_thumb() { return goods_thumb; }
                public String getGoods_price() { return goods_price; }
                public String getFormat_goods_price() { return format_goods_price; }
                public String getFormat_market_price() { return format_market_price; }
                public String getAttr_name() { return attr_name; }
                public String getAttr_value() { return attr_value; }
                public String getSell_percent() { return sell_percent; }
            }
        }
    }
}
