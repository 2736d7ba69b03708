/*
 * Holds a page of product comments under data: an int page_count, a RankNumBean of rank_ totals,
 * and a list of comment entries. The comment entry and its image type are Serializable while the
 * outer wrappers are not, so only single comments, not the whole response, can be written with
 * Java serialization.
 */
package com.bradano.action.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentBean {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PagerBean pager;
        private RankNumBean rank_num;
        private List<CommentListBean> comment_list;

        public PagerBean getPager() { return pager; }
        public RankNumBean getRank_num() { return rank_num; }
        public List<CommentListBean> getComment_list() { return comment_list; }

        public static class PagerBean {
            private int page_count;

            public int getPage_count() { return page_count; }
        }

        public static class RankNumBean {
            /**
             * All four rank values are Strings; working out a share such as rank_a over rank_total
             * needs both parsed, and a rank_total of "0" would make that a division by zero.
             */
            private String rank_total;
            private String rank_a;
            private String rank_b;
            private String rank_c;

            public String getRank_total() { return rank_total; }
            public String getRank_a() { return rank_a; }
            public String getRank_b() { return rank_b; }
            public String getRank_c() { return rank_c; }
        }

        /**
         * Serializable, and so are its shaidan_imgs elements, so a comment with its images
         * serializes completely; a null list is simply written as null.
         */
        public static class CommentListBean implements Serializable {
            private String headimg;
            private String user_name;
            private String comment_rank;
            private String add_time_str;
            private String content;
            private String goods_attr;
            private List<ShaidanImgsBean> shaidan_imgs;

            public String getHeadimg() { return headimg; }
            public String getUser_name() { return user_name; }
            public String getComment_rank() { return comment_rank; }
            public String getAdd_time_str() { return add_time_str; }
            public String getContent() { return content; }
            public String getGoods_attr() { return goods_attr; }
            public List<ShaidanImgsBean> getShaidan_imgs() { return shaidan_imgs; }

            /**
             * Holds a reply's content, user_name and format_add_time as Strings; it is not
             * Serializable, so a field of this type inside the Serializable CommentListBean would
             * make serializing that comment throw NotSerializableException.
             */
            public static class CommentRepsBean {
                private String content;
                private String user_name;
                private String format_add_time;

                public String getContent() { return content; }
                public String getUser_name() { return user_name; }
                public String getFormat_add_time() { return format_add_time; }
            }

            public static class ShaidanImgsBean implements Serializable {
                private String image;

                public String getImage() { return image; }
            }
        }
    }
}
