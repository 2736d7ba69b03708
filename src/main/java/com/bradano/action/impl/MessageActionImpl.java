/*
 * Sends the message and article requests MessageImpl builds through ActionSender, parsing each
 * reply into its bean or passing the raw string when the type is null. The user id is handed to
 * MessageImpl's constructor rather than to each call; only haveRead uses the
 * IActionCallbackListener path with failure codes.
 */
package com.bradano.action.impl;

import android.content.Context;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.ArticleDetails;
import com.bradano.action.bean.ArticleList;
import com.bradano.action.bean.MessageBean;
import com.bradano.action.bean.MyNewsDetail;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.impl.MessageImpl;

import java.lang.reflect.Type;

/**
 * 消息、文章。结果在主线程回调；只需知道成功与否的请求交出原始 JSON 字符串。
 */
public class MessageActionImpl extends MessageImpl {

    private Context context;

    public MessageActionImpl(Context context, String user_id) {
        super(user_id);
        this.context = context;
    }

    /**
     * 消息列表；MessageImpl.my_message 不带 page，这里补上
     */
    public void my_message(int page, int page_size, String tag, ActionCallbackListener callbackListener) {
        RequestBean bean = super.my_message(String.valueOf(page), String.valueOf(page_size));
        // Puts "page" into the built bean's parameter map before it is sent, e.g. page 2 stores
        // "2"; this relies on getMaps returning the map that ActionSender later reads.
        bean.getMaps().put("page", String.valueOf(page));
        post(bean, MessageBean.class, callbackListener);
    }

    public void articleList(String cat_id, String page, String page_size, String tag, ActionCallbackListener callbackListener) {
        post(super.articleList(cat_id, page, page_size), ArticleList.class, callbackListener);
    }

    public void articleDetails(String id, String tag, ActionCallbackListener callbackListener) {
        post(super.articleDetails(id), ArticleDetails.class, callbackListener);
    }

    public void getMyNewsDetail(String l_id, String tag, ActionCallbackListener callbackListener) {
        post(super.getMyNewsDetail(l_id), MyNewsDetail.class, callbackListener);
    }

    public void deleteMyNews(String l_id, String tag, ActionCallbackListener callbackListener) {
        // With a null type the raw reply string reaches onSuccess, and the caller reads the
        // outcome from it.
        post(super.deleteMyNews(l_id), null, callbackListener);
    }

    public void haveRead(String tag, IActionCallbackListener callbackListener) {
        // Server error codes reach onFailure here; the other methods only get onError.
        post(super.haveRead(), null, callbackListener);
    }

    private void post(RequestBean bean, Type type, ActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, false, cb);
    }

    private void post(RequestBean bean, Type type, IActionCallbackListener cb) {
        ActionSender.post(context, bean, type, false, cb);
    }
}
