/*
 * Lets the user withdraw from their balance to a bank card. init shows the balance from the
 * "Balance" extra and limits the amount field, then loadData fetches the default card to prefill
 * its name and card_id. Tapping the card row opens BankListActivity, and its result replaces or
 * clears card_id in onActivityResult. Commit needs both a card_id and a non-empty amount before
 * applyCash is called; on success a refresh event is posted and the screen closes.
 */
package com.bradano.yongchihui.activity.balance;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GetBankDefault;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.mine.BankListActivity;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.uitls.CashierInputFilter;

public class Balance_GetCashActivity extends BaseActivity {

    @Override
    public String setTopTitle() {
        return getString(R.string.Get_Cash);
    }

    @Bind(R.id.iv_payment_type)
    ImageView imgTypeIcon;
    @Bind(R.id.tv_type_name)
    TextView tvTypeName;
    @Bind(R.id.tv_my_money)
    TextView tvMyMoney;
    @Bind(R.id.type_line_view)
    View typeLineView;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.et_money)
    TextInputEditText etMoney;
    @Bind(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @Bind(R.id.btn_commit)
    Button btnCommit;


    /**
     * balance is only displayed; the entered amount is not compared with it here.
     */
    private String balance;
    /**
     * card_id is null until a default or chosen card supplies one, and commit is refused while it
     * is null.
     */
    private String card_id;

    private PersonalInformationActionImpl personalInformationAction;
    private LoadingDialog loadingDialog;

    @Override
    public int setLayout() {
        return R.layout.activity_get_cash;
    }

    @Override
    public void init() {
        loadAagin();
        tvTypeName.setText(R.string.please_choose_bankcard);
        imgTypeIcon.setVisibility(View.GONE);
        balance = getIntent().getStringExtra("Balance");
        tvMyMoney.setText("我的余额(" + balance + ")");
        // The decimal flag lets the keyboard offer a decimal point, so amounts such as 12.50 can
        // be typed.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = {new CashierInputFilter()};
        etMoney.setFilters(filters);
        // The action object and the dialog must exist before loadData runs, because loadData shows
        // the dialog and calls the action.
        personalInformationAction = new PersonalInformationActionImpl(this);
        loadingDialog = DialogUtil.loadingDialog(this);
        loadData();
    }

    @Override
    public void loadData() {
        loadingDialog.show();
        personalInformationAction.getBankDefault(BaseApplication.user_id, getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                loadingDialog.dismiss();
                GetBankDefault getBankDefault = (GetBankDefault) result;
                String name = getBankDefault.getData().getBank_name();
                // A null bank name means there is no default card: the prompt stays and card_id
                // keeps its value, which is null on first load.
                if (name == null) {
                    tvTypeName.setText(R.string.please_choose_bankcard);
                } else {
                    tvTypeName.setText(name);
                    card_id = getBankDefault.getData().getId();
                }
            }

            @Override
            public void onError(String message) {
                // On failure the prompt text set in init stays and card_id is unchanged.
                ToastUtil.showToast(activity, message);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when BankListActivity finishes without a result intent, and the current
        // choice is then kept.
        if (data != null) {
            String name = data.getStringExtra("BankName");
            // An empty BankName clears the selection, so commit is refused until another card is
            // chosen.
            if (name.equals("")) {
                tvTypeName.setText(R.string.please_choose_bankcard);
                card_id = null;
            } else {
                tvTypeName.setText(name);
                card_id = data.getStringExtra("CardId");
            }
        }

    }

    @OnClick({R.id.linearLayout2, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout2:
                // onActivityResult does not check this request code, so any result carrying data
                // is read as a card choice.
                startActivityForResult(new Intent(this, BankListActivity.class), AppConfig.RequestCode_UpdataInfo);
                break;
            case R.id.btn_commit:
                // The card is checked before the amount, so only one toast shows per tap.
                if (card_id == null) {
                    ToastUtil.showToast(this, "请选择银行卡");
                    return;
                } else if (etMoney.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "请输入提现金额");
                    return;
                }
                loadingDialog.show();
                // The amount is sent as the raw text of the field, without parsing.
                personalInformationAction.applyCash(BaseApplication.user_id, card_id, etMoney.getText().toString(), "", getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object result) {
                        loadingDialog.dismiss();
                        // Subscribers on the event bus receive this class name with "Refresh" and
                        // can react to the finished withdrawal.
                        EventBusUtil.sendEvent(new Event<>("Balance_GetCashActivity", "Refresh"));
                        ToastUtil.showToast(Balance_GetCashActivity.this, "提现成功！");
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(activity, message);
                        loadingDialog.dismiss();
                    }
                });
                break;
        }
    }
}
