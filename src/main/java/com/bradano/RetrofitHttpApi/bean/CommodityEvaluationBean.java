/*
 * Holds one page of the user's own product reviews: data gives the list, and a pager whose
 * page_count tells how many pages exist. Unlike most replies here it keeps no code or message, so
 * any such keys in the JSON are dropped.
 */
package com.bradano.RetrofitHttpApi.bean;

import java.util.List;

/** 我已评价的商品 */
public class CommodityEvaluationBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;
        private PagerBean pager;

        public List<ListBean> getList() { return list; }
        public PagerBean getPager() { return pager; }

        public static class PagerBean {
            /**
             * Kept as a string; parse it before comparing with the current page number, e.g. stop
             * loading once page 3 is reached and page_count is "3".
             */
            private String page_count;

            public String getPage_count() { return page_count; }
        }

        public static class ListBean {
            private String add_time;
            private String content;
            private String comment_rank;
            private String goods_thumb;
            private String goods_attr;
            /**
             * Stays null when the key is absent, so check it before sizing an image grid.
             */
            private List<ShaidanImgBean> shaidan_img;

            public String getAdd_time() { return add_time; }
            public String getContent() { return content; }
            public String getComment_rank() { return comment_rank; }
            public String getGoods_thumb() { return goods_thumb; }
            public String getGoods_attr() { return goods_attr; }
            public List<ShaidanImgBean> getShaidan_img() { return shaidan_img; }

            public static class ShaidanImgBean {
                private String image;

                public String getImage() { return image; }
            }
        }
    }
}
