/*
 * Hosts the app's four main pages (home, goods classification, shopping cart, profile) as
 * fragments in one container and switches between them from a five-button bottom bar or from
 * cutoverPage. Each switch hides all four fragments, shows one, repaints the tab icons and text
 * colours, and posts a status-bar event over EventBus. The same activity receives those EventBus
 * events and uses them to refresh the cart badge, jump pages or change the status-bar image. It
 * also shows a first-run agreement dialog, handles the phone-state permission, and exits when back
 * is pressed twice within two seconds.
 */
package com.bradano.yongchihui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.CarMunberBean;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.utils.MyLog;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.StatusBarUtils;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.utils.permissions.PermissionsManager;
import com.bradano.common.utils.permissions.PermissionsResultAction;
import com.bradano.common.weiget.popwindow.MessageDialog;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.goods.TypeGoodsClassifyFramgent2;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.fragment.GroupBuyFragment;
import com.bradano.yongchihui.fragment.HomeFragment;
import com.bradano.yongchihui.fragment.MineFragment;
import com.bradano.yongchihui.fragment.PackageActivityFragment;
import com.bradano.yongchihui.fragment.ShopCarFragment;
import com.bradano.yongchihui.myinterface.ICutoverPage;
import com.bradano.yongchihui.service.PackageBroadCastReceiver;
import com.bradano.yongchihui.uitls.MainListItemDialog;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * cutoverPage from ICutoverPage lets intents and EventBus events switch pages using the same
 * string codes.
 */
public class MainActivity extends AppCompatActivity implements ICutoverPage {

    private ShareUtil shareutil;

    @Bind(R.id.myFragment_layout)
    FrameLayout myFragmentLayout;
    @Bind(R.id.main_tab_group)
    RadioGroup mainTabGroup;
    @Bind(R.id.myliner)
    RelativeLayout myliner;
    /**
     * Cart-count badge on the bottom bar; loadCartnumber fills it and ShopCarFragment gets the
     * same instance.
     */
    @Bind(R.id.tv_ShopCartNum)
    TextView tvShopCartNum;
    @Bind(R.id.iv_status_bar_bg)
    ImageView iv_status_bar_bg;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls have to stay paired.
     */
    private PackageBroadCastReceiver mReceiver;


    /**
     * The order of steps matters: the layout must be set before binding, and views must be bound
     * before initView or the restore path use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        StatusBarUtils.with(this).init();
        shareutil=new ShareUtil(this);
        // A fresh start builds and adds the fragments. After a restore the fragment manager has
        // already re-added them, so they are only looked up again.
        if (savedInstanceState == null) {
            initView();

        } else {
            // The restore path expects exactly four fragments tagged "0" to "3", the tags initView
            // assigns; fewer or different tags leave null entries that hide() receives.
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            mFragments = new Fragment[4];
            mFragmentsTAG = new String[mFragments.length];

            // 恢复时按TAG取回已添加的fragment
            for (int i = 0; i < mFragmentsTAG.length; i++) {
                mFragmentsTAG[i] = "" + i;
                mFragments[i] = fragmentManager.findFragmentByTag(mFragmentsTAG[i]);
                // Every restored fragment is hidden first so that only the home page is visible
                // after the second transaction.
                fragmentTransaction.hide(mFragments[i]);
            }
            fragmentTransaction.commit();
            fragmentTransaction = fragmentManager.beginTransaction();
            // Index 2 is cast to ShopCarFragment because initView puts the cart fragment in that
            // slot; the restored fragment needs the newly bound badge view.
            fragmentTransaction.show(mFragments[0]).commit();
            ((ShopCarFragment) mFragments[2]).setTv_ShopCartNum(tvShopCartNum);

        }

        // Copies the saved user id into the application-wide field only when one is stored;
        // otherwise any existing value is kept.
        ShareUtil shareUtil = new ShareUtil(this);
        if (!TextUtils.isEmpty(shareUtil.GetContent("userid"))) {
            BaseApplication.user_id = shareUtil.GetContent("userid");
        }
        // On a fresh start initView has already requested the cart count, so it is reloaded here
        // only after a restore.
        if (savedInstanceState != null) {
            loadCartnumber();
        }
        /** 注册事件接受 */
        if (isRegisterEventBus()) {
            //注册事件
            EventBusUtil.register(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // An intent can open a specific page; the page code extra is passed straight to
            // cutoverPage, so it must be one of the codes that method handles.
            if (intent.getBooleanExtra("需要跳转到某个Fragment", false)) {
                cutoverPage(getIntent().getStringExtra("某个Fragment的下标"));
            }
        }
        mReceiver = new PackageBroadCastReceiver();
        mReceiver.register(this);
        // The flag defaults to true, so the agreement dialog appears on every launch until one of
        // its two buttons stores false.
        Boolean istID=getSharedPreferences("Sysini1", MODE_PRIVATE).getBoolean("FIRST",true);
        if(istID){
            ToastView("");
        }
    }
    /**
     * Undoes what onCreate set up: the receiver, the activity registry entry and the EventBus
     * subscription.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        /** 取消事件接受 */
        mReceiver.unregister(this);
        ActivityManager.getInstance().RemoveActivity(this);
        if (isRegisterEventBus()) {
            //注销事件
            EventBusUtil.unregister(this);
        }

