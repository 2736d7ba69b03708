package com.bradano.RetrofitHttpApi.bean;

/** 首页限时秒杀 banner（只有 RetrofitHttpService 引用） */
public class SeckillBean {
}
