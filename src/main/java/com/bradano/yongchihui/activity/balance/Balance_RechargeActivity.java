/*
 * Lets the user top up their balance through one of two payment rows. When a bundle was passed,
 * init shows the balance, creates the action objects, filters the amount field, marks the cl_wx
 * icon as checked and calls loadPayList, which reveals a row for each matching pay_id the server
 * returns. Tapping a row swaps the check icons with setCheck and sets payId by matching pay_desc
 * in setPayID. The recharge button needs a non-empty amount; loadData then picks a default method
 * if none was chosen, calls recharge and hands the returned payment data to PayHelper, whose
 * success posts a refresh event and closes the screen.
 */
package com.bradano.yongchihui.activity.balance;

import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.AddOrderBean;
import com.bradano.action.bean.BaseBean;
import com.bradano.action.bean.PayBean;
import com.bradano.action.bean.PaymentBean;
import com.bradano.action.impl.PayWayActionImpl;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.pay.PayHelper;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.uitls.CashierInputFilter;
import com.bradano.yongchihui.wxapi.WXEntryActivity;
import com.bradano.yongchihui.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class Balance_RechargeActivity extends BaseActivity {


    @Override
    public String setTopTitle() {
        return getString(R.string.recharge);
    }

    @Bind(R.id.tv_my_money)
    TextView tvMyMoney;
    @Bind(R.id.et_money)
    TextInputEditText etMoney;
    @Bind(R.id.bt_recharge)
    Button btRecharge;
    @Bind(R.id.iv_wx)
    ImageView ivWx;
    @Bind(R.id.cl_wx)
    ConstraintLayout clWx;
    @Bind(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @Bind(R.id.cl_zhifubao)
    ConstraintLayout clZhifubao;


    private PersonalInformationActionImpl personalInformationAction;
    private String balance;
    /**
     * setPayID searches this list, so a row tapped before pay_list answers finds no entry and that
     * row is hidden.
     */
    List<PayBean> paymentEntityList = new ArrayList<>();
    /**
     * payId stays null until a row is tapped or loadData picks one; loadData checks it to decide
     * whether to choose a default.
     */
    private String payId;
    private PayWayActionImpl payWayApi;

    @Override
    public int setLayout() {
        return R.layout.acitivty_recharge;
    }

    @Override
    public void init() {
        // All setup, including loading the pay list, runs only when the screen was started with
        // extras in the bundle.
        if (bundle != null) {
            balance = bundle.getString("Balance");
            tvMyMoney.setText("我的余额(" + balance + ")");
            personalInformationAction = new PersonalInformationActionImpl(this);
            payWayApi = new PayWayActionImpl(this);
            InputFilter[] filters = {new CashierInputFilter()};
            etMoney.setFilters(filters);
            ivWx.setImageResource(R.mipmap.check_is_icon);
            // Each tag mirrors the drawable that is showing so setCheck can read which icon is
            // checked; both tags must be set before any click.
            ivWx.setTag(R.mipmap.check_is_icon);
            ivZhifubao.setImageResource(R.mipmap.check_not_icon3);
            ivZhifubao.setTag(R.mipmap.check_not_icon3);
            loadPayList();
        }
    }

    private void loadPayList() {
        // Each call creates its own dialog, which every one of the three callbacks dismisses.
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        payWayApi.pay_list(BaseApplication.user_id, new IActionCallbackListener() {
            @Override
            public void onFailure(int errorCode, String message) {
                // The no-content view carries the failure message in place of the payment rows.
                setNoContentVisible(true,  message);
                if (dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onSuccess(Object result) {
                // The result replaces the empty list created with the field.
                paymentEntityList = (List<PayBean>) result;
                // Rows are updated in list order, and an unknown pay_id leaves visibility
                // untouched. The payId here is local, so the field stays unset, and "0" leaves
                // visibility untouched.
                for (PayBean bean : paymentEntityList
                ) {
                    String payId = bean.getPay_id();
                    // "1" is Alipay, "7" is WeChat Pay
                    switch (payId) {
                        case "0":
                            break;
                        case "7":
                            clWx.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            clZhifubao.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                // The no-content view is hidden once the list has been processed, even if no row
                // was revealed.
                setNoContentVisible(false);
                if (dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onError(String message) {
                setNoContentVisible(true,  message);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /*设置支付类型*/
    private void setPayID(int type) {
        payId = null;
        if (type == 1) {
            // The loop scans the whole list, so when several entries share the label the last one
            // wins: entries with pay_id "7" then "9" leave payId as "9".
            for (int i = 0; i < paymentEntityList.size(); i++) {
                if ("微信".equals(paymentEntityList.get(i).getPay_desc())) {
                    clWx.setVisibility(View.VISIBLE);
                    payId = paymentEntityList.get(i).getPay_id();
                }
            }
            // payId is cleared before the search. When nothing matches, it stays empty and the row
            // is hidden.
            if (TextUtils.isEmpty(payId)) {
                clWx.setVisibility(View.GONE);
            }
        }
        // With type 2 only this branch runs; it sets payId and hides clZhifubao when no entry
        // carries the label.
        if (type == 2) {
            for (int i = 0; i < paymentEntityList.size(); i++) {
                if ("支付宝".equals(paymentEntityList.get(i).getPay_desc())) {
                    clZhifubao.setVisibility(View.VISIBLE);
                    payId = paymentEntityList.get(i).getPay_id();
                }
            }
            if (TextUtils.isEmpty(payId)) {
                clZhifubao.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void loadData() {
        // A fresh dialog is made per attempt; the early return and both recharge callbacks dismiss
        // it.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // With no tapped row the first visible one is chosen, cl_wx before cl_zhifubao, which
        // matches the icon checked in init.
        if (payId == null) {
            if (clWx.getVisibility() == View.VISIBLE) {
                setCheck(ivWx, ivZhifubao);
                setPayID(1);
            } else if (clZhifubao.getVisibility() == View.VISIBLE) {
                setCheck(ivZhifubao, ivWx);
                setPayID(2);
            } else {
                // Without a payment method no recharge request is sent.
                loadingDialog.dismiss();
                showToast("请选择支付方式");
                return;
            }
        }
        // The trimmed amount is sent as text, and the empty-string arguments are passed as they
        // are.
        personalInformationAction.recharge(BaseApplication.user_id, payId, "", etMoney.getText().toString().trim(), "", getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                loadingDialog.dismiss();
                BaseBean addOrderBean = (BaseBean) result;
                PayHelper payHelper = new PayHelper(Balance_RechargeActivity.this);
                payHelper.setActionCallbackListener(payCallbackListener);
                // The payment is routed by payId; any other value ends here with the dialog
                // already dismissed.
                if (payId.equals("1")) {
                    // AliPay is given the prepay_id from the order's payment, and the listener set
                    // on its return value posts the refresh event and closes the screen on
                    // success.
                    payHelper.AliPay(((AddOrderBean) addOrderBean.getData()).getPayment().getPrepay_id()).setActionCallbackListener(new ActionCallbackListener() {
                        @Override
                        public void onSuccess(Object result) {
                            EventBusUtil.sendEvent(new Event<>("Balance_RechargeActivity", "Refresh"));
                            finish();
                        }

                        @Override
                        public void onError(String message) {

                        }
                    });
                } else if (payId.equals("7")) {
                    PaymentBean data = ((AddOrderBean) addOrderBean.getData()).getPayment();
                    if (data != null) {
                        payHelper.WeiXinPay(data);
                        // The outcome comes back through a listener set with a static method on
                        // WXPayEntryActivity, so this listener is what finishes the screen after
                        // paying.
                        WXPayEntryActivity.setWxResListener(new WXEntryActivity.WxOnResponseListener() {
                            @Override
                            public void onSuccess(BaseResp resp) {
                                EventBusUtil.sendEvent(new Event<>("Balance_RechargeActivity", "Refresh"));
                                finish();
                            }

                            @Override
                            public void onFail(BaseResp resp) {
                            }
                        });
                    } else {
                        // Without a payment object the attempt ends with a failure toast and no
                        // payment is started.
                        ToastUtil.showToast(Balance_RechargeActivity.this, "支付失败");
                    }
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtil.showToast(Balance_RechargeActivity.this, message);
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    int PayWay = 1;


    @OnClick({R.id.cl_wx, R.id.cl_zhifubao, R.id.bt_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_wx:
                // setCheck swaps icons only when the tapped row's icon is unchecked, so tapping
                // the selected row changes nothing visible, but setPayID still runs again.
                setCheck(ivWx, ivZhifubao);
                setPayID(1);
                break;
            case R.id.cl_zhifubao:
                setCheck(ivZhifubao, ivWx);
                setPayID(2);
                break;
            case R.id.bt_recharge:
                // An empty or blank amount stops here, before any dialog is shown or request is
                // sent.
                if ("".equals(etMoney.getText().toString().trim())) {
                    ToastUtil.showToast(Balance_RechargeActivity.this, "请输入充值金额");
                    return;
                }
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * The tag is read as an int and compared with the unchecked resource; every image change in
     * this class also sets the tag, so the two stay in step.
     */
    private void setCheck(ImageView imageView1, ImageView imageView2) {
        int tag1 = (int) imageView1.getTag();
        if (tag1 == R.mipmap.check_not_icon3) {
            imageView1.setImageResource(R.mipmap.check_is_icon);
            imageView1.setTag(R.mipmap.check_is_icon);
            imageView2.setImageResource(R.mipmap.check_not_icon3);
            imageView2.setTag(R.mipmap.check_not_icon3);
        }
    }

    /**
     * This listener is set on PayHelper before the method-specific call; on success it sets
     * RequestCode_UpdataInfo as the result code and closes the screen.
     */
    ActionCallbackListener payCallbackListener = new ActionCallbackListener() {
        @Override
        public void onSuccess(Object result) {
            setResult(AppConfig.RequestCode_UpdataInfo);
            finish();
        }

        @Override
        public void onError(String message) {

        }
    };

}
