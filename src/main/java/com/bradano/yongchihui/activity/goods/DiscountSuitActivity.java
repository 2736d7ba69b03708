/*
 * Lists the discount packages that include one product. init reads good_id from the extras and
 * attaches a DiscoutSuitItemAdapter that starts with no list. It then calls loadData, whose reply
 * from getPackageGoodsList is pushed into that adapter. There is no paging or pull-to-refresh, so
 * the list is fetched once per screen.
 */
package com.bradano.yongchihui.activity.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.DiscountSuitBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.DiscoutSuitItemAdapter;

/**
 * 功能：优惠套餐。列出含该商品的套餐，每个套餐可展开后整套加入购物车（在 DiscoutSuitItemAdapter 中）。
 * 由各商品详情页的套餐一栏打开，extra: good_id。
 */
public class DiscountSuitActivity extends BaseActivity {
    RecyclerView rvDiscountSuit;

    private DiscoutSuitItemAdapter discoutSuitItemAdapter;
    private GoodsActionImpl goodsAction;
    /**
     * Stays empty when the extras lack "good_id", and the request is still sent with the empty
     * value.
     */
    private String good_id = "";

    @Override
    public int setLayout() {
        return R.layout.activity_discount_suit;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.title_discount_suit);
    }

    @Override
    public void init() {
        goodsAction = new GoodsActionImpl(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            good_id = extras.getString("good_id", "");
        }
        rvDiscountSuit = (RecyclerView) findViewById(R.id.rv_discount_suit);
        // The null list is replaced only by updatalist in a successful reply.
        discoutSuitItemAdapter = new DiscoutSuitItemAdapter(this, R.layout.item_discount_suit, null);
        rvDiscountSuit.setLayoutManager(new LinearLayoutManager(this));
        rvDiscountSuit.setAdapter(discoutSuitItemAdapter);
        loadData();
    }

    /**
     * 获取该商品的套餐列表
     */
    @Override
    public void loadData() {
        onDialogStart();
        goodsAction.getPackageGoodsList(BaseApplication.user_id, good_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                onDialogEnd();
                DiscountSuitBean bean = (DiscountSuitBean) data;
                // If the reply has no data or no package list, the adapter keeps its earlier
                // content, so after the first load the screen stays empty. In that case only the
                // progress dialog is closed.
                if (bean.getData() != null && bean.getData().getPackage_goods() != null) {
                    discoutSuitItemAdapter.updatalist(bean.getData().getPackage_goods());
                }
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                Toast.makeText(DiscountSuitActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
