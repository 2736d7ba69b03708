/*
 * Shows one after-sale order's details: its identifiers, status, dates, amounts, refund type and
 * reason, and a list of its goods. init reads the order_id key from the incoming bundle into
 * back_id. Only when a bundle is present does it bind the views, set up the goods list and request
 * the detail. The request callback fills the text views and hands goods_list to the adapter, so
 * initView and initParams must run before loadData.
 */
package com.bradano.yongchihui.activity.order.aftersale;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.RefundDetailsBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.AfterSaleProductDetailRVAdapter;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.ArrayList;

public class AfterSaleDetailActivity extends BaseActivity {
    protected TextView tvAfterSaleSnHint;
    protected TextView tvAfterSaleSn;
    protected TextView tvOrderStatusHint;
    protected TextView tvOrderStatus;
    protected TextView tvAfterSaleDateHint;
    protected TextView tvAfterSaleDate;
    protected TextView tvOrderInfoHint;
    protected RecyclerView rv;
    protected ImageView ivHorLine0;
    protected TextView tvOrderSnHint;
    protected TextView tvOrderSn;
    protected TextView tvOrderDateHint;
    protected TextView tvOrderDate;
    protected TextView tvOrderAmountHint;
    protected TextView tvOrderAmount;
    protected TextView tvAfterSaleInfoHint;
    protected TextView tvAfterSaleTypeHint;
    protected TextView tvAfterSaleType;
    protected ImageView ivHorLine1;
    protected TextView tvReturnAmountHint;
    protected TextView tvReturnAmount;
    protected ImageView ivHorLine2;
    protected TextView tvAfterSaleReasonHint;
    protected TextView tvAfterSaleReason;

    private AfterSaleProductDetailRVAdapter productRVAdapter;
    /**
     * Identifier sent with the detail request, filled from the order_id extra that
     * AfterSaleActivity puts in.
     */
    private String back_id;
    private OrderActionImpl orderAction;

    @Override
    public String setTopTitle() {
        return getString(R.string.order_detail);
    }

    @Override
    public void init() {
        orderAction = new OrderActionImpl(this);
        loadAagin();
        // With no bundle nothing is bound or loaded, and the layout keeps its initial content.
        if (bundle != null) {
            back_id = bundle.getString("order_id");
            initView();
            initParams();
            loadData();
        }
    }

    @Override
    public void loadData() {
        // onDialogStart and onDialogEnd bracket the request, and each callback ends the dialog
        // before doing anything else.
        onDialogStart();
        orderAction.getUserAfterSaleOrderDetail(BaseApplication.user_id, back_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                onDialogEnd();
                // Any exception while casting or binding, such as a response whose data is null,
                // is printed and leaves the views as they were.
                try {
                    RefundDetailsBean bean = (RefundDetailsBean) data;
                    initViewData(bean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // A failure only closes the dialog: no message is shown and the fields keep their
                // initial text.
                onDialogEnd();
            }
        });
    }

    /**
     * Each text view receives one field of the response. Both the after-sale date and the order
     * date display add_time.
     */
    private void initViewData(RefundDetailsBean.DataBean bean) {
        tvAfterSaleSn.setText(bean.getBack_sn());
        tvOrderStatus.setText(bean.getBack_status());
        tvAfterSaleDate.setText(bean.getAdd_time());
        tvOrderSn.setText(bean.getOrder_sn());
        tvOrderDate.setText(bean.getAdd_time());
        tvOrderAmount.setText(bean.getFormat_order_amount());
        tvAfterSaleReason.setText(bean.getRefund_reason());
        tvAfterSaleType.setText(bean.getRefund_type());
        tvReturnAmount.setText(bean.getFormat_refund_amount());
        // The goods list is handed to the adapter's updatalist, following the empty list it was
        // created with in initParams.
        productRVAdapter.updatalist(bean.getGoods_list());
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Looks up every labelled field. It must run before initParams configures rv and before
     * initViewData writes to the text views.
     */
    private void initView() {
        tvAfterSaleSnHint = (TextView) findViewById(R.id.tv_after_sale_sn_hint);
        tvAfterSaleSn = (TextView) findViewById(R.id.tv_after_sale_sn);
        tvOrderStatusHint = (TextView) findViewById(R.id.tv_order_status_hint);
        tvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        tvAfterSaleDateHint = (TextView) findViewById(R.id.tv_after_sale_date_hint);
        tvAfterSaleDate = (TextView) findViewById(R.id.tv_after_sale_date);
        tvOrderInfoHint = (TextView) findViewById(R.id.tv_order_info_hint);
        rv = (RecyclerView) findViewById(R.id.rv);
        ivHorLine0 = (ImageView) findViewById(R.id.iv_hor_line_0);
        tvOrderSnHint = (TextView) findViewById(R.id.tv_order_sn_hint);
        tvOrderSn = (TextView) findViewById(R.id.tv_order_sn);
        tvOrderDateHint = (TextView) findViewById(R.id.tv_order_date_hint);
        tvOrderDate = (TextView) findViewById(R.id.tv_order_date);
        tvOrderAmountHint = (TextView) findViewById(R.id.tv_order_amount_hint);
        tvOrderAmount = (TextView) findViewById(R.id.tv_order_amount);
        tvAfterSaleInfoHint = (TextView) findViewById(R.id.tv_after_sale_info_hint);
        tvAfterSaleTypeHint = (TextView) findViewById(R.id.tv_after_sale_type_hint);
        tvAfterSaleType = (TextView) findViewById(R.id.tv_after_sale_type);
        ivHorLine1 = (ImageView) findViewById(R.id.iv_hor_line_1);
        tvReturnAmountHint = (TextView) findViewById(R.id.tv_return_amount_hint);
        tvReturnAmount = (TextView) findViewById(R.id.tv_return_amount);
        ivHorLine2 = (ImageView) findViewById(R.id.iv_hor_line_2);
        tvAfterSaleReasonHint = (TextView) findViewById(R.id.tv_after_sale_reason_hint);
        tvAfterSaleReason = (TextView) findViewById(R.id.tv_after_sale_reason);
    }

    /**
     * The adapter starts on an empty list, so rv has an adapter before the response arrives. The
     * response's goods are passed in later through updatalist.
     */
    private void initParams() {
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line),
                new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        ArrayList<GoodsBean> list = new ArrayList<>();
        productRVAdapter = new AfterSaleProductDetailRVAdapter(this, R.layout.item_after_sale_product_detail, list);
        rv.setAdapter(productRVAdapter);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_after_sale_detail;
    }
}
