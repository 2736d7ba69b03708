/*
 * One selectable option value; only TAG_Layout is settable, while id and label stay as filled
 * elsewhere, and toString prints all three fields.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class GoodsValues implements Serializable {
    private int TAG_Layout; //所在规格行
    private String id;
    private String label;

    public int getTAG_Layout() { return TAG_Layout; }
    public void setTAG_Layout(int TAG_Layout) { this.TAG_Layout = TAG_Layout; }
    public String getId() { return id; }
    public String getLabel() { return label; }
    @Override public String toString() { return "GoodsValues{TAG_Layout=" + TAG_Layout + ", id=" + id + ", label=" + label + "}"; }
}
