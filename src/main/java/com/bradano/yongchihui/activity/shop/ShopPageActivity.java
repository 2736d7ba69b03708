/*
 * Shows one shop's home page. init reads shop_id, cat_id and supplier_qq from the launch bundle,
 * creates the fragment list and binds the views, then loadData fetches the supplier details. When
 * the fetch succeeds, the header is filled in and three tabs are built, each with a fragment that
 * receives the same ShopBean. Tab clicks, cutoverPage2 and the "store_classification_screening"
 * event all switch fragments by hiding every fragment and showing one. The share icon opens a
 * popup that is given the handler, whose message codes route to Umeng share actions for a shop
 * link. The follow button toggles following through the API, and leaving the page posts
 * "Mall_Goods_Refresh" on the event bus.
 */
package com.bradano.yongchihui.activity.shop;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradano.action.bean.JsonMessageBean;
import com.bradano.action.bean.ShopBean;
import com.bradano.action.impl.ShopApiAction;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.TypeStoreClassifyActivity;
import com.bradano.yongchihui.myinterface.ICutoverPage2;
import com.bradano.yongchihui.uitls.AndroidTool;
import com.bradano.yongchihui.weiget.MyNestedScrollView;
import com.bradano.yongchihui.weiget.SharePopuWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 店铺主页
 */
