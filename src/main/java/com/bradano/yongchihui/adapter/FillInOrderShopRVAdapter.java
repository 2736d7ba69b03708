/*
 * Binds one row per supplier on the order-confirm screen. Each row has a nested goods list,
 * shipping options as radio buttons, a pick-up point section, shipping fee, totals, invoice,
 * coupon and a note. Shipping choices and the note are written into supplierInfoLists at the row's
 * layout position, and each row's shipping money is written back into datas. Taps on the invoice,
 * pick-up point and coupon sections go to OnActionCallback with a Viewtype and the row position.
 * The caller then updates data and refreshes rows through setGetInvoice_name or setPickPoint.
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

public class FillInOrderShopRVAdapter extends PullRecylerBaseAdapter<SupplierListBean> {
    /**
     * Every bind reads this list at the row's position, at least for the note text. It must
     * therefore be set with one entry per supplier row before the rows bind, or the lookup throws.
     */
    private List<OrderConfirmShopActivity.SupplierInfo> supplierInfoLists = new ArrayList<>();

    public FillInOrderShopRVAdapter(Context context, int layoutId, List<SupplierListBean> datas, String extension_code, OnActionCallback onActionCallback) {
        super(context, layoutId, datas);
        this.onActionCallback = onActionCallback;
        this.extension_code = extension_code;
    }

    /**
     * A single invoice name for the whole adapter. When it is non-empty, it replaces every row's
     * own invoice text.
     */
    String getInvoice_name;

    public void setGetInvoice_name(String getInvoice_name) {
        this.getInvoice_name = getInvoice_name;
        notifyDataSetChanged();
    }

    public List<OrderConfirmShopActivity.SupplierInfo> getSupplierInfoLists() {
        return supplierInfoLists;
    }

    String extension_code;

    /**
     * The list is kept by reference, so shipping ids, supplier ids and notes written during
     * binding are visible through the caller's list.
     */
    public void setSupplierInfoLists(List<OrderConfirmShopActivity.SupplierInfo> supplierInfoLists) {
        this.supplierInfoLists = supplierInfoLists;
    }

    /**
     * Rebinds only the row at index. The supplier's pick-up data must already be updated in datas
     * for the row to show the change.
     */
    public void setPickPoint(int index) {
        notifyItemChanged(index);

    }

    @Override
    public void convert(final PullRecylerViewHolder holder, final SupplierListBean wishCartlistBean) {
        RecyclerView mRecyclerView = holder.getView(R.id.rv_product);
        mRecyclerView.setNestedScrollingEnabled(false);
        OrderConfirmGoodsRVAdapter adapter = new OrderConfirmGoodsRVAdapter(context, R.layout.item_goods_list, wishCartlistBean.getGoods_list());
        // The divider is added only once per nested RecyclerView, and a view tag marks it as done.
        // Without this, each rebind of a recycled row would stack another decoration.
        if (mRecyclerView.getTag(R.id.rv_product) == null) {
            mRecyclerView.addItemDecoration(new NormalLLRVDecoration(context.getResources().getDimensionPixelSize(R.dimen.spacing_line),
                    new ColorDrawable(ContextCompat.getColor(context, R.color.grey_f6))));
            mRecyclerView.setTag(R.id.rv_product, Boolean.TRUE);
        }
        // A new goods adapter and layout manager are attached on every bind, so the nested list
        // always shows this supplier's goods.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        holder.setText(R.id.tv_shop_name, wishCartlistBean.getSupplier_name());

        //显示快递方式
        final RadioGroup rgShippingType = holder.getView(R.id.rg_shipping_type);

        //门店自提选中后下列checka
        rgShippingType.removeAllViews();
        final View cl_pick_up_point = holder.getView(R.id.cl_pick_up_point);

        // Shipping buttons are rebuilt on every bind, after the group was emptied above, so a
        // recycled row never keeps another supplier's options.
        if (wishCartlistBean.getShipping_list() != null && wishCartlistBean.getShipping_list().size() > 0) {

            for (int i = 0; i < wishCartlistBean.getShipping_list().size(); i++) {

                // Each option is tagged with its ShippingListBean, and the check listeners read
                // the supplier id and shipping id back from that tag.
                final RadioButton shippingType = (RadioButton) View.inflate(context, R.layout.radio_shipping, null);
                rgShippingType.addView(shippingType);
                shippingType.setTag(wishCartlistBean.getShipping_list().get(i));

                MyLog.logResponse("第" + i + "个被添加了");

                shippingType.setText(wishCartlistBean.getShipping_list().get(i).getShipping_name());
                cl_pick_up_point.setVisibility(View.GONE);
                // Only the option named "门店自提" also toggles the pick-up section: it shows the
                // section when checked and hides it when unchecked. Other options only record
                // their ids.
                if ("门店自提".equals(wishCartlistBean.getShipping_list().get(i).getShipping_name())) {
                    shippingType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                SupplierListBean.ShippingListBean shippingListBean = (SupplierListBean.ShippingListBean) buttonView.getTag();
                                //获得点击的Tag
                                supplierInfoLists.get(holder.getLayoutPosition()).setSupplier_id(shippingListBean.getSupplier_id());
                                supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id(shippingListBean.getShipping_id());
                                supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id(shippingListBean.getShipping_id());
                                cl_pick_up_point.setVisibility(View.VISIBLE);

                            } else {
                                cl_pick_up_point.setVisibility(View.GONE);

                            }

                        }
                    });
                } else {
                    shippingType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                SupplierListBean.ShippingListBean shippingListBean = (SupplierListBean.ShippingListBean) buttonView.getTag();
                                //获得点击的Tag
                                supplierInfoLists.get(holder.getLayoutPosition()).setSupplier_id(shippingListBean.getSupplier_id());
                                supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id(shippingListBean.getShipping_id());
                            }

                        }
                    });
                }
                // When isChoosePickPoint is false, the first option is checked and also written
                // directly. When it is true, only the option named "门店自提" is checked.
                if (i == 0 && !wishCartlistBean.isChoosePickPoint()) {
                    // Listeners are set before setChecked, so this programmatic check already
                    // fires the listener and records the ids. The two lines below then write the
                    // same first option again.
                    shippingType.setChecked(true);
                    supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id((wishCartlistBean.getShipping_list().get(0)).getShipping_id());
                    supplierInfoLists.get(holder.getLayoutPosition()).setSupplier_id((wishCartlistBean.getShipping_list().get(0)).getSupplier_id());
                } else if (wishCartlistBean.isChoosePickPoint() && "门店自提".equals(wishCartlistBean.getShipping_list().get(i).getShipping_name())) {
                    shippingType.setChecked(true);
                }

            }

        }else {
            // A supplier with no shipping options gets an empty shipping id and a single red,
            // checkless radio button that shows a warning text.
            supplierInfoLists.get(holder.getLayoutPosition()).setShipping_id("");
            final RadioButton radioButton = (RadioButton) View.inflate(context, R.layout.radio_shipping, null);
            rgShippingType.addView(radioButton);
            radioButton.setText("该商家未设置快递方式，金额计算错误！");
            radioButton.setButtonDrawable(null);
            radioButton.setTextColor(context.getResources().getColor(R.color.colorAccent));





        }
        // After the loop, the pick-up section's visibility at bind time depends only on whether
        // shipping_ziti has entries. The "门店自提" listener can still change it later.
        if ((wishCartlistBean.getShipping_ziti()) == null || (wishCartlistBean.getShipping_ziti()).size() <= 0) {
            cl_pick_up_point.setVisibility(View.GONE);

        } else {
            cl_pick_up_point.setVisibility(View.VISIBLE);
        }
        //每个店铺的商品小计  邮费
        holder.setText(R.id.tv_shipping_price, wishCartlistBean.getSupplier_total().getShipping_fee_formated());
        //这里应该保存为不含有$的金额
        datas.get(holder.getLayoutPosition()).setShipping_money(wishCartlistBean.getSupplier_total().getShipping_fee_formated().substring(1));

        //每个店铺的商品小计 商品
        holder.setText(R.id.tv_shop_total_amount_0, String.format(context.getString(R.string.goods_num_all), wishCartlistBean.getSupplier_total().getReal_goods_count()));
        final TextView tv_shop_total_amount_1 = holder.getView(R.id.tv_shop_total_amount_1);
        //文字被优惠价
        tv_shop_total_amount_1.setText(wishCartlistBean.getSupplier_total().getFormated_goods_price());


        // The shipping fee text must already be set, because it is read back from the view here
        // and passed with the coupon amount to OrderConfirmShopActivity.calculatedPrice.
        if (!TextUtils.isEmpty(wishCartlistBean.getQuans_money())) {

            OrderConfirmShopActivity.calculatedPrice(tv_shop_total_amount_1, wishCartlistBean.getQuans_money(), holder.getText(R.id.tv_shipping_price));

        }


        View cl_invoice = holder.getView(R.id.cl_invoice);
        // Invoice text priority, highest first: the adapter-wide name, then the supplier's own
        // invoice name, then the "choose invoice" prompt.
        if (!TextUtils.isEmpty(wishCartlistBean.getInvoice_name())) {
            //赋值发票
            holder.setText(R.id.tv_invoice, wishCartlistBean.getInvoice_name());
        } else {
            //赋值发票
            holder.setText(R.id.tv_invoice, context.getString(R.string.choos_invoice));
        }
        if (!TextUtils.isEmpty(getInvoice_name)) {
            //赋值发票
            holder.setText(R.id.tv_invoice, getInvoice_name);
        }
        cl_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionCallback != null) {
                    // The position is read at click time, so the callback gets the row's current
                    // layout position.
                    onActionCallback.onLayoutViewClick(Viewtype.invoice, holder.getLayoutPosition(), v);

                }
            }
        });
        holder.getView(R.id.cl_pick_up_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionCallback != null) {
                    onActionCallback.onLayoutViewClick(Viewtype.Shipping, holder.getLayoutPosition(), v);
                }

            }
        });

        if (TextUtils.isEmpty(wishCartlistBean.getPickup_point())) {
            holder.setText(R.id.tv_pick_up_point, context.getString(R.string.please_choose_pickup_point));
        } else {
            holder.setText(R.id.tv_pick_up_point, wishCartlistBean.getPickup_point());
        }

        // With no coupons, the row shows the empty-coupon text. With a chosen coupon, it shows the
        // amount, so "5.00" appears as "-￥ 5.00". Otherwise it shows the choose prompt.
        if (wishCartlistBean.getBonus_list().size() == 0) {
            holder.setText(R.id.tv_shop_discount_ticket, context.getString(R.string.quans_is_empty));

        } else {
            if (!TextUtils.isEmpty(wishCartlistBean.getQuans_name())) {
                holder.setText(R.id.tv_shop_discount_ticket, "-￥ " + wishCartlistBean.getQuans_money());
            } else {
                holder.setText(R.id.tv_shop_discount_ticket, context.getString(R.string.choose_quans));
            }

        }
        View cl_shop_discount_ticket = holder.getView(R.id.cl_shop_discount_ticket);
        // extension_code is fixed for the whole adapter, so "free" hides the coupon section on
        // every row.
        if (extension_code.equals("free")) {
            //不接受优惠券
            cl_shop_discount_ticket.setVisibility(View.GONE);
        }
        cl_shop_discount_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionCallback != null) {
                    onActionCallback.onLayoutViewClick(Viewtype.Quans, holder.getLayoutPosition(), v);
                }


            }
        });
        final EditText et_note = holder.getView(R.id.et_note);
        // A reused row first drops the watcher of its earlier bind and shows this supplier's own
        // note.
        if (et_note.getTag(R.id.et_note) != null) {
            et_note.removeTextChangedListener((TextWatcher) et_note.getTag(R.id.et_note));
        }
        // The old watcher was removed first, so this setText does not write the text into the
        // supplier entry of an earlier bind.
        et_note.setText(supplierInfoLists.get(holder.getLayoutPosition()).getMessage());
        TextWatcher noteWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String S = et_note.getText().toString().toString();
                MyLog.logResponse("S>>>>>" + S);
                // Each edit saves the whole note into the supplier entry at the row's current
                // layout position.
                supplierInfoLists.get(holder.getLayoutPosition()).setMessage(S);
            }
        };
        et_note.addTextChangedListener(noteWatcher);
        // The watcher is kept in the view's tag so the next bind of this view can detach it.
        et_note.setTag(R.id.et_note, noteWatcher);


    }

    public interface OnActionCallback {

        //View点击事件
        void onLayoutViewClick(Viewtype click, int position, View view);
    }

    private OnActionCallback onActionCallback;

    /**
     * The Viewtype says which section was tapped: Quans for the coupon section, invoice for the
     * invoice section and Shipping for the pick-up point section.
     */
    public enum Viewtype {
        Quans, invoice, Shipping

    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }
}
