/*
 * Builds RequestBean objects for the user's messages and for article lists and article pages. The
 * user id lives in the instance: the constructor sets it and setUser_id can replace it. Every
 * builder reads the field at call time, so a change applies to requests built afterwards but not
 * to ones already built. Three pairs of methods produce identical requests: act_message_detail and
 * getMyNewsDetail, act_delete_message and deleteMyNews, and act_all_read and haveRead.
 */
package com.bradano.httpapi.impl;

import com.bradano.httpapi.api.MessageApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

public class MessageImpl implements MessageApi {
    /**
     * Reassigned by every builder, so it holds only the most recent request.
     */
    RequestBean requestBean;
    /**
     * No builder checks this value, so a null id is stored as a null map value.
     */
    private String user_id;

    /**
     * Affects only requests built after this call, since earlier maps already hold the old string.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public MessageImpl(String user_id) {
        this.user_id = user_id;
    }

    /**
     * 消息接口（使用实例中保存的用户id）
     *
     * @param page_size 分页数
     */
    @Override
    public RequestBean my_message(String user_id,String page_size) {
        Map<String, String> params = new TreeMap<String, String>();
        // The user_id parameter is not read; the field is sent instead, so the caller must keep
        // the field current through the constructor or setUser_id.
        params.put("user_id", this.user_id);
        params.put("page_size", page_size);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getMyNews" ,params);
        return requestBean;
    }

    /**
     * 消息查看
     *
     * @param l_id 消息id
     */
    @Override
    public RequestBean act_message_detail(String l_id) {
        // l_id is put unchecked next to the instance user id.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("l_id", l_id);
        params.put("user_id", user_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getMyNewsDetail" ,params);
        return requestBean;
    }

    /**
     * 删除消息
     *
     * @param l_id 消息id
     */
    @Override
    public RequestBean act_delete_message(String l_id) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("l_id", l_id);
        params.put("user_id", user_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/delMyNews" ,params);
        return requestBean;
    }

    /**
     * 全部标记已读
     */
    @Override
    public RequestBean act_all_read() {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("user_id", user_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getMyNewsChange" ,params);
        return requestBean;
    }

    /**
     * 新闻列表
     *
     * @param cat_id  分类id
     */
    @Override
    public RequestBean articleList(String cat_id, String page,String page_size) {
        // Article listing also carries the instance user id; no argument is checked, so null page
        // or page_size values are stored as nulls.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("cat_id", cat_id);
        params.put("user_id", user_id);
        params.put("page", page);
        params.put("page_size", page_size);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=article/getArticleList" ,params);
        return requestBean;
    }

    /**
     * 文章查看
     *
     * @param id 文章id
     */
    @Override
    public RequestBean articleDetails(String id) {
        // Same unchecked pattern: a null id is stored as a null value.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("user_id", user_id);
        params.put("id", id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=article/getArticleDefault" ,params);
        return requestBean;
    }

    /**
     * 删除消息
     *
     * @param l_id 消息id
     */
    @Override
    public RequestBean deleteMyNews(String l_id) {
        // Same endpoint and same keys as act_delete_message.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("l_id", l_id);
        params.put("user_id", user_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/delMyNews" ,params);
        return requestBean;
    }

    /**
     * 全部标记已读
     */
    @Override
    public RequestBean haveRead() {
        // Same endpoint and same single key as act_all_read.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("user_id", user_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getMyNewsChange" ,params);
        return requestBean;
    }

    /**
     * 消息查看
     *
     * @param l_id 消息id
     */
    @Override
    public RequestBean getMyNewsDetail(String l_id) {
        // Same endpoint and same keys as act_message_detail.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("l_id", l_id);
        params.put("user_id", user_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=user/getMyNewsDetail" ,params);
        return requestBean;
    }
}
