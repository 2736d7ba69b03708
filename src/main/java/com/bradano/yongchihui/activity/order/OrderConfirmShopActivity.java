/*
 * Shows an order confirmation screen and turns the user's choices into an order request. init
 * picks the data source: with sel_goods it posts a checkout request through OrderActionImpl, and
 * with PointsData it parses ready JSON into an OrderCheckoutBean. Both paths end in initParams,
 * which fills the address, the per-supplier RecyclerView, the invoice and points views, and
 * rebuilds supplierInfoLists. Child pages report back through onActivityResult, which writes into
 * that list and into the checkout bean, then recalculates the total. CommitOrder serializes the
 * list, checks address and payment id, posts the order, and toPay dispatches on the payment id.
 */
package com.bradano.yongchihui.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.AddOrderBean;
import com.bradano.action.bean.BaseBean;
import com.bradano.action.bean.OrderCheckoutBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MathUtil;
import com.bradano.common.utils.MyLog;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.EditTextView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.pay.PayHelper;
import com.bradano.yongchihui.activity.pay.PaymentActivity;
import com.bradano.yongchihui.activity.pay.PaymentSucceedActivity;
import com.bradano.yongchihui.activity.userinfo.ReceiveAddressActivity;
import com.bradano.yongchihui.adapter.FillInOrderShopRVAdapter;
import com.bradano.yongchihui.uitls.AppConfig;
import com.bradano.yongchihui.wxapi.WXEntryActivity;
import com.bradano.yongchihui.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the fixed sections and as the adapter's OnActionCallback for
 * per-supplier rows. Those handlers read orderCheckoutBean without a null check, so they depend on
 * a completed load.
 */
public class OrderConfirmShopActivity extends BaseActivity implements View.OnClickListener, FillInOrderShopRVAdapter.OnActionCallback {

    @Bind(R.id.iv_location)
    ImageView ivLocation;
    @Bind(R.id.tv_receive_name_and_phone)
    TextView tvReceiveNameAndPhone;
    @Bind(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @Bind(R.id.cl_receive_info)
    ConstraintLayout clReceiveInfo;
    @Bind(R.id.shop_list_order_listview)
    RecyclerView shopListOrderListview;
    @Bind(R.id.iv_discount_ticket)
    ImageView ivDiscountTicket;
    @Bind(R.id.tv_discount_ticket)
    TextView tvDiscountTicket;
    @Bind(R.id.tv_discount_ticket_choose)
    TextView tvDiscountTicketChoose;
    @Bind(R.id.iv_discount_ticket_into)
    ImageView ivDiscountTicketInto;
    @Bind(R.id.cl_discount_ticket)
    ConstraintLayout clDiscountTicket;
    @Bind(R.id.iv_payment_type)
    ImageView ivPaymentType;
    @Bind(R.id.tv_payment_type)
    TextView tvPaymentType;
    @Bind(R.id.tv_payment_type_choose)
    TextView tvPaymentTypeChoose;
    @Bind(R.id.iv_payment_type_into)
    ImageView ivPaymentTypeInto;
    @Bind(R.id.cl_payment_type)
    ConstraintLayout clPaymentType;
    @Bind(R.id.tv_invoice_status)
    TextView tvInvoiceStatus;
    @Bind(R.id.iv_invoice_into)
    ImageView ivInvoiceInto;
    @Bind(R.id.cl_invoice_info)
    ConstraintLayout clInvoiceInfo;
    @Bind(R.id.et_leave_message)
    EditTextView etLeaveMessage;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_orderform_commit)
    TextView tvOrderformCommit;
    @Bind(R.id.paytaex_layout)
    RelativeLayout paytaexLayout;
    /**
     * Bound to the layout id checkBox. While it is checked, the number in et_points divided by 100
     * is deducted from the shown total.
     */
    @Bind(R.id.checkBox)
    CheckBox pointCheckBox;
    @Bind(R.id.tv_use_point_hint)
    TextView tvUsePointHint;
    @Bind(R.id.et_points)
    EditTextView et_points;
    @Bind(R.id.tv_invoice_info)
    TextView TvInvoiceInfo;
    @Bind(R.id.tv_point_to_money)
    TextView tvPointToMoney;
    @Bind(R.id.tv_less)
    TextView tvLess;
    @Bind(R.id.tv_can_use_point)
    TextView tvCanUsePoint;
    @Bind(R.id.cl_can_use_point)
    ConstraintLayout clCanUsePoint;

    /**
     * Created anew on every initParams call; result handlers call notifyItemChanged, setPickPoint
     * or setGetInvoice_name on whichever instance is current.
     */
    private FillInOrderShopRVAdapter fillInOrderShopRVAdapter;
    /**
     * Holds the checkout response. onActivityResult also writes the chosen coupon and pickup point
     * into its supplier entries, so the adapter rows and calculatedTotalPrice read them from here.
     */
    private OrderCheckoutBean orderCheckoutBean;
    private OrderActionImpl orderApiImpl;
    private String flow_type;   //购物车的类型
    /**
     * Starts null. It takes the default address after the first load and is replaced by the
     * address page's result; initData sends the current value with every checkout request.
     */
    private String choose_address_id;   //选择的地址id
    private String sel_goods;   //购物车id集合
    private String supplier;    //选择的商家信息，商家id，配送方式id,商家优惠券id
    /**
     * Stays null until the payment page returns. CommitOrder refuses to submit without it, and
     * toPay compares it with "1", "7" and "0".
     */
    private String pay_id;  //选择的支付id
    /**
     * Assigned only in CommitOrder, right before the order request: a whole-number string while
     * points are checked, null otherwise.
     */
    private String integral;    //消耗的积分
    private String surplus; //消耗的余额
    private String invoice; //选择的发票
    /**
     * Reset to an empty string for each placeholder built in initParams, and read back from the
     * first supplier entry in CommitOrder.
     */
    private String shipping_id;
    /**
     * Points at the supplierInfoLists entry whose invoice row was clicked last. It stays null
     * until then, and invoice results are meanwhile kept only in the activity-level inv_ fields.
     */
    SupplierInfo supplierInfo;
    /**
     * One entry per supplier, in the same order as the bean's supplier list, so one adapter row
     * position indexes both. Gson turns the whole list into the supplier parameter of the order
     * request.
     */
    List<SupplierInfo> supplierInfoLists = new ArrayList<>();
    //订单模式，1：普通订单；2：积分兑换订单
    int orderMode = 1;

