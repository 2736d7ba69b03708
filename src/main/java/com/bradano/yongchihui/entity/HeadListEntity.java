/*
 * Holds three image strings that are set in the constructor and can only be read afterwards, so an
 * entry is changed by building a new one.
 */
package com.bradano.yongchihui.entity;

/**
 * 跑马灯一项：三张参与者头像
 */
public class HeadListEntity {
    private String imgOne;
    private String imgTwo;
    private String imgThree;

    public HeadListEntity(String imgOne, String imgTwo, String imgThree) {
        this.imgOne = imgOne;
        this.imgTwo = imgTwo;
        this.imgThree = imgThree;
    }

    public String getImgOne() { return imgOne; }
    public String getImgTwo() { return imgTwo; }
    public String getImgThree() { return imgThree; }
}
