package com.bradano.common.base;

/**
 * 无标题栏的页面基类，布局全部由子类提供。
 * onCreate 顺序：setContentView(setLayout()) → ButterKnife.bind(this) → init()。
 * 启动参数 bundle 取自 Intent 的 "data" 扩展。
 */
public abstract class NoTitleBaseActivity extends BaseAppActivity {
    @Override
    void putLayout() {
        setContentView(setLayout());
    }
}
