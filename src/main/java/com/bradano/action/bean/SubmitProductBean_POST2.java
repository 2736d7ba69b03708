/*
 * The same write-only request body as SubmitProductBean_POST, without group_log_id; fields stay
 * null unless their setters are called.
 */
package com.bradano.action.bean;

import java.util.List;

public class SubmitProductBean_POST2 {
    private String goods_id;
    private String quick;
    private String number;
    private List<String> spec;
    private String parent;
    private String flow_type;

    public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
    public void setQuick(String quick) { this.quick = quick; }
    public void setNumber(String number) { this.number = number; }
    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSpec(List<String> spec) { this.spec = spec; }
    public void setParent(String parent) { this.parent = parent; }
    public void setFlow_type(String flow_type) { this.flow_type = flow_type; }
}
