/*
 * Implements the BaseActivity hooks with empty bodies, returning zero or null, so the screen
 * supplies no layout, title, setup, data load or retry listener.
 */
package com.bradano.yongchihui.activity.goods.Group;

import com.bradano.common.base.BaseActivity;

public class GoupListActivity extends BaseActivity {
    @Override
    public int setLayout() {
        return 0;
    }

    @Override
    public String setTopTitle() {
        return null;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }


}
