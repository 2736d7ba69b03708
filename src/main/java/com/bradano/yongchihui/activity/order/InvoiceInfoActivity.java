/*
 * Collects invoice details for an order and returns them to the calling screen as result extras.
 * On start it fetches the user's saved invoice data through MineInfoActionImpl and pre-fills the
 * form, locking the company fields when a taxpayer id is already stored. The invoice-type and
 * invoice-title radio groups write the shared fields inv_type, inv_payee and inv_payee_type and
 * switch which sections are visible. The "提交" title button then builds the result from one of two
 * key sets, chosen by inv_type, and finishes. init has to find the views before the listeners are
 * attached and before the fetch callback writes into them.
 */
package com.bradano.yongchihui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.UserInvBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.AppConfig;

/**
 * 开票信息
 */

public class InvoiceInfoActivity extends BaseActivity {


    private                                  String type;
    //发票类型：纸质发票0 电子发票1 增值税专票2
    private                                  String inv_type                 = "0";
    /**
     * Starts as "individual"; the title group's listener overwrites it together with
     * inv_payee_type. inv_payee_type itself stays null until a title button fires, and in that
     * case the non-VAT result carries null for it.
     */
    private                                  String inv_payee                = "individual";
    //发票抬头 --名字 和税号

    private                                  String vat_inv_company_name     = "";
    private                                  String vat_inv_taxpayer_id      = "";
    private                                  String inv_content;
    private                                  String inv_payee_type;
    private                                  String inv_company_name;
    private                                  String inv_taxpayer_id;
    private                                  String inv_registration_address;
    private                                  String inv_registration_phone;
    private                                  String inv_deposit_bank;
    private                                  String inv_bank_account;
    private                                  String IdentificationName;
    private                                  MineInfoActionImpl mineInfoAction;
    /**
     * ll_item2 is shown for paper and electronic invoices, ll_item3 only for the VAT special
     * invoice, and ll_item (below) only when the organization title is picked.
     */
    private                                  LinearLayout       ll_item2, ll_item3;
    protected                                RadioButton rb_electronic_invoice;  //电子发票
    protected                                RadioButton rbPaperInvoice;
    protected                                RadioButton rbZengzhishuiInvoice;  //增值税专票
    protected                                RadioGroup  rgInvoiceType;
    protected                                ImageView   ivHorLine0;

    protected                                RadioButton rbPersonal;
    protected                                RadioButton rbOrganization;
    protected                                RadioGroup  rgInvoiceTitle;
    protected                                EditTextView    etName;
    protected                                EditTextView    etIaxpayerId;
    protected                                EditTextView    etRegisteredAddress;
    protected                                EditTextView    etRegisteredTelephone;
    protected                                EditTextView    etBankName;
    protected                                EditTextView    etBankAccount;
    protected                                EditText        etInvoiceContent;
    protected                                EditTextView    etInvoiceNumber;
    protected                                TextView        right_title;
    private LinearLayout ll_item;

    @Override
    public void init() {
        if (bundle != null) {
            // Type is taken from the bundle only when it is a non-empty string; otherwise it stays
            // null.
            if (!TextUtils.isEmpty(bundle.getString("type"))) {
                type = bundle.getString("type");
            }
        }
        // initView must come before initParams and loadData, and mineInfoAction must exist before
        // loadData uses it.
        loadAagin();
        initView();
        initParams();
        mineInfoAction = new MineInfoActionImpl(this, BaseApplication
                .user_id);
        loadData();
    }

