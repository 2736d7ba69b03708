/*
 * Runs a merchant-entry application form for an individual applicant, which collects text fields,
 * a province/city/district choice, a shop type, a shop classification and up to six document
 * photos, then submits them through PersonalInformationActionImpl. On startup the fragment loads
 * the region tree and the classification list, then initData fetches any existing application.
 * When one exists, initData fills the form, locks it, and sets the submit button from the status
 * and applynum pair the server returns. Region picking shares the provincetype field across three
 * steps: onViewClicked opens a popup for the current level, callSelect narrows the next level's
 * list by index, and the handler stores the chosen id and label. loadData validates the fields in
 * a fixed order before sending, and a successful send reloads the form through initData.
 */
package com.bradano.yongchihui.activity.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.bradano.RetrofitHttpApi.bean.EnterInfoBean;
import com.bradano.RetrofitHttpApi.bean.SupplierStreetBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.DistrictReceiveBean;
import com.bradano.action.bean.EntryBean;
import com.bradano.action.bean.GetApplicantTypeBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MyLog;
import com.bradano.common.utils.PhotoUtils;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.utils.permissions.PermissionsManager;
import com.bradano.common.utils.permissions.PermissionsResultAction;
import com.bradano.common.weiget.EditTextView;
import com.bradano.common.weiget.popwindow.AddressTuanListWindow_hx_f;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own refresh listener and as the popup's CallSelect, so region popups can report the
 * picked index back through callSelect.
 */
