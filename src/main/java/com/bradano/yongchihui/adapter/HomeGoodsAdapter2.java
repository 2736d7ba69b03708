/*
 * Binds each GoodsBean to a row: name, formatted price, a thumbnail loaded by ImageLoader, two
 * price labels and an add-to-cart icon that is made visible. submit_product posts a cart
 * submission through GoodsActionImpl with the current user id and shows a loading dialog until a
 * callback arrives. If the user is not logged in, it opens the login screen instead and runs again
 * with the same arguments once login finishes.
 */
package com.bradano.yongchihui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.bean.SubmitProductBean_POST;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.adapter.BaseAppAdapter;
import com.bradano.common.adapter.BaseViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class HomeGoodsAdapter2 extends BaseAppAdapter<GoodsBean> {

    /**
     * Kept from the constructor so submit_product can build the action, dialog, toasts and login
     * redirect.
     */
    Context context;

    public HomeGoodsAdapter2(List<GoodsBean> list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.context = context;
    }

    /**
     * Runs once for each row with that row's bean; pos is not read.
     */
    @Override
    public void convert(BaseViewHolder holder, final GoodsBean getGoods, int pos) {
        holder.setText(R.id.tv_goods_name, getGoods.getGoods_name());
        holder.setText(R.id.tv_goods_price, getGoods.getFormat_shop_price());
        // The URL is the fixed shop host with goods_thumb appended as given, so goods_thumb must
        // be a relative path; a null thumb becomes the text "null".
        ImageLoader.getInstance().displayImage(
                "https://shop.example/" + getGoods.getGoods_thumb(),
                (ImageView) holder.getView(R.id.img_good_pic), BaseApplication.options, new ImageLoadingListener() {
                    // Sets the default icon before the download, so the view shows it instead of
                    // any earlier picture until the bitmap arrives.
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        ImageView imageView = (ImageView) view;
                        imageView.setImageResource(R.drawable.defult_goods__icon_48dp);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        ImageView imageView = (ImageView) view;
                        imageView.setImageResource(R.drawable.defult_goods__icon_48dp);
                    }

                    // Left empty because displayImage puts the loaded bitmap into the view itself.
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
        // setText returns the holder, so the second label chains on; a user_get_price of 12.5
        // shows as ￥12.5元.
        holder.setText(R.id.tv_l2, "￥" + getGoods.getUser_get_price() + "元")
                .setText(R.id.tv_r2, "￥" + getGoods.getMax_get_price() + "元");
        holder.getView(R.id.iv_add_to_cart).setVisibility(View.VISIBLE);
    }


    private void submit_product(final String quick, final String order_number, final List<String> spec, final String goods_id) {
        GoodsActionImpl action = new GoodsActionImpl(context);
        // When not logged in, the listener reruns this method with the same final arguments after
        // login, and the return stops the request from being sent now.
        if (!LoginUtil.isLogin(context)) {
            LoginUtil.onLoginAfterToDoListener listener = new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec, goods_id);
                }
            };
            LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, listener);
            return;
        }
        SubmitProductBean_POST postbean = new SubmitProductBean_POST();
        postbean.setGoods_id(goods_id);
        postbean.setQuick(quick);
        postbean.setNumber(order_number);
        postbean.setSpec(spec);
        postbean.setParent("0");
        // The bean is sent as a JSON string together with BaseApplication.user_id.
        String post = new Gson().toJson(postbean);
        final Dialog dialog = DialogUtil.loadingDialog(context);
        dialog.show();
        action.submit_product_post(BaseApplication.user_id, post, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // TextUtils.equals accepts null, so a quick of "0" or null toasts the server
                // message and "1" shows nothing; success data must be a SubmitProductBean for the
                // cast.
                if (!TextUtils.equals(quick, "1")) {
                    String message = ((SubmitProductBean) data).getMessage();
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                // isShowing stops a second dismiss of a dialog that is already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
