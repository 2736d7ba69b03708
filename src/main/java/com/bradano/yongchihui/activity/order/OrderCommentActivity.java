package com.bradano.yongchihui.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonParser;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.OrderDetailBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.AddPhotoRVAdapter;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价订单中的一件商品：星级（商品、服务、发货、物流）、文字、最多 5 张图片，发到 user/addUserComment。
 * 参数 "data"：order_id，及 goods_id、rec_id；只有 order_id 时先取订单详情，评价其中第一件商品。
 */
public class OrderCommentActivity extends BaseActivity implements AddPhotoRVAdapter.OnActionCallback {
    private static final int MAX_PHOTO = 5;

    private RatingBar rbGoods, rbService, rbSend, rbShipping;
    private EditText etContent;
    private AddPhotoRVAdapter addPhotoRVAdapter;
    //第 0 格是添加图片的按钮，之后是选好的图片
    private List<AddPhotoRVAdapter.AddPhotoEntity> photos = new ArrayList<>();
    private ImagePicker imagePicker = new ImagePicker();
    private OrderActionImpl orderAction;
    private String order_id, goods_id, rec_id;

    @Override
    public int setLayout() {
        return R.layout.activity_order_comment;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.evaluation);
    }

    @Override
    public void init() {
        orderAction = new OrderActionImpl(this);
        rbGoods = (RatingBar) findViewById(R.id.rb_goods);
        rbService = (RatingBar) findViewById(R.id.rb_service);
        rbSend = (RatingBar) findViewById(R.id.rb_send);
        rbShipping = (RatingBar) findViewById(R.id.rb_shipping);
        etContent = (EditText) findViewById(R.id.et_content);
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
        rec_id = bundle.getString("rec_id");
        if (TextUtils.isEmpty(goods_id)) {
            loadData();
        }
    }

    /**
     * 只带了 order_id：取订单详情，评价第一件商品
     */
    @Override
    public void loadData() {
        orderAction.getUserOrderDetail(BaseApplication.user_id, order_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                List<GoodsBean> goods_list = ((OrderDetailBean) data).getGoods_list();
                if (goods_list != null && goods_list.size() > 0) {
                    goods_id = goods_list.get(0).getGoods_id();
                    rec_id = goods_list.get(0).getRec_id();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.showToast(OrderCommentActivity.this, message);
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
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请输入评价内容");
            return;
        }
        if (TextUtils.isEmpty(goods_id)) {
            ToastUtil.showToast(this, "没有可评价的商品");
            return;
        }
        String goods_rank = String.valueOf((int) rbGoods.getRating());
        onDialogStart();
        orderAction.addUserComment(BaseApplication.user_id, goods_id, order_id, goods_rank, rec_id, null, content,
                String.valueOf((int) rbService.getRating()), String.valueOf((int) rbSend.getRating()),
                String.valueOf((int) rbShipping.getRating()), goods_rank,
                photo(1), photo(2), photo(3), photo(4), photo(5)).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String key, Object data) {
                onDialogEnd();
                ToastUtil.showToast(OrderCommentActivity.this, JsonParser.parseString((String) data).getAsJsonObject().get("message").getAsString());
                //刷新订单列表
                EventBusUtil.sendEvent(new Event<>("refresh_data", ""));
                sendBroadcast(new Intent("com.bradano.order_list.updata"));
                finish();
            }

            @Override
            public void onError(String message) {
                onDialogEnd();
                ToastUtil.showToast(OrderCommentActivity.this, message);
            }

            @Override
            public void onFailure(int errorEvent, String message) {
                onDialogEnd();
                ToastUtil.showToast(OrderCommentActivity.this, message);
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
