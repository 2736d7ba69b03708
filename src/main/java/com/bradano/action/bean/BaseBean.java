/*
 * Generic envelope whose single data field takes the caller's type T.
 */
package com.bradano.action.bean;

public class BaseBean<T> {
    private T data;

    public T getData() { return data; }
}
