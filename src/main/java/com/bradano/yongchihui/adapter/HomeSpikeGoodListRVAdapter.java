/*
 * Fills the rows of a pull-to-refresh list of flash-sale goods: name, sold count, struck-through
 * market price, sale price, attribute name and thumbnail. A tap on the row opens the goods detail
 * screen with the goods id. A tap on the cart icon adds one unit with the goods' attribute values
 * as spec. After a successful add, submit_product sends a refresh event on the event bus and
 * toasts the server message. The loading dialog stays open from the send until either callback.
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

public class HomeSpikeGoodListRVAdapter extends PullRecylerBaseAdapter<SpikeGoodBean.DataBean.ListBean.GoodsListBean> {

    public HomeSpikeGoodListRVAdapter(Context context, int layoutId, List<SpikeGoodBean.DataBean.ListBean.GoodsListBean> recyleInfo) {
        super(context, layoutId, recyleInfo);
    }

    /**
     * Binds one goods bean to its holder and sets both click listeners again on each bind, so they
     * always capture the current bean.
     */
    @Override
    public void convert(PullRecylerViewHolder holder, SpikeGoodBean.DataBean.ListBean.GoodsListBean goods) {
        String str;
        final SpikeGoodBean.DataBean.ListBean.GoodsListBean bean = goods;
        // The context from PullRecylerBaseAdapter is cast to Activity, so the adapter must be
        // built with an Activity or this line throws ClassCastException.
        final Activity activity = (Activity) context;
        TextView tv_shop_price = (TextView) holder.getView(R.id.tv_shop_price);
        holder.setText(R.id.tv_goods_name, bean.getGoods_name());
        //已卖xxx件
        str = context.getString(R.string.text_sold) + bean.getSell_percent();
        holder.setText(R.id.tv_number, str);
        //市场价
        holder.setText(R.id.tv_shop_price, bean.getFormat_market_price());
        //秒杀价
        holder.setText(R.id.tv_mark_price, bean.getGoods_price());
        //属性
        holder.setText(R.id.tv_product_attr, bean.getAttr_name());
        //中划线
        MyUtil.setTextLine(tv_shop_price);

        // The image URL is the shop host followed by goods_thumb; ImageUtil handles loading it.
        ImageUtil.getInstance().loadImage("https://shop.example/" + bean.getGoods_thumb(),
                (ImageView) holder.getView(R.id.img_good_pic));

        //条目item响应
        holder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyUtil.isFastClick()) {//防止重复点击
                    // The detail screen receives only goods_id in its extras bundle.
                    Intent intent = new Intent(activity, Mall_GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", bean.getGoods_id());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        });

        //添加购物车
        holder.getView(R.id.iv_add_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path only warns and returns when not logged in, so submit_product's login
                // redirect is not taken from here.
                if (!LoginUtil.isLogin(activity)) {
                    ToastUtil.showToast(activity, activity.getString(R.string.please_login));
                    return;
                }
                // spec starts empty and is replaced only when attr_value has text; for example,
                // "12,15" splits into ["12", "15"]. Arrays.asList gives a fixed-size list, so the
                // spec cannot be grown afterwards.
                List<String> spec = new ArrayList<String>();
                if (!TextUtils.isEmpty(bean.getAttr_value())) {
                    List<String> strings = Arrays.asList(bean.getAttr_value().split(","));
                    spec = strings;
                }
                // Each tap adds exactly one unit, with quick set to "0" so the success toast and
                // refresh event run.
                final String order_number = "1";
                submit_product("0", order_number, spec, bean.getGoods_id());
            }
        });
    }

    private void submit_product(final String quick, final String order_number, final List<String> spec, final String goods_id) {
        // The action object is built before the login check and is used only on the logged-in
        // path.
        GoodsActionImpl action = new GoodsActionImpl(context);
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
        // The request body holds goods id, quick flag, quantity, spec and parent "0", serialized
        // by Gson and sent with BaseApplication.user_id.
        SubmitProductBean_POST postbean = new SubmitProductBean_POST();
        postbean.setGoods_id(goods_id);
        postbean.setQuick(quick);
        postbean.setNumber(order_number);
        postbean.setSpec(spec);
        postbean.setParent("0");
        String post = new Gson().toJson(postbean);
        final Dialog dialog = DialogUtil.loadingDialog(context);
        dialog.show();
        action.submit_product_post(BaseApplication.user_id, post, new ActionCallbackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // For any quick value except "1", including null, subscribers to the
                // "SpikeGoodListRVAdapter" / "Refresh" event are notified before the message
                // toast. data must be a SubmitProductBean for the cast.
                if (!TextUtils.equals(quick, "1")) {
                    Event event = new Event("SpikeGoodListRVAdapter", "Refresh");
                    EventBusUtil.sendEvent(event);
                    String message = ((SubmitProductBean) data).getMessage();
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                // isShowing prevents a second dismiss once the dialog has already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String error) {
                // The error text is shown exactly as the action layer passes it.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }
}