    @Override
    public String setTopTitle() {
        return getString(R.string.confirm_order);
    }

    @Override
    public void init() {
        orderApiImpl = new OrderActionImpl(this);
        // Only the extras decide the mode: sel_goods wins when both keys are present, and with
        // neither key nothing loads.
        Bundle receive = getIntent().getExtras();
        if (receive != null) {
            if (receive.getString("flow_type") != null) {
                flow_type = receive.getString("flow_type");
            }
            if (receive.getString("sel_goods") != null) {
                orderMode = 1;
                sel_goods = receive.getString("sel_goods");
                // Normal order: data comes from the server asynchronously, and the screen is
                // filled only when the callback reaches initParams.
                initData();
            } else if (receive.getString("PointsData") != null) {
                orderMode = 2;
                String PointsData = receive.getString("PointsData");
                // Points order: the caller already holds the checkout JSON, so it is parsed here
                // and used without a request, and its default address becomes the chosen one.
                orderCheckoutBean = new Gson().fromJson(PointsData, OrderCheckoutBean.class);
                choose_address_id = orderCheckoutBean.getData().getDef_addr().getAddress_id();
                setNoContentVisible(false);
                initParams();
            }
        }
    }

    /**
     * Invoice choices remembered across visits to the invoice page. They start as individual and
     * normal_invoice, are overwritten by each invoice result that carries the key, and are passed
     * back to the page as its starting values.
     */
    private String inv_payee_type="individual";
    private String inv_payee="individual";
    private String vat_inv_taxpayer_id="";
    private String inv_content="";
    private String inv_type="normal_invoice";
    private String vat_inv_company_name="";
    /**
     * Stays empty until a checkout response carries a non-empty extension code. The value free
     * blocks coupon selection, and any non-empty value is forwarded to the payment page.
     */
    private String extension_code="";

    /**
     * Posts the checkout request with the current address id, which is null on the first call,
     * behind a loading dialog that every callback dismisses. It runs again after a new address is
     * picked, and that rebuilds the whole screen and the per-supplier selections.
     */
    private void initData() {
        Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        orderApiImpl.order_checkout_post(BaseApplication.user_id, sel_goods, flow_type, choose_address_id, new IActionCallbackListener() {
            @Override
            public void onFailure(int errorEvent, String message) {
                // finish() closes this screen right after the address page is started.
                if (errorEvent == 4001) {    //没有收货地址，跳转到地址页面去添加
                    showToast(OrderConfirmShopActivity.this, "请添加您的收货地址");
                    Intent it = new Intent();
                    it.setClass(OrderConfirmShopActivity.this, ReceiveAddressActivity.class);
                    it.putExtra("type", "1");
                    OrderConfirmShopActivity.this.startActivityForResult(it, AppConfig.RequestCode_AddAddress);
                    finish();
                } else {
                    // Any other failure shows the empty view with the server's message.
                    setNoContentVisible(true, message);
                }
                // Dismissed in every branch, including after finish() in the 4001 case.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Object o) {
                orderCheckoutBean = (OrderCheckoutBean) o;
                // Keeps an address the user already picked; only a load without a chosen id falls
                // back to the default address in the response.
                if (TextUtils.isEmpty(choose_address_id)) {
                    choose_address_id = orderCheckoutBean.getData().getDef_addr().getAddress_id();
                }
                setNoContentVisible(false);
                initParams();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                setNoContentVisible(true, msg);
            }
        });
    }

