/*
 * Models the goods category reply: data holds a list of top-level categories and a separate list
 * of brands. Each top-level entry carries ad images and second-level groups under cat_id. Each
 * group carries its third-level items, also under cat_id. So the same JSON key appears at two
 * depths with different element types.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 商品分类与品牌 */
public class CategoryBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() { return code; }
    public String getMessage() { return message; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CategoryListBean> category_list;
        private List<BrandListBean> brand_list;

        public List<CategoryListBean> getCategory_list() { return category_list; }
        public List<BrandListBean> getBrand_list() { return brand_list; }

        public static class CategoryListBean {
            private String name;
            /**
             * Not sent by the server: it is false after parsing and set by the UI to mark the
             * chosen top-level row; the setter changes one row only, so clearing the previous
             * choice is the caller's job.
             */
            private boolean click; //本地选中状态
            private List<CatAdBean> cat_ad;
            private List<CatIdBeanX> cat_id; //二级分类

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public boolean isClick() { return click; }
            public void setClick(boolean click) { this.click = click; }
            public List<CatAdBean> getCat_ad() { return cat_ad; }
            public List<CatIdBeanX> getCat_id() { return cat_id; }

            public static class CatAdBean {
                private String img_url;

                public String getImg_url() { return img_url; }
            }

            public static class CatIdBeanX {
                private String name;
                /**
                 * Same key as the outer cat_id but one level deeper: this list holds leaf entries
                 * that carry an id, while the outer list holds named groups.
                 */
                private List<CatIdBean> cat_id; //三级分类

                public String getName() { return name; }
                public List<CatIdBean> getCat_id() { return cat_id; }

                public static class CatIdBean {
                    private String id;
                    private String name;
                    private String cat_nameimg;

                    public String getId() { return id; }
                    public String getName() { return name; }
                    public String getCat_nameimg() { return cat_nameimg; }
                }
            }
        }

        /**
         * Brands stand apart from the category tree; brand_id is a string like every other id in
         * this reply.
         */
        public static class BrandListBean {
            private String brand_id;
            private String brand_name;
            private String brand_logo;

            public String getBrand_id() { return brand_id; }
            public String getBrand_name() { return brand_name; }
            public String getBrand_logo() { return brand_logo; }
        }
    }
}
