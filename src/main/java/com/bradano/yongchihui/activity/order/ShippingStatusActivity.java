/*
 * Shows a parcel's tracking history. init reads the carrier and tracking number from the launch
 * bundle, shows them, binds an empty list adapter and then calls loadData. loadData's callback
 * parses the raw JSON reply into KuaiDiBean and fills the adapter with one two-line row per
 * record. A missing bundle, an absent or empty record list, an error or a failure each end in the
 * no-content view instead of the list.
 */
package com.bradano.yongchihui.activity.order;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息：参数 "data" 中 typeCom（快递公司）、typeNu（快递单号），经 index/kuaidi 查询，逐条显示时间和内容。
 */
public class ShippingStatusActivity extends BaseActivity {

    private String typeCom, typeNu;
    private ArrayAdapter<String> adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_shipping_status;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.shipping_status);
    }

    @Override
    public void init() {
        loadAagin();
        if (bundle == null) {
            setNoContentVisible(true);
            return;
        }
        typeCom = bundle.getString("typeCom");
        typeNu = bundle.getString("typeNu");
        ((TextView) findViewById(R.id.tv_shipping_name)).setText(typeCom);
        ((TextView) findViewById(R.id.tv_shipping_no)).setText(typeNu);
        // The adapter has to exist before loadData runs, because the success callback clears and
        // refills it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_shipping)).setAdapter(adapter);
        loadData();
    }

    @Override
    public void loadData() {
        new OrderActionImpl(this).getKuaiDi(typeCom, typeNu).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String key, Object data) {
                // The reply arrives as a raw JSON string; Gson leaves any field missing from it as
                // null, which is why data and list are both checked next.
                KuaiDiBean kuaiDiBean = new Gson().fromJson((String) data, KuaiDiBean.class);
                if (kuaiDiBean.data == null || kuaiDiBean.data.list == null || kuaiDiBean.data.list.isEmpty()) {
                    setNoContentVisible(true, "暂无物流信息");
                    return;
                }
                // Clearing first keeps a second load from appending the same records again.
                adapter.clear();
                for (KuaiDiBean.ListBean bean : kuaiDiBean.data.list) {
                    // Each row is the time on the first line and the description on the second.
                    adapter.add(bean.time + "\n" + bean.context);
                }
            }

            @Override
            public void onError(String message) {
                setNoContentVisible(true, message);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                setNoContentVisible(true, message);
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * index/kuaidi 的返回：data.list 为物流记录，新的在前
     */
    static class KuaiDiBean {
        DataBean data;

        static class DataBean {
            List<ListBean> list;
        }

        static class ListBean {
            String time;
            String context;
        }
    }
}
