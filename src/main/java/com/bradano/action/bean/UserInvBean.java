/*
 * Mirrors the invoice reply that MineInfoActionImpl.getUserinv parses with Gson from the whole
 * body, so the top-level "data" object fills DataBean.
 */
package com.bradano.action.bean;

public class UserInvBean {
    private DataBean data;

    public DataBean getData() { return data; }

    /**
     * Only getters exist; Gson fills the fields by reflection, so each JSON key must equal a field
     * name such as "inv_taxpayer_id", and an absent key leaves its field null.
     */
    public static class DataBean {
        private String inv_type;
        private String inv_company_name;
        private String inv_taxpayer_id;
        private String inv_deposit_bank;
        private String inv_bank_account;
        private String inv_registration_address;
        private String inv_registration_phone;
        private String inv_content;

        public String getInv_type() { return inv_type; }
        public String getInv_company_name() { return inv_company_name; }
        public String getInv_taxpayer_id() { return inv_taxpayer_id; }
        public String getInv_deposit_bank() { return inv_deposit_bank; }
        public String getInv_bank_account() { return inv_bank_account; }
        public String getInv_registration_address() { return inv_registration_address; }
        public String getInv_registration_phone() { return inv_registration_phone; }
        public String getInv_content() { return inv_content; }
    }
}
