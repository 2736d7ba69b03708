/*
 * Empty public type with no fields or methods, so its instances carry no data.
 */
package com.bradano.action.bean;

public class IndexBean {
}
