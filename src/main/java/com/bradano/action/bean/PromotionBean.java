/*
 * Serializable pair of an act type and an act name, both read-only strings.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class PromotionBean implements Serializable {
    private String act_type;
    private String act_name;

    public String getAct_type() { return act_type; }
    public String getAct_name() { return act_name; }
}
