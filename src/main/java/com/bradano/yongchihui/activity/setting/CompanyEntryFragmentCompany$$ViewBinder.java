/*
 * Connects a CompanyEntryFragmentCompany to its view hierarchy. bind looks up each view by
 * resource id in the given source and casts it to the declared type of the matching field. It
 * stores the result on the target, and for the rows, buttons and image slots named with onClickd
 * it attaches a click listener that forwards to that one method on the fragment. unbind later
 * writes null back into the fields that bind fills. The two methods are meant to run as a pair:
 * bind once the hierarchy exists, unbind when it is torn down. The fragment's fields are assigned
 * directly, so they must be reachable from this package.
 */
package com.bradano.yongchihui.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

/**
 * T lets one binder serve the fragment or any subclass of it. The ButterKnife.ViewBinder contract
 * lets callers invoke bind and unbind without knowing the concrete fragment type.
 */
public class CompanyEntryFragmentCompany$$ViewBinder<T extends CompanyEntryFragmentCompany> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, and finder decides how an id is resolved against it.
   * Each step is a lookup followed by a cast. findRequiredView throws an IllegalStateException
   * naming the quoted field when an id is absent, so binding stops at the first missing id. Fields
   * assigned before that point keep their views, and those after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each listener below is attached to it
    // right after the cast and before the next lookup overwrites it. Moving a setOnClickListener
    // call further down would therefore attach it to a different view.
    View view;
    // The quoted text only feeds error messages. castView takes its target type from the field
    // being assigned, so changing a field's declared type in the fragment changes the cast here
    // with no edit. If the layout holds a different view class under this id, the exception names
    // this field.
    view = finder.findRequiredView(source, R.id.ll_shop_type, "field 'mLlShopType'");
    target.mLlShopType = finder.castView(view, R.id.ll_shop_type, "field 'mLlShopType'");
    view = finder.findRequiredView(source, R.id.cb_service_rules, "field 'mCbServiceRules'");
    target.mCbServiceRules = finder.castView(view, R.id.cb_service_rules, "field 'mCbServiceRules'");
    view = finder.findRequiredView(source, R.id.LLServiceRules, "field 'mLLServiceRules'");
    target.mLLServiceRules = finder.castView(view, R.id.LLServiceRules, "field 'mLLServiceRules'");
    // The description names both the field and onClickd because this view has two roles. It is
    // stored on the fragment and it is also a click source, and the single lookup serves both.
    view = finder.findRequiredView(source, R.id.bt_Submission, "field 'mBtSubmission' and method 'onClickd'");
    target.mBtSubmission = finder.castView(view, R.id.bt_Submission, "field 'mBtSubmission'");
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. A click clears
    // the flag and a posted task sets it again. Two taps that land before that task runs, even on
    // two different bound views, reach onClickd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this method passes the raw clicked view to the same onClickd. The
        // fragment has to tell the sources apart from that view, for example by its id. A new
        // clickable id added here has no effect until onClickd handles it.
        target.onClickd(clickedView);
      }
    });
    // Views whose description does not mention onClickd are only stored here. Any behaviour they
    // have is set up by the fragment's own code after bind returns.
    view = finder.findRequiredView(source, R.id.pull_view, "field 'mPullView'");
    target.mPullView = finder.castView(view, R.id.pull_view, "field 'mPullView'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mRlItem'");
    target.mRlItem = finder.castView(view, R.id.rl_item, "field 'mRlItem'");
    // mTvServiceRules is a click source, while mCbServiceRules and mLLServiceRules bound above get
    // no listener from this binder. Their state reaches the fragment only through the fragment's
    // own reads or listeners.
    view = finder.findRequiredView(source, R.id.tv_service_rules, "field 'mTvServiceRules' and method 'onClickd'");
    target.mTvServiceRules = finder.castView(view, R.id.tv_service_rules, "field 'mTvServiceRules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    // Each lookup searches the whole source, so the order of a text view and its row container
    // does not matter. For instance, mTvCity here is bound before mLlCity further down.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    // mTvContactAddress and mTvReceiveAddressHint are stored only. Any text they show is set by
    // the fragment.
    view = finder.findRequiredView(source, R.id.tv_contact_address, "field 'mTvContactAddress'");
    target.mTvContactAddress = finder.castView(view, R.id.tv_contact_address, "field 'mTvContactAddress'");
    view = finder.findRequiredView(source, R.id.tv_receive_address_hint, "field 'mTvReceiveAddressHint'");
    target.mTvReceiveAddressHint = finder.castView(view, R.id.tv_receive_address_hint, "field 'mTvReceiveAddressHint'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'mTvProvince'");
    target.mTvProvince = finder.castView(view, R.id.tv_province, "field 'mTvProvince'");
    // mLlProvince, mLlCity and mLlDistrict each get their own listener instance, but all three
    // land in onClickd. The mTv views for the same three rows are plain fields, and so are the mIv
    // views bound later.
    view = finder.findRequiredView(source, R.id.ll_province, "field 'mLlProvince' and method 'onClickd'");
    target.mLlProvince = finder.castView(view, R.id.ll_province, "field 'mLlProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    // Because the debounce flag is shared, tapping mLlProvince and then mLlCity faster than the
    // posted re-enable task runs drops the second tap.
    view = finder.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onClickd'");
    target.mLlCity = finder.castView(view, R.id.ll_city, "field 'mLlCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
    target.mTvDistrict = finder.castView(view, R.id.tv_district, "field 'mTvDistrict'");
    // mLlDistrict follows the same shape as the province and city rows. The description string
    // mentions onClickd, and the listener is attached right after the cast.
    view = finder.findRequiredView(source, R.id.ll_district, "field 'mLlDistrict' and method 'onClickd'");
    target.mLlDistrict = finder.castView(view, R.id.ll_district, "field 'mLlDistrict'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    // mClReceiveAddress and mTvAddress are stored without listeners, so taps on them are handled
    // only if the fragment adds its own handler.
    view = finder.findRequiredView(source, R.id.cl_receive_address, "field 'mClReceiveAddress'");
    target.mClReceiveAddress = finder.castView(view, R.id.cl_receive_address, "field 'mClReceiveAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // mNiceSpinnerCompanyType gets no listener from this binder. Selection handling has to be set
    // up by the fragment after bind has run, because before that the field is null.
    view = finder.findRequiredView(source, R.id.nice_spinner_company_type, "field 'mNiceSpinnerCompanyType'");
    target.mNiceSpinnerCompanyType = finder.castView(view, R.id.nice_spinner_company_type, "field 'mNiceSpinnerCompanyType'");
    view = finder.findRequiredView(source, R.id.tv_company_type, "field 'mTvCompanyType'");
    target.mTvCompanyType = finder.castView(view, R.id.tv_company_type, "field 'mTvCompanyType'");
    view = finder.findRequiredView(source, R.id.ll_company_type, "field 'mLlCompanyType'");
    target.mLlCompanyType = finder.castView(view, R.id.ll_company_type, "field 'mLlCompanyType'");
    // The mTvCompanyPhone and mTvTotalEmployeesFunds text views are paired with mEtCompanyPhone
    // and mEtTotalEmployeesFunds bound near the end. Both halves of each pair are plain fields.
    view = finder.findRequiredView(source, R.id.tv_company_phone, "field 'mTvCompanyPhone'");
    target.mTvCompanyPhone = finder.castView(view, R.id.tv_company_phone, "field 'mTvCompanyPhone'");
    view = finder.findRequiredView(source, R.id.tv_total_employees_funds, "field 'mTvTotalEmployeesFunds'");
    target.mTvTotalEmployeesFunds = finder.castView(view, R.id.tv_total_employees_funds, "field 'mTvTotalEmployeesFunds'");
    // mTvItem and mTvItem2 are stored like any other field. Nothing in this binder gives them
    // behaviour.
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.mTvItem = finder.castView(view, R.id.tv_item, "field 'mTvItem'");
    view = finder.findRequiredView(source, R.id.tv_item2, "field 'mTvItem2'");
    target.mTvItem2 = finder.castView(view, R.id.tv_item2, "field 'mTvItem2'");
    // Unlike mBtSubmission, mBtnGetVerifyCode is only stored. Its clicks never reach onClickd
    // through this binder, so any handler for it lives in the fragment.
    view = finder.findRequiredView(source, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'");
    target.mBtnGetVerifyCode = finder.castView(view, R.id.btn_get_verify_code, "field 'mBtnGetVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_verify_code_r, "field 'mTvVerifyCodeR'");
    target.mTvVerifyCodeR = finder.castView(view, R.id.tv_verify_code_r, "field 'mTvVerifyCodeR'");
    // mLLVerifyCode is bound after mTvVerifyCodeR; mEtVerifyCodeR is bound later with the other
    // input fields.
    view = finder.findRequiredView(source, R.id.LLVerifyCode, "field 'mLLVerifyCode'");
    target.mLLVerifyCode = finder.castView(view, R.id.LLVerifyCode, "field 'mLLVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_item3, "field 'mTvItem3'");
    target.mTvItem3 = finder.castView(view, R.id.tv_item3, "field 'mTvItem3'");
    view = finder.findRequiredView(source, R.id.tv_license_number, "field 'mTvLicenseNumber'");
    target.mTvLicenseNumber = finder.castView(view, R.id.tv_license_number, "field 'mTvLicenseNumber'");
    view = finder.findRequiredView(source, R.id.tv_scope_of_business, "field 'mTvScopeOfBusiness'");
    target.mTvScopeOfBusiness = finder.castView(view, R.id.tv_scope_of_business, "field 'mTvScopeOfBusiness'");
    view = finder.findRequiredView(source, R.id.tv_electronic_license_number, "field 'mTvElectronicLicenseNumber'");
    target.mTvElectronicLicenseNumber = finder.castView(view, R.id.tv_electronic_license_number, "field 'mTvElectronicLicenseNumber'");
    view = finder.findRequiredView(source, R.id.iv_electronic_license_number, "field 'mIvElectronicLicenseNumber'");
    target.mIvElectronicLicenseNumber = finder.castView(view, R.id.iv_electronic_license_number, "field 'mIvElectronicLicenseNumber'");
    // The upload sections from here on share one pattern. A delete container and an add image are
    // click sources, while the section's text, image and container views are only stored. The
    // delete and add listeners are separate instances but still share the debounce flag.
    view = finder.findRequiredView(source, R.id.rl_electronic_license_number_delete, "field 'mRlElectronicLicenseNumberDelete' and method 'onClickd'");
    target.mRlElectronicLicenseNumberDelete = finder.castView(view, R.id.rl_electronic_license_number_delete, "field 'mRlElectronicLicenseNumberDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    // mClElectronicLicenseNumber is bound between the delete and add listeners. Each listener has
    // already been attached to the scratch reference before this lookup replaces it.
    view = finder.findRequiredView(source, R.id.cl_electronic_license_number, "field 'mClElectronicLicenseNumber'");
    target.mClElectronicLicenseNumber = finder.castView(view, R.id.cl_electronic_license_number, "field 'mClElectronicLicenseNumber'");
    // The add image for this section forwards to the same onClickd as its delete container, so the
    // handler must tell them apart from the clicked view.
    view = finder.findRequiredView(source, R.id.iv_add_electronic_license_number, "field 'mIvAddElectronicLicenseNumber' and method 'onClickd'");
    target.mIvAddElectronicLicenseNumber = finder.castView(view, R.id.iv_add_electronic_license_number, "field 'mIvAddElectronicLicenseNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    // mIvReverseElectronicLicenseNumber and mTvLicenseTips are stored without listeners.
    view = finder.findRequiredView(source, R.id.iv_reverse_electronic_license_number, "field 'mIvReverseElectronicLicenseNumber'");
    target.mIvReverseElectronicLicenseNumber = finder.castView(view, R.id.iv_reverse_electronic_license_number, "field 'mIvReverseElectronicLicenseNumber'");
    view = finder.findRequiredView(source, R.id.tv_License_tips, "field 'mTvLicenseTips'");
    target.mTvLicenseTips = finder.castView(view, R.id.tv_License_tips, "field 'mTvLicenseTips'");
    view = finder.findRequiredView(source, R.id.tv_brand_authorization_letter, "field 'mTvBrandAuthorizationLetter'");
    target.mTvBrandAuthorizationLetter = finder.castView(view, R.id.tv_brand_authorization_letter, "field 'mTvBrandAuthorizationLetter'");
    view = finder.findRequiredView(source, R.id.iv_brand_authorization_letter, "field 'mIvBrandAuthorizationLetter'");
    target.mIvBrandAuthorizationLetter = finder.castView(view, R.id.iv_brand_authorization_letter, "field 'mIvBrandAuthorizationLetter'");
    // The brand authorization letter section has both mClBrandAuthorizationLetter and
    // mRlBrandAuthorizationLetter plus an mIvShow image. Only the delete container and the add
    // image become click sources.
    view = finder.findRequiredView(source, R.id.rl_brand_authorization_letter_delete, "field 'mRlBrandAuthorizationLetterDelete' and method 'onClickd'");
    target.mRlBrandAuthorizationLetterDelete = finder.castView(view, R.id.rl_brand_authorization_letter_delete, "field 'mRlBrandAuthorizationLetterDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_brand_authorization_letter, "field 'mClBrandAuthorizationLetter'");
    target.mClBrandAuthorizationLetter = finder.castView(view, R.id.cl_brand_authorization_letter, "field 'mClBrandAuthorizationLetter'");
    // mRlBrandAuthorizationLetter shares its base name with the delete container but is a separate
    // id with no listener. Taps on it are not forwarded.
    view = finder.findRequiredView(source, R.id.rl_brand_authorization_letter, "field 'mRlBrandAuthorizationLetter'");
    target.mRlBrandAuthorizationLetter = finder.castView(view, R.id.rl_brand_authorization_letter, "field 'mRlBrandAuthorizationLetter'");
    view = finder.findRequiredView(source, R.id.iv_add_brand_authorization_letter, "field 'mIvAddBrandAuthorizationLetter' and method 'onClickd'");
    target.mIvAddBrandAuthorizationLetter = finder.castView(view, R.id.iv_add_brand_authorization_letter, "field 'mIvAddBrandAuthorizationLetter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    // mIvShowBrandAuthorizationLetter is stored only, so any preview behaviour for it is wired by
    // the fragment.
    view = finder.findRequiredView(source, R.id.iv_show_brand_authorization_letter, "field 'mIvShowBrandAuthorizationLetter'");
    target.mIvShowBrandAuthorizationLetter = finder.castView(view, R.id.iv_show_brand_authorization_letter, "field 'mIvShowBrandAuthorizationLetter'");
    view = finder.findRequiredView(source, R.id.tv_quality_inspection_report, "field 'mTvQualityInspectionReport'");
    target.mTvQualityInspectionReport = finder.castView(view, R.id.tv_quality_inspection_report, "field 'mTvQualityInspectionReport'");
    view = finder.findRequiredView(source, R.id.iv_quality_inspection_report, "field 'mIvQualityInspectionReport'");
    target.mIvQualityInspectionReport = finder.castView(view, R.id.iv_quality_inspection_report, "field 'mIvQualityInspectionReport'");
    // The quality inspection report section repeats the brand letter layout: a clickable delete
    // container, plain mCl and mRl containers, a clickable add image and a stored mIvShow image.
    view = finder.findRequiredView(source, R.id.rl_quality_inspection_report_delete, "field 'mRlQualityInspectionReportDelete' and method 'onClickd'");
    target.mRlQualityInspectionReportDelete = finder.castView(view, R.id.rl_quality_inspection_report_delete, "field 'mRlQualityInspectionReportDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_quality_inspection_report, "field 'mClQualityInspectionReport'");
    target.mClQualityInspectionReport = finder.castView(view, R.id.cl_quality_inspection_report, "field 'mClQualityInspectionReport'");
    view = finder.findRequiredView(source, R.id.rl_quality_inspection_report, "field 'mRlQualityInspectionReport'");
    target.mRlQualityInspectionReport = finder.castView(view, R.id.rl_quality_inspection_report, "field 'mRlQualityInspectionReport'");
    // This add image listener is attached before mIvShowQualityInspectionReport is looked up. That
    // ordering keeps it on the right view.
    view = finder.findRequiredView(source, R.id.iv_add_quality_inspection_report, "field 'mIvAddQualityInspectionReport' and method 'onClickd'");
    target.mIvAddQualityInspectionReport = finder.castView(view, R.id.iv_add_quality_inspection_report, "field 'mIvAddQualityInspectionReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_quality_inspection_report, "field 'mIvShowQualityInspectionReport'");
    target.mIvShowQualityInspectionReport = finder.castView(view, R.id.iv_show_quality_inspection_report, "field 'mIvShowQualityInspectionReport'");
    view = finder.findRequiredView(source, R.id.tv_general_taxpayer_certificate, "field 'mTvGeneralTaxpayerCertificate'");
    target.mTvGeneralTaxpayerCertificate = finder.castView(view, R.id.tv_general_taxpayer_certificate, "field 'mTvGeneralTaxpayerCertificate'");
    view = finder.findRequiredView(source, R.id.iv_general_taxpayer_certificate, "field 'mIvGeneralTaxpayerCertificate'");
    target.mIvGeneralTaxpayerCertificate = finder.castView(view, R.id.iv_general_taxpayer_certificate, "field 'mIvGeneralTaxpayerCertificate'");
    // The general taxpayer certificate section uses a reverse image and two tips views instead of
    // a show image. Its click sources are again the delete container and the add image.
    view = finder.findRequiredView(source, R.id.rl_general_taxpayer_certificate_delete, "field 'mRlGeneralTaxpayerCertificateDelete' and method 'onClickd'");
    target.mRlGeneralTaxpayerCertificateDelete = finder.castView(view, R.id.rl_general_taxpayer_certificate_delete, "field 'mRlGeneralTaxpayerCertificateDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_general_taxpayer_certificate, "field 'mClGeneralTaxpayerCertificate'");
    target.mClGeneralTaxpayerCertificate = finder.castView(view, R.id.cl_general_taxpayer_certificate, "field 'mClGeneralTaxpayerCertificate'");
    // A tap on mIvAddGeneralTaxpayerCertificate arrives in onClickd with that view as its
    // argument, like every other source here.
    view = finder.findRequiredView(source, R.id.iv_add_general_taxpayer_certificate, "field 'mIvAddGeneralTaxpayerCertificate' and method 'onClickd'");
    target.mIvAddGeneralTaxpayerCertificate = finder.castView(view, R.id.iv_add_general_taxpayer_certificate, "field 'mIvAddGeneralTaxpayerCertificate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reverse_general_taxpayer_certificate, "field 'mIvReverseGeneralTaxpayerCertificate'");
    target.mIvReverseGeneralTaxpayerCertificate = finder.castView(view, R.id.iv_reverse_general_taxpayer_certificate, "field 'mIvReverseGeneralTaxpayerCertificate'");
    view = finder.findRequiredView(source, R.id.tv_general_taxpayer_certificate_tips, "field 'mTvGeneralTaxpayerCertificateTips'");
    target.mTvGeneralTaxpayerCertificateTips = finder.castView(view, R.id.tv_general_taxpayer_certificate_tips, "field 'mTvGeneralTaxpayerCertificateTips'");
    // mTvGeneralTaxpayerCertificateTips2 is a distinct id from mTvGeneralTaxpayerCertificateTips.
    // Both must exist in the layout or binding throws at the first one missing.
    view = finder.findRequiredView(source, R.id.tv_general_taxpayer_certificate_tips2, "field 'mTvGeneralTaxpayerCertificateTips2'");
    target.mTvGeneralTaxpayerCertificateTips2 = finder.castView(view, R.id.tv_general_taxpayer_certificate_tips2, "field 'mTvGeneralTaxpayerCertificateTips2'");
    view = finder.findRequiredView(source, R.id.tv_item7, "field 'mTvItem7'");
    target.mTvItem7 = finder.castView(view, R.id.tv_item7, "field 'mTvItem7'");
    // mTvItem7 and the bank account text views below are stored only. The editable counterparts
    // come later in the mEt block.
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'mTvRealName'");
    target.mTvRealName = finder.castView(view, R.id.tv_real_name, "field 'mTvRealName'");
    view = finder.findRequiredView(source, R.id.tv_bank_account_name, "field 'mTvBankAccountName'");
    target.mTvBankAccountName = finder.castView(view, R.id.tv_bank_account_name, "field 'mTvBankAccountName'");
    view = finder.findRequiredView(source, R.id.tv_company_bank_account, "field 'mTvCompanyBankAccount'");
    target.mTvCompanyBankAccount = finder.castView(view, R.id.tv_company_bank_account, "field 'mTvCompanyBankAccount'");
    view = finder.findRequiredView(source, R.id.tv_name_of_branch, "field 'mTvNameOfBranch'");
    target.mTvNameOfBranch = finder.castView(view, R.id.tv_name_of_branch, "field 'mTvNameOfBranch'");
    view = finder.findRequiredView(source, R.id.tv_branch_joint_mumber, "field 'mTvBranchJointMumber'");
    target.mTvBranchJointMumber = finder.castView(view, R.id.tv_branch_joint_mumber, "field 'mTvBranchJointMumber'");
    view = finder.findRequiredView(source, R.id.tv_electronic_bank_license, "field 'mTvElectronicBankLicense'");
    target.mTvElectronicBankLicense = finder.castView(view, R.id.tv_electronic_bank_license, "field 'mTvElectronicBankLicense'");
    view = finder.findRequiredView(source, R.id.iv_electronic_bank_license, "field 'mIvElectronicBankLicense'");
    target.mIvElectronicBankLicense = finder.castView(view, R.id.iv_electronic_bank_license, "field 'mIvElectronicBankLicense'");
    // The electronic bank license section has the same clickable delete and add pair as the
    // electronic license number section, plus stored reverse and tips views.
    view = finder.findRequiredView(source, R.id.rl_electronic_bank_license_delete, "field 'mRlElectronicBankLicenseDelete' and method 'onClickd'");
    target.mRlElectronicBankLicenseDelete = finder.castView(view, R.id.rl_electronic_bank_license_delete, "field 'mRlElectronicBankLicenseDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_electronic_bank_license, "field 'mClElectronicBankLicense'");
    target.mClElectronicBankLicense = finder.castView(view, R.id.cl_electronic_bank_license, "field 'mClElectronicBankLicense'");
    // This is the last listener attached in bind. Every view looked up after it is a plain field.
    view = finder.findRequiredView(source, R.id.iv_add_electronic_bank_license, "field 'mIvAddElectronicBankLicense' and method 'onClickd'");
    target.mIvAddElectronicBankLicense = finder.castView(view, R.id.iv_add_electronic_bank_license, "field 'mIvAddElectronicBankLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickd(clickedView);
      }
    });
    // mIvReverseElectronicBankLicense and mTvElectronicBankLicenseTips close the upload sections
    // and are stored only.
    view = finder.findRequiredView(source, R.id.iv_reverse_electronic_bank_license, "field 'mIvReverseElectronicBankLicense'");
    target.mIvReverseElectronicBankLicense = finder.castView(view, R.id.iv_reverse_electronic_bank_license, "field 'mIvReverseElectronicBankLicense'");
    view = finder.findRequiredView(source, R.id.tv_electronic_bank_license_tips, "field 'mTvElectronicBankLicenseTips'");
    target.mTvElectronicBankLicenseTips = finder.castView(view, R.id.tv_electronic_bank_license_tips, "field 'mTvElectronicBankLicenseTips'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    // The shop section binds two spinners, mNiceSpinnerShopClassification and
    // mNiceSpinnerShopType, with their text and row views. None of them get listeners here.
    view = finder.findRequiredView(source, R.id.nice_spinner_shop_classification, "field 'mNiceSpinnerShopClassification'");
    target.mNiceSpinnerShopClassification = finder.castView(view, R.id.nice_spinner_shop_classification, "field 'mNiceSpinnerShopClassification'");
    view = finder.findRequiredView(source, R.id.tv_shop_classification, "field 'mTvShopClassification'");
    target.mTvShopClassification = finder.castView(view, R.id.tv_shop_classification, "field 'mTvShopClassification'");
    view = finder.findRequiredView(source, R.id.ll_shop_classification, "field 'mLlShopClassification'");
    target.mLlShopClassification = finder.castView(view, R.id.ll_shop_classification, "field 'mLlShopClassification'");
    // mLlShopType, the row for this spinner, was bound at the very start of bind. Lookup order is
    // independent of layout order.
    view = finder.findRequiredView(source, R.id.nice_spinner_shop_type, "field 'mNiceSpinnerShopType'");
    target.mNiceSpinnerShopType = finder.castView(view, R.id.nice_spinner_shop_type, "field 'mNiceSpinnerShopType'");
    view = finder.findRequiredView(source, R.id.tv_shop_shop_type, "field 'mTvShopShopType'");
    target.mTvShopShopType = finder.castView(view, R.id.tv_shop_shop_type, "field 'mTvShopShopType'");
    // mIvProvince, mIvCity and mIvDistrict belong to the clickable region rows but get no
    // listeners of their own. A tap on them reaches onClickd only if it is dispatched to the row
    // that has the listener.
    view = finder.findRequiredView(source, R.id.iv_province, "field 'mIvProvince'");
    target.mIvProvince = finder.castView(view, R.id.iv_province, "field 'mIvProvince'");
    view = finder.findRequiredView(source, R.id.iv_city, "field 'mIvCity'");
    target.mIvCity = finder.castView(view, R.id.iv_city, "field 'mIvCity'");
    view = finder.findRequiredView(source, R.id.iv_district, "field 'mIvDistrict'");
    target.mIvDistrict = finder.castView(view, R.id.iv_district, "field 'mIvDistrict'");
    // The mEt block stores the input fields the fragment reads and writes. No listeners or text
    // watchers are attached by this binder, so the fragment must add any it needs after bind.
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'mEtCompanyName'");
    target.mEtCompanyName = finder.castView(view, R.id.et_company_name, "field 'mEtCompanyName'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.et_company_phone, "field 'mEtCompanyPhone'");
    target.mEtCompanyPhone = finder.castView(view, R.id.et_company_phone, "field 'mEtCompanyPhone'");
    view = finder.findRequiredView(source, R.id.et_total_employees_funds, "field 'mEtTotalEmployeesFunds'");
    target.mEtTotalEmployeesFunds = finder.castView(view, R.id.et_total_employees_funds, "field 'mEtTotalEmployeesFunds'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'");
    target.mEtUsername = finder.castView(view, R.id.et_username, "field 'mEtUsername'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    // mEtVerifyCodeR pairs with mBtnGetVerifyCode and mTvVerifyCodeR bound earlier. All three are
    // plain fields.
    view = finder.findRequiredView(source, R.id.et_verify_code_r, "field 'mEtVerifyCodeR'");
    target.mEtVerifyCodeR = finder.castView(view, R.id.et_verify_code_r, "field 'mEtVerifyCodeR'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.et_license_number, "field 'mEtLicenseNumber'");
    target.mEtLicenseNumber = finder.castView(view, R.id.et_license_number, "field 'mEtLicenseNumber'");
    view = finder.findRequiredView(source, R.id.et_scope_of_business, "field 'mEtScopeOfBusiness'");
    target.mEtScopeOfBusiness = finder.castView(view, R.id.et_scope_of_business, "field 'mEtScopeOfBusiness'");
    // mEtIdCardMun has no matching mTv field bound in this method.
    view = finder.findRequiredView(source, R.id.et_id_card_mun, "field 'mEtIdCardMun'");
    target.mEtIdCardMun = finder.castView(view, R.id.et_id_card_mun, "field 'mEtIdCardMun'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.et_real_name, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.et_bank_account_name, "field 'mEtBankAccountName'");
    target.mEtBankAccountName = finder.castView(view, R.id.et_bank_account_name, "field 'mEtBankAccountName'");
    view = finder.findRequiredView(source, R.id.et_company_bank_account, "field 'mEtCompanyBankAccount'");
    target.mEtCompanyBankAccount = finder.castView(view, R.id.et_company_bank_account, "field 'mEtCompanyBankAccount'");
    // mEtBranchJointMumber is bound before mEtNameOfBranch, the reverse of their text views'
    // order. Since every lookup is independent, this has no effect.
    view = finder.findRequiredView(source, R.id.et_branch_joint_mumber, "field 'mEtBranchJointMumber'");
    target.mEtBranchJointMumber = finder.castView(view, R.id.et_branch_joint_mumber, "field 'mEtBranchJointMumber'");
    view = finder.findRequiredView(source, R.id.et_name_of_branch, "field 'mEtNameOfBranch'");
    target.mEtNameOfBranch = finder.castView(view, R.id.et_name_of_branch, "field 'mEtNameOfBranch'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'mEtShopName'");
    target.mEtShopName = finder.castView(view, R.id.et_shop_name, "field 'mEtShopName'");
    // mLLContServiceRules is the final lookup, so it is the field left unset by any earlier
    // missing id. A field added to bind needs a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.LLContServiceRules, "field 'mLLContServiceRules'");
    target.mLLContServiceRules = finder.castView(view, R.id.LLContServiceRules, "field 'mLLContServiceRules'");
  }

  /**
   * unbind resets the fields that bind fills, in the same order, so the fragment stops holding
   * views after its hierarchy is gone. It does not detach the click listeners, which stay on the
   * views. Each line only writes null, so a call without a prior bind still runs.
   */
  @Override public void unbind(T target) {
    // From here on, fragment code that reads a bound field, such as a delayed callback, finds null
    // and throws on use.
    target.mLlShopType = null;
    target.mCbServiceRules = null;
    target.mLLServiceRules = null;
    target.mBtSubmission = null;
    target.mPullView = null;
    target.mRlItem = null;
    target.mTvServiceRules = null;
    target.mTvCity = null;
    target.mTvCompany = null;
    target.mTvContactAddress = null;
    target.mTvReceiveAddressHint = null;
    target.mTvProvince = null;
    target.mLlProvince = null;
    target.mLlCity = null;
    target.mTvDistrict = null;
    target.mLlDistrict = null;
    target.mClReceiveAddress = null;
    target.mTvAddress = null;
    target.mNiceSpinnerCompanyType = null;
    target.mTvCompanyType = null;
    target.mLlCompanyType = null;
    target.mTvCompanyPhone = null;
    target.mTvTotalEmployeesFunds = null;
    // mTvItem and mTvItem2 are cleared here like every other stored field. The clear order carries
    // no meaning.
    target.mTvItem = null;
    target.mTvItem2 = null;
    target.mBtnGetVerifyCode = null;
    target.mTvVerifyCodeR = null;
    target.mLLVerifyCode = null;
    target.mTvItem3 = null;
    target.mTvLicenseNumber = null;
    target.mTvScopeOfBusiness = null;
    target.mTvElectronicLicenseNumber = null;
    target.mIvElectronicLicenseNumber = null;
    // The delete and add views of each upload section are cleared as fields only. Their listeners,
    // which refer to the fragment, are left attached.
    target.mRlElectronicLicenseNumberDelete = null;
    target.mClElectronicLicenseNumber = null;
    target.mIvAddElectronicLicenseNumber = null;
    target.mIvReverseElectronicLicenseNumber = null;
    target.mTvLicenseTips = null;
    target.mTvBrandAuthorizationLetter = null;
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
    target.mTvGeneralTaxpayerCertificate = null;
    target.mIvGeneralTaxpayerCertificate = null;
    target.mRlGeneralTaxpayerCertificateDelete = null;
    target.mClGeneralTaxpayerCertificate = null;
    target.mIvAddGeneralTaxpayerCertificate = null;
    target.mIvReverseGeneralTaxpayerCertificate = null;
    target.mTvGeneralTaxpayerCertificateTips = null;
    target.mTvGeneralTaxpayerCertificateTips2 = null;
    target.mTvItem7 = null;
    target.mTvRealName = null;
    target.mTvBankAccountName = null;
    target.mTvCompanyBankAccount = null;
    target.mTvNameOfBranch = null;
    target.mTvBranchJointMumber = null;
    target.mTvElectronicBankLicense = null;
    target.mIvElectronicBankLicense = null;
    target.mRlElectronicBankLicenseDelete = null;
    target.mClElectronicBankLicense = null;
    target.mIvAddElectronicBankLicense = null;
    target.mIvReverseElectronicBankLicense = null;
    target.mTvElectronicBankLicenseTips = null;
    // The shop section's spinners and text views are cleared alongside the region arrow images.
    target.mTvShopName = null;
    target.mNiceSpinnerShopClassification = null;
    target.mTvShopClassification = null;
    target.mLlShopClassification = null;
    target.mNiceSpinnerShopType = null;
    target.mTvShopShopType = null;
    target.mIvProvince = null;
    target.mIvCity = null;
    target.mIvDistrict = null;
    // The mEt input fields are nulled without their text being read. Any values the fragment needs
    // must be read before unbind runs.
    target.mEtCompanyName = null;
    target.mEtAddress = null;
    target.mEtCompanyPhone = null;
    target.mEtTotalEmployeesFunds = null;
    target.mEtUsername = null;
    target.mEtPhone = null;
    target.mEtVerifyCodeR = null;
    target.mEtEmail = null;
    target.mEtLicenseNumber = null;
    target.mEtScopeOfBusiness = null;
    target.mEtIdCardMun = null;
    target.mEtRealName = null;
    target.mEtBankAccountName = null;
    target.mEtCompanyBankAccount = null;
    target.mEtBranchJointMumber = null;
    target.mEtNameOfBranch = null;
    target.mEtShopName = null;
    // This last assignment mirrors the final lookup in bind, so the two lists stay aligned end to
    // end.
    target.mLLContServiceRules = null;
  }
}
