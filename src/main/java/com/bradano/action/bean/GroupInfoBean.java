/*
 * Serializable summary of a group deal: join count, start and end times and two prices, all
 * Strings, with no serialVersionUID, so the JVM derives one from the class shape.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class GroupInfoBean implements Serializable {
    private String join_num;
    private String format_start_time;
    private String format_end_time;
    private String format_shop_price;
    private String format_group_price;

    public String getJoin_num() { return join_num; }
    public String getFormat_start_time() { return format_start_time; }
    public String getFormat_end_time() { return format_end_time; }
    public String getFormat_shop_price() { return format_shop_price; }
    public String getFormat_group_price() { return format_group_price; }
}
