/*
 * Shows the user's orders as five tabs in a ViewPager, each tab a MyOrderFragment filtered by a
 * status code, and fetches their pages through OrderActionImpl. init reads the starting tab,
 * builds the fragments, wires the tabs to the pager and then registers a broadcast receiver.
 * Fragments call back into loadOrderList for refresh and load-more, and each result goes back to
 * the fragment through loadListData. TagPage holds the selected tab and is shared by the page
 * listener and the receiver, which reloads lists when the update broadcast arrives.
 */
package com.bradano.yongchihui.activity.order;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.OrderListBean;
import com.bradano.action.impl.OrderActionImpl;
import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.FragmentTabTextUtils;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements FragmentTabTextUtils.OnRadioBtnCheckedChangedListener {

    @Bind(R.id.tablayout_order)
    TabLayout tabsLayout;
    @Bind(R.id.viewpager_order_list)
    ViewPager viewPager;
    private MyOrderFragment orders_all;
    private MyOrderFragment orders_fukuan;
    private MyOrderFragment orders_fahuo;
    private MyOrderFragment orders_shouhuo;
    private MyOrderFragment orders_yiwancheng;
    private ArrayList<BaseFragment> FragmentsLists;
    private ViewPagerAdapter viewPagerAdapter;
    private OrderActionImpl orderAction;
    private OrderListBean[] orderListJsons;
    private List<String> list_title=new ArrayList<>();
    private boolean isFirst=true;
    /**
     * Index into FragmentsLists, 0 to 4: first the tab to open, later the selected tab.
     */
    private int TagPage=0;
    private Dialog dialog;
    private UpdataListBroadcastRevice mBroadcastReceiver;
    /**
     * Action the receiver registered in startBroadcast listens for; any Intent sent with it
     * triggers a list reload.
     */
    public static final String BROADCAST_ACTION = "com.bradano.order_list.updata";

    @Override
    public String setTopTitle() {
        return getString(R.string.my_orders);
    }

    @Override
    public void init() {
        orderAction=new OrderActionImpl(this);
        // A bundle, when non-null, overrides the int extra with a string, which must parse as an
        // integer or parseInt throws NumberFormatException.
        TagPage=getIntent().getIntExtra("TagPage",0);
        if (bundle!=null){
            TagPage= Integer.parseInt(bundle.getString("TagPage"));
        }
        loadAagin();
        // initFragment must run first, because initViewPage hands FragmentsLists to the adapter
        // and the page listener.
        initFragment();
        initViewPage();
        startBroadcast();
    }

    private void startBroadcast() {
        mBroadcastReceiver = new UpdataListBroadcastRevice();
        // 注册更新Listview的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION);
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call made in startBroadcast.
        unregisterReceiver(mBroadcastReceiver);
    }

    private void initViewPage() {
        // Adds one title per fragment, so list_title position i matches FragmentsLists position i;
        // the bound of 5 equals the fragment count in initFragment.
        for (int i=0;i<5;i++){
            if (i==0){
                String string =getString(R.string.All);
                list_title.add(string);
            }
            if (i==1){
                String string =getString(R.string.duifukuan);
                list_title.add(string);
            }
            if (i==2){
                String string =getString(R.string.daifahuo);
                list_title.add(string);
            }
            if (i==3){
                String string =getString(R.string.daishouhuo);
                list_title.add(string);
            }
            if (i==4){
                String string ="已完成";
                list_title.add(string);
            }
            tabsLayout.addTab(tabsLayout.newTab().setText(list_title.get(i)));
        }
        tabsLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists,getSupportFragmentManager(),list_title);
        viewPager.setAdapter(viewPagerAdapter);
        // With five pages, a limit of 5 keeps every fragment alive, so each keeps its loaded list
        // across tab switches.
        viewPager.setOffscreenPageLimit(5);
        tabsLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                TagPage=position;
                MyOrderFragment fragment=(MyOrderFragment)FragmentsLists.get(position);
                // A tab is fetched only on its first selection; MyOrderFragment.loadListData
                // clears isFirst after a replacing load.
                if (fragment.isFirst()){
                    if (dialog!=null){
                        dialog.show();
                        loadOrderList(false,fragment);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dialog exists before setCurrentItem, so for TagPage 2 the resulting
        // onPageSelected(2) finds it and loads the third tab, while the All tab is loaded just
        // above.
        dialog= DialogUtil.loadingDialog(this);
        dialog.show();
        loadOrderList(false,orders_all);
        viewPager.setCurrentItem(TagPage);
    }

    public void initFragment(){
        orders_all=new MyOrderFragment();
        orders_all.setStatus(0);
        orders_fukuan= new MyOrderFragment();
        orders_fukuan.setStatus(2);
        orders_fahuo= new MyOrderFragment();
        orders_fahuo.setStatus(3);
        orders_shouhuo=new MyOrderFragment();
        orders_shouhuo.setStatus(4);
        orders_yiwancheng=new MyOrderFragment();
        orders_yiwancheng.setStatus(5);
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(orders_all);
        FragmentsLists.add(orders_fukuan);
        FragmentsLists.add(orders_fahuo);
        FragmentsLists.add(orders_shouhuo);
        FragmentsLists.add(orders_yiwancheng);
        orderListJsons=new OrderListBean[FragmentsLists.size()];
    }
    /**
     * Asks for page size 10 at the fragment's current page and status; with no user id it only
     * dismisses the dialog. On error in load-more mode the page goes back by one, e.g. 3 to 2, so
     * the next load-more requests page 3 again.
     */
    public void loadOrderList(final boolean isloadMore, final MyOrderFragment orderFragment){
        if (TextUtils.isEmpty(BaseApplication.user_id)){
            if (dialog!=null&&dialog.isShowing()){
                dialog.dismiss();
            }
            return;
        }
        orderAction.getUserOrder(BaseApplication.user_id, orderFragment.getPage()+"", "10", orderFragment.getStatus()+"", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object o) {
                // The success object is cast to OrderListBean; any other type throws
                // ClassCastException.
                OrderListBean bean=(OrderListBean) o;
                orderFragment.loadListData(isloadMore,bean);
                if (dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }

            }
            @Override
            public void onError(String error) {
                if (isloadMore){
                    orderFragment.setPage(orderFragment.getPage()-1);
                }
                ToastUtil.showToast(MyOrderActivity.this,error);
                if (dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }
    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void loadData() {

    }


    @Override
    public void onCheckedChanged(int index) {

    }

    @Override
    public void onPagerSelect(int position) {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_order;
    }

    private class UpdataListBroadcastRevice extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(TagPage<4){
                MyOrderFragment fragment=(MyOrderFragment)FragmentsLists.get(TagPage);
                loadOrderList(false,fragment);
                MyOrderFragment fragment2=(MyOrderFragment)FragmentsLists.get(TagPage+1);
                loadOrderList(false,fragment2);
            }else {
                MyOrderFragment fragment=(MyOrderFragment)FragmentsLists.get(TagPage);
                loadOrderList(false,fragment);
            }
        }
    }
}
