/*
 * Lists recharge payment methods as a bare data list, each with an id, a description and an icon.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 充值支付方式列表 */
public class PayBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String pay_id;
        private String pay_desc;
        private String icon;
        /**
         * False after parsing; the screen sets it so that the chosen pay_id can be found by
         * scanning for the entry marked true.
         */
        private boolean check; //本地选中状态

        public String getPay_id() { return pay_id; }
        public String getPay_desc() { return pay_desc; }
        public String getIcon() { return icon; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
