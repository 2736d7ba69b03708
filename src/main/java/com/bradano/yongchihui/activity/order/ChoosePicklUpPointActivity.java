/*
 * Shows a list of pickup points parsed from a JSON string passed in the launch bundle, and returns
 * the one the user taps to the calling screen. init reads the caller's position and the JSON, then
 * runs initView, initParams and loadData in that order, so the RecyclerView exists before its
 * adapter is attached and the adapter exists before it is filled. A tap marks only that entry as
 * checked, puts its id, its address joined to its shop name and the caller's position into the
 * result, and finishes the activity.
 */
package com.bradano.yongchihui.activity.order;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.bradano.action.bean.OrderCheckoutBean;
import com.bradano.common.base.BaseActivity;
import com.bradano.httpapi.http.StringRequest;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.PickUpPointRVAdapter;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自提点
 */

public class ChoosePicklUpPointActivity extends BaseActivity implements PickUpPointRVAdapter.OnActionCallback {


    /**
     * JSON text of the pickup point list, read from the launch bundle key "ziti_list" and parsed
     * only in loadData.
     */
    private String jsonList;
    protected RecyclerView rv;

    private PickUpPointRVAdapter pickUpPointRVAdapter;
    /**
     * Position handed in under "position"; it is not used here except to be echoed back unchanged
     * in the result bundle.
     */
    private int orderpPsition;
    /**
     * Parsed list from loadData; onItemClick reads the id and address from it at the same position
     * the adapter reports.
     */
    private List<OrderCheckoutBean.DataBean.AddressListBean> BeanList;

    @Override
    public String setTopTitle() {
        return getString(R.string.Choose_from_mentioning);
    }

    @Override
    public void init() {
        // Without a bundle only the empty-content view is shown, and the list views and adapter
        // are never set up.
        if (bundle != null) {
            orderpPsition = bundle.getInt("position");
            jsonList = bundle.getString("ziti_list");
            initView();
            initParams();
            loadData();
        } else {
            setNoContentVisible(true);
        }
    }

    @Override
    public void loadData() {
        setNoContentVisible(false);
        // The anonymous TypeToken subclass keeps the generic element type, so the JSON is parsed
        // into AddressListBean objects rather than untyped maps.
        BeanList = (StringRequest.getList(jsonList, new TypeToken<List<OrderCheckoutBean.DataBean.AddressListBean>>() {
        }));

        pickUpPointRVAdapter.updatalist(BeanList);

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }


    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
    }

    private void initParams() {

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R
                .dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));

        // The adapter starts with an empty list, and loadData hands it the parsed entries.
        ArrayList<OrderCheckoutBean.DataBean.AddressListBean> addressListBeans = new ArrayList<>();
        pickUpPointRVAdapter = new PickUpPointRVAdapter(this, R.layout.item_pick_up_point, addressListBeans, this);
        rv.setAdapter(pickUpPointRVAdapter);
    }


    @Override
    public int setLayout() {
        return R.layout.activity_choose_pickl_up_point;
    }

    @Override
    public void onItemClick(int position) {
        // Clearing every entry first leaves exactly one checked item after the tap.
        for (OrderCheckoutBean.DataBean.AddressListBean datas : pickUpPointRVAdapter.getDatas()) {
            datas.setChecked(false);
        }
        pickUpPointRVAdapter.getDatas().get(position).setChecked(true);

        pickUpPointRVAdapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        bundle.putString("pick_id", BeanList.get(position).getId());
        // Address and shop name are joined with no separator, e.g. "A Road 1" and "Shop B" become
        // "A Road 1Shop B".
        bundle.putString("pick_address", BeanList.get(position).getAddress() + BeanList.get(position).getShop_name());
        bundle.putInt("position", orderpPsition);

        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The result code is AppConfig.RequestCode_ChoosPickUpPoint, so the caller has to compare
        // the result code against that constant.
        setResult(AppConfig.RequestCode_ChoosPickUpPoint, intent);
        finish();
    }
}
