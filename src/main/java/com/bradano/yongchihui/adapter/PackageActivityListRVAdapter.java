/*
 * Shows the goods of a package activity and lets the user add one to the cart from its row.
 * convert fills the name, sold share and both prices, then wires two clicks. The row opens
 * Mall_GoodsDetailActivity with the goods_id, and the cart icon calls submit_product with the
 * item's comma-separated attribute values. submit_product sends the item as JSON through
 * GoodsActionImpl behind a loading dialog and, on success, posts a refresh event over the event
 * bus. If the user is not logged in, it opens the login screen and runs itself again afterwards.
 */
package com.bradano.yongchihui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bradano.RetrofitHttpApi.bean.SpikeGoodBean;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.bean.SubmitProductBean_POST;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PackageActivityListRVAdapter extends PullRecylerBaseAdapter<SpikeGoodBean.DataBean.ListBean.GoodsListBean> {

    public PackageActivityListRVAdapter(Context context, int layoutId, List<SpikeGoodBean.DataBean.ListBean.GoodsListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    public void convert(PullRecylerViewHolder holder, SpikeGoodBean.DataBean.ListBean.GoodsListBean data) {

        TextView mark_price = (TextView) holder.getView(R.id.tv_shop_price);

        holder.setText(R.id.tv_goods_name, data.getGoods_name());
        // The sold label is the string resource text_sold followed by sell_percent as given.
        holder.setText(R.id.tv_number, context.getString(R.string.text_sold) + data.getSell_percent());
        // tv_shop_price gets the market price and is struck through below, while tv_mark_price
        // gets the goods price.
        holder.setText(R.id.tv_shop_price, data.getFormat_market_price());
        holder.setText(R.id.tv_mark_price, data.getFormat_goods_price());
        holder.setText(R.id.tv_product_attr, data.getAttr_name());

        MyUtil.setTextLine(mark_price); //中划线

        // The adapter must be built with an Activity context; any other Context fails this cast
        // when the first row binds.
        final Activity activity = (Activity) context;

        ImageUtil.getInstance().loadImage("https://shop.example/" + data.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic));

        holder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyUtil.isFastClick()) {
                    Intent intent_activity = new Intent(activity, Mall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", data.getGoods_id());
                    intent_activity.putExtras(bundle);
                    activity.startActivity(intent_activity);
                }
            }
        });

        holder.getView(R.id.iv_add_c).setOnClickListener(new View.OnClickListener() {//添加购物车
            @Override
            public void onClick(View v) {
                // A logged-out user only gets a toast here and the cart is not touched.
                if (!LoginUtil.isLogin(activity)) {
                    ToastUtil.showToast(activity, activity.getString(R.string.please_login));
                    return;
                } else {
                    List<String> list = new ArrayList<>();
                    // An attr_value of "12,15" becomes the spec list ["12", "15"], and an empty or
                    // null value leaves an empty list. Arrays.asList returns a fixed-size list, so
                    // this spec list cannot be grown later.
                    if (!TextUtils.isEmpty(data.getAttr_value())) {
                        list = Arrays.asList(data.getAttr_value().split(","));
                    }
                    // Sent as quick "0" with a quantity of "1", which is the case that sends the
                    // refresh event and the toast on success.
                    submit_product("0", "1", list, data.getGoods_id());
                }
            }
        });
    }

    private void submit_product(final String quick, final String order_number, final List<String> spec, final String goods_id) {
        GoodsActionImpl GoodsAction_impl = new GoodsActionImpl(context);

        // When the user is not logged in, the login screen opens with a callback that calls this
        // method again with the same arguments. The add then goes through after login without
        // another tap.
        if (!LoginUtil.isLogin(context)) {
            LoginUtil.onLoginAfterToDoListener onLoginAfterToDoListener = new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec, goods_id);
                }
            };
            LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, onLoginAfterToDoListener);
            return;
        }

        SubmitProductBean_POST post = new SubmitProductBean_POST();
        post.setGoods_id(goods_id);
        post.setQuick(quick);
        post.setNumber(order_number);
        post.setSpec(spec);
        // parent is set to "0" on every request from this adapter.
        post.setParent("0");

        Gson gson = new Gson();
        String post_json = gson.toJson(post);

        // The dialog is shown before the request and dismissed in both onSuccess and onError, so
        // it closes whatever the outcome.
        final Dialog dialog = DialogUtil.loadingDialog(context);
        dialog.show();

        GoodsAction_impl.submit_product_post(BaseApplication.user_id, post_json, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // Only adds whose quick is not "1" send the refresh event and the toast. The event
                // carries the tag "SpikeGoodListRVAdapter" and "Refresh", and data must be a
                // SubmitProductBean for the cast to work.
                if (!TextUtils.equals(quick, "1")) {
                    Event<String> event = new Event<>("SpikeGoodListRVAdapter", "Refresh");
                    EventBusUtil.sendEvent(event);
                    Toast.makeText(context, ((SubmitProductBean) data).getMessage(), Toast.LENGTH_SHORT).show();
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String error) {
                // The error text from the action layer is shown as it is.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

}
