/*
 * Lets the user pick a payment method from a list, then either returns the choice to the caller or
 * pays an existing order with it. The launching bundle's "type" chooses the mode: "1" shows a list
 * parsed from passed JSON and returns the chosen id, name and icon as the result, while "2"
 * fetches the methods from the server. In mode "2", submit asks the server to change the order's
 * payment and starts the matching Alipay, WeChat or direct-success path. Both modes share pay_id,
 * which onPaymentItemClick sets, and a "free" extension_code hides the method with id "0". A
 * second button hands off to PayPalHelper, which also receives the lifecycle and activity results.
 */
package com.bradano.yongchihui.activity.pay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.AddOrderBean;
import com.bradano.action.bean.BaseBean;
import com.bradano.action.bean.PayBean;
import com.bradano.action.impl.PayWayActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.httpapi.http.StringRequest;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.PaymentRVAdapter;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.bradano.yongchihui.wxapi.WXEntryActivity;
import com.bradano.yongchihui.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class PaymentActivity extends BaseActivity implements PaymentRVAdapter.OnActionCallback {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.btn_submit2)
    Button btnSubmit2;

    private PayWayActionImpl payWayApi;
    private PaymentRVAdapter paymentRVAdapter;
    /**
     * Mode read from the bundle's "type": "1" returns the chosen method to the caller, "2" pays
     * the order in Order_id, and any other value leaves the submit button doing nothing.
     */
    private String IntetnType = "";

    /**
     * Backs the adapter; loadPayList and loadData replace it, and onPaymentItemClick and
     * onViewClicked index into it with adapter positions, so it has to be the same list the
     * adapter holds.
     */
    List<PayBean> paymentEntityList = new ArrayList<>();
    /**
     * Id of the selected method, empty until onPaymentItemClick runs; "1", "7" and "0" pick the
     * Alipay, WeChat and direct-success branches of setPayWay.
     */
    private String pay_id = "";
    private String Order_id = "";
    private String extension_code = "";
    /**
     * Position chosen in mode "1"; the value 10 marks that nothing has been chosen yet, and
     * onViewClicked then returns without a result.
     */
    int Mposition = 10;

    @Override
    public int setLayout() {
        return R.layout.activity_payment;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.pay_way);
    }

    @Override
    public void init() {
        payWayApi = new PayWayActionImpl(this);
        payPalHelper = new PayPalHelper(this);
        payPalHelper.onCreate();
        // Without a bundle neither mode can start, so only the error message is shown.
        if (bundle != null) {
            if (bundle.getString("type") != null) {
                IntetnType = bundle.getString("type");
            }
            if (bundle.getString("extension_code") != null) {
                extension_code = bundle.getString("extension_code");
            }
            loadAagin();
            if (IntetnType != null && IntetnType.equals("1")) {
                String pay_json = bundle.getString("pay_json");
                loadPayList(pay_json);
                btnSubmit.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText("提交");
            } else if (IntetnType != null && IntetnType.equals("2")) {
                Order_id = bundle.getString("order_id");
                // order_price is only used in the button label, e.g. "99.00" gives "(99.00)"
                // followed by the confirm-pay string.
                order_price = bundle.getString("order_price");
                initParams();
                // initParams has to run first because it creates paymentRVAdapter, which the
                // loadData callback fills.
                loadData();
                btnSubmit.setVisibility(View.VISIBLE);
                String confirmPay = getString(R.string.confirm_pay);
                btnSubmit.setText("(" + order_price + ")" + confirmPay);
            }
        } else {
            setNoContentVisible(true, getString(R.string.data_error_please_again));
        }
    }

    /**
     * Mode "1" path: the list comes from the caller's JSON rather than the server, and the
     * RecyclerView and adapter are built here around it.
     */
    private void loadPayList(String pay_json) {
        paymentEntityList = StringRequest.getList(pay_json, new TypeToken<List<PayBean>>() {
        });
        // extension_code is never null here, since it starts empty and is only overwritten with a
        // non-null bundle value.
        if (extension_code.equals("free")) {
            if (paymentEntityList != null && paymentEntityList.size() > 0) {
                for (int i = 0; i < paymentEntityList.size(); i++) {
                    if (paymentEntityList.get(i).getPay_id().equals("0")) {
                        paymentEntityList.remove(i);
                        // Removing shifts later items left, so i steps back to re-check the same
                        // index; for ids 1,0,0,7 both "0" entries go and 1,7 remains.
                        i--;
                    }
                }
            }
        }
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line), getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        paymentRVAdapter = new PaymentRVAdapter(this, R.layout.item_payment, paymentEntityList, this);
        rv.setAdapter(paymentRVAdapter);
    }

    @Override
    public void loadData() {
        // The loading dialog stays up until one of the three callbacks dismisses it.
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        payWayApi.pay_list(BaseApplication.user_id, new IActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                paymentEntityList = (List<PayBean>) data;
                if (extension_code.equals("free")) {
                    if (paymentEntityList != null && paymentEntityList.size() > 0) {
                        for (int i = 0; i < paymentEntityList.size(); i++) {
                            if (paymentEntityList.get(i).getPay_id().equals("0")) {
                                paymentEntityList.remove(i);
                                i--;
                            }
                        }
                    }
                }
                // The adapter gets the very list just stored, so positions in onPaymentItemClick
                // match both.
                paymentRVAdapter.setDatas(paymentEntityList);
                // Restores a selection made before a reload by mapping the id to a fixed row: "7"
                // to row 0, "1" to row 1, "0" to row 2. An empty pay_id, as on the first load,
                // matches no case.
                switch (pay_id) {
                    case "1":
                        onPaymentItemClick(1);
                        break;
                    case "7":
                        onPaymentItemClick(0);
                        break;
                    case "0":
                        onPaymentItemClick(2);
                        break;
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private PayPalHelper payPalHelper;
    private String order_price;

    /**
     * Same setup as in loadPayList but around the still-empty list, which loadData fills later.
     */
    private void initParams() {
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line), getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        paymentRVAdapter = new PaymentRVAdapter(this, R.layout.item_payment, paymentEntityList, this);
        rv.setAdapter(paymentRVAdapter);
    }

    @Override
    public void onPaymentItemClick(int position) {
        // Keeps exactly one item checked: every item is cleared, the clicked one is set and the
        // list redrawn.
        for (PayBean paymentBean : paymentRVAdapter.getDatas()) {
            paymentBean.setCheck(false);//每个按钮的点击状态
        }
        paymentRVAdapter.getDatas().get(position).setCheck(true);
        paymentRVAdapter.notifyDataSetChanged();
        pay_id = paymentEntityList.get(position).getPay_id();
        // Only mode "1" records the position, since only that mode returns the item's fields to
        // the caller.
        if (IntetnType != null && IntetnType.equals("1")) {
            Mposition = position;
        }
    }

    /**
     * Asks the server to set the order's payment to payId and hands the reply to setPayWay.
     */
    private void toPay(String payId) {
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        payWayApi.change_pay(BaseApplication.user_id, Order_id, payId).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String message, Object data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                final BaseBean<AddOrderBean> addorderBean = (BaseBean<AddOrderBean>) data;
                addorderBean.getData().getPayment();
                // setPayWay shows toasts and starts activities, so it is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setPayWay(addorderBean);
                    }
                });
            }

            @Override
            public void onError(String message) {
                // Error and failure both close the dialog and show the server's message; pay_id is
                // kept, so submitting again retries.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                showToast(PaymentActivity.this, message);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                showToast(PaymentActivity.this, message);
            }
        });
    }

    private void setPayWay(BaseBean<AddOrderBean> addorderBean) {
        // Branches on the pay_id field; it equals the payId sent by toPay because onViewClicked
        // passes that field.
        if (pay_id.equals("1")) {
            //支付宝支付
            new PayHelper(this).AliPay(addorderBean.getData().getPayment().getPrepay_id()).setActionCallbackListener(new ActionCallbackListener() {
                @Override
                public void onSuccess(Object data) {
                    // TextUtils.isEmpty is also true for null, so a missing order id skips the
                    // refresh and the success screen.
                    if (!TextUtils.isEmpty(Order_id)) {
                        EventBusUtil.sendEvent(new Event<>("refresh_data", ""));
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", Order_id);
                        Intent i = new Intent();
                        i.setAction("com.bradano.AddOrder");
                        i.setAction("com.bradano.order_list.updata");
                        sendBroadcast(i);
                        openActivity(PaymentSucceedActivity.class, bundle);
                        finish();
                    }
                }

                // An Alipay error is ignored, so the user stays on this screen and can submit
                // again.
                @Override
                public void onError(String msg) {
                }
            });
        } else if (pay_id.equals("7")) {
            //微信支付
            if (addorderBean.getData().getPayment().getPrepay() != null) {
                new PayHelper(this).WeiXinPay(addorderBean.getData().getPayment());
                // The response listener is handed to WXPayEntryActivity, which reports the WeChat
                // result back here; its success path matches the Alipay one.
                WXPayEntryActivity.setWxResListener(new WXEntryActivity.WxOnResponseListener() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        if (!TextUtils.isEmpty(Order_id)) {
                            EventBusUtil.sendEvent(new Event<>("refresh_data", ""));
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", Order_id);
                            Intent i = new Intent();
                            i.setAction("com.bradano.AddOrder");
                            i.setAction("com.bradano.order_list.updata");
                            sendBroadcast(i);
                            openActivity(PaymentSucceedActivity.class, bundle);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(BaseResp resp) {
                    }
                });
            } else {
                // Without a prepay value no WeChat request is made.
                ToastUtil.showToast(this, "支付失败");
            }
        } else if ("0".equals(pay_id)) {
            // This branch takes the order id from the server reply rather than Order_id, and sends
            // the refresh event even when that id is empty.
            String order_id = addorderBean.getData().getOrder_id();
            EventBusUtil.sendEvent(new Event<>("refresh_data", ""));
            if (!TextUtils.isEmpty(order_id)) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                Intent i = new Intent();
                i.setAction("com.bradano.AddOrder");
                i.setAction("com.bradano.order_list.updata");
                sendBroadcast(i);
                openActivity(PaymentSucceedActivity.class, bundle);
                finish();//到支付成功页
            }
        }
    }


    @OnClick({R.id.btn_submit2, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The second button starts the PayPal flow in either mode.
        if (view.getId() == R.id.btn_submit2) {
            payPalHelper.onBuyPressed(view);
        }
        if (view.getId() == R.id.btn_submit) {
            // Mode "1" returns the chosen method's id, description and icon to the caller, using
            // AppConfig.RequestCode_UpdataPayWay as the result code.
            if (IntetnType != null && IntetnType.equals("1")) {
                if (Mposition == 10) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("pay_id", paymentEntityList.get(Mposition).getPay_id());
                bundle.putString("pay_name", paymentEntityList.get(Mposition).getPay_desc());
                bundle.putString("pay_icon", paymentEntityList.get(Mposition).getIcon());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(AppConfig.RequestCode_UpdataPayWay, intent);
                finish();
            } else if (IntetnType != null && IntetnType.equals("2")) {
                // pay_id is still empty when nothing was chosen, so the user is asked to pick a
                // method first.
                if (pay_id.isEmpty()) {
                    showToast("请选择支付方式");
                } else {
                    toPay(pay_id);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PayPalHelper was started in init, so it is stopped after the base teardown.
        payPalHelper.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to PayPalHelper after the base class has seen it.
        payPalHelper.onActivityResult(requestCode, resultCode, data);
    }
}
