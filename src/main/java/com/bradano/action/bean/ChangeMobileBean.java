/*
 * Carries only a message String; no status code is exposed.
 */
package com.bradano.action.bean;

public class ChangeMobileBean {
    private String message;

    public String getMessage() { return message; }
}
