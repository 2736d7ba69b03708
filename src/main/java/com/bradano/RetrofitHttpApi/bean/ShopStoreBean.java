/*
 * Holds one page of followed shops, with a string page_count. Each entry carries ids, a name, fan
 * and rating figures and a logo. Two extra flags exist only on the device and let the list switch
 * into edit mode and track which rows are ticked.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 关注的店铺列表 */
public class ShopStoreBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;
        private PagerBean pager;

        public List<ListBean> getList() { return list; }
        public PagerBean getPager() { return pager; }

        public static class PagerBean {
            private String page_count;

            public String getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String id;
            private String supplierid;
            private String supplier_name;
            private String fensi;
            private String haoping;
            private String shop_logo;
            /**
             * Both flags are false after parsing and are lost on the next refresh, because a new
             * parse builds new objects; reapply them if edit mode must survive a reload.
             */
            private boolean editMode; //本地编辑状态
            private boolean check; //本地选中状态

            public String getId() { return id; }
            public String getSupplierid() { return supplierid; }
            public String getSupplier_name() { return supplier_name; }
            public String getFensi() { return fensi; }
            public String getHaoping() { return haoping; }
            public String getShop_logo() { return shop_logo; }
            public boolean isEditMode() { return editMode; }
            public void setEditMode(boolean editMode) { this.editMode = editMode; }
            public boolean isCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
        }
    }
}
