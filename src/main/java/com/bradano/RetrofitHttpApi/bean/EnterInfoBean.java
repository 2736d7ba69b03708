/*
 * Holds the merchant application as previously saved on the server, so a form can refill its
 * fields. code and message sit beside data, and data is one flat object of strings. It covers
 * company, shop, region, bank, contact and identity details, plus the uploaded document images.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 申请入驻的已填信息 */
public class EnterInfoBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String business_licence_number; //营业执照号
        /**
         * A missing key leaves this null rather than empty, so a personal-applicant check must
         * treat null and "" the same.
         */
        private String company_type; //企业类型，空为个人
        private String type_id;
        private String status;
        private String applynum;
        /**
         * A string, so compare it with "1" or "2" as text rather than as an int.
         */
        private String supplier_type; //1 品牌商 2 经销商
        private String tel;
        /**
         * Each of province, city and district has a matching _name field below; the pair holds the
         * value for the same level and its display text, and refilling a region picker needs both.
         */
        private String province;
        private String city;
        private String district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String company_name;
        private String supplier_name; //店铺名称
        private String guimo; //公司规模
        private String address;
        /**
         * The four bank fields are independent strings; nothing here links the account name,
         * number, code and bank name to one another.
         */
        private String bank_account_name;
        private String bank_account_number;
        private String bank_code;
        private String bank_name;
        private String business_sphere;
        private String contacts_name;
        private String contacts_phone;
        private String email;
        /**
         * The real name and id card number, together with the id card images below, are personal
         * data, so avoid logging or serializing this object.
         */
        private String truth_name;
        private String id_card_no;
        private String zhizhao;
        /**
         * From here down, each field refers to an uploaded document or photo and is kept as a
         * single string, as the server returns it.
         */
        private String general_taxpayer;
        private String bank_licence_electronic;
        private String brand_authorizing;
        private String quality_detection;
        private String handheld_idcard;
        private String idcard_front;
        private String idcard_reverse;

        public String getBusiness_licence_number() { return business_licence_number; }
        public String getCompany_type() { return company_type; }
        public String getType_id() { return type_id; }
        public String getStatus() { return status; }
        public String getApplynum() { return applynum; }
        public String getSupplier_type() { return supplier_type; }
        public String getTel() { return tel; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getDistrict() { return district; }
        public String getProvince_name() { return province_name; }
        public String getCity_name() { return city_name; }
        public String getDistrict_name() { return district_name; }
        public String getCompany_name() { return company_name; }
        public String getSupplier_name() { return supplier_name; }
        public String getGuimo() { return guimo; }
        public String getAddress() { return address; }
        public String getBank_account_name() { return bank_account_name; }
        public String getBank_account_number() { return bank_account_number; }
        public String getBank_code() { return bank_code; }
        public String getBank_name() { return bank_name; }
        public String getBusiness_sphere() { return business_sphere; }
        public String getContacts_name() { return contacts_name; }
        public String getContacts_phone() { return contacts_phone; }
        public String getEmail() { return email; }
        public String getTruth_name() { return truth_name; }
        public String getId_card_no() { return id_card_no; }
        public String getZhizhao() { return zhizhao; }
        public String getGeneral_taxpayer() { return general_taxpayer; }
        public String getBank_licence_electronic() { return bank_licence_electronic; }
        public String getBrand_authorizing() { return brand_authorizing; }
        public String getQuality_detection() { return quality_detection; }
        public String getHandheld_idcard() { return handheld_idcard; }
        public String getIdcard_front() { return idcard_front; }
        public String getIdcard_reverse() { return idcard_reverse; }
    }
}
