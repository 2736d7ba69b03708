/*
 * Declares an empty class with no fields or methods.
 */
package com.bradano.yongchihui.adapter;

public class brandLst {
}
