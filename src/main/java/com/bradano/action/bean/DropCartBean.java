/*
 * Exposes only an int code, which reads 0 when absent.
 */
package com.bradano.action.bean;

public class DropCartBean {
    private int code;

    public int getCode() { return code; }
}
