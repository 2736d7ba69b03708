/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bradano.action.bean;

public class BonusBean {
}
