/*
 * Shop home tab. It reads a ShopBean from its arguments, shows the shop notice, and after the view
 * is created requests the supplier's recommended goods into a two-column grid. Tapping "all goods"
 * asks the host, through ICutoverPage2, to switch to the goods page. Request errors and failures
 * are only toasted, and the host activity must implement ICutoverPage2.
 */
package com.bradano.yongchihui.activity.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.bean.ShopBean;
import com.bradano.action.impl.ShopApiAction;
import com.bradano.common.utils.ToastUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.ShopIndexPageProcuctRVAdapter;
import com.bradano.yongchihui.myinterface.ICutoverPage2;

import java.util.ArrayList;

/**
 * 店铺——首页：店铺公告和推荐商品（filter=is_best），"查看全部商品"经 ICutoverPage2 交给店铺页切到商品页。
 * 参数 "data" 为 ShopBean。
 */
public class ShopIndexPageFragment extends Fragment implements View.OnClickListener {

    private ShopIndexPageProcuctRVAdapter adapter;
    private ShopBean shopBean;

    /**
     * Sets no arguments; the caller has to attach a bundle with the ShopBean under "data" before
     * the fragment is shown.
     */
    public static ShopIndexPageFragment newInstance() {
        return new ShopIndexPageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_index_page, container, false);
        RecyclerView rvGoods = (RecyclerView) rootView.findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvGoods.setNestedScrollingEnabled(false);
        adapter = new ShopIndexPageProcuctRVAdapter(getActivity(), R.layout.item_shop_index_page_product, new ArrayList<GoodsBean>());
        rvGoods.setAdapter(adapter);
        rootView.findViewById(R.id.tv_all_goods).setOnClickListener(this);
        // A missing argument bundle or ShopBean fails here, since the notice is read straight
        // away.
        shopBean = (ShopBean) getArguments().getSerializable("data");
        ((TextView) rootView.findViewById(R.id.tv_shop_notice)).setText(shopBean.getShop_notice());
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts after onCreateView so the adapter exists before any reply arrives.
        loadData();
    }

    private void loadData() {
        // Apart from the supplier id, "desc" and the is_best filter, the arguments are fixed
        // values or empty strings; the reply's list replaces the adapter's contents.
        new ShopApiAction(getActivity()).getSupplierGoods(shopBean.getSupplier_id(), "0", "10", "1", "", "", "",
                "desc", "", "is_best", "", "").setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String action, Object data) {
                adapter.updatalist(((GoodsListBean) data).getData().getList());
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(getActivity(), message);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                ToastUtil.showToast(getActivity(), message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all_goods) {
            //"1" 为全部商品页的下标
            ((ICutoverPage2) getActivity()).cutoverPage2("1");
        }
    }
}