public class CompanyEntryFragmentPerson extends BaseFragment implements BaseRefreshListener, AddressTuanListWindow_hx_f.CallSelect {
    /**
     * The bound views below are injected by ButterKnife.bind in onCreateView and released in
     * onDestroyView, so they are only usable between those two calls.
     */
    @Bind(R.id.pull_view)
    PullToRefreshLayout mPullView;
    @Bind(R.id.tv_item)
    TextView mTvItem;
    @Bind(R.id.tv_item2)
    TextView mTvItem2;
    @Bind(R.id.tv_item3)
    TextView mTvItem3;
    @Bind(R.id.tv_item7)
    TextView mTvItem7;
    @Bind(R.id.rl_item)
    RelativeLayout mRlItem;
    @Bind(R.id.et_shop_name)
    EditTextView mEtShopName;
    @Bind(R.id.et_address)
    EditTextView mEtAddress;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.et_bank_account_name)
    EditTextView mEtBankAccountName;
    @Bind(R.id.et_personal_bank_account)
    EditTextView mEtPersonalBankAccount;
    @Bind(R.id.et_branch_joint_mumber)
    EditTextView mEtBranchJointMumber;
    @Bind(R.id.et_name_of_branch)
    EditTextView mEtNameOfBranch;
    @Bind(R.id.tv_bank_account_name)
    TextView mTvBankAccountName;
    @Bind(R.id.tv_contact_address)
    TextView mTvContactAddress;
    @Bind(R.id.tv_receive_address_hint)
    TextView mTvReceiveAddressHint;
    @Bind(R.id.tv_personal_bank_account)
    TextView mTvPersonalBankAccount;
    @Bind(R.id.tv_name_of_branch)
    TextView mTvNameOfBranch;
    @Bind(R.id.tv_branch_joint_mumber)
    TextView mTvBranchJointMumber;
    @Bind(R.id.et_license_number)
    EditTextView mEtLicenseNumber;
    @Bind(R.id.et_scope_of_business)
    EditTextView mEtScopeOfBusiness;
    @Bind(R.id.et_id_card_mun)
    EditTextView mEtIdCardMun;
    @Bind(R.id.et_username)
    EditTextView mEtUsername;
    @Bind(R.id.et_phone)
    EditTextView mEtPhone;
    @Bind(R.id.et_verify_code_r)
    EditTextView mEtVerifyCodeR;
    @Bind(R.id.tv_verify_code_r)
    TextView mTvVerifyCodeR;
    @Bind(R.id.et_email)
    EditTextView mEtEmail;
    @Bind(R.id.et_real_name)
    EditTextView mEtRealName;
    @Bind(R.id.tv_real_name)
    TextView mTvRealName;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_license_number)
    TextView mTvLicenseNumber;
    @Bind(R.id.tv_scope_of_business)
    TextView mTvScopeOfBusiness;
    @Bind(R.id.ll_province)
    LinearLayout mLlProvince;
    @Bind(R.id.et_invoice_content)
    EditText etInvoiceContent;
    @Bind(R.id.tv_province)
    TextView mTvProvince;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_district)
    TextView mTvDistrict;
    @Bind(R.id.ll_city)
    LinearLayout mLlCity;
    @Bind(R.id.ll_district)
    LinearLayout mLlDistrict;
    @Bind(R.id.cl_receive_address)
    ConstraintLayout mClReceiveAddress;
    @Bind(R.id.tv_holding_identity)
    TextView mTvHoldingIdentity;
    @Bind(R.id.iv_holding_identity)
    ImageView mIvHoldingIdentity;
    @Bind(R.id.rl_holding_identity_delete)
    RelativeLayout mRlHoldingIdentityDelete;
    @Bind(R.id.cl_holding_identity)
    ConstraintLayout mClHoldingIdentity;
    @Bind(R.id.ttv_card_front)
    TextView mTtvCardFront;
    @Bind(R.id.iv_card_front)
    ImageView mIvCardFront;
    @Bind(R.id.rl_card_front_delete)
    RelativeLayout mRlCardFrontDelete;
    @Bind(R.id.cl_iv_card_front)
    ConstraintLayout mClIvCardFront;
    @Bind(R.id.tv_card_back)
    TextView mTvCardBack;
    @Bind(R.id.iv_card_back)
    ImageView mIvCardBack;
    @Bind(R.id.rl_card_back)
    RelativeLayout mRlCardBack;
    @Bind(R.id.rl_card_back_delete)
    RelativeLayout mRlCardBackDelete;
    @Bind(R.id.cl_card_back)
    ConstraintLayout mClCardBack;
    @Bind(R.id.iv_add_card_front)
    ImageView mIvAddCardFront;
    @Bind(R.id.iv_add_holding_identity)
    ImageView mIvAddHoldingIdentity;
    @Bind(R.id.iv_add_card_back)
    ImageView mIvAddCardBack;
    @Bind(R.id.tv_brand_authorization_letter)
    TextView mTvBrandAuthorizationLetter;
    @Bind(R.id.iv_brand_authorization_letter)
    ImageView mIvBrandAuthorizationLetter;
    @Bind(R.id.rl_brand_authorization_letter_delete)
    RelativeLayout mRlBrandAuthorizationLetterDelete;
    @Bind(R.id.rl_brand_authorization_letter)
    RelativeLayout mRlBrandAuthorizationLetter;
    @Bind(R.id.tv_electronic_license_number)
    TextView mTvElectronicLicenseNumber;
    @Bind(R.id.cl_brand_authorization_letter)
    ConstraintLayout mClBrandAuthorizationLetter;
    @Bind(R.id.iv_electronic_license_number)
    ImageView mIvElectronicLicenseNumber;
    @Bind(R.id.rl_electronic_license_number_delete)
    RelativeLayout mRlElectronicLicenseNumberDelete;
    @Bind(R.id.cl_electronic_license_number)
    ConstraintLayout mClElectronicLicenseNumber;
    @Bind(R.id.tv_quality_inspection_report)
    TextView mTvQualityInspectionReport;
    @Bind(R.id.iv_quality_inspection_report)
    ImageView mIvQualityInspectionReport;
    @Bind(R.id.rl_quality_inspection_report)
    RelativeLayout mRlQualityInspectionReport;
    @Bind(R.id.rl_quality_inspection_report_delete)
    RelativeLayout mRlQualityInspectionReportDelete;
    @Bind(R.id.cl_quality_inspection_report)
    ConstraintLayout mClQualityInspectionReport;
    @Bind(R.id.ll_shop_type)
    LinearLayout llShopType;
    @Bind(R.id.tv_shop_shop_type)
    TextView mTvShopShopType;
    @Bind(R.id.ll_shop_classification)
    LinearLayout llShopClassification;
    @Bind(R.id.tv_shop_classification)
    TextView mTvShopClassification;
    @Bind(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;
    @Bind(R.id.LLVerifyCode)
    LinearLayout mLLVerifyCode;
    @Bind(R.id.cb_service_rules)
    CheckBox mCbServiceRules;
    @Bind(R.id.tv_service_rules)
    TextView mTvServiceRules;
    @Bind(R.id.LLServiceRules)
    LinearLayout mLLServiceRules;
    @Bind(R.id.bt_Submission)
    Button mBtSubmission;
    @Bind(R.id.tv_License_tips)
    TextView mTvLicenseTips;
    @Bind(R.id.iv_add_electronic_license_number)
    ImageView mIvAddElectronicLicenseNumber;
    @Bind(R.id.iv_add_brand_authorization_letter)
    ImageView mIvAddBrandAuthorizationLetter;
    @Bind(R.id.iv_add_quality_inspection_report)
    ImageView mIvAddQualityInspectionReport;
    @Bind(R.id.iv_reverse_holding_identity)
    ImageView mIvReverseHoldingIdentity;
    @Bind(R.id.iv_reverse_card_front)
    ImageView mIvReverseCardFront;
    @Bind(R.id.iv_reverse_card_back)
    ImageView mIvReverseCardBack;
    @Bind(R.id.iv_show_brand_authorization_letter)
    ImageView mIvShowBrandAuthorizationLetter;
    @Bind(R.id.iv_reverse_electronic_license_number)
    ImageView mIvReverseElectronicLicenseNumber;
    @Bind(R.id.iv_show_quality_inspection_report)
    ImageView mIvShowQualityInspectionReport;
    @Bind(R.id.nice_spinner_shop_type)
    NiceSpinner mNiceSpinnerShopType;
    @Bind(R.id.nice_spinner_shop_classification)
    NiceSpinner mNiceSpinnerShopClassification;
    @Bind(R.id.iv_province)
    ImageView mIvProvince;
    @Bind(R.id.iv_city)
    ImageView mIvCity;
    @Bind(R.id.iv_district)
    ImageView mIvDistrict;
    @Bind(R.id.LLContServiceRules)
    LinearLayout mLLContServiceRules;


    /**
     * One picker serves both the gallery and camera flows; permission and activity results are
     * forwarded to it so that its callbacks fire.
     */
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * page, page_count, Status and isFirst are only read and written through the accessors at the
     * end of the class.
     */
    private int page = 1;
    private int page_count = 1;
    private int Status = 0;
    private boolean isFirst = true;
    private View view;


    private String city, email, id_card_no;
    private MineInfoActionImpl mineInfoAction;
    /**
     * The photo path fields below hold local file paths from getRealFilePath, or empty after a
     * delete; loadData treats null and empty the same way.
     */
    private String bank_account_number;//银行账号
    private String bank_name;//支行
    private String handheld_idcard;//手持身份证照片
    private String idcard_front;//身份证正面
    private String idcard_reverse;//身份证反面
    private String quality_detection;//质检报告
    private String zhizhao;//营业执照
    String brand_authorizing;//品牌授权书
    String business_licence_number;//营业执照号码
    String business_sphere;//经营范围
    String contacts_phone;//联系人电话
    String district;//区县id
    String address;//详细地址
    String bank_account_name;//开户名称
    String bank_code;//联行号
    String truth_name;//真实姓名
    String contacts_name;//申请人姓名
    String company_name;//店铺名称
    /**
     * Set from the shop-type spinner position ("" for the placeholder) or from the server record;
     * loadData rejects it when empty.
     */
    String supplier_type;//1-----入驻品牌商，2----垂直经销商
    /**
     * Holds the classification id matched by name from dataBeanArrayList, or the server's value
     * once an application exists.
     */
    String type_id;//店铺分类id
    String user_id;
    String province;//省级行政区划id
    private PhotoUtils photoUtils1;
    private PhotoUtils photoUtils2;
    /**
     * A copy of the server's classification id, kept so getClassification can label the
     * classification even when it returns after initData.
     */
    private String getType_id;
    List<GetApplicantTypeBean.DataBean> getlist = new ArrayList<>();
    /**
     * Tells the handler and callSelect which region level the open popup belongs to: 1 province, 2
     * city, 3 district.
     */
    private int provincetype = 1;
    private List<Map<String, String>> typelist = new ArrayList<>();
    private List<String> Mtypelist = new ArrayList<>();
    /**
     * These three lists are rebuilt on each tap from the bean lists, as maps with "id" and "name"
     * keys that the popup displays.
     */
    private List<Map<String, String>> citylist = new ArrayList<>();
    private List<Map<String, String>> provicelist = new ArrayList<>();
    private List<Map<String, String>> districlist = new ArrayList<>();
    /**
     * The ids picked in the popups; loadData copies them into province, city and district before
     * it validates.
     */
    private String provinceId, districtId, cityId;
    /**
     * Dstatus and Dapplymun come from the existing application and decide whether loadData still
     * demands the photos.
     */
    private String Dstatus;
    private String Dapplymun;
    private PersonalInformationActionImpl personalInformationAction;
    MerchantEntryActivity entryActivity;
    /**
     * listBeen is the full region tree. callSelect narrows cityBeanList from it when a province is
     * chosen, and districtBeanList from cityBeanList when a city is chosen.
     */
    private List<DistrictReceiveBean.DataBean.ListBean> listBeen = new ArrayList<>();
    private List<DistrictReceiveBean.DataBean.ListBean.CityBean> cityBeanList = new ArrayList<>();
    private List<DistrictReceiveBean.DataBean.ListBean.CityBean.DistrictBean> districtBeanList = new ArrayList<>();
    /**
     * Server classification entries; MtypelistClassification mirrors their names behind a leading
     * placeholder, so the spinner shows "请选择" first.
     */
    private List<SupplierStreetBean.DataBean.ListBean> dataBeanArrayList = new ArrayList<>();
    private List<String> MtypelistClassification = new ArrayList<>();
    private List<String> MtypelistType = new ArrayList<>();


    /**
     * Forwards permission results to the image picker, which needs them to carry on a camera or
     * gallery request it started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Inflates the form, binds its views and sets up pull-to-refresh. It also creates the region
     * action that init needs later, which is why this runs before onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_merchant_entry_person, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        // Only pull-down refresh is used; the load-more callback in initView does nothing.
        mPullView.setCanLoadMore(false);
        mineInfoAction = new MineInfoActionImpl(getActivity(), BaseApplication.user_id);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("username.broadcast");
        // Camera permission is checked up front. If it is missing and no rationale is due, it is
        // requested at once; when a rationale is due, the check only logs.
        if (PermissionsManager.getInstance().hasPermission(getActivity(), Manifest.permission.CAMERA)) {
            MyLog.logResponse("有权限");
        } else {
            MyLog.logResponse("没有权限");
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                // 用户拒绝过这个权限了，应该提示用户，为什么需要这个权限。
                MyLog.logResponse("快去申请");
            } else {
                MyLog.logResponse("再申请一次");
                // 申请授权。
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                        new String[]{Manifest.permission.CAMERA}, new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied(String permission) {
                            }
                        });

            }
        }


        return view;
    }


    /**
     * Runs after the host activity exists. The cast requires the host to be a
     * MerchantEntryActivity, and the action object created here must exist before loadData is
     * called.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        entryActivity = (MerchantEntryActivity) getActivity();
        personalInformationAction = new PersonalInformationActionImpl(getActivity());
        // The classification list and the application record are fetched in parallel, so either
        // may arrive first; both handlers try to label the classification for that reason.
        getClassification();
        init();

    }

    /**
     * Starts the region download, loads any existing application, and wires the two spinners. The
     * shop-type list is fixed here, while the classification list arrives later from
     * getClassification.
     */
    @Override
    public void init() {

        // An empty parent id fetches the region tree. Until this callback fills listBeen, a
        // province tap opens an empty popup, and on error the list stays empty.
        mineInfoAction.act_get_district("", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object entity) {
                DistrictReceiveBean district = (DistrictReceiveBean) entity;
                DistrictReceiveBean.DataBean dataBean = district.getData();
                listBeen = dataBean.getList();
            }

            @Override
            public void onError(String error) {

            }
        });

        initData();

        // Maps the picked classification name back to its id by scanning dataBeanArrayList, so
        // order mismatches between the spinner and the list do not matter.
        mNiceSpinnerShopClassification.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MtypelistClassification != null && MtypelistClassification.size() > 0) {
                    String str = MtypelistClassification.get(position).toString();
                    if (dataBeanArrayList != null && dataBeanArrayList.size() > 0) {
                        for (int i = 0; i < dataBeanArrayList.size(); i++) {
                            if (str.equals(dataBeanArrayList.get(i).getStr_name())) {
                                type_id = dataBeanArrayList.get(i).getStr_id();
                            }
                        }
                    }
                }
            }
        });


        // Does the same name-to-id match, and also resets type_id to empty when the placeholder is
        // picked, so loadData then asks for a classification.
        mNiceSpinnerShopClassification.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MtypelistClassification != null && MtypelistClassification.size() > 0) {
                    String str = MtypelistClassification.get(position).toString();
                    if (dataBeanArrayList != null && dataBeanArrayList.size() > 0) {
                        for (int i = 0; i < dataBeanArrayList.size(); i++) {
                            if (str.equals(dataBeanArrayList.get(i).getStr_name())) {
                                type_id = dataBeanArrayList.get(i).getStr_id();
                            } else if (str.equals("请选择")) {
                                type_id = "";
                            }
                        }
                    }
                }
            }
        });


        //处理店铺类型
        if (MtypelistType == null) {
            MtypelistType = new ArrayList<>();
        }
        // Position 0 is the placeholder. Positions 1 and 2 map to the codes "1" and "2" in the
        // listener below, the same codes initData turns back into labels.
        MtypelistType.add("请选择");
        MtypelistType.add("入驻品牌商");
        MtypelistType.add("垂直经销商");
        mNiceSpinnerShopType.attachDataSource(MtypelistType);
        mNiceSpinnerShopType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        supplier_type = "";
                        break;
                    case 1:
                        supplier_type = "1";
                        break;
                    case 2:
                        supplier_type = "2";
                        break;
                }
            }
        });
    }

    /**
     * Copies the form into the submission fields, then checks them in order and stops at the first
     * gap with a toast. When every check passes, it sends the application with the picked region
     * ids and photo paths.
     */
    @Override
    public void loadData() {
        company_name = mEtShopName.getText().toString();
        address = mEtAddress.getText().toString();
        bank_account_name = mEtBankAccountName.getText().toString();
        bank_account_number = mEtPersonalBankAccount.getText().toString();
        bank_code = mEtBranchJointMumber.getText().toString();
        bank_name = mEtNameOfBranch.getText().toString();
        business_licence_number = mEtLicenseNumber.getText().toString();
        business_sphere = mEtScopeOfBusiness.getText().toString();
        contacts_name = mEtUsername.getText().toString();
        contacts_phone = mEtPhone.getText().toString();
        email = mEtEmail.getText().toString();
        truth_name = mEtRealName.getText().toString();
        id_card_no = mEtIdCardMun.getText().toString();
        // Region ids come from the pickers or from initData, not from the labels, so a label typed
        // by the server still submits its stored id.
        city = cityId;
        province = provinceId;
        district = districtId;
        // Each check reads null and "" alike, so the message shown is always for the first missing
        // field in this order.
        if (TextUtils.isEmpty(contacts_name) || contacts_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入姓名");
            return;
        } else if (TextUtils.isEmpty(contacts_phone) || contacts_phone.equals("")) {
            ToastUtil.showToast(getActivity(), " 请输入联系人电话");
            return;
        } else if (TextUtils.isEmpty(email) || email.equals("")) {
            ToastUtil.showToast(getActivity(), "邮箱不能为空");
            return;
        } else if (TextUtils.isEmpty(address) || address.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入详细地址");
            return;
        } else if (TextUtils.isEmpty(bank_account_name) || bank_account_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入银行开户名称");
            return;
        } else if (TextUtils.isEmpty(bank_account_number) || bank_account_number.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入个人银行账号");
            return;
        } else if (TextUtils.isEmpty(bank_name) || bank_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入开户银行支行名称");
            return;
        } else if (TextUtils.isEmpty(id_card_no) || id_card_no.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入身份证号码");
            return;
        } else if (TextUtils.isEmpty(business_sphere) || business_sphere.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入法定经营范围");
            return;
        } else if (TextUtils.isEmpty(business_licence_number) || business_licence_number.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入营业执照号");
            return;
        } else if (TextUtils.isEmpty(company_name) || company_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入店铺名称");
            return;
        } else if (TextUtils.isEmpty(truth_name) || truth_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入真实姓名");
            return;
        } else if (TextUtils.isEmpty(province) || province.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择地区");
            return;
        } else if (TextUtils.isEmpty(city) || city.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择地区");
            return;
        }
        // 该省份下只有这几个城市需要选择区县，其余城市区县记为0
        if (province.equals("9")) {
            if (city.equals("120") || city.equals("121") || city.equals("137")) {
                if (TextUtils.isEmpty(district) || district.equals("")) {
                    ToastUtil.showToast(getActivity(), "请选择地区");
                    return;
                }
            } else {
                district = "0";
            }
        }
        // For provinces other than "9", the district must have been picked, or preset to "0" by
        // the city tap in onViewClicked.
        if (TextUtils.isEmpty(district) || district.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择地区");
            return;
        } else if (TextUtils.isEmpty(supplier_type) || supplier_type.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择店铺类型");
            return;
        } else if (TextUtils.isEmpty(type_id) || type_id.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择店铺分类");
            return;
        } else if (!(Dstatus != null && Dstatus.equals("-1") && Dapplymun != null && Dapplymun.equals("3"))) {//申请未通过时不再校验图片
            if (TextUtils.isEmpty(handheld_idcard) || handheld_idcard.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择手持身份证照片");
                return;
            } else if (TextUtils.isEmpty(brand_authorizing) || brand_authorizing.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择品牌授权书");
                return;
            } else if (TextUtils.isEmpty(zhizhao) || zhizhao.equals("")) {
                ToastUtil.showToast(getActivity(), "请选营业执照");
                return;
            } else if (TextUtils.isEmpty(idcard_front) || idcard_front.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择身份证正面");
                return;
            } else if (TextUtils.isEmpty(idcard_reverse) || idcard_reverse.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择身份证反面");
                return;
            }
        }

        if (TextUtils.isEmpty(supplier_type) || supplier_type.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择店铺类型");
            return;
        } else if (!mCbServiceRules.isChecked()) {
            ToastUtil.showToast(getActivity(), "请同意入驻协议！");
            return;
        }

        user_id = BaseApplication.user_id;
        // The progress dialog opened here is closed in both callbacks below.
        onDialogStart();
        personalInformationAction.ApplicantPersonalEntry(BaseApplication.user_id, address, bank_account_name, bank_account_number,
                bank_code, bank_name, business_licence_number, business_sphere, city,
                contacts_name, contacts_phone, district, email, id_card_no,
                province, supplier_type, type_id, company_name, truth_name,
                brand_authorizing, handheld_idcard, idcard_front, idcard_reverse, quality_detection, zhizhao, new
                        ActionCallbackListener() {
                            @Override
                            public void onSuccess(final Object entity) {

                                onDialogEnd();
                                try {
                                    EntryBean entryBean = (EntryBean) entity;
                                    // On a "200" code, the form is reloaded so initData can lock
                                    // it, and the button is shown as waiting for review. The
                                    // server's message is toasted on success and on rejection.
                                    if (entryBean.getCode().equals("200")) {
                                        initData();
                                        mBtSubmission.setClickable(false);
                                        mBtSubmission.setText("等待审核");
                                        mBtSubmission.setBackgroundResource(R.drawable.grey_background_30r);

                                        // Tells other screens listening for "entering_Refresh" to
                                        // reload their entry state.
                                        Event<String> event = new Event<>("entering_Refresh", "0");
                                        EventBusUtil.sendEvent(event);

                                    }
                                    ToastUtil.showToast(getActivity(), entryBean.getMessage());
                                } catch (Exception e) {

                                }

                            }

                            @Override
                            public void onError(String error) {
                                onDialogEnd();
                                ToastUtil.showToast(getActivity(), "" + error);
                            }
                        });
    }

    /**
     * Fetches the user's existing application. If one exists, it copies the record into the fields
     * and ids, locks the inputs, shows the stored photos, and then unlocks parts of the form or
     * disables the button according to the status and applynum pair.
     */
    public void initData() {
        Call<EnterInfoBean> call = RetrofitUtils.getRetrofit()
                .create(RetrofitHttpService.class)
                .getApplyEnterInfo(BaseApplication.user_id);
        call.enqueue(new Callback<EnterInfoBean>() {
            @Override
            public void onResponse(Call<EnterInfoBean> call, Response<EnterInfoBean> response) {
                try {
                    onDialogEnd();
                    // The record is only used when the code is 200; other codes toast the server
                    // message, and any exception in this callback is printed and ignored.
                    if (response.body().getCode() == 200) {
                        EnterInfoBean.DataBean dataBean = response.body().getData();
                        // An empty licence number is taken to mean no application yet, so the form
                        // is left blank and editable.
                        if (TextUtils.isEmpty(dataBean.getBusiness_licence_number()) || dataBean.getBusiness_licence_number().equals("")) {
                            return;
                        }
                        getType_id = dataBean.getType_id();

                        Dstatus = dataBean.getStatus();
                        Dapplymun = dataBean.getApplynum();

                        supplier_type = dataBean.getSupplier_type();
                        type_id = dataBean.getType_id();

                        // The chained assignments keep the submission fields and the picker ids
                        // equal, so a resubmission passes the region checks without picking the
                        // region again.
                        city = cityId = dataBean.getCity();
                        province = provinceId = dataBean.getProvince();
                        district = districtId = dataBean.getDistrict();


                        mEtShopName.setText(dataBean.getSupplier_name());
                        mEtAddress.setText(dataBean.getAddress());
                        mEtBankAccountName.setText(dataBean.getBank_account_name());

                        mEtPersonalBankAccount.setText(dataBean.getBank_account_number());

                        mEtBranchJointMumber.setText(dataBean.getBank_code());
                        mEtNameOfBranch.setText(dataBean.getBank_name());
                        mEtLicenseNumber.setText(dataBean.getBusiness_licence_number());
                        mEtScopeOfBusiness.setText(dataBean.getBusiness_sphere());
                        mEtUsername.setText(dataBean.getContacts_name());
                        mEtPhone.setText(dataBean.getContacts_phone());
                        mEtEmail.setText(dataBean.getEmail());
                        mEtRealName.setText(dataBean.getTruth_name());
                        mEtIdCardMun.setText(dataBean.getId_card_no());

                        mTvProvince.setText(dataBean.getProvince_name());
                        mTvCity.setText(dataBean.getCity_name());
                        mTvDistrict.setText(dataBean.getDistrict_name());


                        // Every input is made unfocusable first; the editable branches below
                        // restore them with setFocusableInTouchMode(true), which also makes a view
                        // focusable again.
                        mEtShopName.setFocusable(false);
                        mEtAddress.setFocusable(false);
                        mEtBankAccountName.setFocusable(false);
                        mEtPersonalBankAccount.setFocusable(false);
                        mEtBranchJointMumber.setFocusable(false);
                        mEtNameOfBranch.setFocusable(false);
                        mEtLicenseNumber.setFocusable(false);
                        mEtScopeOfBusiness.setFocusable(false);
                        mEtUsername.setFocusable(false);
                        mEtPhone.setFocusable(false);
                        mEtEmail.setFocusable(false);
                        mEtRealName.setFocusable(false);
                        mEtIdCardMun.setFocusable(false);

                        mTvProvince.setFocusable(false);
                        mTvCity.setFocusable(false);
                        mTvDistrict.setFocusable(false);

                        mTvShopShopType.setFocusable(false);
                        mLLContServiceRules.setVisibility(View.GONE);

                        //不能编辑只能查看大图

                        mIvReverseElectronicLicenseNumber.setVisibility(View.VISIBLE);
                        mIvReverseHoldingIdentity.setVisibility(View.VISIBLE);
                        mIvReverseCardFront.setVisibility(View.VISIBLE);
                        mIvReverseCardBack.setVisibility(View.VISIBLE);
                        mIvShowBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                        mIvShowQualityInspectionReport.setVisibility(View.VISIBLE);

                        // The stored photos are relative paths, so each is prefixed with the
                        // server base and loaded into the view-only image views.
                        ImageUtil.getInstance().loadImage("https://shop.example/" + dataBean.getZhizhao(), mIvReverseElectronicLicenseNumber);
                        ImageUtil.getInstance().loadImage("https://shop.example/" + dataBean.getHandheld_idcard(), mIvReverseHoldingIdentity);
                        ImageUtil.getInstance().loadImage("https://shop.example/" + dataBean.getIdcard_front(), mIvReverseCardFront);
                        ImageUtil.getInstance().loadImage("https://shop.example/" + dataBean.getIdcard_reverse(), mIvReverseCardBack);
                        ImageUtil.getInstance().loadImage("https://shop.example/" + dataBean.getBrand_authorizing(), mIvShowBrandAuthorizationLetter);
                        ImageUtil.getInstance().loadImage("https://shop.example/" + dataBean.getQuality_detection(), mIvShowQualityInspectionReport);

                        // The local-pick preview containers and add buttons are hidden, so only
                        // the server copies show until an editable branch brings the add buttons
                        // back.
                        mClHoldingIdentity.setVisibility(View.GONE);
                        mClIvCardFront.setVisibility(View.GONE);
                        mClCardBack.setVisibility(View.GONE);
                        mClElectronicLicenseNumber.setVisibility(View.GONE);
                        mClBrandAuthorizationLetter.setVisibility(View.GONE);
                        mClQualityInspectionReport.setVisibility(View.GONE);

                        mIvAddHoldingIdentity.setVisibility(View.GONE);
                        mIvAddCardFront.setVisibility(View.GONE);
                        mIvAddCardBack.setVisibility(View.GONE);
                        mIvAddElectronicLicenseNumber.setVisibility(View.GONE);
                        mIvAddBrandAuthorizationLetter.setVisibility(View.GONE);
                        mIvAddQualityInspectionReport.setVisibility(View.GONE);
                        //不能编辑
                        mNiceSpinnerShopClassification.setVisibility(View.GONE);
                        mTvShopShopType.setVisibility(View.VISIBLE);

                        mNiceSpinnerShopType.setVisibility(View.GONE);
                        mTvShopClassification.setVisibility(View.VISIBLE);


                        if (dataBean.getSupplier_type().equals("1")) {
                            mTvShopShopType.setText("入驻品牌商");

                        } else if (dataBean.getSupplier_type().equals("2")) {
                            mTvShopShopType.setText("垂直经销商");
                        }


                        // Labels the classification when the list has already arrived; otherwise
                        // getClassification does it later using getType_id.
                        if (dataBeanArrayList != null && dataBeanArrayList.size() > 0) {
                            for (int i = 0; i < dataBeanArrayList.size(); i++) {
                                if (dataBean.getType_id() != null && dataBean.getType_id().equals(dataBeanArrayList.get(i).getStr_id())) {
                                    mTvShopClassification.setText(dataBeanArrayList.get(i).getStr_name());
                                }
                            }
                        }


                        // Status "0" with applynum "0" means nothing has been submitted yet, so
                        // every input, the region arrows, the photo add buttons and the spinners
                        // are enabled again under a "提交" button.
                        if (dataBean.getStatus().equals("0") && dataBean.getApplynum().equals("0")) {
                            //还未进行提交信息
                            mEtUsername.setFocusableInTouchMode(true);
                            mEtShopName.setFocusableInTouchMode(true);
                            mEtAddress.setFocusableInTouchMode(true);
                            mEtBankAccountName.setFocusableInTouchMode(true);
                            mEtPersonalBankAccount.setFocusableInTouchMode(true);
                            mEtBranchJointMumber.setFocusableInTouchMode(true);
                            mEtNameOfBranch.setFocusableInTouchMode(true);
                            mEtLicenseNumber.setFocusableInTouchMode(true);
                            mEtScopeOfBusiness.setFocusableInTouchMode(true);
                            mEtPhone.setFocusableInTouchMode(true);
                            mEtEmail.setFocusableInTouchMode(true);
                            mEtRealName.setFocusableInTouchMode(true);
                            mEtIdCardMun.setFocusableInTouchMode(true);

                            mTvProvince.setFocusableInTouchMode(true);
                            mTvCity.setFocusableInTouchMode(true);
                            mTvDistrict.setFocusableInTouchMode(true);

                            mTvShopShopType.setFocusableInTouchMode(true);
                            mLLContServiceRules.setVisibility(View.VISIBLE);

                            mIvProvince.setVisibility(View.VISIBLE);
                            mIvCity.setVisibility(View.VISIBLE);
                            mIvDistrict.setVisibility(View.VISIBLE);

                            mIvAddHoldingIdentity.setVisibility(View.VISIBLE);
                            mIvAddCardFront.setVisibility(View.VISIBLE);
                            mIvAddCardBack.setVisibility(View.VISIBLE);
                            mIvAddElectronicLicenseNumber.setVisibility(View.VISIBLE);
                            mIvAddBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                            mIvAddQualityInspectionReport.setVisibility(View.VISIBLE);

                            mNiceSpinnerShopClassification.setVisibility(View.VISIBLE);
                            mNiceSpinnerShopType.setVisibility(View.VISIBLE);

                            mBtSubmission.setText("提交");
                            mBtSubmission.setClickable(true);
                            mBtSubmission.setBackgroundResource(R.drawable.redc0_background_30r);


                        }

                        // Status "-1" with applynum "3" unlocks the same inputs under an "更新申请"
                        // button. In this state loadData skips the photo checks.
                        if (dataBean.getStatus().equals("-1") && dataBean.getApplynum().equals("3")) {


                            mEtUsername.setFocusableInTouchMode(true);
                            mEtShopName.setFocusableInTouchMode(true);
                            mEtAddress.setFocusableInTouchMode(true);
                            mEtBankAccountName.setFocusableInTouchMode(true);
                            mEtPersonalBankAccount.setFocusableInTouchMode(true);
                            mEtBranchJointMumber.setFocusableInTouchMode(true);
                            mEtNameOfBranch.setFocusableInTouchMode(true);
                            mEtLicenseNumber.setFocusableInTouchMode(true);
                            mEtScopeOfBusiness.setFocusableInTouchMode(true);
                            mEtPhone.setFocusableInTouchMode(true);
                            mEtEmail.setFocusableInTouchMode(true);
                            mEtRealName.setFocusableInTouchMode(true);
                            mEtIdCardMun.setFocusableInTouchMode(true);

                            mTvProvince.setFocusableInTouchMode(true);
                            mTvCity.setFocusableInTouchMode(true);
                            mTvDistrict.setFocusableInTouchMode(true);


                            mTvShopShopType.setFocusableInTouchMode(true);
                            mLLContServiceRules.setVisibility(View.VISIBLE);

                            mIvProvince.setVisibility(View.VISIBLE);
                            mIvCity.setVisibility(View.VISIBLE);
                            mIvDistrict.setVisibility(View.VISIBLE);

                            mIvAddHoldingIdentity.setVisibility(View.VISIBLE);
                            mIvAddCardFront.setVisibility(View.VISIBLE);
                            mIvAddCardBack.setVisibility(View.VISIBLE);
                            mIvAddElectronicLicenseNumber.setVisibility(View.VISIBLE);
                            mIvAddBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                            mIvAddQualityInspectionReport.setVisibility(View.VISIBLE);

                            mNiceSpinnerShopClassification.setVisibility(View.VISIBLE);
                            mNiceSpinnerShopType.setVisibility(View.VISIBLE);


                            mBtSubmission.setText("更新申请");
                            mBtSubmission.setClickable(true);
                            mBtSubmission.setBackgroundResource(R.drawable.redc0_background_30r);


                        }
                        // Status "0" with applynum "3" keeps the form locked, hides the region
                        // arrows and shows a disabled waiting button. Status "1" with applynum "3"
                        // does the same with a passed label. Any other pair leaves the locked form
                        // with the button's current state.
                        if (dataBean.getStatus().equals("0") && dataBean.getApplynum().equals("3")) {
                            mIvProvince.setVisibility(View.GONE);
                            mIvCity.setVisibility(View.GONE);
                            mIvDistrict.setVisibility(View.GONE);
                            mBtSubmission.setClickable(false);
                            mBtSubmission.setText("等待审核");
                            mBtSubmission.setBackgroundResource(R.drawable.grey_background_30r);

                        }
                        if (dataBean.getStatus().equals("1") && dataBean.getApplynum().equals("3")) {
                            mIvProvince.setVisibility(View.GONE);
                            mIvCity.setVisibility(View.GONE);
                            mIvDistrict.setVisibility(View.GONE);
                            mBtSubmission.setClickable(false);
                            mBtSubmission.setText("已通过审核");
                            mBtSubmission.setBackgroundResource(R.drawable.grey_background_30r);

                        }
                    } else {
                        ToastUtil.showToast(getActivity(), response.body().getMessage());
                    }
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }

            // A network failure only closes the dialog; the form keeps whatever it showed before.
            @Override
            public void onFailure(Call<EnterInfoBean> call, Throwable t) {
                try {
                    onDialogEnd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the shop classifications, fills the classification spinner behind a placeholder, and
     * labels the saved classification when initData has already stored its id.
     */
    private void getClassification() {
        Call<SupplierStreetBean> call = RetrofitUtils.getRetrofit().
                create(RetrofitHttpService.class)
                .getSupplierStreet(BaseApplication.user_id);
        call.enqueue(new Callback<SupplierStreetBean>() {
            @Override
            public void onResponse(Call<SupplierStreetBean> call, Response<SupplierStreetBean> response) {
                try {
                    onDialogEnd();
                    if (response.body().getCode() == 200) {
                        if (response.body() != null && response.body().getData() != null) {
                            SupplierStreetBean.DataBean dataBean = response.body().getData();
                            //处理商家分类
                            if (MtypelistClassification == null) {
                                MtypelistClassification = new ArrayList<>();
                            }
                            if (dataBeanArrayList == null) {
                                dataBeanArrayList = new ArrayList<>();

                            }
                            // An empty list leaves the spinner unset. Each successful call appends
                            // to both lists, so the placeholder and the names are added again on
                            // every reload.
                            if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                                MtypelistClassification.add("请选择");
                                dataBeanArrayList.addAll(dataBean.getList());
                                for (int j = 0; j < dataBeanArrayList.size(); j++) {
                                    MtypelistClassification.add(dataBeanArrayList.get(j).getStr_name());
                                }


                                mNiceSpinnerShopClassification.attachDataSource(MtypelistClassification);


                                // Example: if getType_id is "5" and the entry with str_id "5" is
                                // named "A", the read-only label shows "A".
                                if (dataBeanArrayList != null && dataBeanArrayList.size() > 0) {
                                    for (int i = 0; i < dataBeanArrayList.size(); i++) {
                                        if (getType_id != null && getType_id.equals(dataBeanArrayList.get(i).getStr_id())) {
                                            mTvShopClassification.setText(dataBeanArrayList.get(i).getStr_name());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<SupplierStreetBean> call, Throwable t) {
                try {
                    onDialogEnd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Pull-down waits two seconds, ends the refresh animation and reloads the application through
     * initData; load-more only schedules an empty task.
     */
    private void initView(View view) {
        mPullView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullView.finishRefresh();
                        initData();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 2000);
            }
        });
    }

    /**
     * One handler covers every clickable view. Region rows open a popup for their level, add
     * buttons start photo selection for their slot, delete buttons clear a slot, and the submit
     * button runs loadData.
     */
    @OnClick({R.id.bt_Submission, R.id.iv_add_holding_identity, R.id.iv_add_card_front,
            R.id.iv_add_card_back, R.id.iv_add_brand_authorization_letter, R.id.iv_add_electronic_license_number, R.id.iv_add_quality_inspection_report, R.id.rl_holding_identity_delete, R.id.rl_card_front_delete,
            R.id.rl_card_back_delete, R.id.rl_brand_authorization_letter_delete, R.id.rl_electronic_license_number_delete, R.id.rl_quality_inspection_report_delete, R.id.ll_province, R.id.ll_city, R.id.ll_district, R.id.tv_service_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_province:
                // The province list is rebuilt from listBeen on each tap. provincetype is set
                // before the popup opens, so the reply is read as a province.
                provicelist.clear();
                for (int i = 0; i < listBeen.size(); i++) {
                    Map<String, String> map = new HashMap<>();

                    map.put("id", listBeen.get(i).getRegion_id());
                    map.put("name", listBeen.get(i).getRegion_name());

                    provicelist.add(map);
                }
                provincetype = 1;

                // The popup is as wide as the tapped row and half the screen tall, and it gets
                // both this fragment and the handler to report the choice.
                new AddressTuanListWindow_hx_f(this, provicelist, handler, view.getWidth(), BaseApplication.screenHeight / 2).showAsDropDown(view);

                break;
            case R.id.ll_city:
                citylist.clear();
                // cityBeanList is whatever callSelect stored for the last chosen province, so a
                // city popup before any province shows nothing; the guard below then stops with a
                // toast.
                for (int i = 0; i < cityBeanList.size(); i++) {
                    Map<String, String> map = new HashMap<>();

                    map.put("id", cityBeanList.get(i).getRegion_id());
                    map.put("name", cityBeanList.get(i).getRegion_name());

                    citylist.add(map);
                }
                if (provicelist == null || provicelist.size() == 0 || mTvProvince.getText().equals("")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.select_area));
                    return;
                }
                // For this named province, districtId is preset to "0" on the city tap. The city
                // pick in the handler does not clear it, so loadData later passes without a
                // district.
                if (mTvProvince.getText().equals("海南")) {
                    districtId = "0";
                }
                provincetype = 2;
                new AddressTuanListWindow_hx_f(this, citylist, handler, view.getWidth(), BaseApplication.screenHeight / 2).showAsDropDown(view);
                break;
            case R.id.ll_district:
                districlist.clear();
                for (int i = 0; i < districtBeanList.size(); i++) {
                    Map<String, String> map = new HashMap<>();

                    map.put("id", districtBeanList.get(i).getRegion_id());
                    map.put("name", districtBeanList.get(i).getRegion_name());

                    districlist.add(map);
                }
                // Both higher levels must be chosen before the district popup opens; otherwise the
                // same "select area" toast is shown.
                if (provicelist == null || provicelist.size() == 0 || mTvProvince.getText().equals("")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.select_area));
                    return;
                } else if (citylist == null || citylist.size() == 0 || mTvCity.getText().equals("")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.select_area));
                    return;
                }
                provincetype = 3;
                new AddressTuanListWindow_hx_f(this, districlist, handler, view.getWidth(), BaseApplication.screenHeight / 2).showAsDropDown(view);
                break;
            case R.id.tv_service_rules:
                // Opens the entry agreement in the article web screen, keyed by the article type
                // id passed as "typeId".
                Intent intent = new Intent();
                intent.setClass(getActivity(), ArticleWebActivity.class);
                intent.putExtra("typeId", "9");
                intent.putExtra("Title", getString(R.string.immigration_agreement));
                startActivity(intent);
                break;
            case R.id.iv_add_holding_identity:
                // Each add button passes its own view id, which travels through the dialog and the
                // picker to initSetPicture to pick the slot to fill.
                initCreateAPhoto(R.id.iv_add_holding_identity);
                break;
            case R.id.iv_add_card_front:
                initCreateAPhoto(R.id.iv_add_card_front);
                break;
            case R.id.iv_add_card_back:
                initCreateAPhoto(R.id.iv_add_card_back);
                break;
            case R.id.iv_add_brand_authorization_letter:
                initCreateAPhoto(R.id.iv_add_brand_authorization_letter);
                break;
            case R.id.iv_add_electronic_license_number:
                initCreateAPhoto(R.id.iv_add_electronic_license_number);
                break;
            case R.id.iv_add_quality_inspection_report:
                initCreateAPhoto(R.id.iv_add_quality_inspection_report);
                break;
            case R.id.rl_holding_identity_delete:
                // Deleting hides the preview, clears its background, brings back the add button
                // and empties the stored path, so loadData asks for this photo again.
                mClHoldingIdentity.setVisibility(View.GONE);
                mIvHoldingIdentity.setVisibility(View.VISIBLE);
                mIvHoldingIdentity.setBackgroundResource(0);
                mIvAddHoldingIdentity.setVisibility(View.VISIBLE);
                mRlHoldingIdentityDelete.setVisibility(View.GONE);
                handheld_idcard = "";
                break;
            case R.id.rl_card_front_delete:
                mClIvCardFront.setVisibility(View.GONE);
                mIvCardFront.setVisibility(View.VISIBLE);
                mIvCardFront.setBackgroundResource(0);
                mIvAddCardFront.setVisibility(View.VISIBLE);
                mRlCardFrontDelete.setVisibility(View.GONE);
                idcard_front = "";
                break;
            case R.id.rl_card_back_delete:
                mClCardBack.setVisibility(View.GONE);
                mIvCardBack.setVisibility(View.VISIBLE);
                mIvCardBack.setBackgroundResource(0);
                mIvAddCardBack.setVisibility(View.VISIBLE);
                mRlCardBackDelete.setVisibility(View.GONE);
                idcard_reverse = "";
                break;
            case R.id.rl_brand_authorization_letter_delete:
                mClBrandAuthorizationLetter.setVisibility(View.GONE);
                mIvBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                mIvBrandAuthorizationLetter.setBackgroundResource(0);
                mIvAddBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                mRlBrandAuthorizationLetterDelete.setVisibility(View.GONE);
                brand_authorizing = "";
                break;
            case R.id.rl_electronic_license_number_delete:
                mClElectronicLicenseNumber.setVisibility(View.GONE);
                mIvElectronicLicenseNumber.setVisibility(View.VISIBLE);
                mIvElectronicLicenseNumber.setBackgroundResource(0);
                mIvAddElectronicLicenseNumber.setVisibility(View.VISIBLE);
                mRlElectronicLicenseNumberDelete.setVisibility(View.GONE);
                zhizhao = "";
                break;
            case R.id.rl_quality_inspection_report_delete:
                mClQualityInspectionReport.setVisibility(View.GONE);
                mIvQualityInspectionReport.setVisibility(View.VISIBLE);
                mIvQualityInspectionReport.setBackgroundResource(0);
                mIvAddQualityInspectionReport.setVisibility(View.VISIBLE);
                mRlQualityInspectionReportDelete.setVisibility(View.GONE);
                quality_detection = "";
                break;
            case R.id.bt_Submission:
                // Submission does all of its validation inside loadData; this branch only triggers
                // it.
                loadData();
                break;

        }
    }

    /**
     * Shows a two-item sheet with "从相册选取" (album) and "拍照" (camera), and passes the chosen index 0
     * or 1 along with the slot id to initCameraOrGallery.
     */
    private void initCreateAPhoto(int getid) {
        String[] items = new String[]{"从相册选取", "拍照"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), items, null);
        dialog.title("选择上传").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        dialog.dismiss();
                        initCameraOrGallery(0, getid);
                        break;
                    case 1:
                        dialog.dismiss();
                        initCameraOrGallery(1, getid);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Type 0 opens the gallery and type 1 opens the camera, both with rectangular cropping. Either
     * a picked image or a cropped result is routed to initSetPicture for the same slot.
     */
    private void initCameraOrGallery(int type, int getid) {
        switch (type) {
            case 0:
                ImagePicker.Callback callback = new ImagePicker.Callback() {
                    @Override
                    public void onPickImage(Uri imageUri) {
                        initSetPicture(getid, imageUri);
                    }

                    @Override
                    public void cropConfig(CropImage.ActivityBuilder builder) {
                        super.cropConfig(builder);
                        builder.setMultiTouchEnabled(true)
                                .setGuidelines(CropImageView.Guidelines.OFF)
                                .setCropShape(CropImageView.CropShape.RECTANGLE);
                    }

                    @Override
                    public void onCropImage(Uri imageUri) {
                        initSetPicture(getid, imageUri);
                    }
                };
                // Cropping is turned on before each start because both flows share the one picker
                // instance.
                imagePicker.setCropImage(true);
                imagePicker.startGallery(this, callback);
                break;
            case 1:
                // Without camera permission, only an explanation dialog appears, and it requests
                // the permission with request code 1. The camera does not open after the grant, so
                // the user picks the option again.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(getActivity()).setTitle("温馨提示")
                            .setMessage("为了您更好的使用，请您赋予相机权限")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @TargetApi(Build.VERSION_CODES.M)
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // 申请对应的权限
                                    requestPermissions(
                                            new String[]{Manifest.permission.CAMERA},
                                            1);
                                }
                            }).show();
                } else {
                    ImagePicker.Callback callback2 = new ImagePicker.Callback() {
                        @Override
                        public void onPickImage(Uri imageUri) {

                            initSetPicture(getid, imageUri);
                        }

                        @Override
                        public void cropConfig(CropImage.ActivityBuilder builder) {
                            super.cropConfig(builder);

                            builder.setMultiTouchEnabled(true)
                                    .setGuidelines(CropImageView.Guidelines.OFF)
                                    .setCropShape(CropImageView.CropShape.RECTANGLE);
                        }

                        @Override
                        public void onCropImage(Uri imageUri) {
                            initSetPicture(getid, imageUri);
                        }
                    };

                    imagePicker.setCropImage(true);
                    imagePicker.startCamera(this, callback2);
                }
                break;

        }
    }

    /**
     * Shows the chosen image in the slot matching the add-button id, swaps the add button for the
     * delete button, and stores the resolved file path in that slot's field. An id that matches no
     * case does nothing.
     */
    private void initSetPicture(int id, Uri FileImgUrl) {
        switch (id) {
            case R.id.iv_add_card_back:
                mClCardBack.setVisibility(View.VISIBLE);
                mIvCardBack.setVisibility(View.VISIBLE);
                mIvAddCardBack.setVisibility(View.GONE);
                mRlCardBackDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(FileImgUrl.toString(), mIvCardBack);
                // getRealFilePath can return null for a URI it cannot resolve; loadData then
                // treats the slot as empty.
                idcard_reverse = getRealFilePath(getActivity(), FileImgUrl);
                break;
            case R.id.iv_add_card_front:
                mClIvCardFront.setVisibility(View.VISIBLE);
                mIvCardFront.setVisibility(View.VISIBLE);
                mIvAddCardFront.setVisibility(View.GONE);
                mRlCardFrontDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(FileImgUrl.toString(), mIvCardFront);
                idcard_front = getRealFilePath(getActivity(), FileImgUrl);
                break;
            case R.id.iv_add_holding_identity:
                mClHoldingIdentity.setVisibility(View.VISIBLE);
                mIvHoldingIdentity.setVisibility(View.VISIBLE);
                mIvAddHoldingIdentity.setVisibility(View.GONE);
                mRlHoldingIdentityDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(FileImgUrl.toString(), mIvHoldingIdentity);
                handheld_idcard = getRealFilePath(getActivity(), FileImgUrl);
                break;
            case R.id.iv_add_brand_authorization_letter:
                mClBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                mIvBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                mIvAddBrandAuthorizationLetter.setVisibility(View.GONE);
                mRlBrandAuthorizationLetterDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(FileImgUrl.toString(), mIvBrandAuthorizationLetter);
                brand_authorizing = getRealFilePath(getActivity(), FileImgUrl);
                break;
            case R.id.iv_add_electronic_license_number:
                mClElectronicLicenseNumber.setVisibility(View.VISIBLE);
                mIvElectronicLicenseNumber.setVisibility(View.VISIBLE);
                mIvAddElectronicLicenseNumber.setVisibility(View.GONE);
                mRlElectronicLicenseNumberDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(FileImgUrl.toString(), mIvElectronicLicenseNumber);
                zhizhao = getRealFilePath(getActivity(), FileImgUrl);
                break;
            case R.id.iv_add_quality_inspection_report:
                mClQualityInspectionReport.setVisibility(View.VISIBLE);
                mIvQualityInspectionReport.setVisibility(View.VISIBLE);
                mIvAddQualityInspectionReport.setVisibility(View.GONE);
                mRlQualityInspectionReportDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(FileImgUrl.toString(), mIvQualityInspectionReport);
                quality_detection = getRealFilePath(getActivity(), FileImgUrl);
                break;
        }
    }

    /**
     * Results go to the image picker so that its pick and crop callbacks run; the two PhotoUtils
     * helpers receive them only when set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        if (photoUtils1 != null) {
            photoUtils1.onActivityResultF(this, requestCode, resultCode, data);
        }
        if (photoUtils2 != null)
            photoUtils2.onActivityResultF(this, requestCode, resultCode, data);
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A null cursor, an empty result or a missing column all leave data null. The cursor
            // is closed whenever it was opened.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Receives the popup's choice on the thread that created the fragment. Only what 1 is handled,
     * and provincetype decides whether the bundle's id and name set the province, the city or the
     * district.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle bundle = msg.getData();
                    // Choosing a province clears the lower labels, which blocks the city and
                    // district checks in onViewClicked until they are picked again. The city
                    // and district ids are cleared with them.
                    if (provincetype == 1) {
                        provinceId = bundle.getString("id");
                        mTvProvince.setText(bundle.getString("name"));
                        //清空
                        mTvCity.setText("");
                        mTvDistrict.setText("");
                        cityId = "";
                        districtId = "";
                    }
                    // A city pick clears only the district label; districtId keeps any "0" preset
                    // by the city tap.
                    if (provincetype == 2) {
                        cityId = bundle.getString("id");
                        mTvCity.setText(bundle.getString("name"));
                        //清空
                        mTvDistrict.setText("");
                    }
                    if (provincetype == 3) {
                        districtId = bundle.getString("id");
                        mTvDistrict.setText(bundle.getString("name"));
                    }

                    break;
            }
        }
    };

    /**
     * Narrows the next level by the picked index. That index lines up with the popup lists because
     * those were built in the same order from listBeen and cityBeanList. Example: picking the
     * third province sets cityBeanList to listBeen.get(2).getCity(); a district pick (level 3)
     * changes nothing here.
     */
    @Override
    public void callSelect(int position) {
        if (provincetype == 1) {
            cityBeanList = listBeen.get(position).getCity();
        }
        if (provincetype == 2) {
            districtBeanList = cityBeanList.get(position).getDistrict();
        }
    }

    /**
     * Unbinding releases the injected views, so no view field may be touched after this, including
     * from late network callbacks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * These interface methods are empty; pull-to-refresh goes through the listener set in initView
     * instead.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * The paging and status accessors below only read and write their fields; nothing else in this
     * fragment uses those values.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

}
