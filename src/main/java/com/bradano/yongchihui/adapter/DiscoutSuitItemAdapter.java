/*
 * Shows discount packages: each row titles its package by 1-based position, shows the price and
 * subtotal, and lists the package's goods in a three-column grid. Tapping the header swaps in a
 * vertical list and reveals an add-to-cart button; tapping again restores the grid. The button
 * calls submit_product, which makes sure the user is logged in and then adds the whole package
 * through GoodsActionImpl. On success it also broadcasts com.bradano.AddOrder.
 */
package com.bradano.yongchihui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.DiscountSuitBean;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;

import java.util.List;

public class DiscoutSuitItemAdapter extends PullRecylerBaseAdapter<DiscountSuitBean.DataBean.PackageGoodsBean> {
    /**
     * Flipped on every header tap. The flag belongs to the adapter and is shared by all rows, so
     * each row decides whether to expand from its own add-to-cart visibility instead.
     */
    boolean IMGTag = true;



    public DiscoutSuitItemAdapter(Context context, int layoutId, List<DiscountSuitBean.DataBean.PackageGoodsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final DiscountSuitBean.DataBean.PackageGoodsBean data) {

        // The package id comes from getAct_id and is held final, so the add-to-cart listener,
        // which runs later, submits the package this row was bound to.
        final String package_id = data.getAct_id();

        try {
            int adapterPosition = holder.getAdapterPosition();
            // The adapter position is zero-based, so position 0 gives title suffix 1, and the
            // third row reads as package 3.
            int i = adapterPosition+1;
            holder.setText(R.id.tv_hit1, context.getString(R.string.title_discount_suit)+i);
            holder.setText(R.id.tv_total_price,""+data.getFormat_package_price());
            holder.setText(R.id.tv_discount,":"+data.getSubtotal());
          final ImageView ivImg = holder.getView(R.id.iv_img);
          final TextView tvAddCart = holder.getView(R.id.tv_add_cart);
          final RecyclerView rv = holder.getView(R.id.rv);
          // Each bind resets the row to its collapsed look, with the button hidden and the down
          // arrow shown, because a recycled holder may still be expanded from another package.
          tvAddCart.setVisibility(View.GONE);
          ivImg.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_down_hit));
        // A null or empty goods list leaves the RecyclerView without a new adapter on this bind.
        if (data.getGoods_list()!= null && data.getGoods_list().size()>0){
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(layoutManager);
            DiscoutSuitItemSubAdapter subAdapter = new DiscoutSuitItemSubAdapter(context,R.layout.item_discount_suit_sub,data.getGoods_list());
            rv.setAdapter(subAdapter);
        }
        // Toggles between the collapsed grid and the expanded vertical list
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's visibility serves as this row's expanded state: not visible means
                // collapsed, so this tap expands the row.
                if (tvAddCart.getVisibility() != View.VISIBLE){
                    IMGTag = false;
                    ivImg.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_up_hit));
                    tvAddCart.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                    rv.setNestedScrollingEnabled(false);
                    rv.setLayoutManager(layoutManager1);
                    // Expanded mode shows the same goods list in the vertical layout
                    // item_discount_suit_sub_v through DiscoutSuitItemSubAdaptervV. The layout
                    // manager and adapter are replaced together so their orientation and item
                    // layout match.
                    DiscoutSuitItemSubAdaptervV adaptervV = new DiscoutSuitItemSubAdaptervV(context,R.layout.item_discount_suit_sub_v,data.getGoods_list());
                    rv.setAdapter(adaptervV);
                }else {
                    IMGTag = true;
                    ivImg.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_down_hit));
                    tvAddCart.setVisibility(View.GONE);
                        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                    rv.setNestedScrollingEnabled(false);
                    rv.setLayoutManager(layoutManager);
                    // Here the collapse branch checks for a null goods list before building the
                    // grid adapter again.
                    if (data.getGoods_list() != null) {
                        DiscoutSuitItemSubAdapter subAdapter = new DiscoutSuitItemSubAdapter(context,R.layout.item_discount_suit_sub,data.getGoods_list());
                        rv.setAdapter(subAdapter);
                    }
                }
            }
        });
        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit_product(package_id);
            }
        });
        }catch (Exception e){
            // Any exception during binding is printed, leaving the row bound only up to the
            // failing step; for example, the click listeners are missing if the failure came
            // before they were set.
            e.printStackTrace();
        }

    }

    /**
     * 添加至购物车
     */
    private void submit_product(final String package_id) {
        // When the user is not logged in, the login screen is opened with a callback that calls
        // submit_product again with the same id once login finishes. This call then returns
        // without touching the cart.
        if (!LoginUtil.isLogin(context)) {
            LoginUtil.openLoginActivity(context, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(package_id);
                }
            });
            return;
        }

        // A loading dialog is shown before the request and dismissed in both the success and error
        // callbacks.
        final Dialog dialog = DialogUtil.loadingDialog(context);
        dialog.show();

        GoodsActionImpl goodsAction = new GoodsActionImpl(context);
        // The user id is read from the static BaseApplication.user_id when this call is made, so
        // it reflects a login completed just before a retry.
        goodsAction.add_package_to_cart(BaseApplication.user_id, package_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // The success payload is cast to SubmitProductBean, and its message is shown as a
                // short toast.
                SubmitProductBean bean = (SubmitProductBean) data;
                String message = bean.getMessage();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // "com.bradano.AddOrder" is broadcast only after a successful add, so receivers of
                // that action hear about every package put in the cart.
                intent.setAction("com.bradano.AddOrder");
                context.sendBroadcast(intent);
                // The dismissal is guarded so that a dialog that is already closed is not
                // dismissed again.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
}
