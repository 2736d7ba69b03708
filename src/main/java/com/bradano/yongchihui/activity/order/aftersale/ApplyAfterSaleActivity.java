package com.bradano.yongchihui.activity.order.aftersale;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.gson.JsonParser;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.OrderInfoBean;
import com.bradano.action.bean.OrdersBean;
import com.bradano.action.bean.ToCreateUserBackOrderBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.AddPhotoRVAdapter;
import com.bradano.yongchihui.adapter.NAfterSaleProductRVAdapter;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后：先经 user/ToCreateUserBackOrder 取可退的商品，再选售后类型、原因，填写说明、最多 9 张图片，
 * 发到 user/apply_back_order。参数 "data" 有四种：只有 order_id；ordersBean（整单）；
 * goodsBean、orderInfoBean、goods_id（一件商品）；order_id、goods_id、product_id、type_id、title_name（退款无需退货）。
 */
public class ApplyAfterSaleActivity extends BaseActivity implements AddPhotoRVAdapter.OnActionCallback {
    private static final int MAX_PHOTO = 9;
    //售后类型：1 退货退款，4 仅退款（无需退货）
    private static final String BACK_TYPE_RETURN = "1";
    private static final String BACK_TYPE_REFUND = "4";

    private NAfterSaleProductRVAdapter productAdapter;
    private AddPhotoRVAdapter addPhotoRVAdapter;
    //第 0 格是添加图片的按钮，之后是选好的图片
    private List<AddPhotoRVAdapter.AddPhotoEntity> photos = new ArrayList<>();
    private ImagePicker imagePicker = new ImagePicker();
    private RadioGroup rgBackType;
    private Spinner spReason;
    private EditText etBackContent;
    private OrderActionImpl orderAction;
    private String order_id, order_sn, goods_id, product_id, type_id, order_all;

    @Override
    public int setLayout() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    public String setTopTitle() {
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
        photos.add(new AddPhotoRVAdapter.AddPhotoEntity());
        RecyclerView rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        addPhotoRVAdapter = new AddPhotoRVAdapter(this, R.layout.item_add_photo, photos, this);
        rvPhoto.setAdapter(addPhotoRVAdapter);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        if (bundle == null) {
            setNoContentVisible(true);
            return;
        }
        order_id = bundle.getString("order_id");
        goods_id = bundle.getString("goods_id");
        product_id = bundle.getString("product_id");
        type_id = bundle.getString("type_id");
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
        orderAction.getUserBackOrderDetail(BaseApplication.user_id, order_id, goods_id, product_id, type_id, TAG, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                ToCreateUserBackOrderBean.DataBean bean = ((ToCreateUserBackOrderBean) data).getData();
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
        String back_type = rgBackType.getCheckedRadioButtonId() == R.id.rb_refund ? BACK_TYPE_REFUND : BACK_TYPE_RETURN;
        String back_content = etBackContent.getText().toString().trim();
        if (TextUtils.isEmpty(back_content)) {
            ToastUtil.showToast(this, "请填写问题描述");
            return;
        }
        onDialogStart();
        orderAction.apply_back_order(BaseApplication.user_id, null, product_id, null, null, order_id, order_all, order_sn, goods_id,
                spReason.getSelectedItem().toString(), back_content, null, back_type,
                photo(1), photo(2), photo(3), photo(4), photo(5), photo(6), photo(7), photo(8), photo(9))
                .setiRequestListener(new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String key, Object data) {
                        onDialogEnd();
                        ToastUtil.showToast(ApplyAfterSaleActivity.this, JsonParser.parseString((String) data).getAsJsonObject().get("message").getAsString());
                        //刷新订单列表
                        EventBusUtil.sendEvent(new Event<>("refresh_data", ""));
                        sendBroadcast(new Intent("com.bradano.order_list.updata"));
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        onDialogEnd();
                        ToastUtil.showToast(ApplyAfterSaleActivity.this, message);
                    }

                    @Override
                    public void onFailure(int errorEvent, String message) {
                        onDialogEnd();
                        ToastUtil.showToast(ApplyAfterSaleActivity.this, message);
                    }
                });
    }

    private String photo(int index) {
        return index < photos.size() ? photos.get(index).getPath() : null;
    }

    @Override
    public void onPhotoClick(int position) {
        if (position != 0) {
            return;
        }
        if (photos.size() > MAX_PHOTO) {
            ToastUtil.showToast(this, "最多上传" + MAX_PHOTO + "张图片");
            return;
        }
        imagePicker.setCropImage(false);
        imagePicker.startGallery(this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                photos.add(new AddPhotoRVAdapter.AddPhotoEntity(imageUri.getPath()));
                addPhotoRVAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDeleteClick(int position) {
        photos.remove(position);
        addPhotoRVAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
