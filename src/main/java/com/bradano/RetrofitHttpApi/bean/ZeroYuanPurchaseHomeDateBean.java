package com.bradano.RetrofitHttpApi.bean;

/** 首页 0元购（只有 RetrofitHttpService 引用） */
public class ZeroYuanPurchaseHomeDateBean {
}
