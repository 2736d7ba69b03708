package com.bradano.yongchihui.service;

/**
 * Payload of a tapped push: type (Goods, Article, Message or WebView), the value it opens, and
 * extra info such as a page title.
 */
public class PushMsgBean {
    private String type;
    private String value;
    private String info;

    public PushMsgBean(String type, String value, String info) {
        this.type = type;
        this.value = value;
        this.info = info;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getInfo() {
        return info;
    }
}
