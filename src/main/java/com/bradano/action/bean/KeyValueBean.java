/*
 * Read-only name and value string pair; no code here assigns either field.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class KeyValueBean implements Serializable {
    private String name;
    private String value;

    public String getName() { return name; }
    public String getValue() { return value; }
}