        // The agreement dialog may still be open because it cannot be cancelled, so it is
        // dismissed here to avoid leaving its window attached to a destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Builds the four page fragments, adds them all hidden, shows the home page, then requests the
     * cart count.
     */
    private void initView() {
        String premission = Manifest.permission.READ_PHONE_STATE;
        // Asks for READ_PHONE_STATE when it is not yet granted; the result comes back through
        // onRequestPermissionsResult to permissionsResultAction.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{premission}, permissionsResultAction);
        MyLog.logResponse("initView");
        HomeFragment fragment1 = new HomeFragment();
        TypeGoodsClassifyFramgent2 fragment2 = new TypeGoodsClassifyFramgent2();
        new PackageActivityFragment();
        new GroupBuyFragment();
        ShopCarFragment fragment5 = new ShopCarFragment();
        // The cart fragment receives the activity's badge view so both update the same counter.
        fragment5.setTv_ShopCartNum(tvShopCartNum);
        MineFragment fragment6 = new MineFragment();
        // TAG和Fragment的数量要一致
        mFragments = new Fragment[4];
        mFragmentsTAG = new String[mFragments.length];
        fragmentManager = getSupportFragmentManager();
        // Slot order is fixed: 0 home, 1 classification, 2 cart, 3 profile. onViewClicked,
        // cutoverPage and the restore cast all depend on these indexes.
        mFragments[0] = fragment1;
        mFragments[1] = fragment2;
        mFragments[2] = fragment5;
        mFragments[3] = fragment6;

        // The container is emptied before the fragments are added, so their views are the only
        // children left in it.
        myFragmentLayout.removeAllViews();

        fragmentTransaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mFragmentsTAG.length; i++) {
            // Each fragment's tag is its index as a string, which lets the restore path in
            // onCreate find it with findFragmentByTag.
            mFragmentsTAG[i] = "" + i;
            fragmentTransaction.add(R.id.myFragment_layout, mFragments[i], mFragmentsTAG[i])
                    .hide(mFragments[i]);
        }
        fragmentTransaction.commit();
        // A second transaction shows the home page after the add-and-hide transaction, so the app
        // opens on page 0.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(mFragments[0]).commit();
        // Fragmengt view 初始化结束
        loadCartnumber();
    }

    /**
     * Shared by the page-switching methods: the array and tags are set once, and
     * fragmentTransaction is replaced with a new transaction on each switch.
     */
    private Fragment[] mFragments;
    private String[] mFragmentsTAG;;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    @Bind(R.id.layout_main_1_line)
    ImageView layoutMain1Line;
    @Bind(R.id.layout_main_1_img)
    ImageView layoutMain1Img;
    @Bind(R.id.layout_main_1_tv)
    TextView layoutMain1Tv;
    @Bind(R.id.layout_main_1)
    LinearLayout layoutMain1;
    @Bind(R.id.layout_main_2_img)
    ImageView layoutMain2Img;
    @Bind(R.id.layout_main_2_tv)
    TextView layoutMain2Tv;
    @Bind(R.id.layout_main_2)
    LinearLayout layoutMain2;
    @Bind(R.id.layout_main_3_img)
    ImageView layoutMain3Img;
    @Bind(R.id.layout_main_3_tv)
    TextView layoutMain3Tv;
    @Bind(R.id.layout_main_3)
    LinearLayout layoutMain3;
    @Bind(R.id.layout_main_4_img)
    ImageView layoutMain4Img;
    @Bind(R.id.layout_main_4_tv)
    TextView layoutMain4Tv;
    @Bind(R.id.layout_main_4)
    LinearLayout layoutMain4;
    @Bind(R.id.layout_main_5_img)
    ImageView layoutMain5Img;
    @Bind(R.id.layout_main_5_tv)
    TextView layoutMain5Tv;
    @Bind(R.id.layout_main_5)
    LinearLayout layoutMain5;
    @Bind(R.id.main_line)
    LinearLayout mainLine;

    /**
     * The five bottom tabs dispatch here. Tab 1 shows slot 0, tab 2 shows slot 1, tab 4 shows slot
     * 2 and tab 5 shows slot 3, and the chosen tab gets the accent icon and text colour.
     */
    @OnClick({R.id.layout_main_1, R.id.layout_main_2, R.id.layout_main_3, R.id.layout_main_4, R.id.layout_main_5})
    public void onViewClicked(View view) {
        // The transaction hides all four pages first, so committing it with one show() leaves
        // exactly that page visible.
        fragmentTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]);
        switch (view.getId()) {
            case R.id.layout_main_1:
                // Status-bar event value "0" is used for every page except the profile page, which
                // sends "1".
                EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "0"));
                fragmentTransaction.show(mFragments[0]).commit();
                layoutMain1Img.setBackgroundResource(R.mipmap.main_r1);
                layoutMain1Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                layoutMain2Img.setBackgroundResource(R.mipmap.main_g2);
                layoutMain2Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_gery);
                layoutMain3Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain4Img.setBackgroundResource(R.mipmap.main_g3);
                layoutMain4Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain5Img.setBackgroundResource(R.mipmap.main_g4);
                layoutMain5Tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case R.id.layout_main_2:
                EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "0"));
                fragmentTransaction.show(mFragments[1]).commit();
                layoutMain1Img.setBackgroundResource(R.mipmap.main_g1);
                layoutMain1Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain2Img.setBackgroundResource(R.mipmap.main_r2);
                layoutMain2Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_gery);
                layoutMain3Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain4Img.setBackgroundResource(R.mipmap.main_g3);
                layoutMain4Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain5Img.setBackgroundResource(R.mipmap.main_g4);
                layoutMain5Tv.setTextColor(getResources().getColor(R.color.text_color));
                // The classification page also gets its own event each time its tab is chosen.
                EventBusUtil.sendEvent(new Event("MainActivity_TypeGoodsClassifyFramgent2",""));
                break;
            case R.id.layout_main_4:
                // The cart and profile tabs require a login.
                if (LoginUtil.isLogin(this)) {
                    EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "0"));
                    fragmentTransaction.show(mFragments[2]).commit();
                    layoutMain1Img.setBackgroundResource(R.mipmap.main_g1);
                    layoutMain1Tv.setTextColor(getResources().getColor(R.color.text_color));
                    layoutMain2Img.setBackgroundResource(R.mipmap.main_g2);
                    layoutMain2Tv.setTextColor(getResources().getColor(R.color.text_color));
                    layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_gery);
                    layoutMain3Tv.setTextColor(getResources().getColor(R.color.text_color));
                    layoutMain4Img.setBackgroundResource(R.mipmap.main_r3);
                    layoutMain4Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                    layoutMain5Img.setBackgroundResource(R.mipmap.main_g4);
                    layoutMain5Tv.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    // Without a login, the login screen opens and the hide-all transaction is
                    // never committed, so the current page stays visible.
                    Intent openCameraIntent = new Intent();
                    openCameraIntent.setClass(this, FreeSecretLoginActivity.class);
                    startActivity(openCameraIntent);
                }
                break;
            case R.id.layout_main_5:
                if (LoginUtil.isLogin(this)) {
                    EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "1"));
                    fragmentTransaction.show(mFragments[3]).commit();
                    layoutMain1Img.setBackgroundResource(R.mipmap.main_g1);
                    layoutMain1Tv.setTextColor(getResources().getColor(R.color.text_color));
                    layoutMain2Img.setBackgroundResource(R.mipmap.main_g2);
                    layoutMain2Tv.setTextColor(getResources().getColor(R.color.text_color));
                    layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_gery);
                    layoutMain3Tv.setTextColor(getResources().getColor(R.color.text_color));
                    layoutMain4Img.setBackgroundResource(R.mipmap.main_g3);
                    layoutMain4Tv.setTextColor(getResources().getColor(R.color.text_color));
                    layoutMain5Img.setBackgroundResource(R.mipmap.main_r4);
                    layoutMain5Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    Intent openCameraIntent = new Intent();
                    openCameraIntent.setClass(this, FreeSecretLoginActivity.class);
                    startActivity(openCameraIntent);
                }
                break;
        }
    }

    /**
     * Static, so the pending-exit state belongs to the class rather than to one activity instance;
     * the timer thread resets it.
     */
    private static Boolean isExit = false;

    /**
     * Back goes to the double-press exit. super.onKeyDown is not called, and false is returned for
     * every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode==KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }

        return false;
    }
    /**
     * The first press arms isExit and shows a hint. A second press before the timer fires finishes
     * the activity and ends the process.
     */
    private void exitBy2Click() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this,R.string.again_press,Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            // A new Timer is created on each first press; after 2000 ms its background thread sets
            // the flag back to false.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有再次按下返回键，则取消退出

        } else {
            finish();
            // System.exit(0) ends the whole process after finish(), not just this activity.
            System.exit(0);
        }

    }

    /**
     * Switches pages by string code: "0" home, "1" classification, "3" and "4" the cart page, "5"
     * profile. Unlike the tab clicks, it makes no login check.
     */
    @Override
    public void cutoverPage(String page) {
        // As in onViewClicked, the transaction hides all pages first. Codes without a case, such
        // as "2", never commit it, so nothing changes.
        fragmentTransaction = fragmentManager.beginTransaction().hide(mFragments[0]).hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3]);
        // A switch on a null String throws NullPointerException, so callers have to pass a
        // non-null code.
        switch (page) {
            case "0":
                fragmentTransaction.show(mFragments[0]).commit();
                EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "0"));

                layoutMain1Img.setBackgroundResource(R.mipmap.main_r1);
                layoutMain1Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                layoutMain2Img.setBackgroundResource(R.mipmap.main_g2);
                layoutMain2Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_gery);
                layoutMain3Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain4Img.setBackgroundResource(R.mipmap.main_g3);
                layoutMain4Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain5Img.setBackgroundResource(R.mipmap.main_g4);
                layoutMain5Tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case "1":
                EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "0"));
                fragmentTransaction.show(mFragments[1]).commit();
                layoutMain1Img.setBackgroundResource(R.mipmap.main_g1);
                layoutMain1Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain2Img.setBackgroundResource(R.mipmap.main_r2);
                layoutMain2Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_gery);
                layoutMain3Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain4Img.setBackgroundResource(R.mipmap.main_g3);
                layoutMain4Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain5Img.setBackgroundResource(R.mipmap.main_g4);
                layoutMain5Tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            // Codes "3" and "4" show the same cart fragment; "3" lights the third tab's group
            // icon, while "4" lights the fourth tab.
            case "3":
                fragmentTransaction.show(mFragments[2]).commit();
                EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "0"));

                layoutMain1Img.setBackgroundResource(R.mipmap.main_g1);
                layoutMain1Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain2Img.setBackgroundResource(R.mipmap.main_g2);
                layoutMain2Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_red);
                layoutMain3Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                layoutMain4Img.setBackgroundResource(R.mipmap.main_g3);
                layoutMain4Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain5Img.setBackgroundResource(R.mipmap.main_g4);
                layoutMain5Tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case "4":
                fragmentTransaction.show(mFragments[2]).commit();
                EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "0"));

                layoutMain1Img.setBackgroundResource(R.mipmap.main_g1);
                layoutMain1Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain2Img.setBackgroundResource(R.mipmap.main_g2);
                layoutMain2Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_gery);
                layoutMain3Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain4Img.setBackgroundResource(R.mipmap.main_r3);
                layoutMain4Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                layoutMain5Img.setBackgroundResource(R.mipmap.main_g4);
                layoutMain5Tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case "5":
                // "1" is the only status-bar value sent for the profile page.
                EventBusUtil.sendEvent(new Event("ChangeTheStatusBarColor", "1"));

                fragmentTransaction.show(mFragments[3]).commit();
                layoutMain1Img.setBackgroundResource(R.mipmap.main_g1);
                layoutMain1Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain2Img.setBackgroundResource(R.mipmap.main_g2);
                layoutMain2Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain3Img.setBackgroundResource(R.mipmap.ic_main_group_gery);
                layoutMain3Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain4Img.setBackgroundResource(R.mipmap.main_g3);
                layoutMain4Tv.setTextColor(getResources().getColor(R.color.text_color));
                layoutMain5Img.setBackgroundResource(R.mipmap.main_r4);
                layoutMain5Tv.setTextColor(getResources().getColor(R.color.colorAccent));
                break;

        }
    }

    /**
     * Requests the cart count for the stored user; with no user id no request is made and the
     * badge keeps its current state.
     */
    private void loadCartnumber() {
        if (BaseApplication.user_id != null && !BaseApplication.user_id.isEmpty()) {
            new MineInfoActionImpl(this, BaseApplication.user_id).act_Cartnumber(BaseApplication.user_id, "", new ActionCallbackListener() {
                @Override
                public void onSuccess(Object ob) {
                    CarMunberBean carMunberBean = (CarMunberBean) ob;
                    // For example, a count of "3" shows the badge with the text 3, while "0", an
                    // empty string or null hides it.
                    if (!TextUtils.isEmpty(carMunberBean.getData().getNumber()) && !carMunberBean.getData().getNumber().equals("0")) {
                        tvShopCartNum.setVisibility(View.VISIBLE);
                        tvShopCartNum.setText(carMunberBean.getData().getNumber());
                    } else {
                        tvShopCartNum.setVisibility(View.GONE);
                    }
                }

                // Errors are ignored, so the badge keeps whatever it showed before.
                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    /**
     * Runs on the main thread, so it can update views directly. Events are matched by their scode
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        if (event != null)
            switch (event.getScode()) {
                case "SpikeGoodListRVAdapter":
                    // The data must be a String; only "Refresh" triggers a new cart-count request.
                    if (((String) event.getData()).equals("Refresh")) {
                        loadCartnumber();
                    }
                    break;
                // These scan events reuse cutoverPage codes: "5" opens the profile page and "1"
                // opens classification.
                case "ScanQRCode5":
                    cutoverPage("5");
                    break;
                case "ScanQRCode1":
                    cutoverPage("1");
                    break;
                case "ChangeTheStatusBarColor":
                    // "1" and "0" both set the same status-bar image; any other value leaves it
                    // unchanged.
                    switch ((String) event.getData()){
                        case "1":
                            iv_status_bar_bg.setImageResource(R.mipmap.ic_top_title_bg_status);
                            break;
                        case "0":
                            iv_status_bar_bg.setImageResource(R.mipmap.ic_top_title_bg_status);
                            break;
                    }
                    break;
            }
    }

    /**
     * Kept as a field so the button handlers and onDestroy can dismiss the dialog.
     */
    private MainListItemDialog dialog;
    /**
     * Shows the centred first-run agreement dialog with two links and two buttons. The dialog
     * cannot be cancelled by back or an outside touch, so it only closes through tv1 or tv2.
     */
    private void ToastView(String txt) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LayoutInflater inflater_is = LayoutInflater.from(this);
        View view = inflater_is.inflate(R.layout.dialog_layout_inter_shouci, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // MainListItemDialog receives the inflated view and the centred enter style; the
            // boolean argument's meaning is not shown here.
            dialog =  new MainListItemDialog(this, view, true, Gravity.CENTER, R.style.DialogCenterEnter);
        view.bringToFront();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
                // Any exception while showing the dialog or wiring its buttons is only printed,
                // which can leave the dialog without handlers.
                dialog.show();
            WebView  webView=(WebView) view.findViewById(R.id.webview);
            TextView tv1 =(TextView) view.findViewById(R.id.tv_hint_1);
            TextView tv2 =(TextView) view.findViewById(R.id.tv_hint_2);
            TextView tv3 =(TextView) view.findViewById(R.id.tv_service_rules);
            TextView tv4 =(TextView) view.findViewById(R.id.tv_service_rules2);
            // This button clears FIRST and also stores false for PrivacyAgreement, using two
            // separate committed edits, then closes the dialog.
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sp = getSharedPreferences("Sysini1", MODE_PRIVATE);
                    sp.edit().putBoolean("FIRST", false).commit();
                    sp.edit().putBoolean("PrivacyAgreement", false).commit();

                    dialog.dismiss();
                }
            });
            // This button only clears FIRST, so the dialog is not shown on later launches, then
            // closes it.
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getSharedPreferences("Sysini1", MODE_PRIVATE).edit().putBoolean("FIRST", false).commit();
                    dialog.dismiss();
                }
            });
            // Opens the user-agreement page in WebViewActivity while the dialog stays open
            // underneath.
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent openCameraIntent = new Intent();
                    openCameraIntent.setClass(MainActivity.this, WebViewActivity.class);
                    openCameraIntent.putExtra("ArticleId", "191");
                    openCameraIntent.putExtra("url", "https://app.example/zhuce.html");
                    openCameraIntent.putExtra("title", "用户协议");
                    startActivity(openCameraIntent);
                }
            });
            // Opens the privacy-policy page in ArticleWebActivity; the article id and URL are
            // passed as extras.
            tv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent openCameraIntent = new Intent();
                    openCameraIntent.setClass(MainActivity.this, ArticleWebActivity.class);
                    openCameraIntent.putExtra("ArticleId", "189");

                    openCameraIntent.putExtra("url", "https://app.example/yinsi2.html");
                    openCameraIntent.putExtra("title", "隐私政策");
                    startActivity(openCameraIntent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 检查app权限 */
    private void checkAPPPermission(String premission) {
        // Does nothing when the permission is already granted.
        if (!PermissionsManager.getInstance().hasPermission(this, premission)) {
            // When no rationale should be shown, requesting again would not bring up the system
            // prompt, so the user is sent to the app settings instead.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {//禁止弹出权限申请框
                // The dialog is created once and then reused by later calls.
                if (messageDialog == null) {
                    messageDialog = new MessageDialog(this);
                    messageDialog.setTitle("暂无权限");
                    messageDialog.setMessage("请允许APP读取您的手机状态权限。");
                    messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // 按系统版本打开应用详情设置页
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The two branches cover every SDK level: level 9 and up open the
                            // application-details screen for this package, and older levels use
                            // the settings app's InstalledAppDetails.
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                            }
                            startActivity(intent);
                            messageDialog.dismiss();
                        }
                    });
                    // Cancelling without granting closes this activity.
                    messageDialog.setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            messageDialog.dismiss();
                            finish();
                        }
                    });
                    messageDialog.show();
                } else {
                    messageDialog.show();
                }
            } else {//申请权限
                // In the other case the permission is requested again with the same result action.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.READ_PHONE_STATE}, permissionsResultAction);
            }
        }
    }

    private MessageDialog messageDialog;
    /**
     * Created as a field initializer, so it already exists when onCreate calls initView. A grant
     * dismisses the permission dialog if it is showing, and a denial is ignored.
     */
    PermissionsResultAction permissionsResultAction = new PermissionsResultAction() {
        @Override
        public void onGranted() {
            if (messageDialog != null && messageDialog.isShowing())
                messageDialog.dismiss();
        }

        /** 用戶已拒絕 不再詢問 */
        @Override
        public void onDenied(String permission) {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system result is forwarded to PermissionsManager, which handled the request made in
        // initView.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session and page tracking; onPause ends the same page name, so the two names
        // must match.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("MainActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("MainActivity");
    }

    /**
     * 是否注册事件接受
     */
    protected boolean isRegisterEventBus() {
        // Both register and unregister check this flag, so they stay paired; it returns true here.
        return true;
    }

}
