/*
 * Names one option group with its values list; Serializable, as is each GoodsValues element.
 */
package com.bradano.action.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsGuiGe implements Serializable {
    private String name;
    private List<GoodsValues> values;

    public String getName() { return name; }
    public List<GoodsValues> getValues() { return values; }
}
