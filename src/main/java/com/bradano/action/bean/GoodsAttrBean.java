/*
 * Maps one goods-attribute JSON object from the server (stock quantity, two status texts, an
 * integer result_jf and a nested image record) onto plain fields that Gson fills by matching JSON
 * keys to field names, so the snake_case field names must stay as they are. The nested AttrImgBean
 * holds the image paths and offers static parsers for a single object or a list, either from the
 * whole string or from the value under one key of an outer object.
 */
package com.bradano.action.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsAttrBean {


    /**
     * qty : 100
     * attr_num :
     * result : 现货
     * result1 : 现货
     * result_jf : 0
     * attr_img : {"img_url":"../data/afficheimg/20201104095611426675.jpg","thumb_url":"../data/afficheimg/thumb_img/20201104095611426675.jpg","img_original":"../data/afficheimg/20201104095611426675.jpg"}
     */

    private String qty;
    private String attr_num;
    private String result;
    private String result1;
    /**
     * Unlike the other scalars this is an int, so Gson needs a number (or numeric text) under
     * result_jf; any other text makes parsing throw.
     */
    private int result_jf;
    private AttrImgBean attr_img;

    public AttrImgBean getAttr_img() {
        return attr_img;
    }

    public void setAttr_img(AttrImgBean attr_img) {
        this.attr_img = attr_img;
    }

    /**
     * Kept as an explicit no-argument constructor so Gson can create the instance before setting
     * fields.
     */
    public GoodsAttrBean() {
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setAttr_num(String attr_num) {
        this.attr_num = attr_num;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResult1(String result1) {
        this.result1 = result1;
    }

    public void setResult_jf(int result_jf) {
        this.result_jf = result_jf;
    }



    public String getQty() {
        return qty;
    }

    public String getAttr_num() {
        return attr_num;
    }

    public String getResult() {
        return result;
    }

    public String getResult1() {
        return result1;
    }

    public int getResult_jf() {
        return result_jf;
    }

    public static class AttrImgBean {

        /**
         * img_url : ../data/afficheimg/20201104095611426675.jpg
         * thumb_url : ../data/afficheimg/thumb_img/20201104095611426675.jpg
         * img_original : ../data/afficheimg/20201104095611426675.jpg
         */
        private String img_url;
        private String thumb_url;
        private String img_original;


        public static AttrImgBean objectFromData(String str) {

            return new Gson().fromJson(str, AttrImgBean.class);
        }

        /**
         * Parses str as an outer object, reads the value under key as a string and parses that as
         * the image; invalid outer JSON or a missing key lands in the catch and yields null.
         */
        public static AttrImgBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), AttrImgBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<AttrImgBean> arrayAttrImgBeanFromData(String str) {

            // The anonymous TypeToken subclass keeps the ArrayList<AttrImgBean> element type that
            // erasure would otherwise drop, so Gson builds AttrImgBean items.
            Type listType = new TypeToken<ArrayList<AttrImgBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<AttrImgBean> arrayAttrImgBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<AttrImgBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On failure the list variant returns an empty list rather than null, unlike the
            // single-object variant above.
            return new ArrayList<>();
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public String getImg_original() {
            return img_original;
        }

        public void setImg_original(String img_original) {
            this.img_original = img_original;
        }
    }
}