public class ShopPageActivity
        extends NoTitleBaseActivity
        implements ICutoverPage2, View.OnClickListener, TabLayout.OnTabSelectedListener
{

    protected Button     btn_store_category;
    protected ImageView  ivTopBackground;
    protected ImageView  ivBack;
    protected ImageView  ivShare;
    protected ImageView  ivSearch;
    protected EditText   etSearch;
    protected ConstraintLayout clSearch;
    protected ImageView  ivShopAvatar;
    protected TextView   tvShopName;
    protected ImageView  ivShopLevel;
    protected TextView   tvFollowCount;
    protected TextView   tvFollowCountHint;
    protected ImageView  ivVerLine0;
    protected TabLayout  tl;
    protected Button     btnFollowShop;
    protected Button     btnContactService;
    protected FrameLayout flFragmentContainer;
    /**
     * Fragments in tab order: index 0 is the shop home page, 1 all products, 2 shop info. The list
     * stays empty until the supplier details load, and its positions must match the tab positions
     * that switchFragment receives.
     */
    private   List<Fragment>       fragmentList;
    private   FragmentManager      fragmentManager;
    /**
     * Overwritten with a new transaction each time fragments are switched, so it only ever holds
     * the most recent transaction.
     */
    FragmentTransaction fragmentTransaction;
    private   MyNestedScrollView   myNestedScrollView;
    boolean gz;
    /**
     * Taken from the launch bundle and used for the detail and follow API calls, the share link
     * and the store category screen.
     */
    private String  shop_id;
    private String  supplier_qq;
    /**
     * Platform category id from the launch bundle, forwarded only to TypeStoreClassifyActivity;
     * onEventReceived declares a local with the same name that hides this field.
     */
    private String  cat_id;
    private ShopApiAction shopApiAction;
    /**
     * Null until loadData succeeds; the share click returns early while it is null, which is what
     * lets the share code below read its name, logo path and notice.
     */
    private ShopBean      shopBean;
    protected TextView tv_shop_rank;

    /**
     * Passed to SharePopuWindow when the share icon is clicked; msg.what selects the target: 912
     * shares to QQ, 911 to WEIXIN, 915 to WEIXIN_CIRCLE and 913 to SINA. Other codes do nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //QQ好友
            if (msg.what == 912) {
                // This QQ branch builds the link itself and, unlike the SINA branch and shareTo,
                // requests no runtime permissions first.
                String format;
                String user_id = new ShareUtil(activity).GetContent("userid");
                if (!TextUtils.isEmpty(user_id)) {
                    user_id = new ShareUtil(activity).GetContent("userid");
                } else {
                    // A logged-out user is written as "0", so for shop_id "25" the link ends in
                    // "/supplier_id/25/u/0.html".
                    user_id = "0";
                }
                format = "https://shop.example/mobile.php/supplier/supplier_info/supplier_id/" + shop_id + "/u/" + user_id + ".html";
                UMWeb web = new UMWeb(format);
                web.setTitle(shopBean.getSupplier_name());//标题
                web.setThumb(new UMImage(activity, "https://shop.example/" + shopBean.getLogopath()));  //缩略图
                web.setDescription(shopBean.getShop_notice());//描述
                new ShareAction(ShopPageActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
            //微信好友
            if (msg.what == 911) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            //朋友圈
            if (msg.what == 915) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            //新浪微博
            if (msg.what == 913) {
                // On Android 6.0 and later, permissions are requested before sharing. The request
                // is asynchronous, so the share below starts straight away whatever the user
                // answers.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] perms = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(ShopPageActivity.this, perms, 123);
                }
                String format;
                String user_id = new ShareUtil(activity).GetContent("userid");
                if (!TextUtils.isEmpty(user_id)) {
                    user_id = new ShareUtil(activity).GetContent("userid");
                } else {
                    user_id = "0";
                }
                format = "https://shop.example/mobile.php/supplier/supplier_info/supplier_id/" + shop_id + "/u/" + user_id + ".html";
                UMWeb web = new UMWeb(format);
                web.setTitle(shopBean.getSupplier_name());//标题
                web.setThumb(new UMImage(activity, "https://shop.example/" + shopBean.getLogopath()));  //缩略图
                web.setDescription(shopBean.getShop_notice());//描述
                new ShareAction(ShopPageActivity.this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    };


    @Override
    protected boolean isRegisterEventBus() {
        // Opts this activity into EventBus delivery; onEventReceived only gets the category
        // screening event because of this.
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_shop_page;
    }

    @Override
    public void init() {
        // Without a launch bundle none of the setup runs, so views stay unbound, shopApiAction
        // stays null and no request is made.
        if (bundle != null) {
            shop_id = bundle.getString("shop_id");
            cat_id = bundle.getString("cat_id");
            supplier_qq = bundle.getString("supplier_qq");
            //实例化ShopApiAction
            shopApiAction = new ShopApiAction(this);
            // The order matters: initData creates the fragment manager and list, and initView
            // binds the views. Both are needed by the success callback of loadData.
            initData();
            initView();
            loadData();
        }
    }

    @Override
    public void loadData() {
        //数据加载中...
        Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        shopApiAction.getSupplierDetails(shop_id, BaseApplication.user_id).setiRequestListener(
                new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String path, Object object) {
                        //隐藏loading
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // On success the header is filled and initParams builds the tabs and
                        // fragments. Before this point fragmentList is empty and tl has no tabs.
                        shopBean = (ShopBean) object;
                        initViewData(shopBean);
                        initParams(shopBean);
                    }

                    @Override
                    public void onError(String error) {
                        //隐藏loading
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // On error only a toast is shown, so the page keeps no tabs and
                        // fragmentList stays empty.
                        showToast(error);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        showToast(error_msg);
                    }
                });
    }

    /**
     * 设置头部数据
     *
     * @param bean
     */
    private void initViewData(ShopBean bean) {
        //设置头像
        ImageUtil.getInstance().loadImage("https://shop.example/" + bean.getLogo(), ivShopAvatar);
        //设置店铺名
        tvShopName.setText(bean.getSupplier_name());
        //设置粉丝数
        tvFollowCount.setText(bean.getFensi());

        //设置店铺等级
        tv_shop_rank.setText(bean.getRank());

        //设置是否关注
        if ("1".equals(bean.getIs_guanzhu())) {
            // Only the exact string "1" counts as already followed. Any other value, including
            // null, shows the follow label, because "1".equals handles null.
            btnFollowShop.setText(R.string.is_follow);
        } else {
            btnFollowShop.setText(R.string.follow_shop);
        }
    }

    /**
     * Must run before initParams and before any fragment switching, since both use fragmentManager
     * and fragmentList.
     */
    private void initData() {
        //实例化fragment管理器
        fragmentManager = getSupportFragmentManager();

        //实例化fragment列表
        fragmentList = new ArrayList<>();
    }

    /**
     * Only the back icon, the share icon and the follow button go through this activity's onClick.
     * The contact and category buttons get their own listeners below.
     */
    private void initView() {
        ivTopBackground = (ImageView) findViewById(R.id.iv_top_background);
        btn_store_category = (Button) findViewById(R.id.btn_store_category);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);

        ivSearch = (ImageView) findViewById(R.id.iv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        clSearch = (ConstraintLayout) findViewById(R.id.cl_search);
        ivShopAvatar = (ImageView) findViewById(R.id.iv_shop_avatar);
        tvShopName = (TextView) findViewById(R.id.tv_shop_name);

        tv_shop_rank = (TextView) findViewById(R.id.tv_shop_rank);

        ivShopLevel = (ImageView) findViewById(R.id.iv_shop_level);
        tvFollowCount = (TextView) findViewById(R.id.tv_follow_count);
        tvFollowCountHint = (TextView) findViewById(R.id.tv_follow_count_hint);
        ivVerLine0 = (ImageView) findViewById(R.id.iv_ver_line_0);
        tl = (TabLayout) findViewById(R.id.tl);
        btnFollowShop = (Button) findViewById(R.id.btn_follow_shop);
        btnContactService = (Button) findViewById(R.id.btn_contact_service);
        flFragmentContainer = (FrameLayout) findViewById(R.id.fl_fragment_container);
        myNestedScrollView = (MyNestedScrollView) findViewById(R.id.myNestedScrollView);
        btnFollowShop.setOnClickListener(this);
        btnContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShopPageActivity.this, ImMainActivity.class);
                // Replaces the inherited bundle field, the one init read shop_id from, with a new
                // bundle for the IM screen.
                bundle = new Bundle();

                String user_id = new ShareUtil(activity).GetContent("userid");

                String userName = new ShareUtil(activity).GetContent("userName");

                if (!TextUtils.isEmpty(user_id)) {
                    bundle.putString("user_id", user_id);
                } else {
                    //游客身份登录IM
                    bundle.putString("user_id", AndroidTool.getDeviceId());
                }
                if (!TextUtils.isEmpty(userName)) {
                    bundle.putString("userName", userName);
                }

                //分组类型 1
                bundle.putString("group_type", "1");
                // The IM arguments travel wrapped in the "data" extra, together with group_type
                // "1" and the user name when one is stored.
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });

        btn_store_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, TypeStoreClassifyActivity.class);

                // This local bundle hides the inherited field, so unlike the contact handler it
                // leaves the activity's bundle unchanged.
                Bundle bundle = new Bundle();
                //平台商品分类id
                bundle.putString("cat_id", cat_id);
                //店铺id
                bundle.putString("supplier_id", shop_id);

                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });

    }

    /**
     * Lets the child fragments listen to scroll changes of the outer scroll view. It works only
     * after initView has bound myNestedScrollView.
     */
    public void setOnNestedScrollLisetener(MyNestedScrollView.onNestedScrollChangeListener onNestedScrollChangeListener) {
        myNestedScrollView.setOnNestedScrollChangeListener(onNestedScrollChangeListener);
    }

    /**
     * Builds three tabs whose positions 0 to 2 match the order of fragmentList. All three
     * fragments share one Bundle that holds the ShopBean under "data".
     */
    private void initParams(ShopBean bena) {

        tl.addTab(tl.newTab().setText("店铺首页"));
        tl.addTab(tl.newTab().setText("全部商品"));
        tl.addTab(tl.newTab().setText("店铺信息"));
        // The listener is added after the tabs, and TabLayout selects the first tab as it is
        // added. So the first selection fires no onTabSelected call, and switchFragment(0) is
        // called directly below instead.
        tl.addOnTabSelectedListener(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bena);
        //子Fragment;
        ShopIndexPageFragment shopIndexPageFragment = ShopIndexPageFragment.newInstance();
        shopIndexPageFragment.setArguments(bundle);

        ShopProductFragment shopProductFragment = ShopProductFragment.newInstance();
        shopProductFragment.setArguments(bundle);

        ShopInfoFragment shopInfoFragment = ShopInfoFragment.newInstance();
        shopInfoFragment.setArguments(bundle);

        fragmentList.add(shopIndexPageFragment);
        fragmentList.add(shopProductFragment);
        fragmentList.add(shopInfoFragment);

        //开启一个事务
        fragmentTransaction = fragmentManager.beginTransaction();
        //添加所有Fragment
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            // Each fragment is added to the container and tagged with its simple class name.
            fragmentTransaction.add(flFragmentContainer.getId(), fragment,
                    fragment.getClass().getSimpleName());
        }
        // commit only schedules the transaction. The hide-and-show transaction from
        // switchFragment(0) is queued after it, so the fragments exist before one is chosen to
        // show.
        fragmentTransaction.commit();
        //展示第一个Fragment
        switchFragment(0);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // Every tab change resets the product category filter to "0" before the switch.
        ShopProductFragment.setTCat_id("0");
        // Only the all-products tab (position 1) lets the inner content scroll. The other tabs
        // turn child scrolling off.
        if (tab.getPosition() == 1) {
            myNestedScrollView.setChildCanScroll(true);
        } else {
            myNestedScrollView.setChildCanScroll(false);
        }

        switchFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Hides every fragment and shows the one at position, so exactly one is visible. A position
     * outside 0 to fragmentList.size()-1 throws IndexOutOfBoundsException.
     */
    private void switchFragment(int position) {

        //开启一个事务
        fragmentTransaction = fragmentManager.beginTransaction();
        //隐藏所有Fragment
        for (Fragment fragment : fragmentList) {
            fragmentTransaction.hide(fragment);
        }
        //展示需要展示的Fragment
        fragmentTransaction.show(fragmentList.get(position));
        fragmentTransaction.commit();
    }

    @Override
    public void cutoverPage2(String position) {
        // The position arrives as a string. A non-numeric value throws NumberFormatException, and
        // an index with no tab makes getTabAt return null. Selecting a different tab runs
        // onTabSelected; selecting the current tab goes to the empty onTabReselected.
        tl.getTabAt(Integer.valueOf(position)).select();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            //关闭当前页面
            finish();
            // finish only schedules closing the page, so the refresh event is still posted from
            // here.
            EventBusUtil.sendEvent(new Event<>("Mall_Goods_Refresh", "0"));
        } else if (v.getId() == R.id.iv_share) {

            // Nothing is shared until the shop details have loaded, because the share code
            // dereferences shopBean.
            if (shopBean == null) {
                return;
            }

            WindowManager.LayoutParams win = this.getWindow().getAttributes();
            // Dims the page to half opacity while the share popup is open. The dismiss listener
            // below sets it back to 1.
            win.alpha = 0.5f;
            this.getWindow().setAttributes(win);
            SharePopuWindow menuWindow = new SharePopuWindow(ShopPageActivity.this, handler);
            menuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams win = ShopPageActivity.this.getWindow().getAttributes();
                    win.alpha = 1f;
                    ShopPageActivity.this.getWindow().setAttributes(win);
                }
            });

        }

        //关注或取消关注
        if (v == btnFollowShop) {


            //是否已经登录
            if (!LoginUtil.isLogin(this)) {
                //请先登录...
                showToast(getString(R.string.please_login));
                return;
            }

            // The same call both follows and unfollows; the server's is_add field reports the
            // resulting state.
            shopApiAction.getSupplierGuanzhu(shop_id, BaseApplication.user_id).setiRequestListener(new
                                                                                                           RequestBean.IRequestListener() {
                @Override
                public void onSuccess(String path, Object object) {
                    JsonMessageBean bean = (JsonMessageBean) object;
                    showToast(bean.getData().getMessage());
                    // is_add "0" means the shop is no longer followed and shows the follow label;
                    // any other value shows the followed label.
                    if (bean.getData().getIs_add().equals("0")) {
                        btnFollowShop.setText(R.string.follow_shop);
                    } else {
                        btnFollowShop.setText(R.string.is_follow);
                    }
                }

                @Override
                public void onError(String error) {
                    showToast(error);
                }

                @Override
                public void onFailure(int statusCode, String error_msg) {
                    showToast(error_msg);
                }
            });

        }

    }

    /**
     * Delivered on the main thread, so it can update views and commit fragment transactions
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        if (event == null) {
            return;
        }
        String scode = event.getScode();
        // A null scode would make this string switch throw a NullPointerException. Codes other
        // than the one case are ignored.
        switch (scode) {

            case "store_classification_screening":

                String cat_id = (String) event.getData();
                // An empty or missing category id leaves the page unchanged.
                if (cat_id == null || TextUtils.isEmpty(cat_id)) {
                    return;
                }
                // The tabs and fragments do not exist until the shop details have loaded.
                if (fragmentList.isEmpty()) {
                    return;
                }
                fragmentTransaction = fragmentManager.beginTransaction();

                //隐藏所有Fragment
                for (Fragment fragment : fragmentList) {
                    fragmentTransaction.hide(fragment);
                }
                //展示需要展示的Fragment
                fragmentTransaction.show(fragmentList.get(1));
                // commitAllowingStateLoss lets the switch go through even after the activity state
                // has been saved, where commit would throw IllegalStateException.
                fragmentTransaction.commitAllowingStateLoss();

                // The tab is selected 100 ms later from the view's message queue instead of at
                // once.
                tl.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TabLayout.Tab tab = tl.getTabAt(1);
                        tab.select();
                    }
                }, 100);

                // Enables child scrolling, as onTabSelected does for tab 1.
                myNestedScrollView.setChildCanScroll(true);

                // Stores the chosen category in ShopProductFragment's static setter, taken from
                // the event data.
                ShopProductFragment.setTCat_id(cat_id);

                break;

        }

    }

    /**
     * 返回时通知商城商品刷新
     */
    @Override
    public void onBackPressed() {
        // The refresh event is posted after the default back handling has started closing the
        // page, matching the back icon's behaviour.
        super.onBackPressed();
        EventBusUtil.sendEvent(new Event<>("Mall_Goods_Refresh", "0"));
    }

    /*******************************************************************************************************************************/
    //友盟分享

    private void shareTo(SHARE_MEDIA platform) {

        // Shared path for the WEIXIN and WEIXIN_CIRCLE messages. It requests the same permissions
        // as the SINA branch, then shares to the given platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};

            ActivityCompat.requestPermissions(ShopPageActivity.this, perms, 123);
        }
        String format;
        String user_id1 = new ShareUtil(activity).GetContent("userid");
        if (!TextUtils.isEmpty(user_id1)) {
            user_id1 = new ShareUtil(activity).GetContent("userid");
        } else {
            user_id1 = "0";
        }
        // Link format: supplier_info path, then shop_id, then "/u/" and the stored user id or "0",
        // then ".html".
        format = "https://shop.example/mobile.php/supplier/supplier_info/supplier_id/" + shop_id + "/u/" + user_id1 + ".html";
        UMWeb web = new UMWeb(format);
        web.setTitle(shopBean.getSupplier_name());
        web.setThumb(new UMImage(activity, "https://shop.example/" + shopBean.getLogopath()));
        web.setDescription(shopBean.getShop_notice());
        new ShareAction(ShopPageActivity.this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            Log.d("start", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share is only logged; the UI does not change.
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        // A cancelled share is ignored.
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results on to UMShareAPI so the share SDK can deliver its callbacks
        // after the user returns from the target app.
        super.onActivityResult(requestCode, resultCode, data);
        /**  友盟分享     */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
