/*
 * Shows the user's shopping cart grouped by supplier, keeps a check flag on each supplier and each
 * item, and sums the checked items into the price and piece-count labels. The cart comes from
 * ShoppingCartActionImpl. loadData fetches it, and initfillView marks everything checked. When the
 * adapter reports a quantity change, the new cart goes through fillView instead, which carries the
 * old flags over. The shared dataLists holds that selection state, and the totals, checkout and
 * delete all read it. The texts of the right title and the commit button act as the switch between
 * normal and delete mode. A broadcast receiver and an EventBus subscriber trigger reloads.
 */
package com.bradano.yongchihui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.CartListBean;
import com.bradano.action.bean.CartListBean2;
import com.bradano.action.bean.DropCartBean;
import com.bradano.action.bean.ShoppingCartBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.action.impl.ShoppingCartActionImpl;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MathUtil;
import com.bradano.common.utils.MyLog;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.adapter.ShopCartListAdapter;
import com.bradano.yongchihui.myinterface.onDataChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车界面
 */
public class ShopCarFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.activity_main_toolbar)
    Toolbar activityMainToolbar;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.listview_shopcart)
    ListView listviewShopcart;
    @Bind(R.id.noContent)
    TextView noContent;
    @Bind(R.id.ll_shop_chart_no)
    LinearLayout ll_shop_chart_no;
    @Bind(R.id.cb_total_allcheck)
    CheckBox cbTotalAllcheck;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_goods_nummber)
    TextView tv_goods_nummber;
    @Bind(R.id.tv_orderform_commit)
    TextView tvOrderformCommit;
    @Bind(R.id.right_img2)
    ImageView rightImg2;
    /**
     * Looked up by hand in initView. Its text ("编辑" or "取消") is the mode flag that onClick reads.
     */
    private TextView mRightTitle;
    /**
     * The row around the all-check box. A click on this row toggles every flag in onClick, so the
     * box itself is not the click target.
     */
    private LinearLayout LLTotalAllcheck;

    private ShoppingCartActionImpl shoppingCartAction;
    private ShopCartListAdapter shopCartListAdapter;
    private View view;
    /**
     * Replaced, not merged into, by initfillView and fillView on each server response. The totals,
     * checkout, delete and all-check logic all walk this list.
     */
    private List<CartListBean> dataLists = new ArrayList<>();//购物车的数组
    private ShoppingCartBean shoppingCartBean;

    /**
     * Rebuilt from scratch by submitOrder and RemoveGoods, holding the rec_id of each checked
     * item.
     */
    public List<String> recidList = new ArrayList<>();//rec_id数组
    /**
     * A badge outside this fragment's layout, supplied through the setter. It may be null, and
     * getShopCartnum checks for that before each use.
     */
    private TextView tv_ShopCartNum;//显示购物车商品数目的控件

    public TextView getTv_ShopCartNum() {
        return tv_ShopCartNum;
    }

    public void setTv_ShopCartNum(TextView tv_ShopCartNum) {
        this.tv_ShopCartNum = tv_ShopCartNum;
    }

    /**
     * Scratch counters for isCheckAllGoods. They start at zero and are zeroed again there after
     * each count.
     */
    private int checkNum = 0;//选中商品的数量
    private int goodsNum = 0;//商品总数量
    /**
     * Guard for dataChange, which does nothing while this is false. CalculatedGoods and dataChange
     * clear it while they recompute and set it back to true at the end.
     */
    boolean isGetDataChange = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_shop_car, container, false);
        // Binding here must happen before onActivityCreated runs init, because initTile writes to
        // topTitle and the toolbar.
        ButterKnife.bind(this, view);
        initView(view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment is shown again, so a cart changed while it was hidden is
        // refreshed. Users who are not logged in are skipped, since the request is made for
        // BaseApplication.user_id.
        if (!hidden && LoginUtil.isLogin(getContext())) {
            loadData();

        }
    }

    @Override
    public void init() {


        // Created before loadData runs, because every cart request goes through this object.
        shoppingCartAction = new ShoppingCartActionImpl(getContext());
        initTile();
        if (LoginUtil.isLogin(getActivity())) {
            loadData();
        }

        //初始化广播
        IntentFilter filter = new IntentFilter();
        // Listens for the custom order action and for connectivity changes. onDestroyView
        // unregisters this receiver, so this call and that one must stay paired.
        filter.addAction("com.bradano.AddOrder");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(receiver, filter);

    }

    private void initTile() {

        topTitle.setText(getString(R.string.Shopping_Cart));
        // With a type of "goods" the fragment runs in its own activity. It then gets a back arrow
        // that finishes that activity; with no arguments or any other type, no navigation icon is
        // set.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.getString("type") != null) {
                if (bundle.getString("type").equals("goods")) {
                    activityMainToolbar.setNavigationIcon(R.drawable.back_icon);
                    activityMainToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().finish();
                        }
                    });
                }
            }

        }

    }

    @Override
    public void loadData() {
        // The dialog is dismissed on both success and error, so it closes whenever the request
        // ends.
        final LoadingDialog loadingDialog = DialogUtil.loadingDialog(getContext());
        loadingDialog.show();
        shoppingCartAction.shoppingcart_list_post(BaseApplication.user_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                shoppingCartBean = (ShoppingCartBean) data;
                // The response can arrive after onDestroyView, when unbind has set the views to
                // null. The bean is still stored, but nothing is drawn.
                if (listviewShopcart == null) {
                    return;
                }
                initfillView(shoppingCartBean);
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取购物车数量
     */
    public void getShopCartnum() {
        // Asks the server for the cart count and mirrors it on the external badge. The text "0"
        // hides the badge; any other value, null included, is written and shown. Failures and
        // errors leave the badge as it was.
        GoodsActionImpl iGoodsAction = new GoodsActionImpl(getActivity());
        iGoodsAction.getShopCartNum(BaseApplication.user_id).setiRequestListener(new RequestBean.IRequestListener() {

            @Override
            public void onSuccess(String tag, Object data) {
                String count = (String) data;
                try {
                    if (count != null && count.equals("0")) {
                        if (tv_ShopCartNum != null) {
                            tv_ShopCartNum.setVisibility(View.GONE);
                        }
                    } else {
                        if (tv_ShopCartNum != null) {
                            tv_ShopCartNum.setText(count);
                            tv_ShopCartNum.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(int errorcode, String msg) {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Used after a full reload: every supplier and item is marked checked, the all-check box is
     * set, and CalculatedGoods then sums the whole cart. A null supplier list becomes an empty
     * one, so the loops below run zero times and the empty-cart panel shows.
     */
    private void initfillView(ShoppingCartBean shoppingCartBean1) {
        dataLists = shoppingCartBean1.getData().getSupplier_list();
        if (dataLists == null) {
            dataLists = new ArrayList<>();
        }
        // A new adapter is built only for a non-empty cart. For an empty cart, any old adapter
        // gets the empty list so stale rows disappear.
        if (dataLists != null && dataLists.size() > 0) {
            shopCartListAdapter = new ShopCartListAdapter(dataLists, getActivity(), R.layout.item_shop_carts_1, dataChangeListener);
            listviewShopcart.setAdapter(shopCartListAdapter);
            ll_shop_chart_no.setVisibility(View.INVISIBLE);
        } else {
            if (shopCartListAdapter != null) {
                shopCartListAdapter.updatalist(dataLists);
            }
            ll_shop_chart_no.setVisibility(View.VISIBLE);
        }
        getShopCartnum();
        cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_check_red);
        cbTotalAllcheck.setChecked(true);
        tvTotalPrice.setText("\u00A50.0");
        tv_goods_nummber.setText("共0件");
        // The flags are set after the adapter is built, so the updatalist call below pushes the
        // all-checked state to the rows.
        for (int i = 0; i < dataLists.size(); i++) {
            dataLists.get(i).setIsCheck(1);
            for (int j = 0; j < dataLists.get(i).getGoods_list().size(); j++) {
                dataLists.get(i).getGoods_list().get(j).setIsCheck(1);

            }
        }
        if (shopCartListAdapter != null) {
            shopCartListAdapter.updatalist(dataLists);
        }
        CalculatedGoods();
    }

    /**
     * Used after a quantity update. Before the server's list replaces dataLists, check flags are
     * copied across by index, and only where the supplier_id, or for items the goods_id, at the
     * same index matches. Both loops stop at the shorter list. Example: old index 0 is supplier A
     * unchecked and new index 0 is also A, so A stays unchecked; if the new list starts with
     * supplier B, B keeps the flag it came with from the server.
     */
    private void fillView(ShoppingCartBean shoppingCartBean1) {
        if (dataLists != null && dataLists.size() > 0) {
            for (int i = 0; i < shoppingCartBean1.getData().getSupplier_list().size() && i < dataLists.size(); i++) {
                if (dataLists.get(i).getSupplier_id().equals(shoppingCartBean1.getData().getSupplier_list().get(i).getSupplier_id())) {
                    shoppingCartBean1.getData().getSupplier_list().get(i).setIsCheck(dataLists.get(i).getIsCheck());
                }
                for (int j = 0; j < shoppingCartBean1.getData().getSupplier_list().get(i).getGoods_list().size() && j < dataLists.get(i).getGoods_list().size(); j++) {
                    if (shoppingCartBean1.getData().getSupplier_list().get(i).getGoods_list().get(j).getGoods_id().equals(dataLists.get(i).getGoods_list().get(j).getGoods_id())) {
                        shoppingCartBean1.getData().getSupplier_list().get(i).getGoods_list().get(j).setIsCheck(dataLists.get(i).getGoods_list().get(j).getIsCheck());
                    }
                }
            }
        }
        dataLists = shoppingCartBean1.getData().getSupplier_list();
        if (dataLists != null && dataLists.size() > 0) {
            shopCartListAdapter = new ShopCartListAdapter(dataLists, getActivity(), R.layout.item_shop_carts_1, dataChangeListener);
            listviewShopcart.setAdapter(shopCartListAdapter);
            ll_shop_chart_no.setVisibility(View.INVISIBLE);
        } else {
            if (shopCartListAdapter != null) {
                shopCartListAdapter.updatalist(dataLists);
            }
            ll_shop_chart_no.setVisibility(View.VISIBLE);
        }
        getShopCartnum();
        // Unlike initfillView, this clears the all-check box. CalculatedGoods then sets the totals
        // from the flags carried over above.
        cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_uncheck);
        cbTotalAllcheck.setChecked(false);
        tvTotalPrice.setText("\u00A50.0");
        tv_goods_nummber.setText("共0件");
        CalculatedGoods();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registerReceiver in init. The unbind after it sets the views to null, which
        // late callbacks test for.
        getActivity().unregisterReceiver(receiver);
        ButterKnife.unbind(this);
    }


    @OnClick(R.id.tv_orderform_commit)
    public void onViewClicked(View view) {
        // Dispatches on the button's current text, which onClick and the delete callbacks switch
        // between "删除" and "结算". Any other text does nothing.
        if (view.getId() == R.id.tv_orderform_commit) {
            if (tvOrderformCommit.getText().equals("删除")) {
                RemoveGoods();
            } else if (tvOrderformCommit.getText().equals("结算")) {
                submitOrder();
            }
        }
    }

    /**
     * 结算按钮执行事件
     */
    private void submitOrder() {
        // Collects the rec_id of every checked item across all suppliers.
        recidList.clear();
        for (int i = 0; i < dataLists.size(); i++) {
            List<CartListBean2> list = dataLists.get(i).getGoods_list();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getIsCheck() == 1)
                    recidList.add(list.get(j).getRec_id());
            }
        }

        // The ids are joined with commas and the trailing comma is dropped: ids 7 and 9 give
        // "7,9," and then "7,9". An empty result shows a prompt instead of opening order
        // confirmation.
        String sel_goods = "";
        for (int i = 0; i < recidList.size(); i++) {
            sel_goods += recidList.get(i) + ",";
        }
        if (sel_goods.length() > 0) {
            sel_goods = sel_goods.substring(0, sel_goods.length() - 1);
        }
        if (sel_goods != null && sel_goods.length() > 0) {
            Intent intent = new Intent(getActivity(), OrderConfirmShopActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("sel_goods", sel_goods);
            intent.putExtras(bundle);
            startActivity(intent);
            // When the fragment runs in its own activity (type "goods"), that activity is closed
            // once the confirmation screen has started.
            if (getArguments() != null) {
                if (getArguments().getString("type") != null) {
                    if (getArguments().getString("type").equals("goods")) {
                        getActivity().finish();
                    }
                }
            }
        } else {
            showToast(getActivity(), "请选择结算的商品");
        }
    }

    /**
     * Running totals shared by CalculatedGoods and dataChange. all_price is kept as a decimal
     * string for MathUtil.
     */
    String all_price = "0";
    int all_nums = 0;

    /**
     * Recomputes the price and piece count from zero. An item counts only when its supplier and
     * the item itself both have isCheck 1. Each item adds price times number to all_price through
     * MathUtil, with 2 passed as the scale, and the labels are rewritten after every item.
     * Example: checked items 12.5 × 2 and 3 × 1 take all_price from 0 to 25 to 28 (in
     * MathUtil.round's format) and all_nums from 0 to 2 to 3.
     */
    private void CalculatedGoods() {
        isGetDataChange = false;
        all_price = "0";
        all_nums = 0;
        tvTotalPrice.setText("\u00A50.0");
        tv_goods_nummber.setText("共0件");
        for (int i = 0; i < dataLists.size(); i++) {
            if (dataLists.get(i).getIsCheck() == 1) {
                for (int j = 0; j < dataLists.get(i).getGoods_list().size(); j++) {
                    if (dataLists.get(i).getGoods_list().get(j).getIsCheck() == 1) {
                        // Float.valueOf and Integer.valueOf throw NumberFormatException if the
                        // server sends a non-numeric price or number.
                        float goods_price = Float.valueOf(dataLists.get(i).getGoods_list().get(j).getGoods_price());
                        int goods_number = Integer.valueOf(dataLists.get(i).getGoods_list().get(j).getGoods_number());
                        MathUtil.mul(String.valueOf(goods_price), String.valueOf(goods_number), 2);
                        all_price = MathUtil.round(MathUtil.add(String.valueOf(all_price), String.valueOf(MathUtil.mul(String.valueOf(goods_price), String.valueOf(goods_number), 2))), 2);
                        all_nums += goods_number;
                        MyLog.logResponse("Vprice:" + all_price);
                        // While the sum is still zero, for example when items are priced 0, the
                        // labels keep their zero text.
                        if (Float.valueOf(all_price) > 0) {
                            tv_goods_nummber.setText("共" + all_nums + "件");
                            try {
                                tvTotalPrice.setText("\u00A5" + all_price);
                            } catch (Exception e) {
                            }
                        } else {
                            tvTotalPrice.setText("\u00A50.0");
                            tv_goods_nummber.setText("共0件");
                        }
                    } else {
                        // An unchecked item inside a checked supplier switches the all-check image
                        // to unchecked, but leaves the box's checked state alone.
                        cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_uncheck);
                    }
                }
            }
        }
        isGetDataChange = true;
    }

    private void initView(View view) {
        // These two views are not in the @Bind list, so they are looked up here. The right title
        // starts as "编辑", which onClick treats as normal mode.
        mRightTitle = (TextView) view.findViewById(R.id.right_title);
        LLTotalAllcheck = (LinearLayout) view.findViewById(R.id.LLTotalAllcheck);
        mRightTitle.setOnClickListener(this);
        LLTotalAllcheck.setOnClickListener(this);
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("编辑");
    }

    @Override
    public void onClick(View view) {
        int view_id = view.getId();
        switch (view_id) {
            case R.id.LLTotalAllcheck:
                // Toggles on the box's checked state, not its image, then sets the flag of every
                // supplier and item to match before refreshing the adapter.
                if (cbTotalAllcheck.isChecked()) {
                  cbTotalAllcheck.setChecked(false);
                    cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_uncheck);
                    for (int i = 0; i < dataLists.size(); i++) {
                        dataLists.get(i).setIsCheck(0);
                        for (int j = 0; j < dataLists.get(i).getGoods_list().size(); j++) {
                            dataLists.get(i).getGoods_list().get(j).setIsCheck(0);
                        }
                    }
                } else {
                    cbTotalAllcheck.setChecked(true);
                    cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_check_red);
                    for (int i = 0; i < dataLists.size(); i++) {
                        dataLists.get(i).setIsCheck(1);
                        for (int j = 0; j < dataLists.get(i).getGoods_list().size(); j++) {
                            dataLists.get(i).getGoods_list().get(j).setIsCheck(1);
                        }
                    }
                }
                if (shopCartListAdapter != null) {
                    shopCartListAdapter.updatalist(dataLists);
                }
                break;
            case R.id.right_title:
                // The title text is the mode. "编辑" enters delete mode: the commit button reads
                // "删除" and the price is hidden. "取消" returns to checkout mode. Both branches clear
                // every flag, so no selection carries over from one mode to the other.
                String title = mRightTitle.getText().toString();
                switch (title) {
                    case "编辑":
                        mRightTitle.setText("取消");
                        tvOrderformCommit.setText("删除");
                        cbTotalAllcheck.setChecked(false);
                        tvTotalPrice.setVisibility(View.GONE);
                        cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_uncheck);
                        for (int i = 0; i < dataLists.size(); i++) {
                            dataLists.get(i).setIsCheck(0);
                            for (int j = 0; j < dataLists.get(i).getGoods_list().size(); j++) {
                                dataLists.get(i).getGoods_list().get(j).setIsCheck(0);
                            }
                        }
                        if (shopCartListAdapter != null) {
                            shopCartListAdapter.updatalist(dataLists);
                        }
                        break;
                    case "取消":
                        mRightTitle.setText("编辑");
                        tvOrderformCommit.setText("结算");
                        cbTotalAllcheck.setChecked(false);
                        tvTotalPrice.setVisibility(View.VISIBLE);
                        cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_uncheck);
                        for (int i = 0; i < dataLists.size(); i++) {
                            dataLists.get(i).setIsCheck(0);
                            for (int j = 0; j < dataLists.get(i).getGoods_list().size(); j++) {
                                dataLists.get(i).getGoods_list().get(j).setIsCheck(0);
                            }
                        }
                        if (shopCartListAdapter != null) {
                            shopCartListAdapter.updatalist(dataLists);
                        }
                        break;
                }
                break;
        }
    }

    //删除购物车里面的商品
    private void RemoveGoods() {
        // Builds the same comma-joined rec_id string as submitOrder and sends it to cart_dropCart.
        // With nothing checked, it only shows a prompt.
        recidList.clear();
        for (int i = 0; i < dataLists.size(); i++) {
            List<CartListBean2> list = dataLists.get(i).getGoods_list();
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getIsCheck() == 1) {
                    recidList.add(list.get(j).getRec_id());
                }
            }
        }
        String sel_goods = "";
        for (int i = 0; i < recidList.size(); i++) {
            sel_goods += recidList.get(i) + ",";
        }
        if (sel_goods.length() > 0) {
            sel_goods = sel_goods.substring(0, sel_goods.length() - 1);
        }
        if (sel_goods != null && sel_goods.length() > 0) {
            final Dialog dialog = DialogUtil.loadingDialog(getActivity());
            dialog.show();
            shoppingCartAction.cart_dropCart(BaseApplication.user_id, sel_goods).setiRequestListener(new RequestBean.IRequestListener() {
                @Override
                public void onSuccess(String tag, Object data) {
                    dialog.dismiss();
                    try {
                        DropCartBean dropCartBean = (DropCartBean) data;
                        // Only a code of 200 counts as deleted, and it triggers a full reload,
                        // which checks everything again. The mode reset below runs either way,
                        // putting the screen back in checkout mode.
                        if (dropCartBean != null && dropCartBean.getCode() == 200) {
                            ToastUtil.showToast(getActivity(), "删除成功");
                            loadData();
                        }
                        tvTotalPrice.setVisibility(View.VISIBLE);
                        tvOrderformCommit.setText("结算");
                        mRightTitle.setText("编辑");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int errorcode, String msg) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String msg) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            showToast(getActivity(), "请选择删除的商品");
        }

    }

    /**
     * 判断是否全选
     */
    private void isCheckAllGoods(List<CartListBean> datalist) {
        // Counts all items and checked items across every supplier, and sets the all-check box
        // only when the two counts match. With no items, the box is left as it is. Example: 3
        // items with 2 checked gives 3 ≠ 2, so the box is cleared. The counters are fields, so
        // they are zeroed after use for the next call.
        if (datalist != null && datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                List<CartListBean2> list = datalist.get(i).getGoods_list();
                for (int j = 0; j < list.size(); j++) {
                    goodsNum++;
                    if (list.get(j).getIsCheck() == 1) {
                        checkNum++;
                    }
                }
            }
            if (goodsNum != 0) {
                if (goodsNum == checkNum) {
                    cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_check_red);
                    cbTotalAllcheck.setChecked(true);
                } else {
                    cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_uncheck);
                    cbTotalAllcheck.setChecked(false);
                }
                goodsNum = 0;
                checkNum = 0;
            }
        }
    }


    /**
     * greenrobot EventBus 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> message) {

        if (message == null) {
            return;
        }

        String scode = message.getScode();

        // Only the login-result message reloads the cart, so a user who logs in while this
        // fragment exists sees their own cart.
        if (scode.equals("LoginResultActivity")) {

            loadData();

        }

    }

    /**
     * Callbacks passed to each ShopCartListAdapter. dataChange recomputes the totals, removeData
     * deletes the given rec_ids, and Updata sends a new quantity.
     */
    onDataChangeListener dataChangeListener = new onDataChangeListener() {
        @Override
        public void dataChange() {
            // Sums the same way as CalculatedGoods, then calls isCheckAllGoods to sync the
            // all-check box. A call that arrives while a recalculation has the guard cleared is
            // dropped.
            if (isGetDataChange) {
                isGetDataChange = false;
                all_price = "0";
                all_nums = 0;
                tvTotalPrice.setText("\u00A50.0");
                tv_goods_nummber.setText("共0件");
                for (int i = 0; i < dataLists.size(); i++) {
                    if (dataLists.get(i).getIsCheck() == 1) {
                        List<CartListBean2> goods_list = dataLists.get(i).getGoods_list();
                        for (int j = 0; j < goods_list.size(); j++) {
                            if (goods_list.get(j).getIsCheck() == 1) {
                                float goods_price = Float.valueOf(goods_list.get(j).getGoods_price());
                                int goods_number = Integer.valueOf(goods_list.get(j).getGoods_number());
                                all_price = MathUtil.round(MathUtil.add(String.valueOf(all_price), String.valueOf(MathUtil.mul(String.valueOf(goods_price), String.valueOf(goods_number), 2))), 2);
                                all_nums += goods_number;
                                MyLog.logResponse("price:" + all_price);
                                if (Float.valueOf(all_price) > 0) {
                                    tv_goods_nummber.setText("共" + all_nums + "件");
                                    try {
                                        tvTotalPrice.setText("\u00A5" + all_price);

                                    } catch (Exception ex) {
                                    }
                                } else {
                                    tvTotalPrice.setText("\u00A50.0");
                                    tv_goods_nummber.setText("共0件");
                                }
                            } else {
                                cbTotalAllcheck.setBackgroundResource(R.mipmap.checkbox_uncheck);
                            }
                        }
                    }
                }
                isCheckAllGoods(dataLists);
                isGetDataChange = true;
            }
        }

        @Override
        public void removeData(String RecIds) {
            // Unlike RemoveGoods, the ids arrive already joined, and failures and errors show the
            // server's message.
            final Dialog dialog = DialogUtil.loadingDialog(getActivity());
            dialog.show();
            shoppingCartAction.cart_dropCart(BaseApplication.user_id, RecIds).setiRequestListener(new RequestBean.IRequestListener() {
                @Override
                public void onSuccess(String tag, Object data) {
                    try {
                        DropCartBean dropCartBean = (DropCartBean) data;
                        if (dropCartBean != null && dropCartBean.getCode() == 200) {
                            ToastUtil.showToast(getActivity(), "删除成功");
                            loadData();
                        }
                        tvTotalPrice.setVisibility(View.VISIBLE);
                        tvOrderformCommit.setText("结算");
                        mRightTitle.setText("编辑");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The dismiss comes after the catch, so the dialog closes even when updating
                    // the views throws.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(int errorcode, String msg) {
                    showToast(getActivity(), msg);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(String msg) {
                    showToast(getActivity(), msg);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }

        @Override
        public void Updata(int GoodsNumber, String RecId, String Gid) {

            // The quantity is sent as a string together with the user, rec_id and goods id. The
            // response is read as a full ShoppingCartBean and passed to fillView, which keeps the
            // current selections instead of checking everything again.
            final Dialog dialog = DialogUtil.loadingDialog(getActivity());
            dialog.show();

            shoppingCartAction.cart_updateCart(GoodsNumber + "", BaseApplication.user_id, RecId, Gid).setiRequestListener(new RequestBean.IRequestListener() {
                @Override
                public void onSuccess(String tag, Object data) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ShoppingCartBean shoppingCartBean = (ShoppingCartBean) data;
                    fillView(shoppingCartBean);
                }

                @Override
                public void onFailure(int errorcode, String msg) {
                    // Only error code 500 shows its message; other failure codes just close the
                    // dialog.
                    if (errorcode == 500) {
                        showToast(getActivity(), msg);
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(String msg) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

        }
    };

    /**
     * A connectivity change reloads only while ActivityManager reports the app in the foreground.
     * The only other action registered, the custom order action, always reloads.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (ActivityManager.getInstance().appInForeground()) {
                    loadData();
                }
            } else {
                loadData();
            }
        }
    };

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
