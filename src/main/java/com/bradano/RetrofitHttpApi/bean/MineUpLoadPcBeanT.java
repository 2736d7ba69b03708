/*
 * Parses the reply to an SMS code request: an int code and a message.
 */
package com.bradano.RetrofitHttpApi.bean;

/** 发送短信验证码的回复 */
public class MineUpLoadPcBeanT {
    private int code;
    private String message;

    public int getCode() { return code; }
    public String getMessage() { return message; }
}
