/*
 * Lists ways to reach customer service as a menu of entries. init builds the Retrofit service and
 * an empty MenuRVAdapter, then loadData fetches the service phone. On HTTP 200 it puts a phone
 * entry first, followed by four fixed chat categories. A tap comes back through onMenuClick with
 * the entry's type: "phone" opens the dialer with the stored number, and any other type opens the
 * IM chat screen with the user id, name and that type as the group. Nothing is added when the
 * request fails or returns another status.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.KefuQQBean;
import com.bradano.RetrofitHttpApi.bean.PhoneBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.utils.ShareUtil;
import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.MenuRVAdapter;
import com.bradano.yongchihui.entity.MenuEntity;
import com.bradano.yongchihui.uitls.AndroidTool;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactCustomerServiceActivity extends BaseActivity implements MenuRVAdapter.OnActionCallback {

    @Bind(R.id.rv)
    RecyclerView rv;
    private MenuRVAdapter menuRVAdapter;
    List<MenuEntity> menuEntityList = new ArrayList<>();

    RetrofitHttpService api;
    /**
     * Service phone number from the last successful response; it stays null until then, and it is
     * what the dial entry uses.
     */
    private String phone;
    private List<KefuQQBean.DataBean.QqListBean> d;

    @Override
    public int setLayout() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    public String setTopTitle() {
        return "联系客服";
    }

    @Override
    public void init() {
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        setAd();
        loadData();
    }

    private void setAd() {
        rv.setLayoutManager(new LinearLayoutManager(
                        this,
                LinearLayoutManager.VERTICAL,
                false));
        rv.addItemDecoration(new NormalLLRVDecoration(
                getResources().getDimensionPixelSize(R.dimen.spacing_line),
                getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus),
                new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))
        ));
        // The adapter starts with no data and uses this activity as its click callback; entries
        // are added only after the phone request succeeds.
        menuRVAdapter = new MenuRVAdapter(this, R.layout.item_menu, null, this);
        rv.setAdapter(menuRVAdapter);
    }

    @Override
    public void loadData() {
        api.getPhone().enqueue(new Callback<PhoneBean>() {
            @Override
            public void onResponse(Call<PhoneBean> call, Response<PhoneBean> response) {
                // This checks the HTTP status, not a code field in the body, and then reads the
                // body's data directly.
                if (response.code() == 200) {
                    PhoneBean bean = response.body();
                    phone = bean.getData().getService_phone();
                    // The phone entry's label comes from the response, and its type "phone" is the
                    // key onMenuClick tests for; it goes in at position 0 so it is listed first.
                    MenuEntity menuEntitya = new MenuEntity(bean.getData().getTest(), "phone");
                    menuRVAdapter.addData(menuEntitya, 0);


                    // The second argument of each entry becomes the group_type sent to the chat
                    // screen, so tapping the finance entry sends "2".
                    MenuEntity menuEntity1 = new MenuEntity("售前售后客服", "1");
                    MenuEntity menuEntity2 = new MenuEntity("财务结算客服", "2");
                    MenuEntity menuEntity3 = new MenuEntity("技术服务客服", "3");
                    MenuEntity menuEntity4 = new MenuEntity("品牌入驻客服", "4");
                    menuEntityList.add(menuEntity1);
                    menuEntityList.add(menuEntity2);
                    menuEntityList.add(menuEntity3);
                    menuEntityList.add(menuEntity4);
                    menuRVAdapter.addDatas(menuEntityList);
                }
            }

            @Override
            public void onFailure(Call<PhoneBean> call, Throwable t) {

            }
        });
    }

    @Override
    public BaseActivity.OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void onMenuClick(String type) {
        if (type.equals("phone")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ImMainActivity.class);
            // bundle is not declared in this class and comes from BaseActivity; it is replaced
            // with a fresh Bundle on each tap so values from an earlier tap do not carry over.
            bundle = new Bundle();
            String userid = new ShareUtil(activity).GetContent("userid");
            String userName = new ShareUtil(activity).GetContent("userName");
            // A stored user id from ShareUtil is preferred; when there is none, the device id is
            // sent as user_id instead, and userName is added only when one is stored.
            if (!TextUtils.isEmpty(userid)) {
                bundle.putString("user_id", userid);
            } else {
                bundle.putString("user_id", AndroidTool.getDeviceId());
            }
            if (!TextUtils.isEmpty(userName)) {
                bundle.putString("userName", userName);
            }
            bundle.putString("group_type", type);
            intent.putExtra("data", bundle);
            startActivity(intent);
        }
    }

    /**
     * Opens a QQ chat through the mqqwpa URL scheme when the QQ app is installed, otherwise shows
     * a toast asking the user to install it.
     */
    private void openMyQQ(String string) {
        if (isQQClientAvailable(this)) {
            final String url = "mqqwpa://im/chat?chat_type=wpa&uin=12345678&version=1";

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(this, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans each installed package for the QQ package name and returns true on the first match; a
     * null package list returns false.
     */
    private boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

}
