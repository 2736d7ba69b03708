/*
 * Lists shop street categories under data.list, each with a string id and name; the reply keeps a
 * code but no message.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 店铺街（店铺分类） */
public class SupplierStreetBean {
    private int code;
    private DataBean data;

    public int getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String str_id;
            private String str_name;

            public String getStr_id() { return str_id; }
            public String getStr_name() { return str_name; }
        }
    }
}
