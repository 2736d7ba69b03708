/*
 * One group log entry, Serializable, with id, headimg, user_name, differ_num and format_end_time;
 * differ_num is a String, so any count comparison needs parsing.
 */
package com.bradano.action.bean;

import java.io.Serializable;

public class GroupLogBean implements Serializable {
    private String id;
    private String headimg;
    private String user_name;
    private String differ_num;
    private String format_end_time;

    public String getId() { return id; }
    public String getHeadimg() { return headimg; }
    public String getUser_name() { return user_name; }
    public String getDiffer_num() { return differ_num; }
    public String getFormat_end_time() { return format_end_time; }
}