    @Override
    public void loadData() {

        // The progress dialog is closed in both onSuccess and onError, so it cannot stay open
        // after either reply.
        onDialogStart();
        mineInfoAction.getUserinv(BaseApplication
                .user_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                onDialogEnd();
                // Any exception here, including a failed cast of data, is caught and printed, and
                // the fields filled before it keep their values.
                try {
                    UserInvBean userInvBean = (UserInvBean) data;
                    if (userInvBean.getData() != null) {
                        if (!TextUtils.isEmpty(userInvBean.getData().getInv_company_name())) {
                            etName.setText(userInvBean.getData().getInv_company_name());
                            IdentificationName = userInvBean.getData().getInv_company_name();
                        }

                        // A stored taxpayer id makes all six company fields unfocusable, even ones
                        // whose saved value was empty, so the user cannot type into them.
                        if (!TextUtils.isEmpty(userInvBean.getData().getInv_taxpayer_id())) {
                            etIaxpayerId.setText(userInvBean.getData().getInv_taxpayer_id());
                            etName.setFocusable(false);
                            etIaxpayerId.setFocusable(false);
                            etBankName.setFocusable(false);
                            etBankAccount.setFocusable(false);
                            etRegisteredAddress.setFocusable(false);
                            etRegisteredTelephone.setFocusable(false);
                        }
                        if (!TextUtils.isEmpty(userInvBean.getData().getInv_deposit_bank())) {
                            etBankName.setText(userInvBean.getData().getInv_deposit_bank());
                        }

                        if (!TextUtils.isEmpty(userInvBean.getData().getInv_bank_account())) {
                            etBankAccount.setText(userInvBean.getData().getInv_bank_account());
                        }

                        if (!TextUtils.isEmpty(userInvBean.getData().getInv_registration_address())) {
                            etRegisteredAddress.setText(userInvBean.getData().getInv_registration_address());
                        }

                        if (!TextUtils.isEmpty(userInvBean.getData().getInv_registration_phone())) {
                            etRegisteredTelephone.setText(userInvBean.getData().getInv_registration_phone());
                        }
                        if (!TextUtils.isEmpty(userInvBean.getData().getInv_content())) {
                            etInvoiceContent.setText(userInvBean.getData().getInv_content());
                        }
                        // Only "0" and "1" change the buttons; any other saved value stays in
                        // inv_type with the buttons untouched. getInvoiceType then rewrites
                        // inv_type from the button it is given.
                        if (!TextUtils.isEmpty(userInvBean.getData().getInv_type())) {
                            inv_type = userInvBean.getData().getInv_type();
                            // Checking a button inside rgInvoiceType also fires the group's
                            // listener, which resets the button styles and calls getInvoiceType as
                            // well; the direct call here applies the same result again.
                            if (inv_type.equals("0")) {
                                rbPaperInvoice.setChecked(true);
                                rbZengzhishuiInvoice.setChecked(false);
                                getInvoiceType(rbPaperInvoice.getId());
                            } else if (inv_type.equals("1")) {
                                rbPaperInvoice.setChecked(false);
                                rb_electronic_invoice.setChecked(true);
                                getInvoiceType(rb_electronic_invoice.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                // On error only the dialog is closed, and the form keeps its defaults, with
                // inv_type still "0".
                onDialogEnd();
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    private void initView() {
        ll_item = (LinearLayout) findViewById(R.id.ll_item);

        ll_item2 = (LinearLayout) findViewById(R.id.ll_item2);
        ll_item3 = (LinearLayout) findViewById(R.id.ll_item3);
        rb_electronic_invoice = (RadioButton) findViewById(R.id.rb_electronic_invoice);
        rbPaperInvoice = (RadioButton) findViewById(R.id.rb_paper_invoice);
        rbZengzhishuiInvoice = (RadioButton) findViewById(R.id.rb_zengzhishui_invoice);
        rgInvoiceType = (RadioGroup) findViewById(R.id.rg_invoice_type);
        ivHorLine0 = (ImageView) findViewById(R.id.iv_hor_line_0);
        rbPersonal = (RadioButton) findViewById(R.id.rb_personal);
        rbOrganization = (RadioButton) findViewById(R.id.rb_organization);
        rgInvoiceTitle = (RadioGroup) findViewById(R.id.rg_invoice_title);
        etName = (EditTextView) findViewById(R.id.et_name);
        etIaxpayerId = (EditTextView) findViewById(R.id.et_iaxpayer_id);
        etRegisteredAddress = (EditTextView) findViewById(R.id.et_registered_address);
        etRegisteredTelephone = (EditTextView) findViewById(R.id.et_registered_telephone);
        etBankName = (EditTextView) findViewById(R.id.et_bank_name);
        etBankAccount = (EditTextView) findViewById(R.id.et_bank_account);
        ivHorLine0 = (ImageView) findViewById(R.id.iv_hor_line_0);
        etInvoiceContent = (EditText) findViewById(R.id.et_invoice_content);
        etInvoiceNumber = (EditTextView) findViewById(R.id.et_invoice_number);


        // The right title view acts as the submit button.
        getRight_title().setText("提交");
        getRight_title().setVisibility(View.VISIBLE);
        getRight_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // inv_type decides the key set: "2" sends the company details under inv_ keys with
                // payee and payee type fixed to "unit"; any other value, including "-1", sends the
                // vat_inv_ keys together with the current payee fields.
                if (inv_type.equals("2")) {
                    //增值税专用发票
                    bundle.putString("inv_payee_type", "unit");
                    bundle.putString("inv_type", inv_type);
                    bundle.putString("inv_payee", "unit");
                    // Only the name and taxpayer id are trimmed; the bank, address, phone and
                    // content fields are sent exactly as typed.
                    bundle.putString("inv_company_name", etName.getText().toString().trim());
                    bundle.putString("inv_taxpayer_id", etIaxpayerId.getText().toString().trim());
                    bundle.putString("inv_bank_account", etBankAccount.getText().toString());
                    bundle.putString("inv_registration_address", etRegisteredAddress.getText().toString());
                    bundle.putString("inv_registration_phone", etRegisteredTelephone.getText().toString());
                    bundle.putString("inv_deposit_bank", etBankName.getText().toString());
                    bundle.putString("inv_content", etInvoiceContent.getText().toString());
                } else {
                    // In this path the company name comes from etName but the taxpayer id comes
                    // from etInvoiceNumber, not etIaxpayerId.
                    vat_inv_company_name = etName.getText().toString();
                    vat_inv_taxpayer_id = etInvoiceNumber.getText().toString();
                    inv_content = etInvoiceContent.getText().toString();
                    bundle.putString("inv_payee_type", inv_payee_type);
                    bundle.putString("inv_type", inv_type);
                    bundle.putString("inv_payee", inv_payee);
                    bundle.putString("vat_inv_company_name", vat_inv_company_name);
                    bundle.putString("vat_inv_taxpayer_id", vat_inv_taxpayer_id);
                    bundle.putString("inv_content", inv_content);
                }
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result code is AppConfig.RequestCode_UpdataInfo, which the caller has to
                // match.
                setResult(AppConfig.RequestCode_UpdataInfo, intent);
                finish();

            }
        });

    }

    private void initParams() {
        rgInvoiceType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // All three type buttons are reset to the grey border and base text color first,
                // because getInvoiceType highlights only the chosen one and never clears the
                // others.
                rbPaperInvoice.setBackgroundResource(R.drawable.white_background_grey75_border_2r);
                rbPaperInvoice.setTextColor(
                        ContextCompat.getColor(InvoiceInfoActivity.this, R.color.baseTextColor));
                rbZengzhishuiInvoice.setBackgroundResource(R.drawable.white_background_grey75_border_2r);
                rbZengzhishuiInvoice.setTextColor(
                        ContextCompat.getColor(InvoiceInfoActivity.this, R.color.baseTextColor));
                rb_electronic_invoice.setBackgroundResource(R.drawable.white_background_grey75_border_2r);
                rb_electronic_invoice.setTextColor(
                        ContextCompat.getColor(InvoiceInfoActivity.this, R.color.baseTextColor));
                getInvoiceType(checkedId);
            }
        });

        rgInvoiceTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Personal hides the company details block ll_item, and organization shows it; any
                // other id leaves the fields unchanged.
                switch (checkedId) {
                    case R.id.rb_personal:
                        // The chained assignment gives inv_payee_type and inv_payee the same
                        // value.
                        inv_payee_type = inv_payee = "individual";
                        ll_item.setVisibility(View.GONE);
                        rbPersonal.setChecked(true);
                        rbOrganization.setChecked(false);
                        break;
                    case R.id.rb_organization:
                        inv_payee_type = inv_payee = "unit";
                        ll_item.setVisibility(View.VISIBLE);
                        rbPersonal.setChecked(false);
                        rbOrganization.setChecked(true);
                        break;
                }
            }
        });

    }


    /**
     * 根据选中的按钮设置发票类型并高亮对应按钮，返回类型值
     */
    private int getInvoiceType(int checkedId) {

        // The button id is mapped to an inv_type code and the same number is returned: paper gives
        // "0", electronic "1" and VAT special "2". For example, the id of rbZengzhishuiInvoice
        // sets inv_type to "2", shows ll_item3, hides ll_item2, highlights that button and returns
        // 2.
        if (checkedId == rbPaperInvoice.getId()) {
            inv_type = "0";
            ll_item3.setVisibility(View.GONE);
            ll_item2.setVisibility(View.VISIBLE);
            rbPaperInvoice.setBackgroundResource(R.drawable.white_background_accent_border_2r);
            rbPaperInvoice.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            return 0;

        } else if (checkedId == rbZengzhishuiInvoice.getId()) {
            inv_type = "2";
            ll_item3.setVisibility(View.VISIBLE);
            ll_item2.setVisibility(View.GONE);
            rbZengzhishuiInvoice.setBackgroundResource(R.drawable.white_background_accent_border_2r);
            rbZengzhishuiInvoice.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            return 2;

        } else if (checkedId == rb_electronic_invoice.getId()) {
            inv_type = "1";
            ll_item3.setVisibility(View.GONE);
            ll_item2.setVisibility(View.VISIBLE);
            rb_electronic_invoice.setBackgroundResource(R.drawable.white_background_accent_border_2r);
            rb_electronic_invoice.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            return 1;
        }

        // An id that matches no button, such as the -1 a RadioGroup reports when it is cleared,
        // sets inv_type to "-1", which the submit button then sends through the non-VAT path.
        inv_type = "-1";
        return -1;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_invoice_info;
    }

    @Override
    public String setTopTitle() {
        return "开票信息";
    }
}
