/*
 * Lists gift offers under data: each favourable_info entry has an act_id and a gift list, and each
 * gift carries a locally settable isCheck next to its read-only fields.
 */
package com.bradano.action.bean;

import java.util.List;

public class GetGiftListBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<FavourableInfoBean> favourable_info;

        public List<FavourableInfoBean> getFavourable_info() { return favourable_info; }

        public static class FavourableInfoBean {
            private String act_id;
            private List<GiftBean> gift;

            public String getAct_id() { return act_id; }
            public List<GiftBean> getGift() { return gift; }

            public static class GiftBean {
                private String id;
                private String name;
                private String formated_price;
                private String goods_thumb;
                private int isCheck; //本地勾选状态

                public String getId() { return id; }
                public String getName() { return name; }
                public String getFormated_price() { return formated_price; }
                public String getGoods_thumb() { return goods_thumb; }
                public int getIsCheck() { return isCheck; }
                /**
                 * Only the local flag can change; it starts at 0, the value the cart beans' flag
                 * comments call unchecked.
                 */
                public void setIsCheck(int isCheck) { this.isCheck = isCheck; }
            }
        }
    }
}
