/*
 * Carries a single read-only message string, null until filled.
 */
package com.bradano.action.bean;

public class MineUpLoadPcBean {
    private String message;

    public String getMessage() { return message; }
}
