/*
 * Serializable holder of a bargain's counts, prices and end time, all as Strings. It declares no
 * serialVersionUID, so the JVM computes one from the class shape and any field change breaks
 * reading previously serialized copies.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class BargainInfoBean implements Serializable {
    private String guanzhu_num;
    private String bargain_num;
    private String join_num;
    private String format_low_price;
    private String format_shop_price;
    private String format_end_time;

    public String getGuanzhu_num() { return guanzhu_num; }
    public String getBargain_num() { return bargain_num; }
    public String getJoin_num() { return join_num; }
    public String getFormat_low_price() { return format_low_price; }
    public String getFormat_shop_price() { return format_shop_price; }
    public String getFormat_end_time() { return format_end_time; }
}
