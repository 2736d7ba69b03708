/*
 * Holds a shop's own goods categories as a bare data list. Each top entry has a name, a local
 * click flag and a cat_tree of subcategories with an id, a name and a picture.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 店铺内的商品分类 */
public class StoreBeanC {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        /**
         * False after parsing; the setter changes this row only, so the caller clears the previous
         * pick.
         */
        private boolean click; //本地选中状态
        private List<CatTreeBean> cat_tree;

        public String getName() { return name; }
        public boolean isClick() { return click; }
        public void setClick(boolean click) { this.click = click; }
        public List<CatTreeBean> getCat_tree() { return cat_tree; }

        public static class CatTreeBean {
            private String cat_id;
            private String name;
            private String cat_pic_url;

            public String getCat_id() { return cat_id; }
            public String getName() { return name; }
            public String getCat_pic_url() { return cat_pic_url; }
        }
    }
}
