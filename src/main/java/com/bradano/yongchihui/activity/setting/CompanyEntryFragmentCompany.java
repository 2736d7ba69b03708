/*
 * A merchant-entry form for a company applicant, hosted by MerchantEntryActivity, that collects
 * company, bank, contact and address data plus document photos and submits them through
 * PersonalInformationActionImpl.ApplicantCompanyEntry. When the view is created it loads the
 * region tree and the shop classification list. It also fetches any saved application, which
 * prefills the form and locks or reopens it according to the saved status and apply count.
 * Province, city and district are chosen in that order: onClickd sets provincetype and opens a
 * popup, callSelect narrows the next level's bean list, and handler stores the picked id and name.
 * Photo picks flow from initCreateAPhoto through initCameraOrGallery into initSetPicture, which
 * stores a local file path that loadData later validates and sends.
 */
package com.bradano.yongchihui.activity.setting;

import android.Manifest;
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
 * 入驻申请
 */
public class CompanyEntryFragmentCompany extends BaseFragment implements BaseRefreshListener, AddressTuanListWindow_hx_f.CallSelect {
    /**
     * Views injected by ButterKnife.bind in onCreateView; they are only usable between that call
     * and ButterKnife.unbind in onDestroyView, so network callbacks that touch them rely on the
     * view still being bound.
     */
    @Bind(R.id.et_company_name)
    EditTextView mEtCompanyName;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.et_company_bank_account)
    EditTextView mEtCompanyBankAccount;
    @Bind(R.id.tv_company_bank_account)
    TextView mTvCompanyBankAccount;
    @Bind(R.id.et_shop_name)
    EditTextView mEtShopName;
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.et_address)
    EditTextView mEtAddress;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_contact_address)
    TextView mTvContactAddress;
    @Bind(R.id.et_bank_account_name)
    EditTextView mEtBankAccountName;
    @Bind(R.id.tv_bank_account_name)
    TextView mTvBankAccountName;
    @Bind(R.id.et_branch_joint_mumber)
    EditTextView mEtBranchJointMumber;
    @Bind(R.id.tv_branch_joint_mumber)
    TextView mTvBranchJointMumber;
    @Bind(R.id.et_name_of_branch)
    EditTextView mEtNameOfBranch;
    @Bind(R.id.tv_name_of_branch)
    TextView mTvNameOfBranch;
    @Bind(R.id.et_license_number)
    EditTextView mEtLicenseNumber;
    @Bind(R.id.tv_license_number)
    TextView mTvLicenseNumber;
    @Bind(R.id.et_scope_of_business)
    EditTextView mEtScopeOfBusiness;
    @Bind(R.id.tv_scope_of_business)
    TextView mTvScopeOfBusiness;
    @Bind(R.id.et_username)
    EditTextView mEtUsername;
    @Bind(R.id.et_phone)
    EditTextView mEtPhone;
    @Bind(R.id.et_email)
    EditTextView mEtEmail;
    @Bind(R.id.bt_Submission)
    Button mBtSubmission;
    @Bind(R.id.btn_get_verify_code)
    Button mBtnGetVerifyCode;
    @Bind(R.id.et_verify_code_r)
    EditTextView mEtVerifyCodeR;
    @Bind(R.id.tv_verify_code_r)
    TextView mTvVerifyCodeR;
    @Bind(R.id.LLVerifyCode)
    LinearLayout mLLVerifyCode;
    @Bind(R.id.cb_service_rules)
    CheckBox mCbServiceRules;
    @Bind(R.id.tv_service_rules)
    TextView mTvServiceRules;
    @Bind(R.id.LLServiceRules)
    LinearLayout mLLServiceRules;
    @Bind(R.id.LLContServiceRules)
    LinearLayout mLLContServiceRules;
    @Bind(R.id.tv_item)
    TextView mTvItem;
    @Bind(R.id.rl_item)
    RelativeLayout mRlItem;
    @Bind(R.id.tv_company_type)
    TextView mTvCompanyType;
    @Bind(R.id.nice_spinner_company_type)
    NiceSpinner mNiceSpinnerCompanyType;
    @Bind(R.id.tv_province)
    TextView mTvProvince;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_district)
    TextView mTvDistrict;
    @Bind(R.id.et_company_phone)
    EditTextView mEtCompanyPhone;
    @Bind(R.id.tv_company_phone)
    TextView mTvCompanyPhone;
    @Bind(R.id.pull_view)
    PullToRefreshLayout mPullView;
    @Bind(R.id.iv_province)
    ImageView mIvProvince;
    @Bind(R.id.ll_province)
    LinearLayout mLlProvince;
    @Bind(R.id.iv_city)
    ImageView mIvCity;
    @Bind(R.id.ll_city)
    LinearLayout mLlCity;
    @Bind(R.id.iv_district)
    ImageView mIvDistrict;
    @Bind(R.id.ll_district)
    LinearLayout mLlDistrict;
    @Bind(R.id.ll_company_type)
    LinearLayout mLlCompanyType;
    @Bind(R.id.et_total_employees_funds)
    EditTextView mEtTotalEmployeesFunds;
    @Bind(R.id.tv_total_employees_funds)
    TextView mTvTotalEmployeesFunds;
    @Bind(R.id.et_id_card_mun)
    EditTextView mEtIdCardMun;
    @Bind(R.id.tv_real_name)
    TextView mTvRealName;
    @Bind(R.id.et_real_name)
    EditTextView mEtRealName;
    /**
     * For each document, the cl_ container holds the picked preview and is shown by
     * initSetPicture; the iv_add_ button starts a pick; the iv_reverse_ or iv_show_ image displays
     * the copy already stored on the server, loaded in initData.
     */
    @Bind(R.id.cl_electronic_license_number)
    ConstraintLayout mClElectronicLicenseNumber;
    @Bind(R.id.iv_electronic_license_number)
    ImageView mIvElectronicLicenseNumber;
    @Bind(R.id.tv_electronic_license_number)
    TextView mTvElectronicLicenseNumber;
    @Bind(R.id.iv_add_electronic_license_number)
    ImageView mIvAddElectronicLicenseNumber;
    @Bind(R.id.iv_reverse_electronic_license_number)
    ImageView mIvReverseElectronicLicenseNumber;
    @Bind(R.id.cl_brand_authorization_letter)
    ConstraintLayout mClBrandAuthorizationLetter;
    @Bind(R.id.iv_brand_authorization_letter)
    ImageView mIvBrandAuthorizationLetter;
    @Bind(R.id.tv_brand_authorization_letter)
    TextView mTvBrandAuthorizationLetter;
    @Bind(R.id.iv_add_brand_authorization_letter)
    ImageView mIvAddBrandAuthorizationLetter;
    @Bind(R.id.iv_show_brand_authorization_letter)
    ImageView mIvShowBrandAuthorizationLetter;
    @Bind(R.id.cl_quality_inspection_report)
    ConstraintLayout mClQualityInspectionReport;
    @Bind(R.id.iv_quality_inspection_report)
    ImageView mIvQualityInspectionReport;
    @Bind(R.id.tv_quality_inspection_report)
    TextView mTvQualityInspectionReport;
    @Bind(R.id.iv_add_quality_inspection_report)
    ImageView mIvAddQualityInspectionReport;
    @Bind(R.id.iv_show_quality_inspection_report)
    ImageView mIvShowQualityInspectionReport;
    @Bind(R.id.nice_spinner_shop_classification)
    NiceSpinner mNiceSpinnerShopClassification;
    @Bind(R.id.tv_shop_classification)
    TextView mTvShopClassification;
    @Bind(R.id.ll_shop_classification)
    LinearLayout mLlShopClassification;
    @Bind(R.id.cl_general_taxpayer_certificate)
    ConstraintLayout mClGeneralTaxpayerCertificate;
    @Bind(R.id.iv_general_taxpayer_certificate)
    ImageView mIvGeneralTaxpayerCertificate;
    @Bind(R.id.tv_general_taxpayer_certificate)
    TextView mTvGeneralTaxpayerCertificate;
    @Bind(R.id.iv_add_general_taxpayer_certificate)
    ImageView mIvAddGeneralTaxpayerCertificate;
    @Bind(R.id.iv_reverse_general_taxpayer_certificate)
    ImageView mIvReverseGeneralTaxpayerCertificate;
    @Bind(R.id.cl_electronic_bank_license)
    ConstraintLayout mClElectronicBankLicense;
    @Bind(R.id.iv_electronic_bank_license)
    ImageView mIvElectronicBankLicense;
    @Bind(R.id.tv_electronic_bank_license)
    TextView mTvElectronicBankLicense;
    @Bind(R.id.iv_add_electronic_bank_license)
    ImageView mIvAddElectronicBankLicense;
    @Bind(R.id.iv_reverse_electronic_bank_license)
    ImageView mIvReverseElectronicBankLicense;
    @Bind(R.id.cl_receive_address)
    ConstraintLayout mClReceiveAddress;
    @Bind(R.id.tv_receive_address_hint)
    TextView mTvReceiveAddressHint;
    @Bind(R.id.tv_electronic_bank_license_tips)
    TextView mTvElectronicBankLicenseTips;
    @Bind(R.id.tv_general_taxpayer_certificate_tips)
    TextView mTvGeneralTaxpayerCertificateTips;
    @Bind(R.id.tv_item2)
    TextView mTvItem2;
    @Bind(R.id.tv_shop_shop_type)
    TextView mTvShopShopType;
    @Bind(R.id.nice_spinner_shop_type)
    NiceSpinner mNiceSpinnerShopType;
    @Bind(R.id.ll_shop_type)
    LinearLayout mLlShopType;
    @Bind(R.id.tv_License_tips)
    TextView mTvLicenseTips;
    @Bind(R.id.tv_item7)
    TextView mTvItem7;
    @Bind(R.id.tv_general_taxpayer_certificate_tips2)
    TextView mTvGeneralTaxpayerCertificateTips2;
    @Bind(R.id.tv_item3)
    TextView mTvItem3;
    /**
     * Delete buttons are shown only after a local image is picked; clicking one restores the add
     * button and clears the stored path in onClickd.
     */
    @Bind(R.id.rl_electronic_license_number_delete)
    RelativeLayout mRlElectronicLicenseNumberDelete;
    @Bind(R.id.rl_brand_authorization_letter_delete)
    RelativeLayout mRlBrandAuthorizationLetterDelete;
    @Bind(R.id.rl_brand_authorization_letter)
    RelativeLayout mRlBrandAuthorizationLetter;
    @Bind(R.id.rl_quality_inspection_report_delete)
    RelativeLayout mRlQualityInspectionReportDelete;
    @Bind(R.id.rl_quality_inspection_report)
    RelativeLayout mRlQualityInspectionReport;
    @Bind(R.id.rl_general_taxpayer_certificate_delete)
    RelativeLayout mRlGeneralTaxpayerCertificateDelete;
    @Bind(R.id.rl_electronic_bank_license_delete)
    RelativeLayout mRlElectronicBankLicenseDelete;
    /**
     * Values sent by ApplicantCompanyEntry; loadData fills most of them from the edit fields just
     * before sending, and initData fills some from a saved application.
     */
    private String user_id;
    private String type_id;
    private String supplier_name;
    private String supplier_type;
    private String settlement_bank_account_name;
    private String settlement_bank_name;
    private String settlement_bank_account_number;
    private String settlement_bank_account_numbe;
    private String settlement_bank_code;
    private String taxpayer_id;
    private String tax_registration_certificate;
    private String bank_name;
    private String bank_code;
    private String bank_account_name;
    private String bank_account_number;
    private String organization_code;
    private String business_sphere;
    private String business_licence_number;
    private String email;
    private String contacts_phone;
    private String contacts_name;
    private String address;
    private String district;
    private String province;
    private String city;
    private String company_type;
    private String company_name;
    private String truth_name;
    /**
     * Local file paths of picked document images, set by initSetPicture and reset to "" by the
     * delete buttons; loadData treats null and "" alike as not supplied.
     */
    private String tax_registration_certificate_electronic;
    private String zhizhao;
    private String organization_code_electronic;
    private String general_taxpayer;
    private String bank_licence_electronic;
    private String brand_authorizing;
    private String quality_detection;
    /**
     * Company phone and company scale, read from their edit fields in loadData; only the scale is
     * checked for emptiness.
     */
    private String tel;
    private String guimo;
    private PhotoUtils photoUtils1, photoUtils2;
    private MineInfoActionImpl mineInfoAction;
    private PersonalInformationActionImpl personalInformationAction;
    MerchantEntryActivity entryActivity;
    private View view;
    /**
     * One picker shared by gallery and camera flows; permission results and activity results are
     * forwarded to it so it can complete the flow it started.
     */
    private ImagePicker imagePicker = new ImagePicker();
    private int page = 1;
    private int page_count = 1;
    /**
     * Plain int kept for callers through setStatus and getStatus.
     */
    private int Status = 0;
    private boolean isFirst = true;
    List<GetApplicantTypeBean.DataBean> getlist = new ArrayList<>();
    /**
     * Address level currently being chosen: 1 province, 2 city, 3 district. onClickd sets it
     * before opening the popup, and both callSelect and handler read it to decide which level the
     * choice belongs to.
     */
    private int provincetype = 1;
    private List<Map<String, String>> typelist = new ArrayList<>();
    private List<String> Mtypelist = new ArrayList<>();
    /**
     * Popup rows rebuilt on each click, each a map with keys "id" and "name" copied from the
     * region beans in the same order, so a row index equals the bean index that callSelect uses.
     */
    private List<Map<String, String>> citylist = new ArrayList<>();
    private List<Map<String, String>> provicelist = new ArrayList<>();
    private List<Map<String, String>> districlist = new ArrayList<>();
    /**
     * Region ids picked through handler or restored by initData from a saved application; loadData
     * copies them into province, city and district.
     */
    private String cityId;
    private String provinceId;
    private String districtId;
    /**
     * Region tree from act_get_district. listBeen holds provinces; callSelect replaces
     * cityBeanList and districtBeanList with the children of the picked entry.
     */
    private List<DistrictReceiveBean.DataBean.ListBean> listBeen = new ArrayList<>();
    private List<DistrictReceiveBean.DataBean.ListBean.CityBean> cityBeanList = new ArrayList<>();
    private List<DistrictReceiveBean.DataBean.ListBean.CityBean.DistrictBean> districtBeanList = new ArrayList<>();
    /**
     * Classification beans from getSupplierStreet. They are kept parallel to
     * MtypelistClassification, which is offset by one because of its leading "请选择" entry.
     */
    private List<SupplierStreetBean.DataBean.ListBean> dataBeanArrayList = new ArrayList<>();
    private List<String> MtypelistClassification = new ArrayList<>();//店铺分类集合
    /**
     * Supplier type spinner labels; positions 1 and 2 map to the codes "1" and "2" in the listener
     * set in init.
     */
    private List<String> MtypelistType = new ArrayList<>();
    /**
     * Company type spinner labels; the chosen label text itself, not an index, becomes
     * company_type.
     */
    private List<String> MtypelistCType = new ArrayList<>();
    /**
     * Type id, status and apply count of a saved application, set in initData. loadData uses the
     * status and count pair to decide whether the document images are required, and
     * getClassification uses getType_id to label the saved classification.
     */
    private String getType_id = "", Dstatus = "", Dapplymun = "";

    /**
     * Forwards the result to imagePicker as well as to the base class, so a camera start that
     * waited on permission can continue inside the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Builds the view, binds it and sets up pull-to-refresh. It also creates mineInfoAction here
     * because init, which runs later from onActivityCreated, calls act_get_district on it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //第一步只加载布局
        View view = inflater.inflate(R.layout.fm_merchant_entry_company, container, false);
        //第二步绑定当前View的控件
        ButterKnife.bind(this, view);
        // initView needs the bound views, so it must follow ButterKnife.bind.
        initView(view);
        //设置刷新加载属性
        mPullView.setCanLoadMore(false);
        //创建个人信息保存接口实现类
        mineInfoAction = new MineInfoActionImpl(getActivity(), BaseApplication.user_id);
        // The filter is only built with the action "username.broadcast"; nothing in this class
        // registers it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("username.broadcast");
        // Checks the camera permission when the view is created. Only the branch with no rationale
        // pending asks for it here; the rationale branch only logs.
        if (PermissionsManager.getInstance().hasPermission(getActivity(), Manifest.permission.CAMERA)) {
            MyLog.logResponse("有权限");
        } else {
            MyLog.logResponse("没有权限");
            //还没有获取想要的权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                MyLog.logResponse("快去申请");
            } else {
                MyLog.logResponse("再申请一次");
                // The grant and deny callbacks are empty, so the outcome only matters later, when
                // initCameraOrGallery checks the permission again before opening the camera.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CAMERA}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
            }
        }
        // Returns the local view; the view field of the same name is not assigned here.
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getClassification runs here and again through init → initData, so the classification
        // list is requested twice at start-up; each response rebuilds the list rather than
        // appending to it.
        super.onActivityCreated(savedInstanceState);
        getClassification();
        //第四步初始入驻申请页面
        entryActivity = (MerchantEntryActivity) getActivity();
        // Created before init so that loadData, which can only run after the user taps submit,
        // always finds it set.
        personalInformationAction = new PersonalInformationActionImpl(getActivity());
        //初始化其它数据
        init();
    }

    /**
     * Starts the region fetch and the saved-application fetch, then fills the company type and
     * supplier type spinners and installs listeners on all three spinners.
     */
    @Override
    public void init() {
        // Asynchronous: until onSuccess runs, listBeen stays empty and the province popup shows no
        // rows. Errors are ignored, which leaves it empty.
        mineInfoAction.act_get_district("", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object obj) {
                DistrictReceiveBean districtReceiveBean = (DistrictReceiveBean) obj;
                DistrictReceiveBean.DataBean data = districtReceiveBean.getData();
                listBeen = data.getList();
            }

            @Override
            public void onError(String message) {

            }
        });
        // Runs the saved-application request. Its response arrives later on the main thread, after
        // the spinner setup below has completed.
        initData();
        if (MtypelistCType == null) {
            MtypelistCType = new ArrayList<>();
        }
        // Index 0 is a placeholder. Choosing it stores the text "请选择" as company_type, because
        // this listener stores labels as they are.
        MtypelistCType.add("请选择");
        MtypelistCType.add("私营企业");
        MtypelistCType.add("个体户");
        MtypelistCType.add("外企");
        MtypelistCType.add("中外合资");
        mNiceSpinnerCompanyType.attachDataSource(MtypelistCType);
        mNiceSpinnerCompanyType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (MtypelistCType == null || MtypelistCType.size() <= 0) {
                    return;
                }
                company_type = MtypelistCType.get(i);
            }
        });
        // Maps the chosen label back to a classification id by comparing names. For example, with
        // beans [{id "5", "A"}, {id "7", "B"}], the spinner shows ["请选择", "A", "B"], so picking
        // index 2 gives "B" and type_id "7".
        mNiceSpinnerShopClassification.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (MtypelistClassification == null || MtypelistClassification.size() <= 0) {
                    return;
                }
                String s = MtypelistClassification.get(i);
                if (dataBeanArrayList == null || dataBeanArrayList.size() <= 0) {
                    return;
                }
                // The loop does not stop at a match, so if two beans share a name the last one's
                // id wins. "请选择" matches no bean name and sets type_id to "", which loadData then
                // rejects.
                for (int j = 0; j < dataBeanArrayList.size(); j++) {
                    if (s.equals(dataBeanArrayList.get(j).getStr_name())) {
                        type_id = dataBeanArrayList.get(j).getStr_id();
                    } else if (s.equals("请选择")) {
                        type_id = "";
                    }
                }
            }
        });
        if (MtypelistType == null) {
            MtypelistType = new ArrayList<>();
        }
        MtypelistType.add("请选择");
        MtypelistType.add("入驻品牌商");
        MtypelistType.add("垂直经销商");
        mNiceSpinnerShopType.attachDataSource(MtypelistType);
        mNiceSpinnerShopType.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 clears supplier_type, so loadData reports the shop type as missing;
                // indices 1 and 2 give "1" and "2".
                switch (i) {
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
     * 提交申请
     */
    @Override
    public void loadData() {
        // Reads every input fresh on each submit, so edits made after a prefill in initData are
        // what get sent.
        company_name = mEtCompanyName.getText().toString();//企业名称
        address = mEtAddress.getText().toString();//地址
        tel = mEtCompanyPhone.getText().toString();//公司电话
        guimo = mEtTotalEmployeesFunds.getText().toString();//公司规模
        business_licence_number = mEtLicenseNumber.getText().toString();//营业执照号
        business_sphere = mEtScopeOfBusiness.getText().toString();//经营范围
        truth_name = mEtRealName.getText().toString();//真实姓名
        settlement_bank_account_number = mEtCompanyBankAccount.getText().toString();
        settlement_bank_code = mEtBranchJointMumber.getText().toString();
        settlement_bank_name = mEtNameOfBranch.getText().toString();
        supplier_name = mEtShopName.getText().toString();
        supplier_name = mEtShopName.getText().toString();//店铺名称
        address = mEtAddress.getText().toString();//详细地址
        settlement_bank_account_name = mEtBankAccountName.getText().toString();
        settlement_bank_code = mEtBranchJointMumber.getText().toString();
        business_licence_number = mEtLicenseNumber.getText().toString();
        business_sphere = mEtScopeOfBusiness.getText().toString();
        contacts_name = mEtUsername.getText().toString();
        contacts_phone = mEtPhone.getText().toString();
        email = mEtEmail.getText().toString();
        // The bank_* fields mirror the settlement_* values, so the request carries the same
        // account data in both argument slots.
        bank_account_number = settlement_bank_account_number;
        bank_account_name = settlement_bank_account_name;
        bank_name = settlement_bank_name;
        bank_code = settlement_bank_code;

        // Region ids come from the popup picks, not from the text views; a province picked without
        // a city leaves cityId as "" and fails the city check below.
        city = cityId;
        province = provinceId;
        district = districtId;
        // Checks run in this fixed order and the first failure shows its toast and returns. With
        // every field empty, the user sees only the company scale message; company phone and
        // company type are sent unchecked.
        if (TextUtils.isEmpty(guimo) || guimo.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入公司规模");
            return;
        }
        if (TextUtils.isEmpty(company_name) || company_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(contacts_name) || contacts_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(contacts_phone) || contacts_phone.equals("")) {
            ToastUtil.showToast(getActivity(), " 请输入联系人电话");
            return;
        }
        if (TextUtils.isEmpty(email) || email.equals("")) {
            ToastUtil.showToast(getActivity(), "邮箱不能为空");
            return;
        }
        if (TextUtils.isEmpty(address) || address.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(settlement_bank_name) || settlement_bank_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入银行开户名称");
            return;
        }
        if (TextUtils.isEmpty(settlement_bank_account_number) || settlement_bank_account_number.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入公司银行账号");
            return;
        }
        if (TextUtils.isEmpty(business_sphere) || business_sphere.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入法定经营范围");
            return;
        }
        if (TextUtils.isEmpty(business_licence_number) || business_licence_number.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入营业执照号");
            return;
        }
        if (TextUtils.isEmpty(company_name) || supplier_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(company_name) || company_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(truth_name) || truth_name.equals("")) {
            ToastUtil.showToast(getActivity(), "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(province) || province.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(city) || city.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择地区");
            return;
        }
        // For province id "9", a district is required only when the city id is "120", "121" or
        // "137". Any other city under it gets district "0". Example: province "9", city "130" →
        // district "0" → the next check passes.
        if (province.equals("9")) {
            if(city.equals("120")||city.equals("121")||city.equals("137")){
                if (TextUtils.isEmpty(district) || district.equals("")) {
                    ToastUtil.showToast(getActivity(), "请选择地区");
                    return;
                }
            }else {
                district="0";
            }

        }
        // Outside that rule the district is always required. Note that the "0" set for other
        // cities counts as filled.
        if (TextUtils.isEmpty(district) || district.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(type_id) || type_id.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择店铺分类");
            return;
        }
        // The four images are required unless the saved application has status "-1" together with
        // apply count "3". A first application (Dstatus "") or status "0" must supply all four.
        // The quality inspection report is never required.
        if (Dstatus == null || !Dstatus.equals("-1") || Dapplymun == null || !Dapplymun.equals("3")) {
            if (TextUtils.isEmpty(brand_authorizing) || brand_authorizing.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择品牌授权书");
                return;
            }

            if (TextUtils.isEmpty(zhizhao) || zhizhao.equals("")) {
                ToastUtil.showToast(getActivity(), "请选营业执照");
                return;
            }

            if (TextUtils.isEmpty(general_taxpayer) || general_taxpayer.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择一般纳税人证明");
                return;
            }
            if (TextUtils.isEmpty(bank_licence_electronic) || bank_licence_electronic.equals("")) {
                ToastUtil.showToast(getActivity(), "请选择开户银行许可证电子版");
                return;
            }
        }

        if (TextUtils.isEmpty(supplier_type) || supplier_type.equals("")) {
            ToastUtil.showToast(getActivity(), "请选择店铺类型");
            return;
        }
        // The agreement checkbox is checked last, so it is only reported once every other field
        // passes.
        if (!mCbServiceRules.isChecked()) {
            ToastUtil.showToast(getActivity(), "请同意入驻协议！");
            return;
        }

        // The user id is read at submit time from BaseApplication, not from the value captured
        // when the fragment was created.
        user_id = BaseApplication.user_id;
        // Only onError ends this dialog directly; on a "200" success it is ended by the
        // onDialogEnd in the response handler of the initData request started below.
        onDialogStart();
        personalInformationAction.ApplicantCompanyEntry(user_id, company_name, contacts_name, province, city, district, address, tel, guimo, company_type, contacts_phone, email, business_licence_number, business_sphere, organization_code, bank_account_name, bank_account_number, bank_name, bank_code, settlement_bank_account_name, settlement_bank_account_number, settlement_bank_name, settlement_bank_code, tax_registration_certificate, taxpayer_id, supplier_name, type_id, supplier_type, truth_name, zhizhao, organization_code_electronic, general_taxpayer, bank_licence_electronic, tax_registration_certificate_electronic, brand_authorizing, quality_detection, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object obj) {
                try {
                    EntryBean entryBean = (EntryBean) obj;

                    // The code is compared as the string "200" here, while initData compares an
                    // int.
                    if (entryBean.getCode().equals("200")) {
                        // Re-fetches the saved application so the form switches to its locked,
                        // post-submit layout. The button is disabled immediately so it cannot be
                        // tapped again while that request runs.
                        initData();
                        mBtSubmission.setClickable(false);
                        mBtSubmission.setText("等待审核");
                        mBtSubmission.setBackgroundResource(R.drawable.grey_background_30r);
                        // Broadcasts "entering_Refresh" with "0" so other listeners can reload
                        // after a successful submission.
                        EventBusUtil.sendEvent(new Event<String>("entering_Refresh", "0"));
                    }
                    // The server message is shown whatever the code. A cast failure or a null code
                    // skips everything after it, and the exception is caught without any message.
                    ToastUtil.showToast(getActivity(), entryBean.getMessage());
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String message) {
                // Ends the dialog started before the request and shows the failure text; the ""
                // prefix turns a null message into the text "null".
                onDialogEnd();
                ToastUtil.showToast(getActivity(), "" + message);
            }
        });
    }

    /**
     * 获取商户信息
     */
    public void initData() {
        // Refreshes the classification list as well, so the classification label can be matched
        // against current data.
        getClassification();
        // Retrofit delivers these callbacks on the main thread, so they may update the views
        // directly while the fragment's views are bound.
        RetrofitUtils.getRetrofit().create(RetrofitHttpService.class).getApplyEnterInfo(BaseApplication.user_id).enqueue(new Callback<EnterInfoBean>() {
            @Override
            public void onResponse(Call<EnterInfoBean> call, retrofit2.Response<EnterInfoBean> response) {
                try {
                    // Ends any dialog started by loadData, whatever the response turns out to be.
                    onDialogEnd();
                    if (response.body().getCode() == 200) {
                        EnterInfoBean.DataBean data = response.body().getData();
                        // A non-empty business licence number is what marks the response as a
                        // saved application. Without one, the form stays blank and editable as
                        // built in init.
                        if (!TextUtils.isEmpty(data.getBusiness_licence_number()) && !data.getBusiness_licence_number().equals("")) {
                            // These four values are used after this callback: getType_id by
                            // getClassification, Dstatus and Dapplymun by loadData's image rule,
                            // and supplier_type and type_id as already-valid selections for a
                            // resubmission.
                            getType_id = data.getType_id();
                            Dstatus = data.getStatus();
                            Dapplymun = data.getApplynum();
                            supplier_type = data.getSupplier_type();
                            type_id = data.getType_id();
                            mLLContServiceRules.setVisibility(View.GONE);
                            company_type = data.getCompany_type();//企业类型
                            mEtCompanyPhone.setText(data.getTel());//公司电话
                            // Locks the field; the status branches below unlock it again where
                            // editing is allowed.
                            mEtCompanyPhone.setFocusable(false);//不能操作
                            city = data.getCity();//市
                            province = data.getProvince();
                            district = data.getDistrict();
                            // Restores the region ids as well as the names, so a resubmission
                            // passes loadData's region checks without re-picking.
                            cityId = data.getCity();//市
                            provinceId = data.getProvince();
                            districtId = data.getDistrict();
                            mEtCompanyName.setText(data.getCompany_name());//企业名称
                            mEtTotalEmployeesFunds.setText(data.getGuimo());//公司规模
                            mTvCompanyType.setText(data.getCompany_type());
                            mTvCompanyType.setVisibility(View.VISIBLE);
                            mEtCompanyName.setFocusable(false);//不能操作
                            mEtCompanyBankAccount.setText(data.getBank_account_number());//公司银行账号
                            mEtShopName.setText(data.getSupplier_name());//店铺名称
                            mEtAddress.setText(data.getAddress());//详细地址
                            mEtBankAccountName.setText(data.getBank_account_name());//银行开户名称
                            mEtBranchJointMumber.setText(data.getBank_code());//支行联行号
                            mEtNameOfBranch.setText(data.getBank_name());//支行名称
                            mEtLicenseNumber.setText(data.getBusiness_licence_number());//营业执照号
                            mEtScopeOfBusiness.setText(data.getBusiness_sphere());//经营范围
                            mEtUsername.setText(data.getContacts_name());//联系人姓名
                            mEtPhone.setText(data.getContacts_phone());//联系人电话
                            mEtEmail.setText(data.getEmail());//邮箱
                            mEtRealName.setText(data.getTruth_name());//真实姓名
                            mEtIdCardMun.setText(data.getId_card_no());//身份证号
                            // Shows the saved region names as text. The popup lists stay empty
                            // until the user clicks the province row again.
                            mTvProvince.setText(data.getProvince_name());
                            mTvCity.setText(data.getCity_name());
                            mTvDistrict.setText(data.getDistrict_name());
                            // Every field starts locked. Only the status branches at the end
                            // decide whether the form reopens.
                            mEtCompanyBankAccount.setFocusable(false);//不能操作
                            mEtCompanyName.setFocusable(false);//不能操作
                            mEtShopName.setFocusable(false);//不能操作
                            mEtAddress.setFocusable(false);//不能操作
                            mEtBankAccountName.setFocusable(false);//不能操作
                            mEtBranchJointMumber.setFocusable(false);//不能操作
                            mEtNameOfBranch.setFocusable(false);//不能操作
                            mEtLicenseNumber.setFocusable(false);//不能操作
                            mEtScopeOfBusiness.setFocusable(false);//不能操作
                            mEtUsername.setFocusable(false);//不能操作
                            mEtPhone.setFocusable(false);//不能操作
                            mEtEmail.setFocusable(false);//不能操作
                            mEtRealName.setFocusable(false);//不能操作
                            mEtIdCardMun.setFocusable(false);//不能操作
                            mTvProvince.setFocusable(false);//不能操作
                            mTvCity.setFocusable(false);//不能操作
                            mTvDistrict.setFocusable(false);//不能操作
                            mTvShopShopType.setFocusable(false);//不能操作
                            mLLContServiceRules.setVisibility(View.GONE);
                            //反向上传
                            mIvReverseElectronicLicenseNumber.setVisibility(View.VISIBLE);
                            mIvReverseGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                            mIvReverseElectronicBankLicense.setVisibility(View.VISIBLE);
                            mIvShowBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                            mIvShowQualityInspectionReport.setVisibility(View.VISIBLE);

                            // Each image address is a fixed server base followed by the relative
                            // path from the response; a null path yields a base ending in "null".
                            ImageUtil.getInstance().loadImage("https://shop.example/" + data.getZhizhao(), mIvReverseElectronicLicenseNumber);
                            ImageUtil.getInstance().loadImage("https://shop.example/" + data.getGeneral_taxpayer(), mIvReverseGeneralTaxpayerCertificate);
                            ImageUtil.getInstance().loadImage("https://shop.example/" + data.getBank_licence_electronic(), mIvReverseElectronicBankLicense);
                            ImageUtil.getInstance().loadImage("https://shop.example/" + data.getBrand_authorizing(), mIvShowBrandAuthorizationLetter);
                            ImageUtil.getInstance().loadImage("https://shop.example/" + data.getQuality_detection(), mIvShowQualityInspectionReport);
                            mNiceSpinnerCompanyType.setVisibility(View.GONE);
                            mClElectronicLicenseNumber.setVisibility(View.GONE);
                            mClBrandAuthorizationLetter.setVisibility(View.GONE);
                            mClQualityInspectionReport.setVisibility(View.GONE);
                            mClGeneralTaxpayerCertificate.setVisibility(View.GONE);
                            mIvAddElectronicLicenseNumber.setVisibility(View.GONE);
                            mIvAddBrandAuthorizationLetter.setVisibility(View.GONE);
                            mIvAddQualityInspectionReport.setVisibility(View.GONE);
                            mNiceSpinnerShopClassification.setVisibility(View.GONE);
                            mIvAddGeneralTaxpayerCertificate.setVisibility(View.GONE);
                            mIvAddElectronicBankLicense.setVisibility(View.GONE);
                            mTvShopShopType.setVisibility(View.VISIBLE);
                            mNiceSpinnerShopType.setVisibility(View.GONE);
                            mTvShopClassification.setVisibility(View.VISIBLE);
                            // Shows the saved supplier type as fixed text in place of the spinner.
                            // Codes other than "1" and "2" leave the text unchanged, and a null
                            // code throws, which ends the rest of this handler through the catch
                            // below.
                            if (data.getSupplier_type().equals("1")) {
                                mTvShopShopType.setText("入驻品牌商");
                            } else if (data.getSupplier_type().equals("2")) {
                                mTvShopShopType.setText("垂直经销商");
                            }
                            // Labels the saved classification if the list has already arrived. If
                            // it arrives later, getClassification sets the same label using
                            // getType_id.
                            if (dataBeanArrayList != null && dataBeanArrayList.size() > 0)
                                for (int j = 0; j < dataBeanArrayList.size(); j++) {
                                    if (data.getType_id() != null && data.getType_id().equals(dataBeanArrayList.get(j).getStr_id())) {
                                        mTvShopClassification.setText(dataBeanArrayList.get(j).getStr_name());
                                    }
                                }
                            // Reopens editing. setFocusableInTouchMode(true) also makes a view
                            // focusable again, undoing the setFocusable(false) calls above, and
                            // the region arrows, spinners, add buttons and agreement row return.
                            if (data.getStatus().equals("0") && data.getApplynum().equals("0")) {//用户刚申请没有进行审核操作
                                //反向上传
                                mIvAddGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                                mIvAddElectronicBankLicense.setVisibility(View.VISIBLE);
                                mEtCompanyName.setFocusableInTouchMode(true);//可以操作
                                mEtCompanyPhone.setFocusableInTouchMode(true);//可以操作
                                mEtCompanyBankAccount.setFocusableInTouchMode(true);//可以操作
                                mNiceSpinnerCompanyType.setVisibility(View.VISIBLE);
                                mLLContServiceRules.setVisibility(View.VISIBLE);
                                mEtUsername.setFocusableInTouchMode(true);//可以操作
                                mEtShopName.setFocusableInTouchMode(true);//可以操作
                                mEtAddress.setFocusableInTouchMode(true);//可以操作
                                mEtBankAccountName.setFocusableInTouchMode(true);//可以操作
                                mEtBranchJointMumber.setFocusableInTouchMode(true);//可以操作
                                mEtNameOfBranch.setFocusableInTouchMode(true);//可以操作
                                mEtLicenseNumber.setFocusableInTouchMode(true);//可以操作
                                mEtScopeOfBusiness.setFocusableInTouchMode(true);//可以操作
                                mEtPhone.setFocusableInTouchMode(true);//可以操作
                                mEtEmail.setFocusableInTouchMode(true);//可以操作
                                mEtRealName.setFocusableInTouchMode(true);//可以操作
                                mEtIdCardMun.setFocusableInTouchMode(true);//可以操作
                                mTvProvince.setFocusableInTouchMode(true);//可以操作
                                mTvCity.setFocusableInTouchMode(true);//可以操作
                                mTvDistrict.setFocusableInTouchMode(true);//可以操作
                                mTvShopShopType.setFocusableInTouchMode(true);//可以操作
                                mLLContServiceRules.setVisibility(View.VISIBLE);
                                mIvProvince.setVisibility(View.VISIBLE);
                                mIvCity.setVisibility(View.VISIBLE);
                                mIvDistrict.setVisibility(View.VISIBLE);
                                mIvAddElectronicLicenseNumber.setVisibility(View.VISIBLE);
                                mIvAddBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                                mIvAddQualityInspectionReport.setVisibility(View.VISIBLE);
                                mNiceSpinnerShopClassification.setVisibility(View.VISIBLE);
                                mNiceSpinnerShopType.setVisibility(View.VISIBLE);
                                mBtSubmission.setText("提交");
                                mBtSubmission.setClickable(true);
                                mBtSubmission.setBackgroundResource(R.drawable.redc0_background_30r);
                            }
                            // Reopens the form like the branch above and also resets the taxpayer
                            // and bank-license areas to their add state. loadData does not require
                            // images for this status and count pair.
                            if (data.getStatus().equals("-1") && data.getApplynum().equals("3")) {//用户审核不通过需要更改重新提交状态
                                //反向上传
                                mIvAddGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                                mIvAddElectronicBankLicense.setVisibility(View.VISIBLE);
                                mEtCompanyName.setFocusableInTouchMode(true);//可以操作
                                mEtCompanyPhone.setFocusableInTouchMode(true);//可以操作
                                mEtCompanyBankAccount.setFocusableInTouchMode(true);//可以操作
                                mEtCompanyPhone.setFocusableInTouchMode(true);//可以操作
                                mNiceSpinnerCompanyType.setVisibility(View.VISIBLE);
                                mLLContServiceRules.setVisibility(View.VISIBLE);
                                mEtCompanyName.setFocusableInTouchMode(true);//可以操作
                                mEtUsername.setFocusableInTouchMode(true);//可以操作
                                mEtShopName.setFocusableInTouchMode(true);//可以操作
                                mEtAddress.setFocusableInTouchMode(true);//可以操作
                                mEtBankAccountName.setFocusableInTouchMode(true);//可以操作
                                mEtBranchJointMumber.setFocusableInTouchMode(true);//可以操作
                                mEtNameOfBranch.setFocusableInTouchMode(true);//可以操作
                                mEtLicenseNumber.setFocusableInTouchMode(true);//可以操作
                                mEtScopeOfBusiness.setFocusableInTouchMode(true);//可以操作
                                mEtPhone.setFocusableInTouchMode(true);//可以操作
                                mEtEmail.setFocusableInTouchMode(true);//可以操作
                                mEtRealName.setFocusableInTouchMode(true);//可以操作
                                mEtIdCardMun.setFocusableInTouchMode(true);//可以操作
                                mTvProvince.setFocusableInTouchMode(true);//可以操作
                                mTvCity.setFocusableInTouchMode(true);//可以操作
                                mTvDistrict.setFocusableInTouchMode(true);//可以操作
                                mTvShopShopType.setFocusableInTouchMode(true);//可以操作
                                mLLContServiceRules.setVisibility(View.VISIBLE);
                                mIvProvince.setVisibility(View.VISIBLE);
                                mIvCity.setVisibility(View.VISIBLE);
                                mIvDistrict.setVisibility(View.VISIBLE);
                                mClElectronicBankLicense.setVisibility(View.GONE);
                                mIvElectronicBankLicense.setVisibility(View.VISIBLE);
                                mIvElectronicBankLicense.setBackgroundResource(0);
                                mIvAddElectronicBankLicense.setVisibility(View.VISIBLE);
                                mRlElectronicBankLicenseDelete.setVisibility(View.GONE);
                                mClGeneralTaxpayerCertificate.setVisibility(View.GONE);
                                mIvGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                                mIvGeneralTaxpayerCertificate.setBackgroundResource(0);
                                mIvAddGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                                mRlGeneralTaxpayerCertificateDelete.setVisibility(View.GONE);
                                mIvAddElectronicLicenseNumber.setVisibility(View.VISIBLE);
                                mIvAddBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                                mIvAddQualityInspectionReport.setVisibility(View.VISIBLE);
                                mNiceSpinnerShopClassification.setVisibility(View.VISIBLE);
                                mNiceSpinnerShopType.setVisibility(View.VISIBLE);
                                mBtSubmission.setText("更新申请");
                                mBtSubmission.setClickable(true);
                                mBtSubmission.setBackgroundResource(R.drawable.redc0_background_30r);
                            }
                            // Submitted but not yet reviewed: hides the region arrows and disables
                            // the button. The fields stay locked from above.
                            if (data.getStatus().equals("0") && data.getApplynum().equals("3")) {//用户已经申请待审核
                                mIvProvince.setVisibility(View.GONE);
                                mIvCity.setVisibility(View.GONE);
                                mIvDistrict.setVisibility(View.GONE);
                                mBtSubmission.setClickable(false);
                                mBtSubmission.setText("等待审核");
                                mBtSubmission.setBackgroundResource(R.drawable.grey_background_30r);
                            }
                            // Approved: same locked layout as waiting, but with the passed label
                            // on the button.
                            if (data.getStatus().equals("1") && data.getApplynum().equals("3")) {//用户审核通过
                                mIvProvince.setVisibility(View.GONE);
                                mIvCity.setVisibility(View.GONE);
                                mIvDistrict.setVisibility(View.GONE);

                                mBtSubmission.setClickable(false);
                                mBtSubmission.setText("已通过审核");
                                mBtSubmission.setBackgroundResource(R.drawable.grey_background_30r);
                            }
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<EnterInfoBean> call, Throwable t) {
                // On a transport failure the dialog is ended and the form keeps its current state.
                try {
                    onDialogEnd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches shop classifications and rebuilds the classification spinner from them, then labels
     * any saved classification.
     */
    private void getClassification() {
        RetrofitUtils.getRetrofit().create(RetrofitHttpService.class).getSupplierStreet(BaseApplication.user_id).enqueue(new Callback<SupplierStreetBean>() {
            @Override
            public void onResponse(Call<SupplierStreetBean> call, Response<SupplierStreetBean> response) {
                try {
                    onDialogEnd();
                    // getCode is called on the body before the null check on the next line, so a
                    // null body ends up in the empty catch and changes nothing.
                    if (response.body().getCode() == 200) {
                        if (response.body() != null && response.body().getData() != null) {
                            SupplierStreetBean.DataBean data = response.body().getData();
                            if (MtypelistClassification == null) {
                                MtypelistClassification = new ArrayList<>();
                            }
                            if (dataBeanArrayList == null) {
                                dataBeanArrayList = new ArrayList<>();
                            }
                            // An empty or missing list leaves the previous spinner entries and
                            // beans untouched.
                            if (data.getList() != null && data.getList().size() > 0) {
                                //重新加载时避免分类重复
                                MtypelistClassification.clear();
                                dataBeanArrayList.clear();
                                MtypelistClassification.add("请选择");
                                dataBeanArrayList.addAll(data.getList());
                                for (int j = 0; j < dataBeanArrayList.size(); j++) {
                                    MtypelistClassification.add(dataBeanArrayList.get(j).getStr_name());
                                }
                                mNiceSpinnerShopClassification.attachDataSource(MtypelistClassification);
                                if (dataBeanArrayList != null && dataBeanArrayList.size() > 0)
                                    for (int j = 0; j < dataBeanArrayList.size(); j++) {
                                        // Matches by id against getType_id, which is "" until
                                        // initData finds a saved application, so no label is set
                                        // for a new applicant.
                                        if (null != getType_id && getType_id.equals(dataBeanArrayList.get(j).getStr_id())) {
                                            mTvShopClassification.setText(dataBeanArrayList.get(j).getStr_name());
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
     * Stores a caller-supplied int; nothing in this class acts on it beyond returning it through
     * getStatus.
     */
    public void setStatus(int iStatus) {
        Status = iStatus;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Shows the agreement title in 《》 brackets and installs the pull-to-refresh listener that is
     * actually used; the refresh and loadMore methods this class implements stay empty.
     */
    private void initView(View view) {
        mTvServiceRules.setText("《" + getResources().getString(R.string.immigration_agreement) + "》");
        mPullView.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // After 2000 ms it closes the refresh indicator, then re-runs initData, which
                // re-applies the saved application's locking and labels.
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
                // Load-more was turned off in onCreateView; this posts an empty task.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 2000);
            }
        });
    }

    /**
     * One handler for all bound clicks. The address rows set provincetype before opening their
     * popups so that callSelect and handler know which level is being chosen.
     */
    @OnClick({R.id.bt_Submission, R.id.iv_add_electronic_license_number,
            R.id.iv_add_brand_authorization_letter, R.id.iv_add_quality_inspection_report,
            R.id.iv_add_general_taxpayer_certificate, R.id.iv_add_electronic_bank_license,
            R.id.ll_province, R.id.ll_city, R.id.ll_district, R.id.tv_service_rules,
            R.id.rl_electronic_license_number_delete,
            R.id.rl_brand_authorization_letter_delete,
            R.id.rl_quality_inspection_report_delete,
            R.id.rl_general_taxpayer_certificate_delete,
            R.id.rl_electronic_bank_license_delete
    })
    public void onClickd(View view) {
        switch (view.getId()) {
            case R.id.bt_Submission://提交
                loadData();
                break;
            case R.id.iv_add_electronic_license_number://营业执照
                initCreateAPhoto(R.id.iv_add_electronic_license_number);
                break;
            case R.id.iv_add_brand_authorization_letter://品牌授权书
                //上传品牌授权书
                initCreateAPhoto(R.id.iv_add_brand_authorization_letter);
                break;
            case R.id.iv_add_quality_inspection_report://质检报告
                initCreateAPhoto(R.id.iv_add_quality_inspection_report);
                break;
            case R.id.iv_add_general_taxpayer_certificate://一般纳税人证明
                initCreateAPhoto(R.id.iv_add_general_taxpayer_certificate);
                break;
            case R.id.iv_add_electronic_bank_license://开户银行许可证电子版
                initCreateAPhoto(R.id.iv_add_electronic_bank_license);
                break;
            case R.id.ll_province://省
                // Rebuilds the province rows from listBeen every time; if the region fetch has not
                // returned yet, the popup opens empty.
                provicelist.clear();
                for (int i = 0; i < listBeen.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", listBeen.get(i).getRegion_id());
                    map.put("name", listBeen.get(i).getRegion_name());
                    provicelist.add(map);
                }
                provincetype = 1;
                // The popup is as wide as the clicked row and half the screen high, and it gets
                // handler so that the pick reaches handleMessage.
                AddressTuanListWindow_hx_f ordernumListWindow_hx_p = new AddressTuanListWindow_hx_f(CompanyEntryFragmentCompany.this, provicelist, handler, view.getWidth(), BaseApplication.screenHeight / 2);
                ordernumListWindow_hx_p.showAsDropDown(view);
                break;
            case R.id.ll_city://市
                // City rows come from cityBeanList, which callSelect set when a province was
                // picked. Before any province pick the list is empty.
                citylist.clear();
                for (int j = 0; j < cityBeanList.size(); j++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", cityBeanList.get(j).getRegion_id());
                    map.put("name", cityBeanList.get(j).getRegion_name());
                    citylist.add(map);
                }
                // Requires that a province has been shown in the popup and named in the text view.
                // After a prefill the text is set but provicelist is empty, so the user must open
                // the province popup first.
                if (provicelist.size() == 0 || mTvProvince.getText().equals("")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.select_area));
                    return;
                }
                // Choosing a city while the province text is "海南" presets districtId to "0" before
                // the city popup opens.
                if(mTvProvince.getText().equals("海南")){
                    districtId="0";
                }
                provincetype = 2;
                AddressTuanListWindow_hx_f ordernumListWindow_hx_c = new AddressTuanListWindow_hx_f(CompanyEntryFragmentCompany.this, citylist, handler, view.getWidth(), BaseApplication.screenHeight / 2);
                ordernumListWindow_hx_c.showAsDropDown(view);
                break;
            case R.id.ll_district://县
                districlist.clear();
                for (int f = 0; f < districtBeanList.size(); f++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", districtBeanList.get(f).getRegion_id());
                    map.put("name", districtBeanList.get(f).getRegion_name());
                    districlist.add(map);
                }
                // A district pick needs both a shown province and a shown city; otherwise the
                // shared select-area message appears and no popup opens.
                if (provicelist.size() == 0 || mTvProvince.getText().equals("")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.select_area));
                    return;
                }
                if (citylist.size() == 0 || mTvCity.getText().equals("")) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.select_area));
                    return;
                }
                provincetype = 3;
                AddressTuanListWindow_hx_f ordernumListWindow_hx_d = new AddressTuanListWindow_hx_f(CompanyEntryFragmentCompany.this, districlist, handler, view.getWidth(), BaseApplication.screenHeight / 2);
                ordernumListWindow_hx_d.showAsDropDown(view);
                break;
            case R.id.tv_service_rules://查看入驻协议
                // Opens the agreement article with typeId "9" and the agreement title as extras.
                Intent intent = new Intent();
                intent.setClass(getActivity(), ArticleWebActivity.class);
                intent.putExtra("typeId", "9");
                intent.putExtra("Title", getString(R.string.immigration_agreement));
                startActivity(intent);
                break;
            case R.id.rl_electronic_license_number_delete://删除营业执照
                // Returns the business licence area to its empty state and clears zhizhao, so
                // loadData again asks for it. The four cases below do the same for their own
                // documents.
                mClElectronicLicenseNumber.setVisibility(View.GONE);
                mIvElectronicLicenseNumber.setVisibility(View.VISIBLE);
                mIvElectronicLicenseNumber.setBackgroundResource(0);
                mIvAddElectronicLicenseNumber.setVisibility(View.VISIBLE);
                mRlElectronicLicenseNumberDelete.setVisibility(View.GONE);
                zhizhao = "";
                break;
            case R.id.rl_brand_authorization_letter_delete://品牌授权书
                mClBrandAuthorizationLetter.setVisibility(View.GONE);
                mIvBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                mIvBrandAuthorizationLetter.setBackgroundResource(0);
                mIvAddBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                mRlBrandAuthorizationLetterDelete.setVisibility(View.GONE);
                brand_authorizing = "";
                break;
            case R.id.rl_quality_inspection_report_delete://质检报告
                mClQualityInspectionReport.setVisibility(View.GONE);
                mIvQualityInspectionReport.setVisibility(View.VISIBLE);
                mIvQualityInspectionReport.setBackgroundResource(0);
                mIvAddQualityInspectionReport.setVisibility(View.VISIBLE);
                mRlQualityInspectionReportDelete.setVisibility(View.GONE);
                quality_detection = "";
                break;
            case R.id.rl_general_taxpayer_certificate_delete://一般纳税人证明
                mClGeneralTaxpayerCertificate.setVisibility(View.GONE);
                mIvGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                mIvGeneralTaxpayerCertificate.setBackgroundResource(0);
                mIvAddGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                mRlGeneralTaxpayerCertificateDelete.setVisibility(View.GONE);
                general_taxpayer = "";
                break;
            case R.id.rl_electronic_bank_license_delete://开户银行许可证电子版
                mClElectronicBankLicense.setVisibility(View.GONE);
                mIvElectronicBankLicense.setVisibility(View.VISIBLE);
                mIvElectronicBankLicense.setBackgroundResource(0);
                mIvAddElectronicBankLicense.setVisibility(View.VISIBLE);
                mRlElectronicBankLicenseDelete.setVisibility(View.GONE);
                bank_licence_electronic = "";
                break;
        }
    }

    //选择图片来源
    private void initCreateAPhoto(int viewId) {
        // Index 0 opens the gallery and index 1 the camera; viewId is passed through so the result
        // lands in the right document slot.
        String[] btnArray = {"从相册选取", "拍照"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), btnArray, null);
        dialog.title("选择上传").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        dialog.dismiss();
                        initCameraOrGallery(0, viewId);
                        break;
                    case 1:
                        dialog.dismiss();
                        initCameraOrGallery(1, viewId);
                        break;
                }
            }
        });
    }

    /**
     * Both branches turn on cropping with multi-touch, no guidelines and a rectangular crop shape,
     * and they route both the pick and the crop callbacks to initSetPicture with the same viewId.
     */
    private void initCameraOrGallery(int i, final int viewId) {
        switch (i) {
            case 0://如果是相册
                ImagePicker.Callback callback = new ImagePicker.Callback() {
                    // 当图片被选择时回调
                    @Override
                    public void onPickImage(Uri imageUri) {
                        // Called with the picked image; if the crop callback also fires, its call
                        // runs later and overwrites the same slot.
                        initSetPicture(viewId, imageUri);
                    }

                    // 开始裁剪图片时回调
                    @Override
                    public void cropConfig(CropImage.ActivityBuilder builder) {
                        super.cropConfig(builder);
                        builder
                                .setMultiTouchEnabled(true)
                                .setGuidelines(CropImageView.Guidelines.OFF)
                                .setCropShape(CropImageView.CropShape.RECTANGLE);
                    }

                    //裁剪图片完成时回调
                    @Override
                    public void onCropImage(Uri imageUri) {
                        initSetPicture(viewId, imageUri);
                    }
                };
                // Gallery picks do not check the camera permission.
                imagePicker.setCropImage(true);
                imagePicker.startGallery(this, callback);
                break;
            case 1://如果是拍照
                // Without the camera permission, a notice asks for it with request code 1 and the
                // camera is not started. The user has to choose the camera again after granting.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("为了您更好的使用，请您赋予相机权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                        }
                    }).show();
                    // Leaves the switch so the camera flow below does not start without
                    // permission.
                    break;
                }
                ImagePicker.Callback callbackos = new ImagePicker.Callback() {
                    // 当图片被选择时回调
                    @Override
                    public void onPickImage(Uri imageUri) {
                        initSetPicture(viewId, imageUri);
                    }

                    // 开始裁剪图片时回调
                    @Override
                    public void cropConfig(CropImage.ActivityBuilder builder) {
                        super.cropConfig(builder);
                        builder
                                .setMultiTouchEnabled(true)
                                .setGuidelines(CropImageView.Guidelines.OFF)
                                .setCropShape(CropImageView.CropShape.RECTANGLE);
                    }

                    //裁剪图片完成时回调
                    @Override
                    public void onCropImage(Uri imageUri) {
                        initSetPicture(viewId, imageUri);
                    }
                };
                imagePicker.setCropImage(true);
                imagePicker.startCamera(this, callbackos);
                break;
        }
    }

    //上传照片
    private void initSetPicture(int viewId, Uri imageUri) {
        // Shows the preview, hides the add button, shows the delete button and stores the file
        // path for the document the pick belongs to. An unknown viewId changes nothing.
        switch (viewId) {
            case R.id.iv_add_electronic_license_number://营业执照
                mClElectronicLicenseNumber.setVisibility(View.VISIBLE);
                mIvElectronicLicenseNumber.setVisibility(View.VISIBLE);
                mIvAddElectronicLicenseNumber.setVisibility(View.GONE);
                mRlElectronicLicenseNumberDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(imageUri.toString(), mIvElectronicLicenseNumber);
                // The stored value is a file system path, not the URI. If getRealFilePath returns
                // null, loadData treats the document as not supplied even though the preview is
                // shown.
                zhizhao = getRealFilePath(getActivity(), imageUri);
                break;
            case R.id.iv_add_brand_authorization_letter://品牌授权书
                mClBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                mIvBrandAuthorizationLetter.setVisibility(View.VISIBLE);
                mIvAddBrandAuthorizationLetter.setVisibility(View.GONE);
                mRlBrandAuthorizationLetterDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(imageUri.toString(), mIvBrandAuthorizationLetter);
                brand_authorizing = getRealFilePath(getActivity(), imageUri);
                break;
            case R.id.iv_add_quality_inspection_report://质检报告
                mClQualityInspectionReport.setVisibility(View.VISIBLE);
                mIvQualityInspectionReport.setVisibility(View.VISIBLE);
                mIvAddQualityInspectionReport.setVisibility(View.GONE);
                mRlQualityInspectionReportDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(imageUri.toString(), mIvQualityInspectionReport);
                quality_detection = getRealFilePath(getActivity(), imageUri);
                break;
            case R.id.iv_add_general_taxpayer_certificate://一般纳税人证明
                mClGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                mIvGeneralTaxpayerCertificate.setVisibility(View.VISIBLE);
                mIvAddGeneralTaxpayerCertificate.setVisibility(View.GONE);
                mRlGeneralTaxpayerCertificateDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(imageUri.toString(), mIvGeneralTaxpayerCertificate);
                general_taxpayer = getRealFilePath(getActivity(), imageUri);
                break;
            case R.id.iv_add_electronic_bank_license://开户银行许可证电子版
                mClElectronicBankLicense.setVisibility(View.VISIBLE);
                mIvElectronicBankLicense.setVisibility(View.VISIBLE);
                mIvAddElectronicBankLicense.setVisibility(View.GONE);
                mRlElectronicBankLicenseDelete.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadImage(imageUri.toString(), mIvElectronicBankLicense);
                bank_licence_electronic = getRealFilePath(getActivity(), imageUri);
                break;
        }
    }

    /**
     * Forwards every result to imagePicker so the gallery, camera and crop callbacks can run; the
     * photoUtils helpers only receive results when they are non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        if (photoUtils1 != null) {
            photoUtils1.onActivityResultF(this, requestCode, resultCode, data);
        }
        if (photoUtils2 != null) {
            photoUtils2.onActivityResultF(this, requestCode, resultCode, data);
        }
    }

    /**
     * 根据uri获取路径
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // For content URIs, reads the media DATA column of the first row. A missing cursor, an
            // empty result or an absent column leaves the result null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed only on the path where the query returned a cursor; the other paths never
                // opened one.
                cursor.close();
            }
        }
        return data;
    }


    /**
     * Required by BaseRefreshListener but not used; the listener that responds to pulls is the
     * anonymous one set in initView.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }

    /**
     * Receives popup picks: message 1 carries a Bundle with "id" and "name". It belongs to the
     * fragment's main-thread looper because it is created with the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                Bundle data = msg.getData();
                // A new province clears the city and district ids and labels, so stale lower
                // levels cannot be submitted under another province.
                if (provincetype == 1) {
                    provinceId = data.getString("id");
                    mTvProvince.setText(data.getString("name"));
                    mTvCity.setText("");
                    mTvDistrict.setText("");
                    cityId = "";
                    districtId = "";
                }
                // A new city stores its id and clears only the district label.
                if (provincetype == 2) {
                    cityId = data.getString("id");
                    mTvCity.setText(data.getString("name"));
                    mTvDistrict.setText("");
                }
                // A district pick stores its id and name; the popup lists are left unchanged.
                if (provincetype == 3) {
                    districtId = data.getString("id");
                    mTvDistrict.setText(data.getString("name"));
                }
            }

        }

    };

    /**
     * Called with the row index picked in the popup; the index is valid against the bean list
     * because the rows were built from it in the same order.
     */
    @Override
    public void callSelect(int pager) {

        if (provincetype == 1) {

            // Example: picking the third province gives pager 2, so cityBeanList becomes
            // listBeen.get(2).getCity() for the next city popup.
            cityBeanList = listBeen.get(pager).getCity();
        } else if (provincetype == 2) {
            // A city pick loads that city's districts. Level 3 needs nothing further.
            districtBeanList = cityBeanList.get(pager).getDistrict();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the injected views; any network callback that arrives after this has no bound
        // views to update.
        ButterKnife.unbind(this);
    }

    /**
     * Flag exposed to callers with its setter; it starts true.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * Page counters kept with getters and setters for callers; both start at 1 and this class does
     * not change them itself.
     */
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


}
