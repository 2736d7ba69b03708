/*
 * Describes one user's profile summary as a single nested data object: name, sign-in value, rank,
 * avatar, balances, order-stage counts, message and cart counts, phone and sex, plus a nested
 * block of five text values. Every field is a string or a nested object and has only a getter, so
 * the class is read-only to callers, and any field not filled remains null.
 */
package com.bradano.action.bean;

public class MineCenterBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String user_name;
        private String sign_in;
        private String rank_name;
        /**
         * Nested object that is null when absent, so callers check it before reading any of its
         * texts.
         */
        private LeagueInfoBean league_info;
        private String headimg;
        /**
         * Counts and amounts such as this one are kept as strings, so callers must parse them
         * before doing arithmetic and must handle null or non-numeric text.
         */
        private String bonus_count;
        private String surplus;
        private String integral;
        private String pay_count;
        private String ship_count;
        private String shipped_count;
        private String message_count;
        private String mobile_phone;
        private String sex;
        private String cart_count;

        public String getUser_name() { return user_name; }
        public String getSign_in() { return sign_in; }
        public String getRank_name() { return rank_name; }
        public LeagueInfoBean getLeague_info() { return league_info; }
        public String getHeadimg() { return headimg; }
        public String getBonus_count() { return bonus_count; }
        public String getSurplus() { return surplus; }
        public String getIntegral() { return integral; }
        public String getPay_count() { return pay_count; }
        public String getShip_count() { return ship_count; }
        public String getShipped_count() { return shipped_count; }
        public String getMessage_count() { return message_count; }
        public String getMobile_phone() { return mobile_phone; }
        public String getSex() { return sex; }
        public String getCart_count() { return cart_count; }

        /**
         * Five plain string slots with no further structure, each read through its own numbered
         * getter.
         */
        public static class LeagueInfoBean {
            private String text1;
            private String text2;
            private String text3;
            private String text4;
            private String text5;

            public String getText1() { return text1; }
            public String getText2() { return text2; }
            public String getText3() { return text3; }
            public String getText4() { return text4; }
            public String getText5() { return text5; }
        }
    }
}
