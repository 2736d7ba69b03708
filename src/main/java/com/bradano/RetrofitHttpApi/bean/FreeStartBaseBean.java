package com.bradano.RetrofitHttpApi.bean;

/** 一键登录的回复（只有 RetrofitHttpService 引用） */
public class FreeStartBaseBean {
}
