/*
 * Holds one page of saved items: a pager with the page count and a list of entries, each with
 * record and goods ids, name, price and thumbnail. Each entry also carries two boolean flags that
 * callers toggle through setters, apart from the read-only filled data.
 */
package com.bradano.action.bean;

import java.util.List;

public class MyCollectionList {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private List<ListBean> list;

        public PagerBean getPager() { return pager; }
        public List<ListBean> getList() { return list; }

        public static class PagerBean {
            /**
             * A string here, while other pagers in this package use int, so callers parse it and
             * must handle null.
             */
            private String page_count;

            public String getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String rec_id;
            private String goods_id;
            private String goods_name;
            private String shop_price;
            private String thumb;
            /**
             * Both flags default to false on every new entry, so a fresh list starts with edit
             * mode off and nothing checked.
             */
            private boolean editMode; //以下两项只在本地使用
            private boolean check;

            public String getRec_id() { return rec_id; }
            public String getGoods_id() { return goods_id; }
            public String getGoods_name() { return goods_name; }
            public String getShop_price() { return shop_price; }
            public String getThumb() { return thumb; }
            public boolean isEditMode() { return editMode; }
            public void setEditMode(boolean editMode) { this.editMode = editMode; }
            public boolean isCheck() { return check; }
            public void setCheck(boolean check) { this.check = check; }
        }
    }
}
