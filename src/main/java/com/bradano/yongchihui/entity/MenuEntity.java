package com.bradano.yongchihui.entity;

/**
 * 菜单一行：name 是显示的文字，tag 是点击时交给 onMenuClick 的标记
 */
public class MenuEntity {
    public String name;
    public String tag;

    public MenuEntity(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }
}