    private void initParams() {
        // Without a bean nothing below can be filled, so the error view is shown instead.
        if (orderCheckoutBean == null) {
            setNoContentVisible(true, getString(R.string.json_error));
            return;
        }
        //设置收货地址信息
        tvReceiveNameAndPhone.setText(orderCheckoutBean.getData().getDef_addr().getConsignee() + " "
                + orderCheckoutBean.getData().getDef_addr().getMobile());
        String province_name = orderCheckoutBean.getData().getDef_addr().getProvince_name();
        String city_name = orderCheckoutBean.getData().getDef_addr().getCity_name();
        String district_name = orderCheckoutBean.getData().getDef_addr().getDistrict_name();
        tvReceiveAddress.setText(province_name + " " + city_name + " " + district_name + " "
                + orderCheckoutBean.getData().getDef_addr().getAddress());

        // Matching on address_id lets a chosen non-default address replace the default text set
        // above; if no entry matches, the default stays. The loop does not stop at a match, so a
        // later entry with the same id would win.
        List<OrderCheckoutBean.DataBean.AddressListBean> addressListBeans = orderCheckoutBean.getData().getAddress_list();
        if (addressListBeans != null && orderCheckoutBean.getData().getAddress_list().size() > 0) {
            for (int i = 0; i < orderCheckoutBean.getData().getAddress_list().size(); i++) {
                if (choose_address_id != null && choose_address_id.equals(orderCheckoutBean.getData().getAddress_list().get(i).getAddress_id())) {
                    tvReceiveNameAndPhone.setText(orderCheckoutBean.getData().getAddress_list().get(i).getConsignee() + " " +
                            orderCheckoutBean.getData().getAddress_list().get(i).getMobile());
                    String province_name_choose = orderCheckoutBean.getData().getAddress_list().get(i).getProvince_name();
                    String city_name_choose = orderCheckoutBean.getData().getAddress_list().get(i).getCity_name();
                    String district_name_choose = orderCheckoutBean.getData().getAddress_list().get(i).getDistrict_name();
                    tvReceiveAddress.setText(province_name_choose + " " + city_name_choose + " " + district_name_choose + " " + orderCheckoutBean.getData().getAddress_list().get(i).getAddress());
                }
            }
        }
        // A missing order_info or code here leaves extension_code at its previous value instead of
        // aborting the fill.
        try {
            if (!TextUtils.isEmpty(orderCheckoutBean.getData().getOrder_info().getExtension_code())) {
                extension_code = orderCheckoutBean.getData().getOrder_info().getExtension_code();
            }
        } catch (Exception e) {
            //取不到extension_code时不影响其余数据
        }


        //设置商品总金额
        tvGoodsPrice.setText(orderCheckoutBean.getData().getOrder_total().getGoods_price_formated());
        //购物车商品列表
        fillInOrderShopRVAdapter = new FillInOrderShopRVAdapter(this, R.layout.item_fill_in_order_shop,
                orderCheckoutBean.getData().getSupplier_list(), extension_code, this);
        // The adapter gets the supplier list, extension_code and this activity as callback, so row
        // clicks come back to onLayoutViewClick with the row position.
        shopListOrderListview.setAdapter(fillInOrderShopRVAdapter);
        fillInOrderShopRVAdapter.setSupplierInfoLists(supplierInfoLists);
        shopListOrderListview.setLayoutManager(new LinearLayoutManager(this));
        //取消嵌套滑动中recycleView的滑动。
        shopListOrderListview.setNestedScrollingEnabled(false);
        // Each fill starts the list again, and every supplier gets a placeholder entry with empty
        // ids. Result handlers then only overwrite fields at a known index.
        supplierInfoLists.clear();
        // Example: three suppliers give three placeholders at indexes 0 to 2, matching adapter
        // positions 0 to 2 and the bean's supplier indexes.
        for (int i = 0; i < orderCheckoutBean.getData().getSupplier_list().size(); i++) {
            SupplierInfo supplierInfo = new SupplierInfo();
            supplierInfo.setBonus_id("");
            supplierInfo.setBonus_sn("");
            // The activity-level shipping_id is cleared here too, so CommitOrder's check depends
            // only on the first entry's value.
            shipping_id = "";
            supplierInfo.setShipping_id("");
            supplierInfo.setSupplier_id("");
            supplierInfo.setPickup_point("");
            supplierInfo.setMessage("");
            supplierInfoLists.add(supplierInfo);
        }
        clPaymentType.setOnClickListener(this);
        tvOrderformCommit.setOnClickListener(this);
        clReceiveInfo.setOnClickListener(this);
        // A can_invoice of "0" shows the not-supported text and removes the click handler. Any
        // other value, including null, makes the invoice section clickable.
        if ("0".equals(orderCheckoutBean.getData().getOrder_info().getCan_invoice())) {
            tvInvoiceStatus.setText(R.string.not_support_invoice);
            clInvoiceInfo.setOnClickListener(null);
        } else {
            tvInvoiceStatus.setText(R.string.please_choose_invoice);
            clInvoiceInfo.setOnClickListener(this);
        }
        // Shows the server's max_use_integral; the same string is parsed as a Double when clamping
        // points below.
        tvCanUsePoint.setText("该订单最大可使用积分为" + orderCheckoutBean.getData().getOrder_info().getMax_use_integral());
        // Keeps et_points and the deduction labels in step with the input. Writing to et_points
        // inside afterTextChanged calls this watcher again. The repeat ends because the second
        // pass sees either the clamped maximum or "0", and neither of those causes another write.
        et_points.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (pointCheckBox.isChecked()) {
                    if (!TextUtils.isEmpty(et_points.getText().toString().trim())) {
                        // Example: with a maximum of 300, input 500 becomes "300.0" and a
                        // deduction of 3.0; input 250 shows 抵2.5元 and -￥2.5. The rate is fixed at
                        // 100 points per unit of money.
                        Double num_points = Double.valueOf(et_points.getText().toString().trim());
                        Double max_use_points = Double.valueOf(orderCheckoutBean.getData().getOrder_info().getMax_use_integral());
                        if (num_points > max_use_points) {
                            et_points.setText(max_use_points + "");
                            num_points = max_use_points;
                        }
                        String offset = "-￥" + num_points / 100;
                        tvPointToMoney.setText("抵" + (num_points / 100) + "元");
                        tvLess.setText(offset);
                        calculatedTotalPrice(tvGoodsPrice);
                    } else {
                        // Clearing the box while checked puts "0" and zero labels back; this
                        // branch does not recalculate the total.
                        et_points.setText("0");
                        tvPointToMoney.setText("抵0.0元");
                        tvLess.setText("-￥0.0");
                    }
                } else {
                    // Unchecked: only an emptied box is reset to "0", so the field does not stay
                    // blank for the parsing done by the checkbox listener and
                    // calculatedTotalPrice.
                    if (TextUtils.isEmpty(et_points.getText().toString().trim())) {
                        et_points.setText("0");
                        tvPointToMoney.setText("抵0.0元");
                        tvLess.setText("-￥0.0");
                    }
                }
            }
        });
        // Checking applies the same clamp and labels as the watcher. Unchecking writes "0", which
        // enters the watcher's unchecked branch with a non-empty value and changes nothing there.
        // The total is then recalculated without points.
        pointCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Double num_points = Double.valueOf(et_points.getText().toString().trim());
                    Double max_use_points = Double.valueOf(orderCheckoutBean.getData().getOrder_info().getMax_use_integral());
                    if (num_points > max_use_points) {
                        et_points.setText(max_use_points + "");
                        num_points = max_use_points;
                    }
                    String offset = "-￥" + num_points / 100;
                    tvPointToMoney.setText("抵" + (num_points / 100) + "元");
                    tvLess.setText(offset);
                    calculatedTotalPrice(tvGoodsPrice);
                } else {
                    //未使用积分
                    et_points.setText("0");
                    tvPointToMoney.setText("抵0.0元");
                    tvLess.setText("-￥0.0");
                    calculatedTotalPrice(tvGoodsPrice);
                }
            }
        });
        // Initial total: goods price with coupon and shipping amounts from the bean, minus points
        // only if the checkbox is already checked.
        calculatedTotalPrice(tvGoodsPrice);

    }

    /**
     * RecyclerView Item中某个位置的View的回调事件（包含所有的RecyclerView的ItemView）
     *
     * @param type
     * @param groupposition
     * @param v
     */
    @Override
    public void onLayoutViewClick(FillInOrderShopRVAdapter.Viewtype type, int groupposition, View v) {
        // Rows report a type and a position, and the position indexes both the bean's supplier
        // list and supplierInfoLists. The pickup page gets that supplier's self-pickup list as
        // JSON. Its answer is handled by the RequestCode_ChoosPickUpPoint branch of
        // onActivityResult, because that method selects by result code.
        if (type == FillInOrderShopRVAdapter.Viewtype.Shipping) {
            if (orderCheckoutBean.getData().getSupplier_list().get(groupposition).getShipping_ziti() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", groupposition);
                bundle.putString("ziti_list", new Gson().toJson(orderCheckoutBean.getData().getSupplier_list().get(groupposition).getShipping_ziti()));
                openActivityForResult(ChoosePicklUpPointActivity.class, bundle, AppConfig.RequestCode_UpdataInfo);
            } else {
                showToast(this, getString(R.string.no_ziti_point));
            }
        }
        // A free extension code stops coupon selection here. extension_code starts as "" and is
        // only replaced by non-empty values, so it is not null at this equals call.
        if (type == FillInOrderShopRVAdapter.Viewtype.Quans) {
            if (extension_code.equals("free")) {
                ToastUtil.showToast(activity, "0元购商品不能使用优惠券");
                return;
            }
            // An empty bonus list does nothing, with no toast. A non-empty list opens the coupon
            // page only if at least one entry has can_use equal to 1; otherwise a toast shows.
            if (orderCheckoutBean.getData().getSupplier_list().get(groupposition).getBonus_list().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("bonus_list", new Gson().toJson(orderCheckoutBean.getData().getSupplier_list().get(groupposition).getBonus_list()));
                bundle.putInt("position", groupposition);
                bundle.putBoolean("choose_my_quan", true);
                String CanUseSign = "";
                for (int i = 0; i < orderCheckoutBean.getData().getSupplier_list().get(groupposition).getBonus_list().size(); i++) {
                    if (orderCheckoutBean.getData().getSupplier_list().get(groupposition).getBonus_list().get(i).getCan_use() == 1) {
                        CanUseSign = "1";
                        break;
                    }
                }
                if (CanUseSign.equals("1")) {
                    openActivityForResult(OrderQuansActivity.class, bundle, AppConfig.RequestCode_UpdataInfo);
                } else {
                    ToastUtil.showToast(activity, "暂无优惠券");
                }
            }
        }
        if (type == FillInOrderShopRVAdapter.Viewtype.invoice) {
            // The invoice page's result is written into this supplier's entry (onActivityResult).
            supplierInfo = supplierInfoLists.get(groupposition);
            // The current activity-level invoice values seed the page, so a second supplier's
            // invoice page opens with the choices last returned for any supplier.
            Bundle bundle = new Bundle();
            bundle.putString("inv_payee_type",inv_payee_type);
            bundle.putString("inv_type",inv_type);
            bundle.putString("inv_payee",inv_payee);
            bundle.putString("vat_inv_company_name",vat_inv_company_name);
            bundle.putString("vat_inv_taxpayer_id",vat_inv_taxpayer_id);
            bundle.putString("inv_content",inv_content);
            openActivityForResult(InvoiceInfoActivity.class, bundle, AppConfig.RequestCode_UpdataInfo);
        }


    }

    @Override
    public void loadData() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_confirm_shop;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Dispatch is by view id. The commit button is compared by identity after the id chain, so it
     * runs even though it matches none of those ids.
     */
    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        if (v.getId() == R.id.cl_receive_info) {
            it.setClass(this, ReceiveAddressActivity.class);
            it.putExtra("type", "1");
            startActivityForResult(it, AppConfig.RequestCode_UpdataAddress);
        } else if (v.getId() == R.id.cl_discount_ticket) {
            //优惠券
            if (!orderCheckoutBean.getData().getSupplier_list().get(0).getBonus_list().isEmpty()) {
                // This section looks only at the first supplier's coupons and opens the page
                // without a position, unlike the per-row handler.
                Bundle bundle = new Bundle();
                bundle.putString("bonus_list", new Gson().toJson(orderCheckoutBean.getData().getSupplier_list().get(0).getBonus_list()));
                String CanUseSign = "";
                for (int i = 0; i < orderCheckoutBean.getData().getSupplier_list().get(0).getBonus_list().size(); i++) {
                    if (orderCheckoutBean.getData().getSupplier_list().get(0).getBonus_list().get(i).getCan_use() == 1) {
                        CanUseSign = "1";
                        break;
                    }
                }
                if (CanUseSign.equals("1")) {
                    openActivityForResult(OrderQuansActivity.class, bundle, AppConfig.RequestCode_UpdataInfo);
                } else {
                    ToastUtil.showToast(activity, "暂无优惠券");
                }
            }
        } else if (v.getId() == R.id.cl_payment_type) {
            // The payment page gets type "1", the server's payment_list as JSON and, when present,
            // extension_code. Its choice comes back under RequestCode_UpdataPayWay.
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            if (!TextUtils.isEmpty(extension_code)) {
                bundle.putString("extension_code", extension_code);
            }
            bundle.putString("pay_json", new Gson().toJson(orderCheckoutBean.getData().getPayment_list()));
            openActivityForResult(PaymentActivity.class, bundle, AppConfig.RequestCode_UpdataPayWay);
        } else if (v.getId() == R.id.cl_invoice_info) {
            // Started with startActivity rather than for a result, so no answer from this launch
            // reaches onActivityResult.
            it.setClass(this, InvoiceInfoActivity.class);
            it.putExtra("type", "1");
            startActivity(it);
        }
        if (v == tvOrderformCommit) {
            CommitOrder();
        }
    }

    /**
     * Branches test resultCode: each child page signals the kind of data it returns through the
     * result code, so the request code used to open it does not select the handler. The only
     * request-code test is inside the address branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == AppConfig.RequestCode_UpdataAddress) {
            // For the add-address request this goes to loadData. Otherwise the picked address is
            // shown at once and initData reloads checkout for it, which rebuilds supplierInfoLists
            // and drops earlier coupon and pickup choices.
            if (requestCode == AppConfig.RequestCode_AddAddress) {
                loadData();
            } else {
                Bundle bundle = data.getExtras();
                tvReceiveNameAndPhone.setText(bundle.getString("name") + " " + bundle.getString("phone"));
                tvReceiveAddress.setText(bundle.getString("address_detail"));
                choose_address_id = bundle.getString("address_id");
                initData();
            }
        }
        if (resultCode == AppConfig.RequestCode_AddAddress) {
            loadData();
        }
        if (resultCode == AppConfig.RequestCode_UpdataPayWay) {
            Bundle bundle = data.getExtras();
            // pay_id later selects the branch in toPay. The icon value from the page is appended
            // to a fixed base address before loading.
            pay_id = bundle.getString("pay_id");
            String pay_name = bundle.getString("pay_name");
            tvPaymentTypeChoose.setText(pay_name);
            String pay_icon = bundle.getString("pay_icon");
            ImageUtil.getInstance().loadImage("https://mall.example/" + pay_icon, ivPaymentType);
        }
        if (resultCode == AppConfig.RequestCode_updataQuans)  //优惠券回传
        {
            // The coupon page returns the row position. Its id and serial go into that supplier's
            // request entry, while name and money go into the bean, so the row and
            // calculatedTotalPrice show the discount.
            Bundle bundle = data.getExtras();
            int position = bundle.getInt("position");
            supplierInfoLists.get(position).setBonus_id(bundle.getString("id"));
            supplierInfoLists.get(position).setBonus_sn(bundle.getString("bonus_sn"));
            String quans_name = bundle.getString("type_name");
            String quans_money = bundle.getString("type_money");
            orderCheckoutBean.getData().getSupplier_list().get(position).setQuans_name(quans_name);
            orderCheckoutBean.getData().getSupplier_list().get(position).setQuans_money((quans_money));
            fillInOrderShopRVAdapter.notifyItemChanged(position);
            calculatedTotalPrice(tvGoodsPrice);
        }
        if (resultCode == AppConfig.RequestCode_ChoosPickUpPoint) {
            Bundle bundle = data.getExtras();
            // pick_id is read from the intent's extras directly, the rest from the bundle. The id
            // is sent with the order, while the address text is only shown in the row.
            String pick_id = data.getStringExtra("pick_id");
            int position = bundle.getInt("position");
            String pick_address = bundle.getString("pick_address");
            supplierInfoLists.get(position).setPickup_point(pick_id);
            orderCheckoutBean.getData().getSupplier_list().get(position).setPickup_point(pick_address);
            orderCheckoutBean.getData().getSupplier_list().get(position).setChoosePickPoint(true);
            fillInOrderShopRVAdapter.setPickPoint(position);
        }

        //得到最新的发票信息
        if (resultCode == AppConfig.RequestCode_UpdataInfo) {
            // A result without extras is ignored.
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            if (bundle.getString("inv_bank_account") != null && supplierInfo != null)
                supplierInfo.setInv_bank_account(bundle.getString("inv_bank_account"));
            if (bundle.getString("inv_registration_address") != null && supplierInfo != null)
                supplierInfo.setInv_registration_address(bundle.getString("inv_registration_address"));
            if (bundle.getString("inv_registration_phone") != null && supplierInfo != null)
                supplierInfo.setInv_registration_phone(bundle.getString("inv_registration_phone"));
            if (bundle.getString("inv_deposit_bank") != null && supplierInfo != null)
                supplierInfo.setInv_deposit_bank(bundle.getString("inv_deposit_bank"));
            if (bundle.getString("inv_company_name") != null && supplierInfo != null)
                supplierInfo.setInv_company_name(bundle.getString("inv_company_name"));
            // Each activity-level inv_ field changes only when the result carries that key, so
            // absent keys keep the earlier choice. supplierInfo gets the same values only after an
            // invoice row was opened.
            if (bundle.getString("inv_type") != null)
                inv_type = bundle.getString("inv_type");
            if (bundle.getString("inv_type") != null && supplierInfo != null)
                supplierInfo.setInv_type(bundle.getString("inv_type"));
            if (bundle.getString("inv_payee_type") != null)
                inv_payee_type = bundle.getString("inv_payee_type");
            if (bundle.getString("inv_payee_type") != null && supplierInfo != null)
                supplierInfo.setInv_payee_type(bundle.getString("inv_payee_type"));
            if (bundle.getString("inv_payee") != null)
                inv_payee = bundle.getString("inv_payee");
            if (bundle.getString("inv_payee") != null && supplierInfo != null)
                supplierInfo.setInv_payee(bundle.getString("inv_payee"));
            if (bundle.getString("vat_inv_taxpayer_id") != null)
                vat_inv_taxpayer_id = bundle.getString("vat_inv_taxpayer_id");
            if (bundle.getString("vat_inv_taxpayer_id") != null && supplierInfo != null)
                supplierInfo.setVat_inv_taxpayer_id(bundle.getString("vat_inv_taxpayer_id"));
            if (bundle.getString("vat_inv_company_name") != null)
                vat_inv_company_name = bundle.getString("vat_inv_company_name");
            if (bundle.getString("vat_inv_company_name") != null && supplierInfo != null)
                supplierInfo.setVat_inv_company_name(bundle.getString("vat_inv_company_name"));
            if (bundle.getString("inv_content") != null)
                inv_content = bundle.getString("inv_content");
            if (bundle.getString("inv_content") != null && supplierInfo != null)
                supplierInfo.setInv_content(bundle.getString("inv_content"));

            if (bundle.getString("inv_bank_account") != null && supplierInfo != null)
                supplierInfo.setInv_bank_account(bundle.getString("inv_bank_account"));
            if (bundle.getString("inv_registration_address") != null && supplierInfo != null)
                supplierInfo.setInv_registration_address(bundle.getString("inv_registration_address"));
            if (bundle.getString("inv_registration_phone") != null && supplierInfo != null)
                supplierInfo.setInv_registration_phone(bundle.getString("inv_registration_phone"));
            if (bundle.getString("inv_deposit_bank") != null && supplierInfo != null)
                supplierInfo.setInv_deposit_bank(bundle.getString("inv_deposit_bank"));
            if (bundle.getString("inv_company_name") != null && supplierInfo != null)
                supplierInfo.setInv_company_name(bundle.getString("inv_company_name"));
            // Maps the numeric inv_type to a label, then adds a payee suffix from inv_payee, which
            // already holds this result's value from above. Example: "1" with payee unit gives
            // 电子普通发票（公司）, and "2" ignores the payee. An unknown code, or a payee other than
            // individual or unit, gives an empty label.
            if (bundle.getString("inv_type") != null) {
                String type = bundle.getString("inv_type");
                String invoice_name = "";
                switch (type) {
                    case "0":
                        type = "纸质普通发票";
                        break;
                    case "1":
                        type = "电子普通发票";
                        break;
                    case "2":
                        type = "增值税专用发票";
                        break;
                    default:
                        type = "";
                        break;
                }
                switch (type) {
                    case "电子普通发票":
                        if (inv_payee.equals("individual")) {
                            invoice_name = "电子普通发票（个人）";
                        } else if (inv_payee.equals("unit")) {
                            invoice_name = "电子普通发票（公司）";
                        }
                        break;
                    case "增值税专用发票":
                        invoice_name = "增值税专用发票（公司）";
                        break;
                    case "纸质普通发票":
                        if (inv_payee.equals("individual")) {
                            invoice_name = "纸质普通发票（个人）";
                        } else if (inv_payee.equals("unit")) {
                            invoice_name = "纸质普通发票（公司）";
                        }
                        break;
                    default:
                        break;
                }
                // One label is passed to the adapter as a whole, with no row position.
                fillInOrderShopRVAdapter.setGetInvoice_name(invoice_name);
            }
        }

    }

    /**
     * Replaces the amount in view with current minus money1 plus money2. The first character of
     * the view text and of money2 is dropped as a currency sign, while money1 is used as given.
     * Example: view ¥50.00, money1 10 and money2 ¥15 give ¥55.00. An empty view leaves the text
     * unchanged.
     */
    public static void calculatedPrice(TextView view, String money1, String money2) {
        String current_total_price = view.getText().toString().trim();
        money2 = money2.substring(1);
        if (!TextUtils.isEmpty(current_total_price)) {
            //去掉价格前的货币符号
            current_total_price = current_total_price.substring(1);
            double sub = MathUtil.sub(current_total_price, money1);
            double adds = MathUtil.add(String.valueOf(sub), money2);
            try {
                view.setText("¥" + String.format("%.2f", adds));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the view's amount minus money1 without changing the view, or 0 when the view is
     * empty. The view text is expected to start with a one-character currency sign.
     */
    public static double calculatedPrice(TextView view, String money1) {
        String current_total_price = view.getText().toString().trim();
        if (!TextUtils.isEmpty(current_total_price)) {
            current_total_price = current_total_price.substring(1);
            return MathUtil.sub(current_total_price, money1);
        }
        return 0;
    }

    /**
     * 计算商品总价
     */

    private void calculatedTotalPrice(TextView view) {

        // Recomputes from scratch on each call: the view is first reset to the server's goods
        // price, so repeated calls do not stack discounts. Then, per supplier, it subtracts the
        // chosen coupon money and adds the shipping fee. Finally it deducts points divided by 100
        // when the box is checked. Example: ¥100.00, one supplier with coupon 10 and shipping
        // ¥8.00, and 500 points checked give 100 − 10 + 8 − 5 = ¥93.00.
        view.setText(orderCheckoutBean.getData().getOrder_total().getGoods_price_formated());
        String aa = view.getText().toString().trim();
        aa = aa.substring(1);
        double current_total_price = Double.parseDouble(aa);
        if (!TextUtils.isEmpty(aa)) {
            for (int i = 0; i < orderCheckoutBean.getData().getSupplier_list().size(); i++) {
                String quans_money = orderCheckoutBean.getData().getSupplier_list().get(i).getQuans_money();
                String shipping_fee = orderCheckoutBean.getData().getSupplier_list().get(i).getSupplier_total().getShipping_fee_formated();
                // The formatted fee carries a one-character currency sign, which is cut off before
                // the addition.
                shipping_fee = shipping_fee.substring(1);
                if (!TextUtils.isEmpty(quans_money)) {
                    current_total_price = MathUtil.subNums(String.valueOf(current_total_price), quans_money);
                }
                if (!TextUtils.isEmpty(shipping_fee)) {
                    current_total_price = MathUtil.add(String.valueOf(current_total_price), shipping_fee);
                }
            }
        }
        // et_points has to hold a number here; the watcher and the checkbox listener put "0" back
        // whenever it is emptied.
        if (pointCheckBox.isChecked()) {
            //detail是最终抵扣的金额
            double detail = Double.parseDouble(et_points.getText().toString().trim()) / 100;
            current_total_price = MathUtil.sub(current_total_price, detail);
        }
        try {
            view.setText("¥" + String.format("%.2f", current_total_price));
        } catch (Exception e) {

        }

    }

    /**
     * 提交订单
     */
    private void CommitOrder() {
        // Checks run in order: a non-empty supplier list, then address id, then payment id. Each
        // failed check shows a toast, dismisses the loading dialog and returns before any request.
        Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        // The request body is {"supplier":[...]} built from the entries, so SupplierInfo's field
        // names become the JSON keys the server reads.
        supplier = "{\"supplier\":" + new Gson().toJson(supplierInfoLists) + "}";

        if (supplierInfoLists != null &&
                supplierInfoLists.size() > 0) {
            if (supplierInfoLists != null && supplierInfoLists.size() > 0 &&
                    !TextUtils.isEmpty(supplierInfoLists.get(0).shipping_id)) {
                shipping_id = supplierInfoLists.get(0).shipping_id;
                if (TextUtils.isEmpty(shipping_id)) {
                    ToastUtil.showToast(this, "商家尚未设置该地区的快递费用,\\n需联系该商家或本平台!");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                }
            }
        } else {
            // With no supplier entries no order is posted; the same shipping message is shown.
            ToastUtil.showToast(this, "商家尚未设置该地区的快递费用,\\n需联系该商家或本平台!");
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }

        if (TextUtils.isEmpty(supplier)) {
            ToastUtil.showToast(this, getString(R.string.not_has_supplier));
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        MyLog.logResponse("supplier>>" + supplier);
        if (TextUtils.isEmpty(choose_address_id)) {
            ToastUtil.showToast(this, getString(R.string.please_choose_address));
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        if (TextUtils.isEmpty(pay_id)) {
            ToastUtil.showToast(this, getString(R.string.please_choose_pay_way));
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        // Points are sent only while checked, as a whole number, so "300.0" becomes "300";
        // unchecked sends null.
        if (pointCheckBox.isChecked()) {
            integral = et_points.getText().toString().trim();
            if (!TextUtils.isEmpty(integral)) {
                //积分输入框可能是"100.0"这样的小数形式，取整数部分
                integral = String.valueOf(Double.valueOf(integral).intValue());
            }
        } else {
            integral = null;
        }

        // user_id comes from the application class, and the callback dismisses the dialog on both
        // outcomes.
        orderApiImpl.addOrder_post(BaseApplication.user_id, sel_goods, supplier,
                choose_address_id, pay_id, integral, surplus, invoice,
                flow_type, new ActionCallbackListener() {

                    @Override
                    public void onSuccess(Object o) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // The order-added broadcast goes out as soon as the order exists, before
                        // payment starts and whatever its result.
                        Intent intent = new Intent();
                        //设置你这个广播的action，只有和这个action一样的接受者才能接受者才能接收广播
                        intent.setAction("com.bradano.AddOrder");
                        //发送广播
                        sendBroadcast(intent);
                        BaseBean baseBean = (BaseBean) o;
                        // The untyped response is cast to BaseBean, and its AddOrderBean data
                        // supplies the order id and the payment details.
                        toPay(OrderConfirmShopActivity.this, baseBean, pay_id);
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(OrderConfirmShopActivity.this, msg);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /*支付*/
    private void toPay(final Activity context, BaseBean<AddOrderBean> baseBean, String payID) {
        // Dispatches on the payment id chosen on the payment page: "1" runs PayHelper.AliPay with
        // the prepay id, "7" runs WeiXinPay, and "0" needs no external payment. Any other id
        // matches no branch, so the screen simply stays open.
        final String order_id = baseBean.getData().getOrder_id();
        if (payID.equals("1")) {
            PayHelper payHelper = new PayHelper(context);
            payHelper.AliPay(baseBean.getData().getPayment().getPrepay_id()).setActionCallbackListener(new ActionCallbackListener() {

                @Override
                public void onSuccess(Object data) {
                    // Success opens the success page with the order id, posts a ShopCartFragment
                    // event and closes this screen; without an order id nothing happens.
                    if (!TextUtils.isEmpty(order_id)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", order_id);
                        openActivity(PaymentSucceedActivity.class, bundle);
                        EventBusUtil.sendEvent(new Event<String>("ShopCartFragment", ""));
                        finish();
                    }
                }

                @Override
                public void onError(String msg) {
                    // Failure opens MyOrderActivity with a nested bundle under "data" holding
                    // TagPage "1", then closes this screen.
                    Intent intent = new Intent();
                    Bundle data = new Bundle();
                    data.putString("TagPage", "1");
                    intent.putExtra("data", data);
                    intent.setClass(context, MyOrderActivity.class);
                    startActivity(intent);
                    finish();
                }

            });
        }
        if (payID.equals("7")) {
            // Without prepay data no payment starts, and only a failure toast shows.
            if (baseBean.getData().getPayment().getPrepay() != null) {
                PayHelper payHelper = new PayHelper(this);
                payHelper.WeiXinPay(baseBean.getData().getPayment());
                // The result of this payment arrives through the listener handed to
                // WXPayEntryActivity, not through PayHelper.
                WXPayEntryActivity.setWxResListener(new WXEntryActivity.WxOnResponseListener() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        if (!TextUtils.isEmpty(order_id)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", order_id);
                            openActivity(PaymentSucceedActivity.class, bundle);
                            EventBusUtil.sendEvent(new Event<String>("ShopCartFragment", ""));
                            finish();
                        }
                    }

                    @Override
                    public void onFail(BaseResp baseResp) {
                        Intent intent = new Intent();
                        Bundle data = new Bundle();
                        data.putString("TagPage", "1");
                        intent.putExtra("data", data);
                        intent.setClass(context, MyOrderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                ToastUtil.showToast(OrderConfirmShopActivity.this, "支付失败");
            }
        }
        // Id "0" is treated as already paid: the success toast and page follow directly, provided
        // an order id came back.
        if ("0".equals(payID)) {
            if (!TextUtils.isEmpty(order_id)) {
                ToastUtil.showToast(context, getString(R.string.pay_success));
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                openActivity(PaymentSucceedActivity.class, bundle);
                EventBusUtil.sendEvent(new Event<String>("ShopCartFragment", ""));
                finish();
            }
        }
    }

    /**
     * Holds the per-supplier selections sent with the order. Gson serializes its fields by name in
     * CommitOrder, so renaming a field changes a key in the request. With Gson's defaults, null
     * fields are left out. The placeholders from initParams use empty strings instead, so those
     * keys are sent.
     */
    public class SupplierInfo {
        //商家ID
        private String supplier_id;
        //提货点ID
        private String pickup_point;
        //配送方式ID
        private String shipping_id;
        //优惠券ID
        private String bonus_id;
        //优惠券编号
        private String bonus_sn;

        /**
         * Starts as "" and initParams sets it to "" again, so each entry carries a message key.
         */
        private String message = "";


        /**
         * The invoice defaults match the activity-level ones, individual and normal_invoice, until
         * an invoice result overwrites them for the entry held in supplierInfo.
         */
        private String inv_payee_type="individual";
        private String inv_payee="individual";
        private String vat_inv_taxpayer_id;
        private String inv_content;
        private String inv_type="normal_invoice";
        private String vat_inv_company_name;
        private String inv_company_name;
        private String inv_registration_address;

        public String getInv_company_name() {
            return inv_company_name;
        }

        public void setInv_company_name(String inv_company_name) {
            this.inv_company_name = inv_company_name;
        }

        public String getInv_registration_address() {
            return inv_registration_address;
        }

        public void setInv_registration_address(String inv_registration_address) {
            this.inv_registration_address = inv_registration_address;
        }

        public String getInv_registration_phone() {
            return inv_registration_phone;
        }

        public void setInv_registration_phone(String inv_registration_phone) {
            this.inv_registration_phone = inv_registration_phone;
        }

        public String getInv_deposit_bank() {
            return inv_deposit_bank;
        }

        public void setInv_deposit_bank(String inv_deposit_bank) {
            this.inv_deposit_bank = inv_deposit_bank;
        }

        public String getInv_bank_account() {
            return inv_bank_account;
        }

        public void setInv_bank_account(String inv_bank_account) {
            this.inv_bank_account = inv_bank_account;
        }

        private String inv_registration_phone;
        private String inv_deposit_bank;
        private String inv_bank_account;


        public String getInv_payee_type() {
            return inv_payee_type;
        }

        public void setInv_payee_type(String inv_payee_type) {
            this.inv_payee_type = inv_payee_type;
        }

        public String getInv_payee() {
            return inv_payee;
        }

        public void setInv_payee(String inv_payee) {
            this.inv_payee = inv_payee;
        }

        public String getVat_inv_taxpayer_id() {
            return vat_inv_taxpayer_id;
        }

        public void setVat_inv_taxpayer_id(String vat_inv_taxpayer_id) {
            this.vat_inv_taxpayer_id = vat_inv_taxpayer_id;
        }

        public String getInv_content() {
            return inv_content;
        }

        public void setInv_content(String inv_content) {
            this.inv_content = inv_content;
        }

        public String getInv_type() {
            return inv_type;
        }

        public void setInv_type(String inv_type) {
            this.inv_type = inv_type;
        }

        public String getVat_inv_company_name() {
            return vat_inv_company_name;
        }

        public void setVat_inv_company_name(String vat_inv_company_name) {
            this.vat_inv_company_name = vat_inv_company_name;
        }

        public String getPickup_point() {
            return pickup_point;
        }

        public void setPickup_point(String pickup_point) {
            this.pickup_point = pickup_point;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setBonus_id(String bonus_id) {
            this.bonus_id = bonus_id;
        }

        public void setBonus_sn(String bonus_sn) {
            this.bonus_sn = bonus_sn;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getShipping_id() {
            return shipping_id;
        }

        public void setShipping_id(String shipping_id) {
            this.shipping_id = shipping_id;
        }

        public String getBonus_id() {
            return bonus_id;
        }


        public String getBonus_sn() {
            return bonus_sn;
        }


    }
}
