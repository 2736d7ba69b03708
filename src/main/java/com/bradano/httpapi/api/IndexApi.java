/*
 * Declares the home-screen requests, each returning a RequestBean; getIndexAd is offered both with
 * and without an s_id argument.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

public interface IndexApi {
    RequestBean getHome();
    //首页顶部尾巴
    RequestBean getIndexAd();
    RequestBean getIndexAd(String s_id);
    RequestBean getIndexHead();
    RequestBean getIndexZeroYuan();
}
