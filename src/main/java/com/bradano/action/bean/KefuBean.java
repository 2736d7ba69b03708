/*
 * Empty serializable type with no fields, so serialized instances carry no state.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class KefuBean implements Serializable {
}
