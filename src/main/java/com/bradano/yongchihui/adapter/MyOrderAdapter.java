/*
 * Binds each order card: a nested list of the order's goods, the order number, time, total and
 * item count, and two action buttons. checkCando decides which buttons appear from the order's
 * handle code. It also writes an integer tag into each button, and the click listeners read that
 * tag to choose an action: paying, cancelling, confirming arrival, deleting, or choosing a product
 * to review. Server-side actions go through OrderActionImpl.UserOrder behind a confirmation dialog
 * and a loading dialog. On success they broadcast a fixed action string for any registered
 * receiver. checkStaus is an older mapping keyed on an integer order status.
 */
package com.bradano.yongchihui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.OrdersBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.weiget.MyListView;
import com.bradano.common.weiget.popwindow.SingleChooseDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.OrderCommentActivity;
import com.bradano.yongchihui.activity.order.OrderDetailActivity;
import com.bradano.yongchihui.activity.pay.PaymentActivity;

import java.util.List;

/**
 * The base adapter is used as a raw type, so convert receives Object and casts it to OrdersBean
 * itself.
 */
public class MyOrderAdapter extends PullRecylerBaseAdapter {

    private OrderActionImpl orderAction;

    public MyOrderAdapter(Context context, int layoutId, List<OrdersBean> datas) {
        super(context, layoutId, datas);
        // One OrderActionImpl is created per adapter and shared by every row's button handlers.
        orderAction = new OrderActionImpl(context);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, Object item) {
        MyListView lv_goods_list = (MyListView) holder.getView(R.id.lv_goods_list);
        // This stops the nested goods list from taking focus from the surrounding card.
        lv_goods_list.setFocusable(false);

        final OrdersBean ordersBean = (OrdersBean) item;
        // This same adapter instance is later handed to the review-product chooser. The chooser's
        // positions therefore line up with getGoods_list.
        final GoodsListAdapter goodsListAdapter = new GoodsListAdapter(ordersBean.getGoods_list(), context, R.layout.item_goods_list);
        lv_goods_list.setAdapter(goodsListAdapter);
        // A tap on any goods line opens the order detail. The clicked index is ignored; only the
        // order id is passed, in a bundle under the extra key "data".
        lv_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", ordersBean.getOrder_id());
                intent.putExtra("data", bundle);
                context.startActivity(intent);
            }
        });



        // The labels are the order number, the order time and the total. The last line reads "N
        // items in total" around getGoods_count.
        holder.setText(R.id.tv_order_sn, context.getString(R.string.order_sn_) + ordersBean.getOrder_sn());
        holder.setText(R.id.tv_order_time, "下单时间：" + ordersBean.getOrder_time());
        holder.setText(R.id.tv_pay_money, ordersBean.getFormat_total_fee());
        holder.setText(R.id.tv_goods_nummber, "共" + ordersBean.getGoods_count() + "件商品");
        Button btn_cancel = (Button) holder.getView(R.id.btn_cancel);
        Button btn_confirm = (Button) holder.getView(R.id.btn_confirm);
        // The listener is attached before checkCando runs, but it reads the tag only when clicked.
        // So it always sees the tag from the most recent bind.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int ret = (int) view.getTag();
                // Only tag 1, set for handle "1", gives the cancel button an action. Any other tag
                // makes a click do nothing.
                if (ret == 1) {
                    DialogUtil.getInstance().ShowDeleteDialog(context, "是否取消？", "您是否取消该订单？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The loading dialog is dismissed in both onSuccess and onError, so it
                            // never stays on screen after a reply arrives.
                            final Dialog loaddialog = DialogUtil.loadingDialog(context);
                            loaddialog.show();
                            orderAction.UserOrder(OrderActionImpl.OrderCancle, BaseApplication.user_id, ordersBean.getOrder_id(), new ActionCallbackListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    Intent intent = new Intent();
                                    // No row is changed locally. The list relies on whatever
                                    // receiver handles this broadcast to reload.
                                    intent.setAction("com.bradano.order_list.updata");
                                    context.sendBroadcast(intent);
                                    loaddialog.dismiss();
                                }

                                @Override
                                public void onError(String errorEvent) {
                                    loaddialog.dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int ret = (int) view.getTag();
                // The confirm button's tag selects the action: 1 opens payment, 2 confirms
                // arrival, 4 deletes, and 5 opens the review chooser. Each branch is a separate
                // if, and exactly one tag value is stored, so at most one branch runs.
                if (ret == 1) {
                    Intent intent = new Intent(context, PaymentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", ordersBean.getOrder_id());
                    bundle.putString("order_price", ordersBean.getFormat_total_fee());
                    // The payment screen receives the order id, the formatted total and type "2"
                    // in a bundle under "data".
                    bundle.putString("type", "2");
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
                if (ret == 2) {
                    DialogUtil.getInstance().ShowDeleteDialog(context, "是否确认？", "您是否确认该订单商品已送达？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            final Dialog loaddialog = DialogUtil.loadingDialog(context);
                            loaddialog.show();
                            // This uses the same confirm, load and broadcast sequence as
                            // cancelling, but with the OrderArrive action.
                            orderAction.UserOrder(OrderActionImpl.OrderArrive, BaseApplication.user_id, ordersBean.getOrder_id(), new ActionCallbackListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.bradano.order_list.updata");
                                    context.sendBroadcast(intent);
                                    loaddialog.dismiss();
                                }

                                @Override
                                public void onError(String errorEvent) {
                                    loaddialog.dismiss();
                                }
                            });
                        }
                    });
                }
                if (ret == 4) {
                    DialogUtil.getInstance().ShowDeleteDialog(context, "是否删除？", "您是否删除该订单？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            final Dialog loaddialog = DialogUtil.loadingDialog(context);
                            loaddialog.show();
                            // This uses the same sequence again with the OrderDelete action.
                            orderAction.UserOrder(OrderActionImpl.OrderDelete, BaseApplication.user_id, ordersBean.getOrder_id(), new ActionCallbackListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.bradano.order_list.updata");
                                    context.sendBroadcast(intent);
                                    loaddialog.dismiss();
                                }

                                @Override
                                public void onError(String errorEvent) {
                                    loaddialog.dismiss();
                                }
                            });
                        }
                    });
                }
                if (ret == 5) {
                    // The context must be an Activity here, or this cast throws when the review
                    // button is tapped.
                    SingleChooseDialog dialog = new SingleChooseDialog((Activity) context)
                            .setTitle("请选择评论的商品");
                    dialog.setChooseListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The chosen position indexes getGoods_list directly. The review
                            // screen then receives that item's order, goods, rec and product ids.
                            GoodsBean data = (GoodsBean) ordersBean.getGoods_list().get(position);
                            Intent intent = new Intent(context, OrderCommentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order_id", data.getOrder_id());
                            bundle.putSerializable("goods_id", data.getGoods_id());
                            bundle.putSerializable("rec_id", data.getRec_id());
                            bundle.putSerializable("product_id", data.getProduct_id());
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    }).setAdapter(goodsListAdapter)
                            .show();
                }
            }
        });
        // Both buttons are hidden before checkCando runs, so a recycled card never keeps the
        // previous order's buttons.
        btn_confirm.setVisibility(View.GONE);
        btn_cancel.setVisibility(View.GONE);
        checkCando(btn_confirm, btn_cancel, (TextView) holder.getView(R.id.tv_orders_type),
                ordersBean.getOrder_handle(), ordersBean.getStatus());

    }

    /**
     * Maps the string order_handle to a status label, button visibility and texts, and the integer
     * tags the click listeners read. The status argument is consulted only when the handle is "0".
     * order_handle must not be null: switching on a null String throws NullPointerException.
     */
    public static void checkCando(Button btn_confirm, Button btn_cancel, TextView tv_status, String order_handle,int status) {
        switch (order_handle) {
            case "0":
                tv_status.setText("");
                btn_confirm.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setTag(0);

                // For handle "0", status 3 gives the awaiting-shipment label and status 5 gives
                // the completed label. Any other status leaves the label empty and both buttons
                // hidden.
                if (status==3){
                    tv_status.setText("待发货");
                }
                if (status==5){
                    tv_status.setText("已完成");
                }

                break;
            // Handle "1" is the awaiting-payment state. It is the only case that shows both
            // buttons and the only one that gives the cancel button tag 1.
            case "1":
                tv_status.setText("待付款");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(1);
                btn_confirm.setText(R.string.confirm_pay);

                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setTag(1);
                btn_cancel.setText(R.string.cancel_order);
                break;
            // Handles "5", "7", "12" and "14" all show the awaiting-review label and a review
            // button tagged 5, and hide the cancel button.
            case "5":
                tv_status.setText("待评论");
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(5);

                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;
            case "7":
                tv_status.setText("待评论");
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(5);

                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);

                break;
            // Handles "4", "10" and "11" all show the awaiting-receipt label and a confirm-receipt
            // button tagged 2, and hide the cancel button.
            case "4":
                tv_status.setText("待收货");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText(R.string.confirm_shouhuo);
                btn_confirm.setTag(2);

                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;
            case "10":
                tv_status.setText("待收货");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText(R.string.confirm_shouhuo);
                btn_confirm.setTag(2);

                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;
            case "11":
                tv_status.setText("待收货");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText(R.string.confirm_shouhuo);
                btn_confirm.setTag(2);

                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;
            case "12":
                tv_status.setText("待评论");
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(5);
                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;
            case "14":
                tv_status.setText("待评论");
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(5);
                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;

            // Unlisted handles clear the label and hide both buttons.
            default:
                tv_status.setText("");
                btn_confirm.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                break;
        }
    }

    /**
     * Maps an integer order status to labels and tags in the same way as checkCando. Statuses 1
     * and 2 both show the awaiting-payment state with both buttons tagged 1.
     */
    @Deprecated
    public static void checkStaus(Button btn_confirm, Button btn_cancel, TextView tv_status, int order_status) {
        switch (order_status) {
            case 0:
                tv_status.setText("");
                btn_confirm.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                break;
            case 1:
                tv_status.setText("待付款");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(1);

                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setTag(1);
                break;
            case 2:
                tv_status.setText("待付款");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(1);

                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setTag(1);
                break;
            case 3:
                // Status 3 shows a refund-request label on the status view and on the cancel
                // button, and makes both buttons visible with tag 1.
                tv_status.setText("申请退款");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(1);

                btn_cancel.setText("申请退款");
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setTag(1);
                break;
            case 5:
                tv_status.setText("待收货");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText(R.string.confirm_shouhuo);
                btn_confirm.setTag(2);

                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;
            case 6:
                tv_status.setText("待评论");
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setTag(3);
                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);

                break;
            default:
                tv_status.setText("");
                btn_confirm.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                break;
        }
    }


}
