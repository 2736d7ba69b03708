/*
 * Holds a type's name and an int icon value, each read and written through a plain getter and
 * setter.
 */
package com.bradano.action.bean;

public class TypesBean {
    private String typeName;
    private int icon_src;

    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public int getIcon_src() { return icon_src; }
    public void setIcon_src(int icon_src) { this.icon_src = icon_src; }
}
