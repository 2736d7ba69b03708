/*
 * Collects and submits an after-sale request. init builds the product list, the type radio group,
 * the reason spinner and a photo grid of up to nine pictures, then takes ids from the launch
 * bundle. loadData asks the server for the goods that can be returned and keeps order_all for
 * later. submit checks the description, then sends the type, reason, description, nine photo slots
 * and the ids gathered earlier, and the listener from PhotoGrid.submitted receives the reply.
 * Picked images reach the grid only because onActivityResult forwards every result to it.
 */
package com.bradano.yongchihui.activity.order.aftersale;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.OrderInfoBean;
import com.bradano.action.bean.OrdersBean;
import com.bradano.action.bean.ToCreateUserBackOrderBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.PhotoGrid;
import com.bradano.yongchihui.adapter.NAfterSaleProductRVAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后：先经 user/ToCreateUserBackOrder 取可退的商品，再选售后类型、原因，填写说明、最多 9 张图片，
 * 发到 user/apply_back_order。参数 "data" 有四种：只有 order_id；ordersBean（整单）；
 * goodsBean、orderInfoBean、goods_id（一件商品）；order_id、goods_id、product_id、type_id、title_name（退款无需退货）。
 */
public class ApplyAfterSaleActivity extends BaseActivity {
    /**
     * Matches the nine photo slots read one by one in submit.
     */
    private static final int MAX_PHOTO = 9;
    //售后类型：1 退货退款，4 仅退款（无需退货）
    private static final String BACK_TYPE_RETURN = "1";
    private static final String BACK_TYPE_REFUND = "4";

    private NAfterSaleProductRVAdapter productAdapter;
    private PhotoGrid photoGrid;
    private RadioGroup rgBackType;
    private Spinner spReason;
    private EditText etBackContent;
    private OrderActionImpl orderAction;
    /**
     * The first five come from the launch bundle in init, and order_all comes from the loadData
     * reply; any that stay unset are sent as null.
     */
    private String order_id, order_sn, goods_id, product_id, type_id, order_all;

    @Override
    public int setLayout() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    public String setTopTitle() {
        // The refund-only launch passes its own title; every other launch gets the default title.
        if (bundle != null && bundle.getString("title_name") != null) {
            return bundle.getString("title_name");
        }
        return getString(R.string.apply_after_sale);
    }

    @Override
    public void init() {
        orderAction = new OrderActionImpl(this);
        RecyclerView rvProduct = (RecyclerView) findViewById(R.id.rv_product);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        rvProduct.setNestedScrollingEnabled(false);
        productAdapter = new NAfterSaleProductRVAdapter(this, R.layout.item_after_sale_product_detail,
                new ArrayList<ToCreateUserBackOrderBean.DataBean.GoodsListBean>());
        rvProduct.setAdapter(productAdapter);
        rgBackType = (RadioGroup) findViewById(R.id.rg_back_type);
        spReason = (Spinner) findViewById(R.id.sp_reason);
        ArrayAdapter<CharSequence> reasonAdapter = ArrayAdapter.createFromResource(this, R.array.after_sale_reasons,
                android.R.layout.simple_spinner_item);
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spReason.setAdapter(reasonAdapter);
        etBackContent = (EditText) findViewById(R.id.et_back_content);
        photoGrid = new PhotoGrid(this, (RecyclerView) findViewById(R.id.rv_photo), MAX_PHOTO);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        if (bundle == null) {
            setNoContentVisible(true);
            return;
        }
        order_id = bundle.getString("order_id");
        goods_id = bundle.getString("goods_id");
        product_id = bundle.getString("product_id");
        type_id = bundle.getString("type_id");
        // Later sources overwrite earlier ones: bundle strings first, then ordersBean, goodsBean,
        // orderInfoBean. With goodsBean and orderInfoBean both present, order_id comes from
        // orderInfoBean while product_id still comes from goodsBean.
        OrdersBean ordersBean = (OrdersBean) bundle.getSerializable("ordersBean");
        if (ordersBean != null) {
            order_id = ordersBean.getOrder_id();
            order_sn = ordersBean.getOrder_sn();
        }
        GoodsBean goodsBean = (GoodsBean) bundle.getSerializable("goodsBean");
        if (goodsBean != null) {
            order_id = goodsBean.getOrder_id();
            product_id = goodsBean.getProduct_id();
        }
        OrderInfoBean orderInfoBean = (OrderInfoBean) bundle.getSerializable("orderInfoBean");
        if (orderInfoBean != null) {
            order_id = orderInfoBean.getOrder_id();
            order_sn = orderInfoBean.getOrder_sn();
        }
        //退款无需退货：类型已定
        if (BACK_TYPE_REFUND.equals(type_id)) {
            rgBackType.check(R.id.rb_refund);
            rgBackType.setVisibility(View.GONE);
        }
        loadData();
    }

    @Override
    public void loadData() {
        // type_id is passed through unchanged, null included, and the user id comes from the
        // application-wide value.
        orderAction.getUserBackOrderDetail(BaseApplication.user_id, order_id, goods_id, product_id, type_id, TAG, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                ToCreateUserBackOrderBean.DataBean bean = ((ToCreateUserBackOrderBean) data).getData();
                // order_all is only known once this call succeeds; a submit before then sends it
                // as null.
                order_all = bean.getOrder_all();
                productAdapter.updatalist(bean.getGoods_list());
            }

            @Override
            public void onError(String message) {
                setNoContentVisible(true, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            submit();
        }
    }

    private void submit() {
        // Anything other than rb_refund being checked, including nothing checked, counts as
        // return-and-refund "1".
        String back_type = rgBackType.getCheckedRadioButtonId() == R.id.rb_refund ? BACK_TYPE_REFUND : BACK_TYPE_RETURN;
        String back_content = etBackContent.getText().toString().trim();
        // The description is trimmed first, so whitespace-only text is rejected the same as empty
        // text.
        if (TextUtils.isEmpty(back_content)) {
            ToastUtil.showToast(this, "请填写问题描述");
            return;
        }
        // The progress dialog opens before the request; the reply goes to the listener built by
        // PhotoGrid.submitted.
        onDialogStart();
        // The photos are read from the grid by slot number, 1 through 9, in that order.
        orderAction.apply_back_order(BaseApplication.user_id, null, product_id, null, null, order_id, order_all, order_sn, goods_id,
                spReason.getSelectedItem().toString(), back_content, null, back_type,
                photoGrid.photo(1), photoGrid.photo(2), photoGrid.photo(3), photoGrid.photo(4), photoGrid.photo(5), photoGrid.photo(6), photoGrid.photo(7), photoGrid.photo(8), photoGrid.photo(9))
                .setiRequestListener(PhotoGrid.submitted(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid receives every activity result this page gets, after the base class has seen
        // it.
        photoGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
