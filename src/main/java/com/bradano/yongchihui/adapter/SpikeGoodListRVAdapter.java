/*
 * Binds each flash-sale goods row (name, sold percentage, two prices, attribute name and
 * thumbnail) and wires two taps on it. Tapping the row opens the goods detail screen with the
 * item's goods_id. Tapping the add button sends an add-to-cart request through submit_product.
 * That method serializes a SubmitProductBean_POST to JSON with Gson and shows a loading dialog
 * while GoodsActionImpl posts it for BaseApplication.user_id. On success it broadcasts a refresh
 * event through EventBusUtil and shows the server's message; when logged out it opens the login
 * screen and repeats the same call after login.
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
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.SpikeGoodBean;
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

/**
 * Items are the nested goods-list beans of SpikeGoodBean, and the context given to the constructor
 * must be an Activity because convert casts it.
 */
public class SpikeGoodListRVAdapter extends PullRecylerBaseAdapter<SpikeGoodBean.DataBean.ListBean.GoodsListBean> {

    public SpikeGoodListRVAdapter(Context context, int layoutId, List<SpikeGoodBean.DataBean.ListBean.GoodsListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, SpikeGoodBean.DataBean.ListBean.GoodsListBean data) {

        // The market price goes into tv_shop_price and is struck through below, while the goods
        // price is shown in tv_mark_price.
        TextView tv_shop_price = holder.getView(R.id.tv_shop_price);
        holder.setText(R.id.tv_goods_name,data.getGoods_name());
        // The sold label is followed directly by sell_percent as returned, with no separator or
        // formatting added here.
        holder.setText(R.id.tv_number, context.getString(R.string.text_sold) + data.getSell_percent());
        holder.setText(R.id.tv_shop_price,data.getFormat_market_price());
        holder.setText(R.id.tv_mark_price,data.getFormat_goods_price());
        holder.setText(R.id.tv_product_attr,data.getAttr_name());

        // 添加中划线
        MyUtil.setTextLine(tv_shop_price);
        // This cast throws ClassCastException if the adapter was built with a non-Activity context
        // such as the application context.
        final Activity activity = (Activity) context;

        //商品图片
        ImageUtil.getInstance().loadImage("https://shop.example/"+data.getGoods_thumb(),holder.getView(R.id.img_good_pic));

        // The listeners capture this row's data directly, so a tap always acts on the goods bound
        // in this convert call.
        holder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品详情
                if (!MyUtil.isFastClick()) {
                    // This is reached only when MyUtil.isFastClick reports no rapid repeat tap, so
                    // a double tap opens a single detail screen; goods_id travels as a string
                    // extra under the key goods_id.
                    Intent intent = new Intent(activity, Mall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", data.getGoods_id());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        });
        holder.getView(R.id.iv_add_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加购物车
                if (!LoginUtil.isLogin(activity)){
                    //未登录
                    ToastUtil.showToast(activity,activity.getString(R.string.please_login));
                    // A logged-out user only gets a toast here, so this button never reaches the
                    // login-and-retry branch of submit_product.
                    return;
                }
                // Spec stays an empty list when attr_value is empty or null; otherwise it is split
                // on commas, so "a,b" gives ["a","b"], and Arrays.asList returns a fixed-size
                // list.
                List<String> spec = new ArrayList<>();
                if (!TextUtils.isEmpty(data.getAttr_value())){
                    spec = Arrays.asList(data.getAttr_value().split(","));
                }

                // Quick "0" and number "1" add one unit as a normal purchase, which takes the
                // success branch that sends the refresh event and the toast.
                submit_product("0","1",spec,data.getGoods_id());
            }
        });
    }

    /**
     * All four arguments are final so the login callback and the request callback can reuse them
     * unchanged.
     */
    private void submit_product(final String quick, final String order_number, final List<String> spec, final String goods_id) {

        final GoodsActionImpl goodsAction = new GoodsActionImpl(context);

        // When logged out, the callback re-enters this method with the same arguments once login
        // completes, and nothing is sent now.
        if (!LoginUtil.isLogin(context)){
            //未登录的去登录
            LoginUtil.onLoginAfterToDoListener onLoginAfterToDoListener = new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec, goods_id);
                }
            };
            LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class,onLoginAfterToDoListener);
            return;
        }
        SubmitProductBean_POST submitProductBean_post = new SubmitProductBean_POST();
        submitProductBean_post.setGoods_id(goods_id);
        submitProductBean_post.setQuick(quick);
        submitProductBean_post.setNumber(order_number);
        submitProductBean_post.setSpec(spec);
        // Parent is always sent as "0" from this adapter.
        submitProductBean_post.setParent("0");
        Gson gson = new Gson();
        String json = gson.toJson(submitProductBean_post);

        // The loading dialog is shown before the request and dismissed in both the success and
        // error callbacks.
        Dialog dialog = DialogUtil.loadingDialog(context);
        dialog.show();
        final Dialog finalDialog = dialog;
        goodsAction.submit_product_post(BaseApplication.user_id,json, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // With quick "1" a success is silent apart from closing the dialog; otherwise data
                // is cast to SubmitProductBean for its message.
                if (!TextUtils.equals(quick,"1")){
                    // Subscribers recognise this event by the tag pair "SpikeGoodListRVAdapter"
                    // and "Refresh".
                    EventBusUtil.sendEvent(new Event("SpikeGoodListRVAdapter", "Refresh"));
                    SubmitProductBean submitProductBean = (SubmitProductBean)data;
                    Toast.makeText(context,submitProductBean.getMessage(),Toast.LENGTH_SHORT).show();
                }
                if (finalDialog != null && finalDialog.isShowing()) {
                    finalDialog.dismiss();
                }
            }

            @Override
            public void onError(String message) {
                // The error text from the action is shown as it is.
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                if (finalDialog != null && finalDialog.isShowing()) {
                    finalDialog.dismiss();
                }
            }
        });
    }
}
