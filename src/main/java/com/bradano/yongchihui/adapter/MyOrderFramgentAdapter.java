/*
 * Binds one order row of a pull-to-refresh list. convert casts the item to OrdersBean, builds a
 * goods adapter and an evaluation adapter for that order's goods, and passes the row's buttons to
 * OrderHandle. OrderHandle picks the label, the visible buttons and the click actions from three
 * fields in turn: the numeric status, then the order_handle code, then back_can. A click either
 * opens the detail, payment, after-sale, comment or shipping screen with a Bundle under the "data"
 * extra, or calls OrderActionImpl.UserOrder to cancel or confirm receipt and then broadcasts an
 * order-list update. The static checkCando and checkStaus map a bare status onto two buttons and a
 * label.
 */
package com.bradano.yongchihui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.OrdersBean;
import com.bradano.action.bean.ToCreateUserBackOrderBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.MTestUtils;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.MyListView;
import com.bradano.common.weiget.popwindow.SingleChooseDialog;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.OrderCommentActivity;
import com.bradano.yongchihui.activity.order.OrderDetailActivity;
import com.bradano.yongchihui.activity.order.ShippingStatusActivity;
import com.bradano.yongchihui.activity.order.aftersale.ApplyAfterSaleActivity;
import com.bradano.yongchihui.activity.pay.PaymentActivity;

import java.util.List;

/**
 * Each row is one OrdersBean. The context used for every launch, dialog and broadcast here is not
 * declared in this class, so it comes from the base adapter.
 */
public class MyOrderFramgentAdapter extends PullRecylerBaseAdapter {
    /**
     * One OrderActionImpl per adapter, shared by the cancel and confirm-receipt handlers of every
     * row, so all those requests run against the context the adapter was built with.
     */
    private OrderActionImpl orderAction;
    /**
     * datas must hold OrdersBean objects, because convert casts each item to that type.
     */
    public MyOrderFramgentAdapter(Context context, int layoutId, List<OrdersBean> datas) {
        super(context, layoutId, datas);
        orderAction =new OrderActionImpl(context);
    }


