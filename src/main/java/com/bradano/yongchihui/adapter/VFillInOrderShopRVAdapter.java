/*
 * Binds one order-confirmation row per supplier: its goods in a nested list, one radio button per
 * shipping option, the shipping fee, totals, invoice, pickup point, coupon and a buyer note. The
 * row's layout position indexes both the bound beans and supplierInfoLists, so supplierInfoLists
 * needs an entry for every row before binding; the checked shipping option and the typed note are
 * written into that entry. Clicks on the invoice, pickup-point and coupon areas go to
 * OnActionCallback with the row position, and setPickPoint rebinds a single row so changed bean
 * fields show again.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradano.action.bean.SupplierListBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.MyLog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

import java.util.ArrayList;
import java.util.List;

public class VFillInOrderShopRVAdapter extends PullRecylerBaseAdapter<SupplierListBean> {
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnActionCallback onActionCallback;
    /**
     * One SupplierInfo per row, looked up by layout position. Listeners read this field when they
     * fire, so after setSupplierInfoLists they write into the new list.
     */
    private List<OrderConfirmShopActivity.SupplierInfo> supplierInfoLists = new ArrayList<>();

    public VFillInOrderShopRVAdapter(Context context, int itemLayoutId, List<SupplierListBean> datas, OnActionCallback onActionCallback) {
        super(context, itemLayoutId, datas);
        this.onActionCallback = onActionCallback;
    }

    /**
     * Returns the list the listeners write into, holding the shipping ids and notes gathered so
     * far.
     */
    public List<OrderConfirmShopActivity.SupplierInfo> getSupplierInfoLists() {
        return supplierInfoLists;
    }

    public void setSupplierInfoLists(List<OrderConfirmShopActivity.SupplierInfo> supplierInfoLists) {
        this.supplierInfoLists = supplierInfoLists;
    }
    /**
     * Only triggers a rebind of that row through convert, which redraws the shipping buttons and
     * pickup-point text from the bean.
     */
    public void setPickPoint(int position) {
        notifyItemChanged(position);
    }
    @Override
    public void convert(PullRecylerViewHolder holder, SupplierListBean bean) {
        final RecyclerView rv_product = (RecyclerView) holder.getView(R.id.rv_product);
        // With nested scrolling off, the inner list does not scroll on its own and lays out all
        // its goods.
        rv_product.setNestedScrollingEnabled(false);//通过设置键套滑动属性占满屏幕加载完全部item数据

        // A new goods adapter is built on every bind, so a reused row always shows this supplier's
        // goods.
        VOrderConfirmGoodsRVAdapter adapter = new VOrderConfirmGoodsRVAdapter(context,R.layout.item_goods_list,bean.getGoods_list());
        //订单商品间下划线
        if (rv_product.getTag(R.id.rv_product) == null) {
            rv_product.addItemDecoration(new NormalLLRVDecoration((int) context.getResources().getDimensionPixelSize(R.dimen.spacing_line), new ColorDrawable(ContextCompat.getColor(context, R.color.grey_f6))));
            rv_product.setTag(R.id.rv_product, Boolean.TRUE);
        }
        rv_product.setAdapter(adapter);
        rv_product.setLayoutManager(new LinearLayoutManager(context));
        holder.setText(R.id.tv_shop_name,bean.getSupplier_name());
        final RadioGroup rg_shipping_type = (RadioGroup) holder.getView(R.id.rg_shipping_type);
        // Clears the radio buttons left by the earlier bind of this view; without it a reused row
        // would gather extra options.
        rg_shipping_type.removeAllViews();
        //配送方式
        final View cl_pick_up_point = holder.getView(R.id.cl_pick_up_point);
        if (bean.getShipping_list()!=null&&bean.getShipping_list().size()>0){
            // Reset on every bind. It becomes visible only when the self-pickup option is
            // checked.
            cl_pick_up_point.setVisibility(View.GONE);//隐藏自提点
            /**遍历这家商铺下一共有多少种物流渠道*/
            for (int i=0;i<bean.getShipping_list().size();i++){
                final RadioButton radio = (RadioButton) View.inflate(context, R.layout.radio_shipping, null);
                //创建RadioButton
                rg_shipping_type.addView(radio);
                // The button carries its shipping bean, so the listener reads the supplier and
                // shipping ids from whichever button was checked.
                radio.setTag(bean.getShipping_list().get(i));//设置传递给点击事件参数
                MyLog.logResponse("第"+i+"个被添加了");
                radio.setText(bean.getShipping_list().get(i).getShipping_name());
                // The pickup option is recognised only by its display name; only that option shows
                // and hides the pickup-point area.
                if ("门店自提".equals(bean.getShipping_list().get(i).getShipping_name())) {
                    radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                SupplierListBean.ShippingListBean tag = (SupplierListBean.ShippingListBean) buttonView.getTag();

                                // The position is read when the check happens, not at bind time,
                                // so it stays right if the row has moved.
                                supplierInfoLists.get(holder.getLayoutPosition()).setSupplier_id(tag.getSupplier_id());
                                supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id(tag.getShipping_id());
                                supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id(tag.getShipping_id());
                                cl_pick_up_point.setVisibility(View.VISIBLE);
                            }else {
                                cl_pick_up_point.setVisibility(View.GONE);
                            }
                        }
                    });
                }else {
                    radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked){
                                SupplierListBean.ShippingListBean tag = (SupplierListBean.ShippingListBean) buttonView.getTag();
                                supplierInfoLists.get(holder.getLayoutPosition()).setSupplier_id(tag.getSupplier_id());
                                supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id(tag.getShipping_id());
                            }
                        }
                    });
                }

                // Choice of the checked option: with no pickup point chosen the first option is
                // checked; once a pickup point is chosen the pickup option is checked instead.
                // Example: options [express, pickup] with isChoosePickPoint true: i=0 matches
                // neither branch, i=1 matches the name, so pickup is checked and its listener
                // shows the pickup-point area.
                if (i == 0&&!bean.isChoosePickPoint()) {//默认选中第一个
                    //此番操作等同就绪于给tag赋值了所以视图流程后自动调用CheckedChanged方法
                    radio.setChecked(true);
                    // The ids of the first option are also stored here directly, next to the check
                    // above that fires its listener.
                    supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id(bean.getShipping_list().get(0).getShipping_id());
                    supplierInfoLists.get(holder.getLayoutPosition()).setSupplier_id(bean.getShipping_list().get(0).getSupplier_id());
                }else if (bean.isChoosePickPoint()&&"门店自提".equals(bean.getShipping_list().get(i).getShipping_name())){
                    radio.setChecked(true);
                }
            }
            holder.setText(R.id.tv_shipping_price,bean.getSupplier_total().getShipping_fee_formated());
            // Stores the formatted fee without its first character in the bean at this row's
            // position.
            datas.get(holder.getLayoutPosition()).setShipping_money(bean.getSupplier_total().getShipping_fee_formated().substring(1));
        }else {//当前这家没有设置配送方式
            // With no shipping options the row's shipping id becomes an empty string, and a single
            // warning line replaces the buttons.
            supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id("");
            holder.setText(R.id.tv_shipping_price,bean.getSupplier_total().getShipping_fee_formated());
            //这里直接显示一个 没有配送方式 价格计算有误的提示
            final RadioButton radio = (RadioButton) View.inflate(context, R.layout.radio_shipping, null);
            //创建RadioButton
            rg_shipping_type.addView(radio);
            radio.setText("该商家未设置快递方式，金额计算错误！");
            // Removing the button drawable leaves just red text, so the line reads as a message
            // rather than a choice.
            radio.setButtonDrawable(null);
            radio.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        holder.setText(R.id.tv_shop_total_amount_0,String.format(context.getString(R.string.goods_num_all),bean.getSupplier_total().getReal_goods_count()));
        TextView view = (TextView)holder.getView(R.id.tv_shop_total_amount_1);
        view.setText(bean.getSupplier_total().getFormated_goods_price());
        // Runs after the shipping price text is set, because calculatedPrice reads that text
        // together with the coupon amount to rewrite the total in view.
        if (!TextUtils.isEmpty(bean.getQuans_money())){//如果选了优惠券，那么就计算出总价
            OrderConfirmShopActivity.calculatedPrice(view,bean.getQuans_money(),holder.getText(R.id.tv_shipping_price));
        }

        //发票
        final View  cl_invoice= holder.getView(R.id.cl_invoice);
        if (!TextUtils.isEmpty(bean.getInvoice_name())){
            holder.setText(R.id.tv_invoice,bean.getInvoice_name());
        }else {
            holder.setText(R.id.tv_invoice,context.getString(R.string.choos_invoice));
        }
        // Each click resolves the row position when it happens and passes it with the area type to
        // the callback.
        cl_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onActionCallback!=null){ onActionCallback.onLayoutViewClick(Viewtype.invoice,holder.getLayoutPosition(),v);}
            }
        });
        //自提点
        holder.getView(R.id.cl_pick_up_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onActionCallback!=null){ onActionCallback.onLayoutViewClick(Viewtype.Shipping,holder.getLayoutPosition(),v);}
            }
        });
        // Shows the chosen pickup point, or a prompt when none is set.
        if (TextUtils.isEmpty(bean.getPickup_point())){
            //自提点为空
            holder.setText(R.id.tv_pick_up_point,context.getString(R.string.please_choose_pickup_point));
        }else {
            //设置自提点
            holder.setText(R.id.tv_pick_up_point,bean.getPickup_point());
        }

        //代金券
        if (bean.getBonus_list().size()==0){
            // Coupon label precedence: no coupons available, then the chosen coupon's name, then a
            // prompt to choose one.
            holder.setText(R.id.tv_shop_discount_ticket,context.getString(R.string.quans_is_empty));
        }else if (!TextUtils.isEmpty(bean.getQuans_name())){
            holder.setText(R.id.tv_shop_discount_ticket,bean.getQuans_name());
        }else {
            holder.setText(R.id.tv_shop_discount_ticket,context.getString(R.string.choose_quans));
        }
        holder.getView(R.id.cl_shop_discount_ticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onActionCallback!=null){ onActionCallback.onLayoutViewClick(Viewtype.Quans,holder.getLayoutPosition(),v);}
            }
        });

        final EditText et_note = (EditText) holder.getView(R.id.et_note);
        // A reused row first drops the watcher of its earlier bind and shows this supplier's own
        // note.
        if (et_note.getTag(R.id.et_note) != null) {
            // The watcher from the earlier bind is removed so watchers do not pile up on a reused
            // EditText, and setText below runs with no watcher attached.
            et_note.removeTextChangedListener((TextWatcher) et_note.getTag(R.id.et_note));
        }
        et_note.setText(supplierInfoLists.get(holder.getLayoutPosition()).getMessage());
        TextWatcher noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String message = et_note.getText().toString().toString();
                MyLog.logResponse("S>>>>>" + message);
                // Every edit stores the whole note text in this row's SupplierInfo entry, looked
                // up by the current layout position.
                supplierInfoLists.get(holder.getLayoutPosition()).setMessage(message);
            }
        };
        et_note.addTextChangedListener(noteWatcher);
        // Keeps the watcher on the view so the next bind can find and remove it.
        et_note.setTag(R.id.et_note, noteWatcher);
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }
    public interface OnActionCallback{
        void onLayoutViewClick(Viewtype viewtype,int position,View view);
    }
    /**
     * Tells the callback which area was clicked; Shipping is the value sent for the pickup-point
     * area.
     */
    public enum Viewtype{Quans,invoice,Shipping}
}
