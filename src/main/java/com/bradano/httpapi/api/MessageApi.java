/*
 * Declares the message and article endpoints; each method takes its request fields as Strings and
 * returns a RequestBean carrying a URL and a parameter map.
 */
package com.bradano.httpapi.api;

import com.bradano.httpapi.http.RequestBean;

/**
 * 消息、文章接口
 */
public interface MessageApi {
    RequestBean my_message(String user_id, String page_size);

    RequestBean act_message_detail(String l_id);

    RequestBean act_delete_message(String l_id);

    RequestBean act_all_read();

    RequestBean articleList(String cat_id, String page, String page_size);

    RequestBean articleDetails(String id);

    RequestBean deleteMyNews(String l_id);

    RequestBean haveRead();

    RequestBean getMyNewsDetail(String l_id);
}
