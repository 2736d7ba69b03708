/*
 * Collects a bank, a card number, a branch and a holder name, and submits them as a new bank card
 * for the current user. Tapping the bank row opens a BankPopuWindow. setBank, required by
 * ISetBank, receives the chosen bank entry, closes that window, fills the label and stores the
 * bank id. Commit checks the four values in order, shows a loading dialog and calls addBank. On
 * success it returns result code 10 with a "Refresh" extra and finishes.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.FixedBankList;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.EditTextView;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.myinterface.ISetBank;
import com.bradano.yongchihui.weiget.BankPopuWindow;

public class AddBankCardActivity extends BaseActivity implements ISetBank {

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.et_bank_number)
    EditTextView etBankNumber;
    @Bind(R.id.et_account_branch)
    EditTextView etAccountBranch;
    @Bind(R.id.et_name)
    EditTextView etName;
    @Bind(R.id.rl_bank_list)
    RelativeLayout rlBankList;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;

    private PersonalInformationActionImpl personalInformationAction;
    /**
     * Assigned only when the bank row is tapped, and setBank dismisses it, so setBank relies on
     * that tap having happened first.
     */
    private BankPopuWindow bankPopuWindow;
    private LoadingDialog loadingDialog;

    /**
     * Stays empty until setBank runs, and commit treats the empty string as "no bank chosen".
     */
    private String bank_id = "";

    @Override
    public String setTopTitle() {
        return "新增银行卡";
    }

    @Override
    public void init() {
        loadAagin();
        // Created once here and reused for every commit attempt.
        loadingDialog = DialogUtil.loadingDialog(this);
        personalInformationAction = new PersonalInformationActionImpl(this);
        // loadData has an empty body in this class, so this call does nothing.
        loadData();
    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @OnClick({R.id.btn_commit, R.id.rl_bank_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_list: {
                // Each tap builds a new window and replaces the reference, so setBank dismisses
                // only the most recent one.
                bankPopuWindow = new BankPopuWindow(AddBankCardActivity.this, rlMain);
            }
            break;
            case R.id.btn_commit: {
                // Checks the bank, card number, branch and name in that order and stops at the
                // first empty one. Text is not trimmed, so a single space passes.
                if (bank_id.equals("")) {
                    ToastUtil.showToast(this, "银行名称不能为空");
                    return;
                }
                if (etBankNumber.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "银行卡号不能为空");
                    return;
                }
                if (etAccountBranch.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "开户支行不能为空");
                    return;
                }
                if (etName.getText().toString().equals("")) {
                    ToastUtil.showToast(this, "姓名不能为空");
                    return;
                }
                // The dialog is dismissed in both the success and the error callback.
                loadingDialog.show();
                personalInformationAction.addBank(BaseApplication.user_id, etName.getText().toString(), bank_id,
                        etBankNumber.getText().toString(), etAccountBranch.getText().toString(), this.getClass()
                        .getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        loadingDialog.dismiss();
                        // Reuses the launching Intent as the result data, so the caller gets its
                        // own extras back plus "Refresh" set to true, with result code 10.
                        Intent intent = getIntent();
                        intent.putExtra("Refresh", true);
                        setResult(10, intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        loadingDialog.dismiss();
                    }
                });
            }
            break;
        }
    }

    @Override
    public void setBank(FixedBankList.DataBean.ListBean bean) {
        // The bean's id becomes bank_id, which is what the commit check and addBank later use.
        bankPopuWindow.dismiss();
        tvBankName.setText(bean.getBank_name());
        // Switches the label to text_black_color once a bank has been chosen.
        tvBankName.setTextColor(getResources().getColor(R.color.text_black_color));
        bank_id = bean.getId();
    }
}
