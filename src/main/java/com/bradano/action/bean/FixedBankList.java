/*
 * A lighter bank list with only id and bank_name per entry and no pager, so it is read as a single
 * unpaged list.
 */
package com.bradano.action.bean;

import java.util.List;

public class FixedBankList {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String bank_name;

            public String getId() { return id; }
            public String getBank_name() { return bank_name; }
        }
    }
}
