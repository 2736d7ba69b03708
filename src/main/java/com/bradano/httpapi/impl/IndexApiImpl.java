/*
 * Builds RequestBean objects for the home page endpoints: header, ads, the combined home data and
 * the free index query. Four of the five builders send no caller parameters, so their maps start
 * empty and hold only what ContactUtil.putConstantParams adds. getIndexAd(String) also puts a
 * position_id entry.
 */
package com.bradano.httpapi.impl;

import com.bradano.httpapi.api.IndexApi;
import com.bradano.httpapi.http.ContactUtil;
import com.bradano.httpapi.http.RequestBean;

import java.util.Map;
import java.util.TreeMap;

public class IndexApiImpl implements IndexApi {
    /**
     * Reassigned by every builder, so it holds only the most recent request.
     */
    private RequestBean requestBean;
    @Override
    public RequestBean getIndexHead() {
        TreeMap<String, String> params = new TreeMap<>();
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=index/head", params);
        return requestBean;
    }

    @Override
    public RequestBean getIndexZeroYuan() {
        TreeMap<String, String> params = new TreeMap<>();
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=free/index_query", params);
        return requestBean;
    }

    @Override
    public RequestBean getIndexAd() {
        /*
            首页轮播
         */
        TreeMap<String, String> params = new TreeMap<>();
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=index/ad", params);
        return requestBean;
    }

    @Override
    public RequestBean getIndexAd(String position_id) {
        // position_id is put without an emptiness check, so a null id is stored as a null value;
        // the no-argument overload leaves the key out entirely.
        Map<String, String> params = new TreeMap<>();
        params.put("position_id", position_id);
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=index/ad", params);
        return requestBean;
    }

    /**
     *   获取主页信息接口
     */
    @Override
    public RequestBean getHome() {
        TreeMap<String, String> params = new TreeMap<>();
        ContactUtil.putConstantParams(params);
        requestBean = new RequestBean("https://shop.example/qdapi/?act=index/all", params);
        return requestBean;
    }
}
