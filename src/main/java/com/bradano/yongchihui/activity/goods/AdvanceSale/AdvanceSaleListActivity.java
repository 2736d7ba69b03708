/*
 * Supplies the BaseActivity hooks with a zero layout id, empty init and load steps, and null for
 * the reload listener and the top title.
 */
package com.bradano.yongchihui.activity.goods.AdvanceSale;

import com.bradano.common.base.BaseActivity;

public class AdvanceSaleListActivity extends BaseActivity {
    @Override
    public int setLayout() {
        return 0;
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

    @Override
    public String setTopTitle() {
        return null;
    }
}
