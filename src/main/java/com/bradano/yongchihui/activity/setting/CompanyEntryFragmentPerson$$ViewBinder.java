/*
 * Connects the views of a company entry form layout to the fields of a CompanyEntryFragmentPerson
 * and sends its clickable parts to a single handler. bind looks up each view by resource ID
 * through the ButterKnife Finder, casts it to the type of the matching field and stores it on the
 * target. For views that also start an action, bind installs a DebouncingOnClickListener that
 * passes the clicked view to target.onViewClicked. unbind later sets the bound fields back to
 * null, so bind must run before the target reads these fields and unbind only once it has stopped
 * using them.
 */
package com.bradano.yongchihui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

/**
 * The bound on T lets one binder serve CompanyEntryFragmentPerson or any subclass of it. Because
 * every assignment writes target's fields directly, each field must stay visible to this package
 * and keep its exact name. Its declared type must also be one the layout's view can be cast to, or
 * binding fails.
 */
public class  CompanyEntryFragmentPerson$$ViewBinder<T extends com.bradano.yongchihui.activity.setting.CompanyEntryFragmentPerson> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and each field is written as soon as its view is found.
   * findRequiredView throws when an ID is absent from source, so a layout without et_email, for
   * example, leaves the fields bound before it set and every later field unset. finder and target
   * are final so the anonymous click listeners below can capture target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable carries each looked-up view through findRequiredView, castView and,
    // where present, setOnClickListener. It is reassigned at the next lookup, so a listener has to
    // be attached before moving on.
    View view;
    // The quoted text is only used in the error raised when the view is missing or has the wrong
    // class; it plays no part in which view is found. Lookup is by R.id alone.
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    // castView takes its target type from the field being assigned, so changing mEtUsername's
    // declared type changes the cast checked here.
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    // The verify-code button is bound as a field only; this binder attaches no listener to it,
    // unlike the rows and icons further down.
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'");
    target.mBtnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_verify_code_r, "field 'mEtVerifyCodeR'");
    target.mEtVerifyCodeR = finder.castView(view, R.id.et_verify_code_r, "field 'mEtVerifyCodeR'");
    // The uppercase LL spelling appears in both the resource ID and the field name. Each side has
    // to match its declaration exactly, or the lookup or the assignment fails.
    view = finder.findRequiredView(source, R.id.LLVerifyCode, "field 'mLLVerifyCode'");
    target.mLLVerifyCode = finder.castView(view, R.id.LLVerifyCode, "field 'mLLVerifyCode'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    // The contact address label, the receive address hint and the province text are plain display
    // fields with no listener.
    view = finder.findRequiredView(source, R.id.tv_contact_address, "field 'mTvContactAddress'");
    target.mTvContactAddress = finder.castView(view, R.id.tv_contact_address, "field 'mTvContactAddress'");
    view = finder.findRequiredView(source, R.id.tv_receive_address_hint, "field 'mTvReceiveAddressHint'");
    target.mTvReceiveAddressHint = finder.castView(view, R.id.tv_receive_address_hint, "field 'mTvReceiveAddressHint'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'mTvProvince'");
    target.mTvProvince = finder.castView(view, R.id.tv_province, "field 'mTvProvince'");
    // The description names both a field and onViewClicked because this one lookup serves two
    // uses: the view is stored in mLlProvince and also made clickable.
    view = finder.findRequiredView(source, R.id.ll_province, "field 'mLlProvince' and method 'onViewClicked'");
    target.mLlProvince = finder.castView(view, R.id.ll_province, "field 'mLlProvince'");
    // The debouncing listener lets one click through, then ignores further clicks until the main
    // thread has run a posted re-enable step. That stops a double tap from starting the same
    // action twice. The gate is shared by all DebouncingOnClickListener instances, so a tap on
    // another debounced view in that short window is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs only when the debounce gate is open. p0 is the view the listener is attached
      // to, here the ll_province row.
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on unchanged. Every listener in bind calls this same method,
        // so onViewClicked has to tell the sources apart itself, for example by comparing the
        // view's ID with R.id.ll_province.
        target.onViewClicked(p0);
      }
    });
    // The city and district rows get the same forwarding as the province row. Only their IDs
    // differ, so all three rows end up in onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
    target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_district, "field 'mLlDistrict' and method 'onViewClicked'");
    target.mLlDistrict = finder.castView(view, R.id.ll_district, "field 'mLlDistrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The receive address container and the free-text address input are bound as fields only. The
    // district row's listener was attached before these lookups.
    view = finder.findRequiredView(source, R.id.cl_receive_address, "field 'mClReceiveAddress'");
    target.mClReceiveAddress = finder.castView(view, R.id.cl_receive_address, "field 'mClReceiveAddress'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    // The ID text input is bound as a field with no listener. Its ID and field name are used
    // exactly as declared.
    view = finder.findRequiredView(source, R.id.et_id_card_mun, "field 'mEtIdCardMun'");
    target.mEtIdCardMun = finder.castView(view, R.id.et_id_card_mun, "field 'mEtIdCardMun'");
    // The holding-identity photo group binds a preview image, a delete area, a container, an add
    // icon and a reverse image. Only the delete area and the add icon get listeners.
    view = finder.findRequiredView(source, R.id.iv_holding_identity, "field 'mIvHoldingIdentity'");
    target.mIvHoldingIdentity = finder.castView(view, R.id.iv_holding_identity, "field 'mIvHoldingIdentity'");
    // The holding-identity delete area forwards its clicks to onViewClicked, like the address rows
    // above.
    view = finder.findRequiredView(source, R.id.rl_holding_identity_delete, "field 'mRlHoldingIdentityDelete' and method 'onViewClicked'");
    target.mRlHoldingIdentityDelete = finder.castView(view, R.id.rl_holding_identity_delete, "field 'mRlHoldingIdentityDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_holding_identity, "field 'mClHoldingIdentity'");
    target.mClHoldingIdentity = finder.castView(view, R.id.cl_holding_identity, "field 'mClHoldingIdentity'");
    // The add icon for the holding-identity photo is debounced too. A quick second tap is dropped
    // rather than delivered to onViewClicked a second time.
    view = finder.findRequiredView(source, R.id.iv_add_holding_identity, "field 'mIvAddHoldingIdentity' and method 'onViewClicked'");
    target.mIvAddHoldingIdentity = finder.castView(view, R.id.iv_add_holding_identity, "field 'mIvAddHoldingIdentity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reverse_holding_identity, "field 'mIvReverseHoldingIdentity'");
    target.mIvReverseHoldingIdentity = finder.castView(view, R.id.iv_reverse_holding_identity, "field 'mIvReverseHoldingIdentity'");
    // The card-front group follows the same pattern: preview image, clickable delete area,
    // container, clickable add icon. Its reverse image is bound much later, at
    // iv_reverse_card_front.
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront'");
    target.mIvCardFront = finder.castView(view, R.id.iv_card_front, "field 'mIvCardFront'");
    view = finder.findRequiredView(source, R.id.rl_card_front_delete, "field 'mRlCardFrontDelete' and method 'onViewClicked'");
    target.mRlCardFrontDelete = finder.castView(view, R.id.rl_card_front_delete, "field 'mRlCardFrontDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_iv_card_front, "field 'mClIvCardFront'");
    target.mClIvCardFront = finder.castView(view, R.id.cl_iv_card_front, "field 'mClIvCardFront'");
    view = finder.findRequiredView(source, R.id.iv_add_card_front, "field 'mIvAddCardFront' and method 'onViewClicked'");
    target.mIvAddCardFront = finder.castView(view, R.id.iv_add_card_front, "field 'mIvAddCardFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // mTvCardBack is bound among the card-front views, while the rest of the card-back group comes
    // near the end. The order only matters for which fields are already set if a later lookup
    // throws.
    view = finder.findRequiredView(source, R.id.tv_card_back, "field 'mTvCardBack'");
    target.mTvCardBack = finder.castView(view, R.id.tv_card_back, "field 'mTvCardBack'");
    // The value is stored in etInvoiceContent, which lacks the m prefix most neighbouring fields
    // use. unbind clears that same name.
    view = finder.findRequiredView(source, R.id.et_invoice_content, "field 'mEtInvoiceContent'");
    target.etInvoiceContent = finder.castView(view, R.id.et_invoice_content, "field 'etInvoiceContent'");
    // The bank account name, account number, branch name and branch joint number inputs are bound
    // as fields without listeners. Their label TextViews are bound separately further down.
    view = finder.findRequiredView(source, R.id.et_bank_account_name, "field 'mEtBankAccountName'");
    target.mEtBankAccountName = finder.castView(view, R.id.et_bank_account_name, "field 'mEtBankAccountName'");
    view = finder.findRequiredView(source, R.id.et_personal_bank_account, "field 'mEtPersonalBankAccount'");
    target.mEtPersonalBankAccount = finder.castView(view, R.id.et_personal_bank_account, "field 'mEtPersonalBankAccount'");
    view = finder.findRequiredView(source, R.id.et_name_of_branch, "field 'mEtNameOfBranch'");
    target.mEtNameOfBranch = finder.castView(view, R.id.et_name_of_branch, "field 'mEtNameOfBranch'");
    view = finder.findRequiredView(source, R.id.et_branch_joint_mumber, "field 'mEtBranchJointMumber'");
    target.mEtBranchJointMumber = finder.castView(view, R.id.et_branch_joint_mumber, "field 'mEtBranchJointMumber'");
    // The licence number and scope-of-business inputs are plain fields. Their labels,
    // tv_license_number and tv_scope_of_business, are bound near the end.
    view = finder.findRequiredView(source, R.id.et_license_number, "field 'mEtLicenseNumber'");
    target.mEtLicenseNumber = finder.castView(view, R.id.et_license_number, "field 'mEtLicenseNumber'");
    view = finder.findRequiredView(source, R.id.et_scope_of_business, "field 'mEtScopeOfBusiness'");
    target.mEtScopeOfBusiness = finder.castView(view, R.id.et_scope_of_business, "field 'mEtScopeOfBusiness'");
    // The electronic licence image group has the same parts as the identity photos: preview,
    // clickable delete area, container, clickable add icon and reverse image.
    view = finder.findRequiredView(source, R.id.iv_electronic_license_number, "field 'mIvElectronicLicenseNumber'");
    target.mIvElectronicLicenseNumber = finder.castView(view, R.id.iv_electronic_license_number, "field 'mIvElectronicLicenseNumber'");
    view = finder.findRequiredView(source, R.id.rl_electronic_license_number_delete, "field 'mRlElectronicLicenseNumberDelete' and method 'onViewClicked'");
    target.mRlElectronicLicenseNumberDelete = finder.castView(view, R.id.rl_electronic_license_number_delete, "field 'mRlElectronicLicenseNumberDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_electronic_license_number, "field 'mClElectronicLicenseNumber'");
    target.mClElectronicLicenseNumber = finder.castView(view, R.id.cl_electronic_license_number, "field 'mClElectronicLicenseNumber'");
    view = finder.findRequiredView(source, R.id.iv_add_electronic_license_number, "field 'mIvAddElectronicLicenseNumber' and method 'onViewClicked'");
    target.mIvAddElectronicLicenseNumber = finder.castView(view, R.id.iv_add_electronic_license_number, "field 'mIvAddElectronicLicenseNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reverse_electronic_license_number, "field 'mIvReverseElectronicLicenseNumber'");
    target.mIvReverseElectronicLicenseNumber = finder.castView(view, R.id.iv_reverse_electronic_license_number, "field 'mIvReverseElectronicLicenseNumber'");
    // The brand authorization letter group adds two views to the usual pattern: an extra
    // rl_brand_authorization_letter container and a show image. Neither of these gets a listener.
    view = finder.findRequiredView(source, R.id.iv_brand_authorization_letter, "field 'mIvBrandAuthorizationLetter'");
    target.mIvBrandAuthorizationLetter = finder.castView(view, R.id.iv_brand_authorization_letter, "field 'mIvBrandAuthorizationLetter'");
    // Like every delete area in bind, this one shares onViewClicked with the add icons. The
    // handler sees which one fired only through the view it receives.
    view = finder.findRequiredView(source, R.id.rl_brand_authorization_letter_delete, "field 'mRlBrandAuthorizationLetterDelete' and method 'onViewClicked'");
    target.mRlBrandAuthorizationLetterDelete = finder.castView(view, R.id.rl_brand_authorization_letter_delete, "field 'mRlBrandAuthorizationLetterDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_brand_authorization_letter, "field 'mClBrandAuthorizationLetter'");
    target.mClBrandAuthorizationLetter = finder.castView(view, R.id.cl_brand_authorization_letter, "field 'mClBrandAuthorizationLetter'");
    view = finder.findRequiredView(source, R.id.rl_brand_authorization_letter, "field 'mRlBrandAuthorizationLetter'");
    target.mRlBrandAuthorizationLetter = finder.castView(view, R.id.rl_brand_authorization_letter, "field 'mRlBrandAuthorizationLetter'");
    view = finder.findRequiredView(source, R.id.iv_add_brand_authorization_letter, "field 'mIvAddBrandAuthorizationLetter' and method 'onViewClicked'");
    target.mIvAddBrandAuthorizationLetter = finder.castView(view, R.id.iv_add_brand_authorization_letter, "field 'mIvAddBrandAuthorizationLetter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_brand_authorization_letter, "field 'mIvShowBrandAuthorizationLetter'");
    target.mIvShowBrandAuthorizationLetter = finder.castView(view, R.id.iv_show_brand_authorization_letter, "field 'mIvShowBrandAuthorizationLetter'");
    // The quality inspection report group mirrors the brand letter group, with its own label,
    // preview, clickable delete area, two containers, clickable add icon and show image.
    view = finder.findRequiredView(source, R.id.tv_quality_inspection_report, "field 'mTvQualityInspectionReport'");
    target.mTvQualityInspectionReport = finder.castView(view, R.id.tv_quality_inspection_report, "field 'mTvQualityInspectionReport'");
    view = finder.findRequiredView(source, R.id.iv_quality_inspection_report, "field 'mIvQualityInspectionReport'");
    target.mIvQualityInspectionReport = finder.castView(view, R.id.iv_quality_inspection_report, "field 'mIvQualityInspectionReport'");
    view = finder.findRequiredView(source, R.id.rl_quality_inspection_report_delete, "field 'mRlQualityInspectionReportDelete' and method 'onViewClicked'");
    target.mRlQualityInspectionReportDelete = finder.castView(view, R.id.rl_quality_inspection_report_delete, "field 'mRlQualityInspectionReportDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_quality_inspection_report, "field 'mClQualityInspectionReport'");
    target.mClQualityInspectionReport = finder.castView(view, R.id.cl_quality_inspection_report, "field 'mClQualityInspectionReport'");
    view = finder.findRequiredView(source, R.id.rl_quality_inspection_report, "field 'mRlQualityInspectionReport'");
    target.mRlQualityInspectionReport = finder.castView(view, R.id.rl_quality_inspection_report, "field 'mRlQualityInspectionReport'");
    // The add icon for the quality report is debounced, so repeated taps while the main thread is
    // busy do not each reach onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_add_quality_inspection_report, "field 'mIvAddQualityInspectionReport' and method 'onViewClicked'");
    target.mIvAddQualityInspectionReport = finder.castView(view, R.id.iv_add_quality_inspection_report, "field 'mIvAddQualityInspectionReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_quality_inspection_report, "field 'mIvShowQualityInspectionReport'");
    target.mIvShowQualityInspectionReport = finder.castView(view, R.id.iv_show_quality_inspection_report, "field 'mIvShowQualityInspectionReport'");
    // The shop name input is a plain field, bound ahead of the two selection controls.
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'mEtShopName'");
    target.mEtShopName = finder.castView(view, R.id.et_shop_name, "field 'mEtShopName'");
    // The two nice_spinner views are cast to whatever types the target declares for
    // mNiceSpinnerShopClassification and mNiceSpinnerShopType. The layout must hold views of those
    // classes, or castView fails.
    view = finder.findRequiredView(source, R.id.nice_spinner_shop_classification, "field 'mNiceSpinnerShopClassification'");
    target.mNiceSpinnerShopClassification = finder.castView(view, R.id.nice_spinner_shop_classification, "field 'mNiceSpinnerShopClassification'");
    // The rows around the two spinners are stored in llShopClassification and llShopType, the
    // field names unbind also clears. Neither row gets a listener.
    view = finder.findRequiredView(source, R.id.ll_shop_classification, "field 'mLlShopClassification'");
    target.llShopClassification = finder.castView(view, R.id.ll_shop_classification, "field 'llShopClassification'");
    view = finder.findRequiredView(source, R.id.nice_spinner_shop_type, "field 'mNiceSpinnerShopType'");
    target.mNiceSpinnerShopType = finder.castView(view, R.id.nice_spinner_shop_type, "field 'mNiceSpinnerShopType'");
    view = finder.findRequiredView(source, R.id.ll_shop_type, "field 'mLlShopType'");
    target.llShopType = finder.castView(view, R.id.ll_shop_type, "field 'llShopType'");
    // The service-rules checkbox and its container are bound without listeners. Only
    // tv_service_rules, bound further down, reacts to clicks in this area.
    view = finder.findRequiredView(source, R.id.cb_service_rules, "field 'mCbServiceRules'");
    target.mCbServiceRules = finder.castView(view, R.id.cb_service_rules, "field 'mCbServiceRules'");
    view = finder.findRequiredView(source, R.id.LLServiceRules, "field 'mLLServiceRules'");
    target.mLLServiceRules = finder.castView(view, R.id.LLServiceRules, "field 'mLLServiceRules'");
    // The submit button is debounced like the other clickable views. Two quick taps reach
    // onViewClicked once until the main thread has re-enabled clicks.
    view = finder.findRequiredView(source, R.id.bt_Submission, "field 'mBtSubmission' and method 'onViewClicked'");
    target.mBtSubmission = finder.castView(view, R.id.bt_Submission, "field 'mBtSubmission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The pull view and the rl_item container are bound as fields only.
    view = finder.findRequiredView(source, R.id.pull_view, "field 'mPullView'");
    target.mPullView = finder.castView(view, R.id.pull_view, "field 'mPullView'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mRlItem'");
    target.mRlItem = finder.castView(view, R.id.rl_item, "field 'mRlItem'");
    // The service-rules text is clickable and is routed to the same onViewClicked as the form's
    // buttons and image controls.
    view = finder.findRequiredView(source, R.id.tv_service_rules, "field 'mTvServiceRules' and method 'onViewClicked'");
    target.mTvServiceRules = finder.castView(view, R.id.tv_service_rules, "field 'mTvServiceRules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The city and district text views hold the text shown in the rows whose ll_ containers carry
    // the click listeners above. They have no listener of their own.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
    target.mTvDistrict = finder.castView(view, R.id.tv_district, "field 'mTvDistrict'");
    // These item text views, tv_item through tv_item7 with gaps, are plain fields. Their IDs must
    // exist in the layout even though nothing here acts on them.
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = finder.castView(view, R.id.tv_item, "field 'mTvItem'");
    view = finder.findRequiredView(source, R.id.tv_item2, "field 'mTvItem2'");
    target.mTvItem2 = finder.castView(view, R.id.tv_item2, "field 'mTvItem2'");
    view = finder.findRequiredView(source, R.id.tv_verify_code_r, "field 'mTvVerifyCodeR'");
    target.mTvVerifyCodeR = finder.castView(view, R.id.tv_verify_code_r, "field 'mTvVerifyCodeR'");
    view = finder.findRequiredView(source, R.id.tv_item3, "field 'mTvItem3'");
    target.mTvItem3 = finder.castView(view, R.id.tv_item3, "field 'mTvItem3'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_item7, "field 'mTvItem7'");
    target.mTvItem7 = finder.castView(view, R.id.tv_item7, "field 'mTvItem7'");
    view = finder.findRequiredView(source, R.id.tv_holding_identity, "field 'mTvHoldingIdentity'");
    target.mTvHoldingIdentity = finder.castView(view, R.id.tv_holding_identity, "field 'mTvHoldingIdentity'");
    // The ttv_card_front ID and its field keep this spelling as declared. The reverse image for
    // the card-front group follows.
    view = finder.findRequiredView(source, R.id.ttv_card_front, "field 'mTtvCardFront'");
    target.mTtvCardFront = finder.castView(view, R.id.ttv_card_front, "field 'mTtvCardFront'");
    view = finder.findRequiredView(source, R.id.iv_reverse_card_front, "field 'mIvReverseCardFront'");
    target.mIvReverseCardFront = finder.castView(view, R.id.iv_reverse_card_front, "field 'mIvReverseCardFront'");
    // The rest of the card-back group: preview image, clickable delete area, container, extra
    // rl_card_back container, clickable add icon and reverse image.
    view = finder.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack'");
    target.mIvCardBack = finder.castView(view, R.id.iv_card_back, "field 'mIvCardBack'");
    view = finder.findRequiredView(source, R.id.rl_card_back_delete, "field 'mRlCardBackDelete' and method 'onViewClicked'");
    target.mRlCardBackDelete = finder.castView(view, R.id.rl_card_back_delete, "field 'mRlCardBackDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_card_back, "field 'mClCardBack'");
    target.mClCardBack = finder.castView(view, R.id.cl_card_back, "field 'mClCardBack'");
    view = finder.findRequiredView(source, R.id.rl_card_back, "field 'mRlCardBack'");
    target.mRlCardBack = finder.castView(view, R.id.rl_card_back, "field 'mRlCardBack'");
    // The card-back add icon is the last image control wired to onViewClicked. Everything bound
    // after it is field-only.
    view = finder.findRequiredView(source, R.id.iv_add_card_back, "field 'mIvAddCardBack' and method 'onViewClicked'");
    target.mIvAddCardBack = finder.castView(view, R.id.iv_add_card_back, "field 'mIvAddCardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reverse_card_back, "field 'mIvReverseCardBack'");
    target.mIvReverseCardBack = finder.castView(view, R.id.iv_reverse_card_back, "field 'mIvReverseCardBack'");
    // From here the lookups bind label TextViews and the real-name input. None of them get
    // listeners, so they only give the target references for reading and changing text.
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'mTvRealName'");
    target.mTvRealName = finder.castView(view, R.id.tv_real_name, "field 'mTvRealName'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.et_real_name, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.tv_bank_account_name, "field 'mTvBankAccountName'");
    target.mTvBankAccountName = finder.castView(view, R.id.tv_bank_account_name, "field 'mTvBankAccountName'");
    view = finder.findRequiredView(source, R.id.tv_personal_bank_account, "field 'mTvPersonalBankAccount'");
    target.mTvPersonalBankAccount = finder.castView(view, R.id.tv_personal_bank_account, "field 'mTvPersonalBankAccount'");
    view = finder.findRequiredView(source, R.id.tv_name_of_branch, "field 'mTvNameOfBranch'");
    target.mTvNameOfBranch = finder.castView(view, R.id.tv_name_of_branch, "field 'mTvNameOfBranch'");
    view = finder.findRequiredView(source, R.id.tv_branch_joint_mumber, "field 'mTvBranchJointMumber'");
    target.mTvBranchJointMumber = finder.castView(view, R.id.tv_branch_joint_mumber, "field 'mTvBranchJointMumber'");
    view = finder.findRequiredView(source, R.id.tv_license_number, "field 'mTvLicenseNumber'");
    target.mTvLicenseNumber = finder.castView(view, R.id.tv_license_number, "field 'mTvLicenseNumber'");
    view = finder.findRequiredView(source, R.id.tv_scope_of_business, "field 'mTvScopeOfBusiness'");
    target.mTvScopeOfBusiness = finder.castView(view, R.id.tv_scope_of_business, "field 'mTvScopeOfBusiness'");
    view = finder.findRequiredView(source, R.id.tv_electronic_license_number, "field 'mTvElectronicLicenseNumber'");
    target.mTvElectronicLicenseNumber = finder.castView(view, R.id.tv_electronic_license_number, "field 'mTvElectronicLicenseNumber'");
    // The tv_License_tips ID mixes upper and lower case. The lookup needs it exactly as declared
    // in the layout.
    view = finder.findRequiredView(source, R.id.tv_License_tips, "field 'mTvLicenseTips'");
    target.mTvLicenseTips = finder.castView(view, R.id.tv_License_tips, "field 'mTvLicenseTips'");
    view = finder.findRequiredView(source, R.id.tv_brand_authorization_letter, "field 'mTvBrandAuthorizationLetter'");
    target.mTvBrandAuthorizationLetter = finder.castView(view, R.id.tv_brand_authorization_letter, "field 'mTvBrandAuthorizationLetter'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_classification, "field 'mTvShopClassification'");
    target.mTvShopClassification = finder.castView(view, R.id.tv_shop_classification, "field 'mTvShopClassification'");
    view = finder.findRequiredView(source, R.id.tv_shop_shop_type, "field 'mTvShopShopType'");
    target.mTvShopShopType = finder.castView(view, R.id.tv_shop_shop_type, "field 'mTvShopShopType'");
    // The outer service-rules container is bound separately from the inner LLServiceRules found
    // earlier.
    view = finder.findRequiredView(source, R.id.LLContServiceRules, "field 'mLLContServiceRules'");
    target.mLLContServiceRules = finder.castView(view, R.id.LLContServiceRules, "field 'mLLContServiceRules'");
    // The province, city and district icons are bound as fields only. The clicks for these choices
    // are handled through the ll_province, ll_city and ll_district listeners.
    view = finder.findRequiredView(source, R.id.iv_province, "field 'mIvProvince'");
    target.mIvProvince = finder.castView(view, R.id.iv_province, "field 'mIvProvince'");
    view = finder.findRequiredView(source, R.id.iv_city, "field 'mIvCity'");
    target.mIvCity = finder.castView(view, R.id.iv_city, "field 'mIvCity'");
    view = finder.findRequiredView(source, R.id.iv_district, "field 'mIvDistrict'");
    target.mIvDistrict = finder.castView(view, R.id.iv_district, "field 'mIvDistrict'");
  }

  /**
   * Clears the fields bind assigned, in the same order. This drops the target's references to the
   * views; it does not remove the click listeners, which still point at target. Any of these
   * fields read after this call is null.
   */
  @Override
  public void unbind(T target) {
    // Each assignment drops this object's reference to a view, so it no longer keeps that view
    // alive. Call bind again before using the fields.
    target.mEtUsername = null;
    target.mEtPhone = null;
    target.mBtnGetVerifyCode = null;
    target.mEtVerifyCodeR = null;
    target.mLLVerifyCode = null;
    target.mEtEmail = null;
    target.mTvContactAddress = null;
    target.mTvReceiveAddressHint = null;
    target.mTvProvince = null;
    target.mLlProvince = null;
    target.mLlCity = null;
    target.mLlDistrict = null;
    target.mClReceiveAddress = null;
    target.mEtAddress = null;
    target.mEtIdCardMun = null;
    target.mIvHoldingIdentity = null;
    target.mRlHoldingIdentityDelete = null;
    target.mClHoldingIdentity = null;
    target.mIvAddHoldingIdentity = null;
    target.mIvReverseHoldingIdentity = null;
    target.mIvCardFront = null;
    target.mRlCardFrontDelete = null;
    target.mClIvCardFront = null;
    target.mIvAddCardFront = null;
    target.mTvCardBack = null;
    // etInvoiceContent is cleared under the same name bind used, without the m prefix.
    target.etInvoiceContent = null;
    target.mEtBankAccountName = null;
    target.mEtPersonalBankAccount = null;
    target.mEtNameOfBranch = null;
    target.mEtBranchJointMumber = null;
    target.mEtLicenseNumber = null;
    target.mEtScopeOfBusiness = null;
    target.mIvElectronicLicenseNumber = null;
    target.mRlElectronicLicenseNumberDelete = null;
    target.mClElectronicLicenseNumber = null;
    target.mIvAddElectronicLicenseNumber = null;
    target.mIvReverseElectronicLicenseNumber = null;
    target.mIvBrandAuthorizationLetter = null;
    target.mRlBrandAuthorizationLetterDelete = null;
    target.mClBrandAuthorizationLetter = null;
    target.mRlBrandAuthorizationLetter = null;
    target.mIvAddBrandAuthorizationLetter = null;
    target.mIvShowBrandAuthorizationLetter = null;
    target.mTvQualityInspectionReport = null;
    target.mIvQualityInspectionReport = null;
    target.mRlQualityInspectionReportDelete = null;
    target.mClQualityInspectionReport = null;
    target.mRlQualityInspectionReport = null;
    target.mIvAddQualityInspectionReport = null;
    target.mIvShowQualityInspectionReport = null;
    target.mEtShopName = null;
    target.mNiceSpinnerShopClassification = null;
    target.llShopClassification = null;
    target.mNiceSpinnerShopType = null;
    target.llShopType = null;
    target.mCbServiceRules = null;
    target.mLLServiceRules = null;
    // mBtSubmission is nulled, but its debounced listener stays attached to the button view; that
    // listener still reaches target through the captured reference.
    target.mBtSubmission = null;
    target.mPullView = null;
    target.mRlItem = null;
    target.mTvServiceRules = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.mTvItem = null;
    target.mTvItem2 = null;
    target.mTvVerifyCodeR = null;
    target.mTvItem3 = null;
    target.mTvAddress = null;
    target.mTvItem7 = null;
    target.mTvHoldingIdentity = null;
    target.mTtvCardFront = null;
    target.mIvReverseCardFront = null;
    target.mIvCardBack = null;
    target.mRlCardBackDelete = null;
    target.mClCardBack = null;
    target.mRlCardBack = null;
    target.mIvAddCardBack = null;
    target.mIvReverseCardBack = null;
    target.mTvRealName = null;
    target.mEtRealName = null;
    target.mTvBankAccountName = null;
    target.mTvPersonalBankAccount = null;
    target.mTvNameOfBranch = null;
    target.mTvBranchJointMumber = null;
    target.mTvLicenseNumber = null;
    target.mTvScopeOfBusiness = null;
    target.mTvElectronicLicenseNumber = null;
    target.mTvLicenseTips = null;
    target.mTvBrandAuthorizationLetter = null;
    target.mTvShopName = null;
    target.mTvShopClassification = null;
    target.mTvShopShopType = null;
    target.mLLContServiceRules = null;
    target.mIvProvince = null;
    target.mIvCity = null;
    // The last icon field is cleared. After this the target holds no view from this binder until
    // bind runs again.
    target.mIvDistrict = null;
  }
}
