/*
 * Both fields are set in the constructor and only read after that.
 */
package com.bradano.common.utils.bean;

/**
 * EventBus 事件：scode 标明是哪个事件，data 是随事件传的数据
 */
public class Event<T> {
    private String scode;
    private T data;

    public Event(String scode, T data) {
        this.scode = scode;
        this.data = data;
    }

    public String getScode() { return scode; }
    public T getData() { return data; }
}
