/*
 * Shows one order's details: init reads an order id from the screen's bundle, and loadData fetches
 * that order through OrderActionImpl behind a loading dialog. On success the OrderDetailBean is
 * kept in orderDetailBean, and initView fills the header, address, price, invoice, payment and
 * goods-list views from it. The click handlers read that field, so they depend on a finished load.
 * initView also lets the adapters' checkCando helpers set up the two action buttons, then installs
 * handlers that act on each button's tag.
 */
package com.bradano.yongchihui.activity.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.OrderDetailBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.weiget.MyListView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.pay.PaymentActivity;
import com.bradano.yongchihui.adapter.GoodsListAdapter;
import com.bradano.yongchihui.adapter.MyOrderAdapter;
import com.bradano.yongchihui.adapter.MyOrderFramgentAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Assigned by OrderDetailActivity$$ViewBinder, which writes these fields directly, so they
     * must stay non-private.
     */
    @Bind(R.id.order_sn)
    TextView orderSn;
    @Bind(R.id.order_status)
    TextView orderStatus;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.receive_name)
    TextView receiveName;
    @Bind(R.id.receive_phone)
    TextView receivePhone;
    @Bind(R.id.receive_address)
    TextView receiveAddress;
    @Bind(R.id.wuliu_layout)
    TextView wuliuLayout;
    @Bind(R.id.address_info)
    TextView addressInfo;
    @Bind(R.id.address_time)
    TextView addressTime;
    @Bind(R.id.layout_wuliu_info)
    LinearLayout layout_wuliu_info;
    @Bind(R.id.listview_goodsList)
    MyListView listviewGoodsList;
    @Bind(R.id.tv_goods_money)
    TextView tvGoodsMoney;
    @Bind(R.id.tv_goods_bouns)
    TextView tvGoodsBouns;
    @Bind(R.id.tv_goods_shipping)
    TextView tv_goods_shipping;
    @Bind(R.id.tv_goods_paymoney)
    TextView tvGoodsPaymoney;

    @Bind(R.id.iv_payment_type)
    ImageView imgTypeIcon;
    @Bind(R.id.tv_quans_choose)
    TextView tvQuansChoose;
    @Bind(R.id.cl_payment_type)
    ConstraintLayout contentView;
    @Bind(R.id.tv_bill_type)
    TextView tvBillType;
    @Bind(R.id.tv_leave_message)
    TextView tvLeaveMessage;
    /**
     * commit and commit2 are the two action buttons. Their tags choose the action taken in the
     * listeners that initView installs.
     */
    @Bind(R.id.commit)
    Button commit;
    @Bind(R.id.commit2)
    Button commit2;
    @Bind(R.id.layout_pay_btn)
    LinearLayout layoutPayBtn;
    @Bind(R.id.tv_invoice_content)
    TextView tv_invoice_content;//发票内容
    @Bind(R.id.tv_bill_head)
    TextView tv_bill_head;//单位名称
    @Bind(R.id.tv_bill_head_type)
    TextView tv_bill_head_type;//个人//单位
    @Bind(R.id.tv_bill_duty)
    TextView tv_bill_duty;//纳税人识别码
    @Bind(R.id.ll_duty)
    LinearLayout ll_duty;//纳税人识别码布局

    @Bind(R.id.tv_bill_head_hit)
    TextView tv_bill_head_hit;//抬头

    @Bind(R.id.layout_bill_info_2)
    LinearLayout layout_bill_info_2;//增至发票
    @Bind(R.id.layout_bill_info)
    LinearLayout layout_bill_info;//普通发票

    @Bind(R.id.tv_bank_account)
    TextView tv_bank_account;//银行账户
    @Bind(R.id.tv_registered_address)
    TextView tv_registered_address;//注册地址
    @Bind(R.id.tv_registered_telephone)
    TextView tv_registered_telephone;//公司电话
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;//开户银行
    @Bind(R.id.tv_bill_type_)
    TextView tv_bill_type_;//发票类型
    @Bind(R.id.tv_content)
    TextView tv_content;//发票内容

    /**
     * Key passed to getUserOrderDetail. The action handlers use the order id from the loaded bean
     * instead.
     */
    private String order_id;
    /**
     * Stays null when init finds no bundle, and in that case init never calls loadData.
     */
    private OrderActionImpl orderAction;
    /**
     * Null until the first successful load. It is replaced on each reload, including the reloads
     * after confirm-arrival and delete.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Recreated by initGoodsLists on every initView, so each reload gets a fresh adapter.
     */
    private GoodsListAdapter goodsListadapter;

    @Override
    public String setTopTitle() {
        return getString(R.string.order_detail);
    }

    /**
     * Either starts the load or shows the error empty-state. When bundle is null, no action object
     * is created and no request is made.
     */
    @Override
    public void init() {
        if (null != bundle) {
            order_id = bundle.getString("order_id");
            orderAction = new OrderActionImpl(this);
            loadData();
        } else {
            setNoContentVisible(true, getString(R.string.data_error_please_again));
        }
    }

    /**
     * Also serves as the reload after a successful confirm or delete. Both callbacks dismiss the
     * dialog created here.
     */
    @Override
    public void loadData() {
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        orderAction.getUserOrderDetail(BaseApplication.user_id, order_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // The cast expects getUserOrderDetail to hand an OrderDetailBean to onSuccess.
                // initView runs before the dismiss, so the dialog stays up while the views are
                // filled.
                orderDetailBean = (OrderDetailBean) data;
                initView(orderDetailBean);
                dialog.dismiss();
                setNoContentVisible(false);
            }

            @Override
            public void onError(String error) {
                dialog.dismiss();
                BaseActivity.showToast(OrderDetailActivity.this, error);
                setNoContentVisible(true, error);
            }
        });
    }

    /**
     * Fills the views in a fixed order: plain order fields, then invoice, message, buttons,
     * payment icon and goods list, and last the two button handlers. Each read goes through
     * getOrder_info().
     */
    private void initView(final OrderDetailBean orderDetailBean) {
        orderSn.setText(orderDetailBean.getOrder_info().getOrder_sn());
        orderTime.setText(orderDetailBean.getOrder_info().getAdd_time());
        receiveName.setText(orderDetailBean.getOrder_info().getConsignee());
        receivePhone.setText(orderDetailBean.getOrder_info().getMobile());
        receiveAddress.setText(orderDetailBean.getOrder_info().getAddress());
        tvGoodsMoney.setText(orderDetailBean.getOrder_info().getFormated_goods_amount());
        tv_goods_shipping.setText(orderDetailBean.getOrder_info().getFormated_shipping_fee());
        tvGoodsBouns.setText(orderDetailBean.getOrder_info().getFormated_bonus());
        tvGoodsPaymoney.setText(orderDetailBean.getOrder_info().getFormated_total());
        tvQuansChoose.setText(orderDetailBean.getOrder_info().getPayment().getPay_desc());
        // Placeholder defaults for type and payee. Invoice branches below that find an empty value
        // leave these in place. For example, a normal individual invoice with an empty inv_payee
        // keeps the placeholder in tv_bill_head. tv_invoice_content and tv_bill_head_type get no
        // default on this path, so they keep whatever text they already had.
        tvBillType.setText("无");
        tv_bill_head.setText("无");
        // There are three cases. With no invoice object, control goes to the else below. An empty
        // inv_type changes nothing beyond the defaults above. Otherwise inv_type picks the layout.
        if (orderDetailBean.getOrder_info().getInvoice() != null) {
            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_type())) {
                // Only the exact strings normal_invoice and email_invoice are handled. Any other
                // non-empty type leaves both invoice layouts at their current visibility.
                if(orderDetailBean.getOrder_info().getInvoice().getInv_type().equals("normal_invoice")){
                    //普通发票
                    layout_bill_info.setVisibility(View.VISIBLE);
                    layout_bill_info_2.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_payee_type())) {
                        // The payee type chooses the field set. Exactly "individual" fills the
                        // personal fields, and any other non-empty value takes the company path.
                        // An empty payee type fills nothing, so type and payee keep the defaults.
                        if (orderDetailBean.getOrder_info().getInvoice().getInv_payee_type().equals("individual")){
                            //个人
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_type_name())) {
                                tvBillType.setText(orderDetailBean.getOrder_info().getInvoice().getInv_type_name());
                            }
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_content())) {
                                tv_invoice_content.setText(orderDetailBean.getOrder_info().getInvoice().getInv_content());
                            }
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_payee_type_name())) {
                                tv_bill_head_type.setText(orderDetailBean.getOrder_info().getInvoice().getInv_payee_type_name());//个人
                            }
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_payee())) {
                                tv_bill_head.setText(orderDetailBean.getOrder_info().getInvoice().getInv_payee());
                            }
                        }else{
                            //单位发票
                            ll_duty.setVisibility(View.VISIBLE);
                            //发票类型
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_type_name())) {
                                tvBillType.setText(orderDetailBean.getOrder_info().getInvoice().getInv_type_name());
                            }
                            //发票内容
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_content())) {
                                tv_invoice_content.setText(orderDetailBean.getOrder_info().getInvoice().getInv_content());
                            }
                            //识别码
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getVat_inv_taxpayer_id())) {
                                tv_bill_duty.setText(orderDetailBean.getOrder_info().getInvoice().getVat_inv_taxpayer_id());
                            }
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getInv_payee_type_name())) {
                                tv_bill_head_type.setText(orderDetailBean.getOrder_info().getInvoice().getInv_payee_type_name());//单位发票
                            }
                            if (!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice().getVat_inv_company_name())) {
                                //企业名称
                                tv_bill_head.setText(orderDetailBean.getOrder_info().getInvoice().getVat_inv_company_name());
                            }
                            // Only the company path relabels the payee row and shows the
                            // taxpayer-id row. The individual path leaves both as they were.
                            tv_bill_head_hit.setText(getString(R.string.company_name_));
                        }
                    }
                }else{
                    // Unlike the normal-invoice path, these setText calls have no emptiness
                    // checks, so the bean's values are written as they are.
                    if(orderDetailBean.getOrder_info().getInvoice().getInv_type().equals("email_invoice")){
                        // 增至发票
                        layout_bill_info.setVisibility(View.GONE);
                        layout_bill_info_2.setVisibility(View.VISIBLE);
                        //发票类型
                        tv_bill_type_.setText(orderDetailBean.getOrder_info().getInvoice().getInv_type_name());
                        //银行账户
                        tv_bank_account.setText(orderDetailBean.getOrder_info().getInvoice().getVat_inv_bank_account());
                        //注册地址
                        tv_registered_address.setText(orderDetailBean.getOrder_info().getInvoice().getVat_inv_registration_address());
                        //公司电话
                        tv_registered_telephone.setText(orderDetailBean.getOrder_info().getInvoice().getVat_inv_registration_phone());

                        //开户银行
                        tv_bank_name.setText(orderDetailBean.getOrder_info().getInvoice().getVat_inv_deposit_bank());
                        tv_content.setText(orderDetailBean.getOrder_info().getInvoice().getInv_content());
                        // tv_content receives the invoice content and is then hidden, so the text
                        // is only stored on the view.
                        tv_content.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            // With no invoice, both invoice layouts are hidden and the four summary fields show
            // the placeholder.
            tvBillType.setText("无");
            tv_invoice_content.setText("无");
            tv_bill_head.setText("无");
            tv_bill_head_type.setText("无");
            layout_bill_info.setVisibility(View.GONE);
            layout_bill_info_2.setVisibility(View.GONE);
        }

        tvLeaveMessage.setText(orderDetailBean.getOrder_info().getMessage());
        //按钮检测：已取消的订单（status 7）按 MyOrderFramgentAdapter 的映射给出删除订单（tag 4）
        if (orderDetailBean.getOrder_info().getStatus() == 7) {
            // Status 7 goes through MyOrderFramgentAdapter with the status and 0 as its last two
            // arguments. Every other status goes through MyOrderAdapter with order_handle and
            // status. Both helpers receive the two buttons and the status view.
            MyOrderFramgentAdapter.checkCando(commit2, commit, orderStatus, orderDetailBean.getOrder_info().getStatus(), 0);
        } else {
            MyOrderAdapter.checkCando(commit2, commit, orderStatus, orderDetailBean.getOrder_info().getOrder_handle(), orderDetailBean.getOrder_info().getStatus());
        }
        // Runs after checkCando, so for status 3 this fixed label replaces any status text set
        // before it. Other statuses keep that text.
        if(orderDetailBean.getOrder_info().getStatus()!=0){
            if(orderDetailBean.getOrder_info().getStatus()==3){
                orderStatus.setText("待发货");
            }
        }
        //付款方式
        ImageLoader.getInstance().displayImage("https://shop.example/"+orderDetailBean.getOrder_info().getPayment().getIcon(), imgTypeIcon);
        // The first icon URL is the shop host plus the payment's icon path. When pay_id is the
        // string "0", a second request for the same ImageView asks for the balance icon, and
        // Universal Image Loader lets the later request for a view replace the earlier one.
        // "0".equals(...) also tolerates a null pay_id.
        if("0".equals(orderDetailBean.getOrder_info().getPayment().getPay_id())){
            ImageLoader.getInstance().displayImage("https://shop.example/data/payment/icon/balance.png", imgTypeIcon);
        }
        // Built last so that the goods list reflects the same order status as the buttons; see
        // initGoodsLists.
        initGoodsLists(orderDetailBean);

        // Replaces the binder's debouncing listener on commit, so its clicks come here instead of
        // to onViewClicked. Only tag 1, cancel, is acted on. The handler is set again on every
        // initView, and each time it captures that call's bean.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button must carry an Integer tag. A missing tag or a tag of another type
                // throws here.
                int tag=(int)v.getTag();
                if(tag==1){
                    //取消订单
                    DialogUtil.getInstance().ShowDeleteDialog(OrderDetailActivity.this, "是否取消？", "您是否取消该订单？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final Dialog loaddialog = DialogUtil.loadingDialog(OrderDetailActivity.this);
                            loaddialog.show();
                            // Runs only after the user confirms. The request uses the order id
                            // from the loaded bean, not order_id from the bundle.
                            orderAction.UserOrder(OrderActionImpl.OrderCancle, BaseApplication.user_id, orderDetailBean.getOrder_info().getOrder_id(), new ActionCallbackListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    //订单取消，刷新订单列表
                                    Intent intent1=new Intent();
                                    // A successful cancel only broadcasts this action so that
                                    // order list screens refresh. This screen is not reloaded. On
                                    // error the dialog closes and the error is shown.
                                    intent1.setAction("com.bradano.order_list.updata");
                                    OrderDetailActivity.this.sendBroadcast(intent1);
                                    loaddialog.dismiss();
                                }
                                @Override
                                public void onError(String error) {
                                    loaddialog.dismiss();
                                    BaseActivity.showToast(OrderDetailActivity.this, error);
                                }
                            });
                        }
                    });
                }
            }
        });
        // Like commit, this replaces the binder's listener. The checked tags are 1 pay, 2 confirm
        // arrival, 4 delete and 5 review. Any other tag does nothing.
        commit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                if (tag == 1) {
                    //在线支付
                    Intent intent = new Intent(OrderDetailActivity.this, PaymentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", orderDetailBean.getOrder_info().getOrder_id());
                    bundle.putString("order_price", orderDetailBean.getOrder_info().getFormated_order_amount());
                    bundle.putString("type", "2");
                    intent.putExtra("data", bundle);
                    startActivity(intent);
                    // The payment screen gets the order id, the formatted order amount and type
                    // "2" inside a "data" bundle. Finishing here removes this screen from the back
                    // stack.
                    OrderDetailActivity.this.finish();
                }
                if (tag == 2) {
                    //确认到货
                    DialogUtil.getInstance().ShowDeleteDialog(OrderDetailActivity.this, "是否确认？", "您是否确认该订单商品已送达？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final Dialog loaddialog = DialogUtil.loadingDialog(OrderDetailActivity.this);
                            loaddialog.show();
                            orderAction.UserOrder(OrderActionImpl.OrderArrive, BaseApplication.user_id, orderDetailBean.getOrder_info().getOrder_id(), new ActionCallbackListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    // On success, loadData runs initView again, which resets the
                                    // buttons from the new status. On error the dialog only closes
                                    // and no message is shown.
                                    loadData();
                                    loaddialog.dismiss();
                                }

                                @Override
                                public void onError(String error) {
                                    loaddialog.dismiss();
                                }
                            });
                        }
                    });
                }
                if (tag == 4) {
                    //删除订单
                    DialogUtil.getInstance().ShowDeleteDialog(OrderDetailActivity.this, "是否删除？", "您是否删除该订单？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final Dialog loaddialog = DialogUtil.loadingDialog(OrderDetailActivity.this);
                            loaddialog.show();
                            // Same flow as confirm arrival, but with the delete action; a
                            // successful delete also reloads this same order id.
                            orderAction.UserOrder(OrderActionImpl.OrderDelete, BaseApplication.user_id, orderDetailBean.getOrder_info().getOrder_id(), new ActionCallbackListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    loadData();
                                    loaddialog.dismiss();
                                }

                                @Override
                                public void onError(String error) {
                                    loaddialog.dismiss();
                                }
                            });
                        }
                    });
                }
                if (tag == 5) {  //去评价
                    //跳转评价界面
                    Intent intent1 = new Intent(OrderDetailActivity.this,OrderCommentActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("order_id",orderDetailBean.getOrder_info().getOrder_id());
                    intent1.putExtra("data",bundle2);
                    // Unlike payment, opening the review screen leaves this activity open
                    // underneath.
                    startActivity(intent1);
                }
            }
        });
    }

    /**
     * Makes a new adapter from the goods list on each call. For status 3 or 4 it calls
     * setBackOrder(true) and passes the order info; for every other status it calls
     * setBackOrder(false).
     */
    private void initGoodsLists(OrderDetailBean orderDetailBean) {
        goodsListadapter = new GoodsListAdapter(orderDetailBean.getGoods_list(), this, R.layout.item_goods_list);
        listviewGoodsList.setAdapter(goodsListadapter);
        if (orderDetailBean.getOrder_info().getStatus() == 3 || orderDetailBean.getOrder_info().getStatus() == 4) {
            goodsListadapter.setBackOrder(true);
            goodsListadapter.setOrderInfoBean(orderDetailBean.getOrder_info());
        } else {
            goodsListadapter.setBackOrder(false);
        }
    }

    /**
     * 加载失败点击监听
     */
    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_detail;
    }


    /**
     * Receives clicks from the binder's listeners on these four ids. commit and commit2 reach it
     * only until initView replaces their listeners, and the commit case does nothing. Both
     * shipping views open ShippingStatusActivity in the same way.
     */
    @OnClick({R.id.wuliu_layout, R.id.layout_wuliu_info, R.id.commit, R.id.commit2})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.commit:
                break;
            case R.id.layout_wuliu_info://查看物流
                // Needs a loaded bean. It opens tracking only when invoice_no is non-empty,
                // passing it as typeNu and shipping_name as typeCom; otherwise the tap does
                // nothing.
                if (null!=orderDetailBean.getOrder_info().getInvoice_no()&&!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice_no())) {
                    bundle = new Bundle();
                    bundle.putString("typeNu",orderDetailBean.getOrder_info().getInvoice_no());
                    bundle.putString("typeCom",orderDetailBean.getOrder_info().getShipping_name());
                    openActivity(ShippingStatusActivity.class,bundle);
                }
                break;
            case R.id.wuliu_layout:     //查看物流
                if (null!=orderDetailBean.getOrder_info().getInvoice_no()&&!TextUtils.isEmpty(orderDetailBean.getOrder_info().getInvoice_no())) {
                    bundle = new Bundle();
                    bundle.putString("typeNu",orderDetailBean.getOrder_info().getInvoice_no());
                    bundle.putString("typeCom",orderDetailBean.getOrder_info().getShipping_name());
                    openActivity(ShippingStatusActivity.class,bundle);
                }
                break;
        }
    }

    private void toAliPay(String sn){
          Bundle bundle=new Bundle();
          bundle.putString("type","2");
          bundle.putString("order_id",order_id);
          bundle.putString("order_price",orderDetailBean.getOrder_info().getFormated_order_amount());
          openActivity(PaymentActivity.class,bundle);
       }
}
