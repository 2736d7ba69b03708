/*
 * Collects a rating and review for one product of an order and sends them. init binds four
 * RatingBars, the text field and a PhotoGrid, then reads order_id, goods_id and rec_id from
 * bundle. Only when goods_id is absent does loadData fetch the order and take its first product.
 * submit checks the input, calls addUserComment and leaves the reply to PhotoGrid.submitted.
 * onActivityResult has to pass results on to the grid so that picked images arrive.
 */
package com.bradano.yongchihui.activity.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.OrderDetailBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价订单中的一件商品：星级（商品、服务、发货、物流）、文字、最多 5 张图片，发到 user/addUserComment。
 * 参数 "data"：order_id，及 goods_id、rec_id；只有 order_id 时先取订单详情，评价其中第一件商品。
 */
public class OrderCommentActivity extends BaseActivity {
    /**
     * Matches photo(1) to photo(5) in submit: PhotoGrid keeps slot 0 for the add button and puts
     * images in slots 1 to max.
     */
    private static final int MAX_PHOTO = 5;

    private RatingBar rbGoods, rbService, rbSend, rbShipping;
    private EditText etContent;
    private PhotoGrid photoGrid;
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
        photoGrid = new PhotoGrid(this, (RecyclerView) findViewById(R.id.rv_photo), MAX_PHOTO);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Without a bundle the empty state is shown. The submit button is already wired, and a
        // press would stop at the goods_id check.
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
                    // Filled in asynchronously, so a submit made before this reply arrives stops
                    // at the goods_id check. When the order has no goods, both fields keep their
                    // earlier values.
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
        // Content is checked first, so an empty review is refused even when there is no product.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, "请输入评价内容");
            return;
        }
        if (TextUtils.isEmpty(goods_id)) {
            ToastUtil.showToast(this, "没有可评价的商品");
            return;
        }
        // The int cast cuts ratings to whole stars, so 3.5 becomes "3". The product rating is sent
        // in two argument positions.
        String goods_rank = String.valueOf((int) rbGoods.getRating());
        // The dialog is closed by the listener from PhotoGrid.submitted, whether the request
        // succeeds, errors or fails.
        onDialogStart();
        orderAction.addUserComment(BaseApplication.user_id, goods_id, order_id, goods_rank, rec_id, null, content,
                String.valueOf((int) rbService.getRating()), String.valueOf((int) rbSend.getRating()),
                String.valueOf((int) rbShipping.getRating()), goods_rank,
                photoGrid.photo(1), photoGrid.photo(2), photoGrid.photo(3), photoGrid.photo(4), photoGrid.photo(5)).setiRequestListener(PhotoGrid.submitted(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the image picker never receives the gallery result and no
        // picture is added.
        photoGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }
}
