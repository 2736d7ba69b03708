/*
 * Empty serializable type with no fields or methods.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class PackageGoodsBean implements Serializable {
}
