package com.bradano.RetrofitHttpApi.bean;

/** 通用回复：只有 code 与 message（code 是字符串，调用方与 "200" 比较） */
public class BaseBean {
    private String code;
    private String message;

    public String getCode() { return code; }
    public String getMessage() { return message; }
}
