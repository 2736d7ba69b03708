/*
 * Holds membership info: an int code, then data with the membership price, the remaining time, a
 * status, and an intro block of image, title and HTML content.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 会员信息 */
public class VipBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private LeagueInfoBean league_info;
        private String league_price;
        private String remaining_time;
        /**
         * A string, so test it with "1".equals(...) rather than ==; any other value, null
         * included, then reads as not opened.
         */
        private String league_status; //1 已开通

        public LeagueInfoBean getLeague_info() { return league_info; }
        public String getLeague_price() { return league_price; }
        public String getRemaining_time() { return remaining_time; }
        public String getLeague_status() { return league_status; }

        public static class LeagueInfoBean {
            private String file_url;
            private String title;
            private String content; //HTML

            public String getFile_url() { return file_url; }
            public String getTitle() { return title; }
            public String getContent() { return content; }
        }
    }
}