    /**
     * Runs for every bound row, reused views included, so each call rebuilds both goods adapters
     * and reassigns the listeners instead of keeping per-row state. Order matters: OrderHandle
     * writes a label first, the shouhou check may clear it, and the status name set at the end
     * replaces it again.
     */
    @Override
    public void convert(PullRecylerViewHolder holder, Object item) {
        Button btn_cancel = holder.getView(R.id.btn_cancel);
        Button btn_confirm = holder.getView(R.id.btn_confirm);
        Button btn_kuaidi = holder.getView(R.id.btn_kuaidi);
        Button btn_applyback = holder.getView(R.id.btn_applyback);
        TextView tv_orders_type = holder.getView(R.id.tv_orders_type);
        MyListView lv_goods_list = holder.getView(R.id.lv_goods_list);
        // Keeps the nested goods list from taking focus inside the row.
        lv_goods_list.setFocusable(false);
        // ordersBean is final so the listeners created below can capture it. Each listener keeps
        // the bean of the row it was bound for.
        final OrdersBean ordersBean = (OrdersBean) item;
        //  我的订单 商品列表adapter
        final MyOrderGoodsListAdapter myGoodsListAdapter = new MyOrderGoodsListAdapter(ordersBean.getGoods_list(), context, R.layout.item_goods_list,ordersBean.getOrder_handle());
        //评价商品列表adapter
        final EvaluationGoodsListAdapter evaluationGoodsListAdapter = new EvaluationGoodsListAdapter(ordersBean.getGoods_list(),context,R.layout.item_goods_list);
        //订单流程控制
        OrderHandle(ordersBean,btn_confirm,btn_cancel,btn_kuaidi,btn_applyback,tv_orders_type,evaluationGoodsListAdapter);
        // StateQuery returns "1" or "0" and never null, so this String switch cannot throw.
        String shouhou=StateQuery(ordersBean.getGoods_list());
        switch (shouhou){
            // A "1" result blanks the status label. A "0" result leaves whatever OrderHandle
            // wrote.
            case "1":
                tv_orders_type.setText("");
                break;
            case "0":
                break;
        }

        // Orders with two or more goods mark the goods adapter with tagway "1". A single-item or
        // empty list leaves tagway unset here.
        if (ordersBean.getGoods_list().size() > 1) {
            myGoodsListAdapter.setTagway("1");
        }
        // The int status is passed to the adapter as text, so status 4 becomes "4".
        myGoodsListAdapter.settag(String.valueOf(ordersBean.getStatus()));
        //商品列表
        lv_goods_list.setAdapter(myGoodsListAdapter);
        //商品条目点击
        lv_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Tapping any goods line opens the detail screen for the whole order. The position is
            // not used, so every line of one row leads to the same screen.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing is launched when MyUtil.isFastClick() returns true.
                if (!MyUtil.isFastClick()) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The order id travels inside a Bundle under the "data" extra, the same
                    // wrapper that every launch in this adapter uses, including openActivity.
                    bundle.putString("order_id", ordersBean.getOrder_id());
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            }
        });
        // The order number is prefixed with the order_sn_ string resource. The time and count
        // lines wrap their values in fixed Chinese text instead.
        holder.setText(R.id.tv_order_sn, context.getString(R.string.order_sn_) + ordersBean.getOrder_sn());
        holder.setText(R.id.tv_order_time, "下单时间：" + ordersBean.getOrder_time());
        // The total is the preformatted string from the bean and is not reformatted here. The same
        // string is later passed to the payment screen as order_price.
        holder.setText(R.id.tv_pay_money, ordersBean.getFormat_total_fee());
        holder.setText(R.id.tv_goods_nummber, "共" + ordersBean.getGoods_count() + "件商品");
        // Runs after OrderHandle and the shouhou check, so status_name from the bean is the label
        // left on screen for each row.
        tv_orders_type.setText(ordersBean.getStatus_name());
    }

    /**
     * 查询售后订单中商品是否存在退货退款
     */
    private String StateQuery(List<GoodsBean> goodsBeanList) {
        // Starts at "0" so an empty goods list reports no after-sale entry.
        String order_state="0";
        // Stops at the first match. With three goods where only the second has Chinese after-sale
        // text, i reaches 1, the state becomes "1" and the loop ends.
        for (int i=0;i<goodsBeanList.size();i++){
            // Only the presence of Chinese characters counts, as tested by
            // MTestUtils.isContainChinese; a non-empty value without them leaves the state at "0".
            if (MTestUtils.isContainChinese(goodsBeanList.get(i).getShouhou())){
                order_state="1";
                break;
            }
        }
        return order_state;
    }

    /**
     *  订单流程控制
     * @param ordersBean 订单数据
     * @param btn_confirm 确认收货  查看订单  评论
     * @param btn_cancel 取消订单
     * @param btn_kuaidi 快递
     * @param btn_applyback 申请售后
     * @param tv_orders_type 订单状态
     * @param evaluationGoodsListAdapter 评论dialog adapter
     */
    private void OrderHandle(final OrdersBean ordersBean,Button btn_confirm,Button btn_cancel,Button btn_kuaidi,Button btn_applyback,TextView tv_orders_type,EvaluationGoodsListAdapter evaluationGoodsListAdapter) {
        // All four buttons are hidden before either switch runs, because rows are reused and would
        // otherwise keep the visibility of the order bound before. A status and handle code that
        // match no case leave all four hidden.
        btn_cancel.setVisibility(View.GONE);
        btn_confirm.setVisibility(View.GONE);
        btn_applyback.setVisibility(View.GONE);
        btn_kuaidi.setVisibility(View.GONE);
        // First pass on the int status. It sets the label and a baseline of visible buttons, which
        // the order_handle switch below can then widen or, as "2" does with confirm, narrow again.
        switch(ordersBean.getStatus()){
            // Status 2 shows cancel and confirm. The hide calls in this branch repeat the reset
            // above.
            case 2:
                 tv_orders_type.setText("待付款");
                 btn_cancel.setVisibility(View.VISIBLE);
                 btn_confirm.setVisibility(View.VISIBLE);
                 btn_applyback.setVisibility(View.GONE);
                 btn_kuaidi.setVisibility(View.GONE);
                break;
            case 3:
                // Status 3 shows the bean's shouhou text in place of "待发货" whenever that text is
                // non-empty, and it exposes only the after-sale button.
                if (!TextUtils.isEmpty(ordersBean.getShouhou())){
                    tv_orders_type.setText(ordersBean.getShouhou());
                }else {
                    tv_orders_type.setText("待发货");
                }
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setVisibility(View.GONE);
                btn_applyback.setVisibility(View.VISIBLE);
                btn_kuaidi.setVisibility(View.GONE);
                break;
            // Status 4 turns on confirm, after-sale and shipping together. Their texts and
            // listeners come only from the order_handle switch.
            case 4:
                tv_orders_type.setText("待收货");
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setVisibility(View.VISIBLE);
                btn_applyback.setVisibility(View.VISIBLE);
                btn_kuaidi.setVisibility(View.VISIBLE);
                break;
            // Statuses 5 and 6 set only the label and leave the buttons hidden, so the
            // order_handle switch below decides them.
            case 5:
                tv_orders_type.setText("已完成");
                break;
            case 6:
                tv_orders_type.setText("已完成");
                break;
        }
        // Second pass, on the order_handle string, which sets button texts and listeners. The
        // value must be non-null, since a switch on a null String throws NullPointerException. A
        // code with no case here sets no text or listener.
        switch (ordersBean.getOrder_handle()) {
            // "0" offers only a view-order button that opens the detail screen. Unlike the
            // goods-line and after-sale taps, it has no fast-click check.
            case "0":
                btn_confirm.setText("查看订单");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", ordersBean.getOrder_id());
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            // "1" is the unpaid pair: cancel behind a confirmation dialog, and confirm relabelled
            // "确认支付", which opens the payment screen.
            case "1":
                btn_confirm.setVisibility(View.VISIBLE);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is sent until the callback handed to ShowDeleteDialog runs. The
                        // loading dialog and the cancel request are both created inside it.
                        DialogUtil.getInstance().ShowDeleteDialog(context, "是否取消？", "您是否取消该订单？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // The loading dialog is final so that both the delayed runnable
                                // and the request callbacks can dismiss it.
                                final Dialog loaddialog = DialogUtil.loadingDialog(context);
                                loaddialog.show();
                                // The try only guards scheduling the runnable. The cancel request
                                // below is issued at once, not after the delay.
                                try {
                                    // 3秒后自动关闭加载框
                                    new Handler().postDelayed(new Runnable() {

                                        // After 3000 ms the loading dialog is dismissed whether or
                                        // not the request has answered; the success and error
                                        // callbacks may close it sooner.
                                        @Override
                                        public void run() {
                                            try {
                                                if (loaddialog != null) {
                                                    loaddialog.dismiss();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 3000);

                                } catch (Exception e) {

                                    e.printStackTrace();
                                }
                                // OrderCancle cancels this order for the logged-in
                                // BaseApplication.user_id. The dialog parameter of the enclosing
                                // callback is not used.
                                orderAction.UserOrder(OrderActionImpl.OrderCancle, BaseApplication.user_id, ordersBean.getOrder_id(), new ActionCallbackListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // A successful cancel notifies in two ways, an EventBus
                                        // "refresh_data" event and the order-list update
                                        // broadcast, so both a bus subscriber and a receiver for
                                        // that action can reload.
                                        EventBusUtil.sendEvent(new Event<>("refresh_data", ""));
                                        Intent intent = new Intent();
                                        intent.setAction("com.bradano.order_list.updata");
                                        context.sendBroadcast(intent);
                                        loaddialog.dismiss();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        // On failure only the loading dialog closes. No error text
                                        // is shown and the row stays as it was.
                                        loaddialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
                btn_confirm.setText("确认支付");
                btn_confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PaymentActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", ordersBean.getOrder_id());
                        // order_price carries the formatted total string, not a number, and type
                        // is fixed at "2" for payments started from this list.
                        bundle.putString("order_price", ordersBean.getFormat_total_fee());
                        bundle.putString("type","2");
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                    }
                });
                break;
            // "2" hides confirm even when the status pass showed it, and offers after-sale.
            case "2":
                btn_confirm.setVisibility(View.GONE);
                btn_applyback.setVisibility(View.VISIBLE);
                btn_applyback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyUtil.isFastClick()) {
                            Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                            Bundle bundle = new Bundle();
                            // This after-sale launch sends only the order id string. Cases "3",
                            // "5", "6", "10", "12" and "13" send the whole bean under "ordersBean"
                            // instead, so ApplyAfterSaleActivity gets one key or the other
                            // depending on the code.
                            bundle.putString("order_id", ordersBean.getOrder_id());
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // "3" is the full shipped set: after-sale, shipment tracking and confirm receipt.
            case "3":
                btn_applyback.setVisibility(View.VISIBLE);
                btn_applyback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyUtil.isFastClick()) {
                            Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                            Bundle bundle = new Bundle();
                            // The bean goes in through putSerializable, so OrdersBean has to stay
                            // Serializable for this launch to compile.
                            bundle.putSerializable("ordersBean", ordersBean);
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                btn_kuaidi.setVisibility(View.VISIBLE);
                btn_kuaidi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        // Tracking passes the invoice number as typeNu and the shipping name as
                        // typeCom through openActivity.
                        bundle.putString("typeNu",ordersBean.getInvoice_no());
                        bundle.putString("typeCom",ordersBean.getShipping_name());
                        openActivity(ShippingStatusActivity.class,bundle);
                    }
                });
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText("确认收货");
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().ShowDeleteDialog(context, "是否确认？", "您是否确认该订单商品已送达？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // Unlike the cancel path, no 3-second timer is set here, so the
                                // loading dialog closes only from the success or error callback.
                                final Dialog loaddialog = DialogUtil.loadingDialog(context);
                                loaddialog.show();
                                // 确认收货
                                orderAction.UserOrder(OrderActionImpl.OrderArrive, BaseApplication.user_id, ordersBean.getOrder_id(), new ActionCallbackListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // Among the confirm-receipt paths, only the one for "3"
                                        // also posts the EventBus "refresh_data" event. Cases "4",
                                        // "10" and "11" send just the broadcast.
                                        EventBusUtil.sendEvent(new Event<>("refresh_data", ""));
                                        Intent intent = new Intent();
                                        intent.setAction("com.bradano.order_list.updata");
                                        context.sendBroadcast(intent);
                                        loaddialog.dismiss();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        loaddialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // "4" adds only confirm receipt, through the same dialog and request flow as "3".
            case "4":
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText("确认收货");
                btn_confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().ShowDeleteDialog(context, "是否确认？", "您是否确认该订单商品已送达？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final Dialog loaddialog = DialogUtil.loadingDialog(context);
                                loaddialog.show();
                                // 确认收货
                                orderAction.UserOrder(OrderActionImpl.OrderArrive, BaseApplication.user_id, ordersBean.getOrder_id(), new ActionCallbackListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        Intent intent = new Intent();
                                        intent.setAction("com.bradano.order_list.updata");
                                        context.sendBroadcast(intent);
                                        loaddialog.dismiss();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        loaddialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // "5" pairs after-sale and tracking with an evaluation button in place of confirm
            // receipt.
            case "5":
                btn_applyback.setVisibility(View.VISIBLE);
                btn_applyback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyUtil.isFastClick()) {
                            Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ordersBean", ordersBean);
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                btn_kuaidi.setVisibility(View.VISIBLE);
                btn_kuaidi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("typeNu",ordersBean.getInvoice_no());
                        bundle.putString("typeCom",ordersBean.getShipping_name());
                        openActivity(ShippingStatusActivity.class,bundle);
                    }
                });
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chooser needs an Activity, so the adapter must be built with an
                        // Activity context or this cast throws ClassCastException.
                        new SingleChooseDialog((Activity) context).setTitle("请选择评论的商品").setChooseListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The chosen position indexes the order's goods list directly.
                                // This lines up because evaluationGoodsListAdapter was built from
                                // that same list: picking row 2 comments on goods_list.get(2).
                                final GoodsBean goodsBean = ordersBean.getGoods_list().get(position);
                                Intent intent1 = new Intent(context, OrderCommentActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("order_id", goodsBean.getOrder_id());
                                bundle1.putSerializable("goods_id", goodsBean.getGoods_id());
                                bundle1.putSerializable("rec_id", goodsBean.getRec_id());
                                intent1.putExtra("data", bundle1);
                                context.startActivity(intent1);
                            }
                        }).setAdapter(evaluationGoodsListAdapter).show();
                    }
                });
                break;
            // "6" offers tracking and after-sale but no confirm button.
            case "6":
                btn_kuaidi.setVisibility(View.VISIBLE);
                btn_kuaidi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("typeNu",ordersBean.getInvoice_no());
                        bundle.putString("typeCom",ordersBean.getShipping_name());
                        openActivity(ShippingStatusActivity.class,bundle);
                    }
                });
                btn_applyback.setVisibility(View.VISIBLE);
                btn_applyback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyUtil.isFastClick()) {
                            Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ordersBean", ordersBean);
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // "7" is evaluation only. The button stays hidden when can_evaluate is "2" and shows
            // for any other value, null included, because "2".equals(null) is false.
            case "7":
                if("2".equals(ordersBean.getCan_evaluate())){
                    btn_confirm.setVisibility(View.GONE);
                } else {
                    btn_confirm.setVisibility(View.VISIBLE);
                }
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SingleChooseDialog((Activity) context).setTitle("请选择评论的商品").setChooseListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                final GoodsBean goodsBean = ordersBean.getGoods_list().get(position);
                                Intent intent1 = new Intent(context, OrderCommentActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("order_id", goodsBean.getOrder_id());
                                bundle1.putSerializable("goods_id", goodsBean.getGoods_id());
                                // Only this evaluation launch also sends product_id. Cases "5",
                                // "12" and "14" send just the order, goods and rec ids.
                                bundle1.putSerializable("product_id", goodsBean.getProduct_id());
                                bundle1.putSerializable("rec_id", goodsBean.getRec_id());
                                intent1.putExtra("data", bundle1);
                                context.startActivity(intent1);
                            }
                        }).setAdapter(evaluationGoodsListAdapter).show();
                    }
                });
                break;
            // "8" and "9" both expose only shipment tracking.
            case "8":
                btn_kuaidi.setVisibility(View.VISIBLE);
                btn_kuaidi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("typeNu",ordersBean.getInvoice_no());
                        bundle.putString("typeCom",ordersBean.getShipping_name());
                        openActivity(ShippingStatusActivity.class,bundle);
                    }
                });
                break;
            case "9":
                btn_kuaidi.setVisibility(View.VISIBLE);
                btn_kuaidi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("typeNu",ordersBean.getInvoice_no());
                        bundle.putString("typeCom",ordersBean.getShipping_name());
                        openActivity(ShippingStatusActivity.class,bundle);
                    }
                });
                break;
            // "10" combines after-sale with confirm receipt.
            case "10":
                btn_applyback.setVisibility(View.VISIBLE);
                btn_applyback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyUtil.isFastClick()) {
                            Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ordersBean", ordersBean);
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText("确认收货");
                btn_confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().ShowDeleteDialog(context, "是否确认？", "您是否确认该订单商品已送达？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                final Dialog loaddialog = DialogUtil.loadingDialog(context);
                                loaddialog.show();
                                // 确认收货
                                orderAction.UserOrder(OrderActionImpl.OrderArrive, BaseApplication.user_id, ordersBean.getOrder_id(), new ActionCallbackListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        Intent intent = new Intent();
                                        intent.setAction("com.bradano.order_list.updata");
                                        context.sendBroadcast(intent);
                                        loaddialog.dismiss();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        loaddialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // "11" offers confirm receipt only, the same as "4".
            case "11":
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText("确认收货");
                btn_confirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().ShowDeleteDialog(context, "是否确认？", "您是否确认该订单商品已送达？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final Dialog loaddialog = DialogUtil.loadingDialog(context);
                                loaddialog.show();
                                // 确认收货
                                orderAction.UserOrder(OrderActionImpl.OrderArrive, BaseApplication.user_id, ordersBean.getOrder_id(), new ActionCallbackListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        Intent intent = new Intent();
                                        intent.setAction("com.bradano.order_list.updata");
                                        context.sendBroadcast(intent);
                                        loaddialog.dismiss();
                                    }

                                    @Override
                                    public void onError(String error) {
                                        loaddialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // "12" combines evaluation with after-sale.
            case "12":
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SingleChooseDialog((Activity) context).setTitle("请选择评论的商品").setChooseListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                final GoodsBean goodsBean = ordersBean.getGoods_list().get(position);
                                Intent intent1 = new Intent(context, OrderCommentActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("order_id", goodsBean.getOrder_id());
                                bundle1.putSerializable("goods_id", goodsBean.getGoods_id());
                                bundle1.putSerializable("rec_id", goodsBean.getRec_id());
                                intent1.putExtra("data", bundle1);
                                context.startActivity(intent1);
                            }
                        }).setAdapter(evaluationGoodsListAdapter).show();
                    }
                });
                btn_applyback.setVisibility(View.VISIBLE);
                btn_applyback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyUtil.isFastClick()) {
                            Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ordersBean", ordersBean);
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // "13" adds only after-sale.
            case "13":
                btn_applyback.setVisibility(View.VISIBLE);
                btn_applyback.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MyUtil.isFastClick()) {
                            Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ordersBean", ordersBean);
                            intent.putExtra("data", bundle);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // "14" adds only evaluation.
            case "14":
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SingleChooseDialog((Activity) context).setTitle("请选择评论的商品").setChooseListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                final GoodsBean goodsBean = ordersBean.getGoods_list().get(position);
                                Intent intent1 = new Intent(context, OrderCommentActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("order_id", goodsBean.getOrder_id());
                                bundle1.putSerializable("goods_id", goodsBean.getGoods_id());
                                bundle1.putSerializable("rec_id", goodsBean.getRec_id());
                                intent1.putExtra("data", bundle1);
                                context.startActivity(intent1);
                            }
                        }).setAdapter(evaluationGoodsListAdapter).show();
                    }
                });
                break;
        }
        // Final say on the after-sale button. "1" shows it and "0" hides it, overriding both
        // switches above. Any other value, or none, leaves their choice in place.
        switch (ordersBean.getBack_can() == null ? "" : ordersBean.getBack_can()){
            case "1":
                btn_applyback.setVisibility(View.VISIBLE);
                break;
            case "0":
                btn_applyback.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks the server for this order's after-sale detail and opens the after-sale screen with the
     * whole bean only when the reply's order_all differs from "0". The remaining request arguments
     * are null, null and "".
     */
    private void checkHasApplyAfter(final OrdersBean ordersBean){
        orderAction.getUserBackOrderDetail(BaseApplication.user_id,ordersBean.getOrder_id(),null,null,"").setiRequestListener(new RequestBean.IRequestListener() {

            @Override
            public void onSuccess(String tag, Object obj) {

                // Any failure while reading the reply, such as an obj of another type or a missing
                // data part, lands in this catch and is shown as a toast of the exception message.
                try {
                    ToCreateUserBackOrderBean toCreateUserBackOrderBean = (ToCreateUserBackOrderBean)obj;
                    // An order_all of "0" keeps the user on the list without any toast.
                    if(!toCreateUserBackOrderBean.getData().getOrder_all().equals("0")){
                        Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ordersBean", ordersBean);
                        intent.putExtra("data", bundle);
                        context.startActivity(intent);
                    }
                }catch (Exception e){
                    ToastUtil.showToast(context,e.getMessage());
                }

            }

            @Override
            public void onError(String tag) {
                // onError shows the tag string as the toast text. onFailure shows exptMsg and
                // ignores the code.
                ToastUtil.showToast(context,tag);
            }

            @Override
            public void onFailure(int code, String exptMsg) {
                ToastUtil.showToast(context,exptMsg);
            }
        });
    }

    /**
     * Static mapping from a status code to the label, button visibility, button text and an
     * Integer tag, with no OrdersBean involved. Tags set here are 1 for pay and cancel, 2 for
     * confirm receipt, 5 for evaluation, 4 for delete and 0 for none. Statuses 2 to 4 and anything
     * above 7 fall to default.
     */
    public static void checkCando(Button btn_confirm, Button btn_cancel, TextView tv_orders_type, int status,int extend_handle) {
                switch (status) {
                    case 0:
                        tv_orders_type.setText("");
                        btn_confirm.setVisibility(View.GONE);
                        btn_confirm.setTag(0);
                        btn_cancel.setVisibility(View.GONE);
                        btn_confirm.setTag(0);
                        // extend_handle only refines status 0: 3 gives "待发货", 5 gives "已完成", and
                        // any other value keeps the empty label.
                        if (extend_handle==3){
                            tv_orders_type.setText("待发货");
                        }
                        if (extend_handle==5){
                            tv_orders_type.setText("已完成");
                        }

                        break;
                    // Status 1 is the only case that shows the cancel button, and its texts come
                    // from string resources.
                    case 1:
                        tv_orders_type.setText("待付款");
                        btn_confirm.setVisibility(View.VISIBLE);
                        btn_confirm.setTag(1);
                        btn_confirm.setText(R.string.confirm_pay);
                        btn_cancel.setVisibility(View.VISIBLE);
                        btn_cancel.setTag(1);
                        btn_cancel.setText(R.string.cancel_order);
                        break;
                    case 5:
                        tv_orders_type.setText("待收货");
                        btn_confirm.setVisibility(View.VISIBLE);
                        btn_confirm.setText(R.string.confirm_shouhuo);
                        btn_confirm.setTag(2);
                        btn_cancel.setVisibility(View.GONE);
                        btn_cancel.setTag(0);
                        break;
                    // Status 6 tags evaluation with 5, while checkStaus uses 3 for the same label,
                    // so a reader of the tag must know which mapper set it.
                    case 6:
                        tv_orders_type.setText("待评论");
                        btn_confirm.setText(R.string.evaluation);
                        btn_confirm.setVisibility(View.VISIBLE);
                        btn_confirm.setTag(5);
                        btn_cancel.setVisibility(View.GONE);
                        btn_cancel.setTag(0);
                        break;
                    // Status 7 turns confirm into a delete button with tag 4 and hides cancel.
                    case 7:
                        tv_orders_type.setText("已取消");
                        btn_confirm.setText(R.string.go_delete);
                        btn_confirm.setTag(4);
                        btn_confirm.setVisibility(View.VISIBLE);
                        btn_cancel.setVisibility(View.GONE);
                        btn_cancel.setTag(0);
                        break;
                    default:
                        tv_orders_type.setText("");
                        btn_confirm.setVisibility(View.GONE);
                        btn_confirm.setTag(0);
                        btn_cancel.setVisibility(View.GONE);
                        btn_confirm.setTag(0);
                        break;
                }
    }

    /**
     * Older status mapping beside checkCando. It takes no extend_handle and has no case for 7.
     */
    @Deprecated
    public static void checkStaus(Button btn_confirm, Button btn_cancel, TextView tv_orders_type, int status) {
        switch (status) {
            case 0:
                tv_orders_type.setText("");
                btn_confirm.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setTag(0);

                break;
            case 1:
                tv_orders_type.setText("待付款");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(1);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setTag(1);
                break;
            // Status 2 is handled exactly like status 1, as awaiting payment.
            case 2:
                tv_orders_type.setText("待付款");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(1);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setTag(1);
                break;
            // Status 3 shows both buttons with tag 1 and relabels only cancel as "申请退款". Confirm
            // keeps whatever text it had.
            case 3:
                tv_orders_type.setText("申请退款");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setTag(1);
                btn_cancel.setText("申请退款");
                btn_cancel.setVisibility(View.VISIBLE);
                btn_cancel.setTag(1);
                break;
            case 5:
                tv_orders_type.setText("待收货");
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText(R.string.confirm_shouhuo);
                btn_confirm.setTag(2);
                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;
            // Status 6 changes confirm's text and tag but not its visibility, so the button shows
            // only if an earlier call left it visible.
            case 6:
                tv_orders_type.setText("待评论");
                btn_confirm.setText(R.string.evaluation);
                btn_confirm.setTag(3);
                btn_cancel.setVisibility(View.GONE);
                btn_cancel.setTag(0);
                break;
            default:
                tv_orders_type.setText("");
                btn_confirm.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setTag(0);
                break;
        }
    }
    /**
     * 跳转至activity
     */
    public void openActivity(Class<?> clz, Bundle bundle) {
        // The cast means openActivity needs an Activity context, the same as the evaluation
        // chooser.
        Intent intent = new Intent((Activity) context,
                clz);
        // A null bundle starts the screen with no "data" extra. Otherwise the bundle is wrapped
        // under "data", like every other launch here.
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        context.startActivity(intent);
    }

}
