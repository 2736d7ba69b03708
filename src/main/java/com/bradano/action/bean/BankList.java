/*
 * Holds a page of saved bank cards with an int page_count. ListBean exposes a single setter, for
 * is_default, so the default flag can be changed in memory after the list is read while every
 * other field stays read-only.
 */
package com.bradano.action.bean;

import java.util.List;

public class BankList {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<ListBean> list;

        public PagerBean getPager() { return pager; }
        public List<ListBean> getList() { return list; }

        public static class PagerBean {
            /**
             * An int here, so a missing value reads as 0 rather than null.
             */
            private int page_count;

            public int getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String id;
            private String bank_name;
            private String card_name;
            private String card_info;
            private String card_number;
            private String card_number_short;
            private String bank_icon;
            /**
             * A String flag, not a boolean; its allowed values are not fixed in this class, so
             * callers compare text when testing or setting it.
             */
            private String is_default;
            private String bank_color;

            public String getId() { return id; }
            public String getBank_name() { return bank_name; }
            public String getCard_name() { return card_name; }
            public String getCard_info() { return card_info; }
            public String getCard_number() { return card_number; }
            public String getCard_number_short() { return card_number_short; }
            public String getBank_icon() { return bank_icon; }
            public String getIs_default() { return is_default; }
            /**
             * The one mutator in the class; it changes only this object's copy and sends nothing
             * anywhere.
             */
            public void setIs_default(String is_default) { this.is_default = is_default; }
            public String getBank_color() { return bank_color; }
        }
    }
}
