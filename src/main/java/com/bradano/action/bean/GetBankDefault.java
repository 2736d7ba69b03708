/*
 * Holds one bank entry, id and bank_name, directly under data rather than inside a list.
 */
package com.bradano.action.bean;

public class GetBankDefault {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String bank_name;

        public String getId() { return id; }
        public String getBank_name() { return bank_name; }
    }
}
