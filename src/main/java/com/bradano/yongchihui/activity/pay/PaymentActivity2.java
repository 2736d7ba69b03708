/*
 * Shows payment methods fetched through a Retrofit service, lets the user check one, and on submit
 * sends the user id and chosen id through do_league_members. The reply then takes the pay_id
 * branch: start Alipay or WeChat, or go straight to the result. Each finished payment opens
 * PayResultActivity with a text describing the outcome. init builds the adapter before loadData,
 * since the response callback only swaps the adapter's data.
 */
package com.bradano.yongchihui.activity.pay;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.PayBean;
import com.bradano.RetrofitHttpApi.bean.PayBean2;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.ActionCallbackListener;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.PaymentRVAdapter2;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.bradano.yongchihui.wxapi.WXEntryActivity;
import com.bradano.yongchihui.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity2 extends BaseActivity implements PaymentRVAdapter2.OnActionCallback {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    /**
     * Stays null until the first successful response; onPaymentItemClick reads it by adapter
     * position, so it has to be the list given to the adapter.
     */
    List<PayBean.DataBean> paymentEntityList;
    PaymentRVAdapter2 paymentRVAdapter;
    RetrofitHttpService api;
    /**
     * Empty until a method is chosen; onViewClicked refuses to pay while it is empty.
     */
    private String pay_id = "";

    @Override
    public int setLayout() {
        return R.layout.activity_payment2;
    }

    @Override
    public String setTopTitle() {
        return "选择支付方式";
    }

    @Override
    public void init() {
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        setAd();
        loadData();
    }

    private void setAd() {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line), getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        // The adapter starts with the still-null list; loadData supplies the real data.
        paymentRVAdapter = new PaymentRVAdapter2(this, R.layout.item_payment, paymentEntityList, this);
        rv.setAdapter(paymentRVAdapter);
    }

    @Override
    public void loadData() {
        // Retrofit on Android delivers these callbacks on the main thread, so the adapter is
        // updated directly.
        api.pay_list().enqueue(new Callback<PayBean>() {
            @Override
            public void onResponse(Call<PayBean> call, Response<PayBean> response) {
                // Only an HTTP 200 reply fills the list; other codes and network failures leave it
                // unchanged and show no message.
                if (response.code() == 200) {
                    paymentEntityList = response.body().getData();
                    paymentRVAdapter.setDatas(paymentEntityList);
                }
            }

            @Override
            public void onFailure(Call<PayBean> call, Throwable t) {

            }
        });
    }

    /**
     * When the reply has no payment data for Alipay or WeChat, neither payment app is started and
     * no result screen opens.
     */
    private void setPayWay(PayBean2 addorderBean) {
        PayBean2.DataBean data = addorderBean.getData();
        if (pay_id.equals("1")) {
            //支付宝支付
            if (data.getPayment() != null) {
            new PayHelper(this).AliPay(addorderBean.getData().getPayment().getPrepay_id()).setActionCallbackListener(new ActionCallbackListener() {
                @Override
                public void onSuccess(Object data) {
                    gotoResult("支付成功");
                }

                @Override
                public void onError(String msg) {
                    gotoResult("支付失败");
                }
            });
            }
        } else if (pay_id.equals("7")) {
            //微信支付
            if (data.getPayment() != null) {
                new PayHelper(this).WeiXinPay2(data.getPayment());
                WXPayEntryActivity.setWxResListener(new WXEntryActivity.WxOnResponseListener() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        gotoResult("支付成功");
                    }

                    @Override
                    public void onFail(BaseResp resp) {
                        gotoResult("支付失败");
                    }
                });
            }
        } else if ("0".equals(pay_id)) {
            // Id "0" needs no payment app, so the server's message is shown as the result.
            gotoResult(addorderBean.getMessage());//到支付成功页
        }
    }

    private void gotoResult(String s) {
        // The outcome text travels under the extra key "支付结果文本".
        launch(myIntent(PayResultActivity.class).putExtra("支付结果文本", s));
    }


    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void onPaymentItemClick(int position) {
        // pay_id is taken before the checks are reset, from the same list the adapter holds.
        pay_id = paymentEntityList.get(position).getPay_id();
        for (PayBean.DataBean dataBean : paymentRVAdapter.getDatas()) {
            dataBean.setCheck(false);//每个按钮的点击状态
        }
        paymentRVAdapter.getDatas().get(position).setCheck(true);
        paymentRVAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            if (pay_id.isEmpty()) {
                showToast("请选择支付方式");
            } else {
                toPay(pay_id);
            }
        }
    }

    private void toPay(String pay_id) {
        // TreeMap keeps keys sorted, so pay_id comes before user_id in the request map.
        TreeMap<String, String> pMap = new TreeMap<>();
        pMap.put("user_id", BaseApplication.user_id);
        pMap.put("pay_id", pay_id);
        api.do_league_members(pMap).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-200 reply and a network failure both lead to the failure result.
                if (response.code() == 200) {
                    final PayBean2 addorderBean = (PayBean2) response.body();
                    setPayWay(addorderBean);
                } else {
                    gotoResult("支付失败");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                gotoResult("支付失败");
            }
        });
    }

}
