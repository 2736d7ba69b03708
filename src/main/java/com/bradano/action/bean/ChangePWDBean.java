/*
 * Pairs a String code with a message; callers compare code as text.
 */
package com.bradano.action.bean;

public class ChangePWDBean {
    private String code;
    private String message;

    public String getCode() { return code; }
    public String getMessage() { return message; }
}
