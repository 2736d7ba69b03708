/*
 * Shows one product's detail page, switching to bargain mode when a non-empty bargain_id extra is
 * present. init reads the extras, builds three pager pages and requests the product detail; the
 * response fills the first two pages and the collect icon. Buttons go through onViewClicked, which
 * opens the cart, store or chat screens, toggles collection, starts a bargain or opens the
 * properties popup. The share and properties popups report back through the shared handler, whose
 * messages lead to share actions or submit_product. Most actions need goodsInfoBean, which stays
 * null until the detail request succeeds.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.DoBargainBean;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.bean.SubmitProductBean_POST;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.AnimalsUtil;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.weiget.CircleImageView;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.NewExclusive.NewExclusiveMall_CommentFragment;
import com.bradano.yongchihui.activity.goods.NewExclusive.NewExclusiveMall_DetailFragment;
import com.bradano.yongchihui.activity.goods.ShopCartActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.bradano.yongchihui.uitls.AndroidTool;
import com.bradano.yongchihui.uitls.GoodsDetailFragmentTabUtils;
import com.bradano.yongchihui.uitls.MainListItemDialog;
import com.bradano.yongchihui.weiget.SharePopuWindow;
import com.bradano.yongchihui.weiget.ShopPopWindow;
import com.moor.imkf.model.entity.CardInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the tab helper to receive tab changes, though onCheckedChanged does
 * nothing with them.
 */
public class BargainMall_GoodsDetailActivity extends NoTitleBaseActivity implements GoodsDetailFragmentTabUtils.OnRadioBtnCheckedChangedListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by the binder's unbind.
     */
    @Bind(R.id.common_right_car)
    TextView common_right_car;
    @Bind(R.id.common_iv_logo)
    LinearLayout commonIvLogo;
    @Bind(R.id.common_righttv)
    TextView commonRighttv;
    @Bind(R.id.goodsdetail_goods)
    RadioButton goodsdetailGoods;
    @Bind(R.id.goodsdetail_detail)
    RadioButton goodsdetailDetail;
    @Bind(R.id.goodsdetail_pingjia)
    RadioButton goodsdetailPingjia;
    @Bind(R.id.goodsDetail_radiogroup)
    RadioGroup goodsDetailRadiogroup;
    @Bind(R.id.under_line1)
    ImageView underLine1;
    @Bind(R.id.goodsDetail_viewpager)
    ViewPager goodsDetailViewpager;
    @Bind(R.id.img_home_icon)
    ImageView imgHomeIcon;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.img_collect_icon)
    ImageView imgCollectIcon;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.img_cart_icon)
    ImageView imgCartIcon;
    @Bind(R.id.tv_cart)
    TextView tvCart;
    @Bind(R.id.tv_buy_now)
    TextView tvBuyNow;
    @Bind(R.id.tv_add_cart)
    TextView tvAddCart;
    @Bind(R.id.layout_cart)
    ConstraintLayout layoutCart;
    @Bind(R.id.layout_store)
    ConstraintLayout layout_store;
    /**
     * Cart count badge. Its text is both shown and parsed back as an integer when items are added.
     */
    @Bind(R.id.tv_ShopCartNum)
    TextView tv_ShopCartNum;

    /**
     * Source of all network requests here. It is set to null in onDestroy.
     */
    private GoodsActionImpl goodsAction;
    private GoodsDetailFragmentTabUtils tabUtils;
    private ViewPagerAdapter viewPagerAdapter;
    private LoadingDialog loadingDialog;
    /**
     * These IDs default to "" rather than null, and the empty string means "not given". A
     * non-empty bargain_id switches buttons, share links and the buy action to bargain behaviour.
     */
    private String goods_id = "";
    private String bargain_id= "";
    private String group_id= "";
    /**
     * Null until the detail request succeeds. Store, properties, chat card and sharing all check
     * or depend on it.
     */
    private GoodsInfoBean goodsInfoBean;

    /**
     * Page order is fixed: index 0 and 1 are cast to specific fragment types when the detail
     * arrives, so reordering this list breaks that cast.
     */
    private List<BaseFragment> FragmentsLists = new ArrayList<>();

    @Override
    public int setLayout() {
        return R.layout.activity_bargain_mall_goodsdetail;
    }

    @Override
    public void init() {
        goodsAction = new GoodsActionImpl(this);
        loadingDialog = DialogUtil.loadingDialog(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            goods_id = extras.getString("goods_id", "");
            // bargain_id and group_id are overwritten only when the extra is non-empty, so an
            // absent or empty extra keeps "".
            if (!TextUtils.isEmpty(extras.getString("bargain_id", "")))
                bargain_id = extras.getString("bargain_id", "");
            if (!TextUtils.isEmpty(extras.getString("group_id", "")))
                group_id = extras.getString("group_id", "");
            initView();
            loadData();
            common_right_car.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Only the comment page receives the intent extras. The other two pages are filled later
        // through fillViews.
        BargainMall_GoodsFragment fragment1 = new BargainMall_GoodsFragment();
        NewExclusiveMall_DetailFragment fragment2 = new NewExclusiveMall_DetailFragment();
        NewExclusiveMall_CommentFragment fragment3 = new NewExclusiveMall_CommentFragment();
        fragment3.setArguments(getIntent().getExtras());
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(fragment1);
        FragmentsLists.add(fragment2);
        FragmentsLists.add(fragment3);

        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists, getSupportFragmentManager());
        goodsDetailViewpager.setAdapter(viewPagerAdapter);
        // The tab helper links the pager, the radio group and the underline image so that swiping
        // and tab taps stay in step.
        tabUtils = new GoodsDetailFragmentTabUtils(this, goodsDetailViewpager, goodsDetailRadiogroup, underLine1);

        tabUtils.setRadioBtnCheckedChangedListener(this);
        // In bargain mode the cart entry is hidden (INVISIBLE keeps its space) and the two bottom
        // buttons are relabelled.
        if (bargain_id != null && !bargain_id.equals("")){
            layoutCart.setVisibility(View.INVISIBLE);
            tvBuyNow.setText(R.string.bargain_now);
            tvAddCart.setText(R.string.original_now);
        }
    }

    @Override
    public void loadData() {
        loadProductInfo();
        // Seeds the collect tag with 0 before any response. The collect click casts this tag to
        // int, so it must be set before that view can be tapped.
        imgCollectIcon.setTag(0);
        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);

    }

    private void loadProductInfo() {
        // The dialog closes on the first of three events: a success, an error, or the 3000 ms
        // fallback posted below.
        loadingDialog.show();

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String user_id = BaseApplication.user_id;
        goodsAction.goods_detail_info_get(user_id, goods_id,bargain_id, group_id,"",new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();

                // The bean is kept in a field so later clicks and share messages can read it.
                goodsInfoBean = (GoodsInfoBean) data;

                // The casts rely on the page order built in initView.
                BargainMall_GoodsFragment fragment0 = (BargainMall_GoodsFragment) FragmentsLists.get(0);
                NewExclusiveMall_DetailFragment fragment1 = (NewExclusiveMall_DetailFragment) FragmentsLists.get(1);
                fragment0.fillViews(goodsInfoBean);
                fragment1.fillViews(goodsInfoBean);

                initViewData(goodsInfoBean);
            }

            @Override
            public void onError(String msg) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                Toast.makeText(BargainMall_GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initViewData(GoodsInfoBean goodsInfoBean) {
        // Only the exact string "0" counts as not collected. For example, "1", an empty string or
        // null all give tag 1 and the filled icon.
        if (goodsInfoBean.getData().getIs_collected() != null && goodsInfoBean.getData().getIs_collected().equals("0")) {
            imgCollectIcon.setTag(0);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
        } else {
            imgCollectIcon.setTag(1);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
        }

    }

    @Override
    public void onCheckedChanged(int checkedId) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated binder after the base class has set up
        // the activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, for example after returning from the cart screen,
        // but only when a user id is known.
        if (BaseApplication.user_id!=null){
            getShopCartnum();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before being dropped so its window is not left attached after
        // the activity ends. Callbacks check loadingDialog for null for this reason.
        super.onDestroy();
        viewPagerAdapter = null;
        tabUtils = null;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = null;
        goodsAction = null;
        goodsInfoBean = null;
    }

    @OnClick({R.id.common_right_car,R.id.layout_store,R.id.tv_home,R.id.common_righttv,R.id.layout_home,R.id.layout_collect,R.id.layout_cart,R.id.common_iv_logo,R.id.tv_collect,R.id.tv_cart,R.id.tv_buy_now,R.id.tv_add_cart})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Ids that share a branch fall through to the same
        // case.
        switch (view.getId()) {
            case R.id.common_iv_logo://返回
                finish();
                break;
            case R.id.common_right_car:
                if (LoginUtil.isLogin(BargainMall_GoodsDetailActivity.this)) {
                    openActivity(ShopCartActivity.class);
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.common_righttv:
                // Dims the window to half opacity while the share popup is open. The dismiss
                // listener restores full opacity.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 0.5f;
                getWindow().setAttributes(attributes);
                // The popup receives the handler, so the share target the user picks comes back as
                // a message there.
                SharePopuWindow window = new SharePopuWindow(BargainMall_GoodsDetailActivity.this, handler);
                window.showAtLocation(view, Gravity.BOTTOM, 0, 0);//下方
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        attributes.alpha = 1.0f;
                        getWindow().setAttributes(attributes);
                    }
                });
                break;
            case R.id.img_collect_icon:
                int tag = (int) view.getTag();
                if (LoginUtil.isLogin(BargainMall_GoodsDetailActivity.this)) {
                    if (tag == 1) {
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }

                    goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String resultCode, Object result) {
                            Intent intent = new Intent();//创建Intent对象
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);//发送广播
                        }

                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.layout_store:
                // The store screen needs supplier data, so the tap does nothing until the detail
                // has loaded.
                if (goodsInfoBean == null)
                    break;
                Intent intent = new Intent(activity, ShopPageActivity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putString("shop_id", goodsInfoBean.getData().getSupplier_id());
                // Only the first QQ entry is passed on, and only when the list is non-empty.
                if (goodsInfoBean.getData()!=null && goodsInfoBean.getData().getSupplier_qq()!=null && goodsInfoBean.getData().getSupplier_qq().size()>0){
                    bundle0.putString("supplier_qq", goodsInfoBean.getData().getSupplier_qq().get(0));
                }
                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getCat_id()!=null && !TextUtils.isEmpty(goodsInfoBean.getData().getCat_id()))
                    bundle0.putString("cat_id", goodsInfoBean.getData().getCat_id());

                // All values travel nested in one Bundle under the "data" key, so the receiving
                // screen must unpack that Bundle.
                intent.putExtra("data", bundle0);
                startActivity(intent);
                break;
            case R.id.layout_cart:
            case R.id.tv_cart:
                if (LoginUtil.isLogin(BargainMall_GoodsDetailActivity.this)) {
                    openActivity(ShopCartActivity.class);
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.tv_buy_now:
                // In bargain mode, buy-now starts a bargain request directly. Otherwise it opens
                // the properties popup with quick "1" (buy now).
                if (bargain_id != null && !bargain_id.equals("")){
                    doBargain();
                }else {
                    chooseProductProperties(view, "1");
                }
                break;
            case R.id.tv_add_cart:
                if (bargain_id!=null && !bargain_id.equals("")){
                    // Add-to-cart opens the properties popup with quick "0" in both modes.
                    chooseProductProperties(view, "0");
                }else {
                    chooseProductProperties(view, "0");
                }
                break;
            case R.id.tv_collect:
            case R.id.layout_collect:
                // The collect icon is toggled optimistically before the request. The previous tag,
                // tag1, is kept so an error can restore it.
                int tag1 = (int) imgCollectIcon.getTag();
                if (LoginUtil.isLogin(BargainMall_GoodsDetailActivity.this)) {
                    if (tag1 == 1) {
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    // The same addCollect request is sent whether the user is collecting or
                    // uncollecting.
                    goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String resultCode, Object result) {
                            // On success, other screens learn of the change through the
                            // "com.bradano.hunuomall" broadcast.
                            Intent intent = new Intent();//创建Intent对象
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);//发送广播
                        }

                        @Override
                        public void onError(String msg) {
                            // Restores both tag and icon from tag1. onFailure routes here too, so
                            // either kind of failure undoes the optimistic toggle.
                            imgCollectIcon.setTag(tag1);
                            imgCollectIcon.setImageResource(tag1 == 1 ? R.mipmap.goods_collect_icon2 : R.mipmap.goods_collect_icon);
                            Toast.makeText(BargainMall_GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            onError(msg);
                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.tv_home:
            case R.id.layout_home:
                Intent intent1 = new Intent(this, ImMainActivity.class);
                Bundle bundle1 = new Bundle();
                // The chat user id comes from stored preferences when present, otherwise from the
                // device id, so the chat screen always receives a user_id.
                String userId = new ShareUtil(activity).GetContent("userid");
                String userName = new ShareUtil(activity).GetContent("userName");
                if (!TextUtils.isEmpty(userId)){
                    bundle1.putString("user_id", userId);
                }else {
                    bundle1.putString("user_id", AndroidTool.getDeviceId());
                }
                if (!TextUtils.isEmpty(userName)){
                    bundle1.putString("userName", userName);
                }
                bundle1.putString("group_type", "1");

                // A product card is attached only once the detail has loaded. Each non-empty field
                // is URL-encoded as UTF-8, and empty fields are left unset on the card.
                if (goodsInfoBean != null && goodsInfoBean.getData()!=null){
                    CardInfo card = new CardInfo();
                    try {
                        card.title = URLEncoder.encode(getString(R.string.app_name), "utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_img())){
                            card.icon = URLEncoder.encode("https://mall.example/" + goodsInfoBean.getData().getGoods_img(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_name())){
                            card.name = URLEncoder.encode(goodsInfoBean.getData().getGoods_name(), "utf-8");
                        }

                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getFormat_shop_price())){
                            card.concent = URLEncoder.encode(goodsInfoBean.getData().getFormat_shop_price(), "utf-8");
                        }

                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getShare_url())){
                            card.url = URLEncoder.encode(goodsInfoBean.getData().getShare_url(), "utf-8");
                        }

                    } catch (UnsupportedEncodingException e) {
                    }
                    bundle1.putSerializable("goodBean", card);
                }

                intent1.putExtra("data", bundle1);
                startActivity(intent1);
                break;

        }
    }


    /**
     * 选择产品属性
     */
    public void chooseProductProperties(View view, String quick) {
        if (goodsInfoBean == null)
            return;

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        // The popup gets a GoodsBean holding only stock, name, id and properties, all copied from
        // the loaded detail.
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setGoods_number(goodsInfoBean.getData().getGoods_number());
        goodsBean.setGoods_name(goodsInfoBean.getData().getGoods_name());
        goodsBean.setGoods_id(goodsInfoBean.getData().getGoods_id());
        goodsBean.setProperties(goodsInfoBean.getData().getProperties());

        // The popup reports the chosen quantity and specs back through handler.
        ShopPopWindow window = new ShopPopWindow(this, handler, goodsBean, quick,"");
        window.setShopPop_goodNums(goodsBean.getGoods_number());
        window.setShopPop_img("https://mall.example/" + goodsInfoBean.getData().getGoods_img());
        window.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());

        window.showAtLocation(view, Gravity.BOTTOM, 0, 0);//下方
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
    }

    /**
     * Receives results from both popups on the main thread. Message 9001 is handled before the
     * goodsInfoBean check because submit_product uses goods_id and not the bean. The share codes
     * that follow all need the bean.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9001) {
                Bundle data = msg.getData();
                // Missing strings default to "". spec may be null if the popup did not add it.
                String quick = data.getString("quick", "");
                String order_number = data.getString("order_number", "");
                ArrayList<String> spec = data.getStringArrayList("spec");
                submit_product(quick, order_number, spec);
            }

            if (goodsInfoBean == null)
                return;

            // The QQ share differs from shareTo: its title is the category name, and its thumbnail
            // is taken from goods_thumb.
            if (msg.what == 912) {//分享到QQ
                // 动态权限
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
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
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }
                //分享到QQ
                String shareFX = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    String userid = new ShareUtil(activity).GetContent("userid");
                    if (userid != null && !TextUtils.isEmpty(userid)) {
                        shareFX = "/u/" + userid;
                    }
                }
                UMWeb web = new UMWeb("https://mall.example/goods/details/bargain_id/" + bargain_id + "/goods_id/" + goodsInfoBean.getData().getGoods_id() + shareFX);
                web.setTitle(goodsInfoBean.getData().getCat_name());//标题

                String url = goodsInfoBean.getData().getGoods_thumb();
                if (goodsInfoBean.getData().getGoods_thumb() != null) {
                    // A thumbnail that already contains an http or https scheme is used as is. Any
                    // other value gets the site prefix. A null thumbnail leaves the share without
                    // an image.
                    if (url.contains("https://")) {
                        UMImage image = new UMImage(activity, goodsInfoBean.getData().getGoods_thumb());
                        web.setThumb(image);
                    } else if (url.contains("http://")) {
                        UMImage image = new UMImage(activity, goodsInfoBean.getData().getGoods_thumb());
                        web.setThumb(image);
                    } else {
                        UMImage image = new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_thumb());
                        web.setThumb(image);
                    }
                }
                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(umShareListener).share();
            }

            if (msg.what == 911) {//分享到微信
                // WeChat and Moments go through shareTo, which differs only in the platform
                // passed.
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            if (msg.what == 915) {      //分享到朋友圈

                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);

            }

            // Builds the same link, title, image and description as shareTo, but with the Weibo
            // platform.
            if (msg.what == 913) {  //分享到微博
                // 动态权限
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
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
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }

                String shareFX = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    String userid = new ShareUtil(activity).GetContent("userid");
                    if (userid != null && !TextUtils.isEmpty(userid)) {
                        shareFX = "/u/" + userid;
                    }
                }
                UMWeb web = new UMWeb("https://mall.example/goods/details/bargain_id/" + bargain_id + "/goods_id/" + goodsInfoBean.getData().getGoods_id() + shareFX);

                if (goodsInfoBean.getData().getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题
                } else {
                    web.setTitle(getString(R.string.app_name));//标题
                }

                UMImage image = new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_img());
                web.setThumb(image);

                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                        .setCallback(umShareListener).share();
            }
        }
    };

    //友盟分享
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("start", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * 分享
     */
    private void shareTo(SHARE_MEDIA share_media) {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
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
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }
        String shareFX = "";
        if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
            String userid = new ShareUtil(activity).GetContent("userid");
            if (userid != null && !TextUtils.isEmpty(userid)) {
                shareFX = "/u/" + userid;
            }
        }
        // Needs goodsInfoBean to be non-null. The handler guarantees this before calling here.
        UMWeb web = new UMWeb("https://mall.example/goods/details/bargain_id/" + bargain_id + "/goods_id/" + goodsInfoBean.getData().getGoods_id() + shareFX);

        if (goodsInfoBean.getData().getGoods_name() != null) {
            web.setTitle(getString(R.string.app_name)+" - "+goodsInfoBean.getData().getGoods_name());//标题
        } else {
            web.setTitle(getString(R.string.app_name));//标题
        }

        UMImage image = new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_img());
        web.setThumb(image);

        web.setDescription(goodsInfoBean.getData().getGoods_name());//描述

        new ShareAction(activity).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
    }

    private void submit_product(String quick, String order_number, List<String> spec) {
        // A logged-out user is sent to login. The callback re-runs this method with the same
        // arguments, so the purchase continues after login.
        if (!LoginUtil.isLogin(BargainMall_GoodsDetailActivity.this)) {
            LoginUtil.openLoginActivity(BargainMall_GoodsDetailActivity.this, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec);
                }
            });
            return;
        }

        // The request body is built as a POST bean and sent as JSON. goods_id comes from the
        // field, not from the popup.
        SubmitProductBean_POST submitProductBeanPOST = new SubmitProductBean_POST();
        submitProductBeanPOST.setGoods_id(goods_id);
        submitProductBeanPOST.setQuick(quick);
        submitProductBeanPOST.setNumber(order_number);
        submitProductBeanPOST.setSpec(spec);
        submitProductBeanPOST.setParent("0");
        submitProductBeanPOST.setFlow_type("101");
        if (bargain_id != null && !bargain_id.equals("")){
        }

        String jsonString = new Gson().toJson(submitProductBeanPOST);
        // A separate dialog from loadingDialog, with the same 3000 ms fallback dismissal.
        Dialog dialog = DialogUtil.loadingDialog(BargainMall_GoodsDetailActivity.this);
        dialog.show();
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        goodsAction.submit_product_post(BaseApplication.user_id, jsonString, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // For buy now, the rec_id of the first supplier's first goods item is passed on to
                // order confirmation. If either list is missing or empty, the server message is
                // shown instead.
                if (TextUtils.equals(quick, "1")) { //立即购买

                    SubmitProductBean submitProductBean = (SubmitProductBean) data;

                    if (submitProductBean.getData().getSupplier_list()!=null && submitProductBean.getData().getSupplier_list().size()>0 && submitProductBean.getData().getSupplier_list().get(0).getGoods_list()!=null && submitProductBean.getData().getSupplier_list().get(0).getGoods_list().size()>0){
                        String sel_goods = submitProductBean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id();
                        Intent intent2 = new Intent(BargainMall_GoodsDetailActivity.this, OrderConfirmShopActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("sel_goods", sel_goods);
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                    }else {
                        Toast.makeText(BargainMall_GoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {//加入购物车
                    SubmitProductBean submitProductBean = (SubmitProductBean) data;
                    Toast.makeText(BargainMall_GoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Adds the ordered quantity to the badge. For example, a badge of "3" with
                    // order_number "2" becomes "5". Both strings must parse as integers.
                    int shopCartNum = Integer.parseInt(tv_ShopCartNum.getText().toString().trim());
                    int num = Integer.parseInt(order_number);
                    tv_ShopCartNum.setText(""+(shopCartNum + num));
                    tv_ShopCartNum.setVisibility(View.VISIBLE);

                    Intent intent = new Intent();//创建Intent对象
                    // Other screens learn of the cart change through the "com.bradano.AddOrder"
                    // broadcast.
                    intent.setAction("com.bradano.AddOrder");
                    sendBroadcast(intent);//发送广播
                }

                // Dismisses early when the response beats the 3000 ms fallback.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(BargainMall_GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK receives the outcome of the share flow run in the
        // other app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //自定义ViewPage跳转方法
    public void SelectPage(int pageIndex) {
        // Guards against a call after the view is gone. The true argument animates the page
        // change.
        if (goodsDetailViewpager != null) {
            goodsDetailViewpager.setCurrentItem(pageIndex, true);
        }
    }

    public void getShopCartnum() {
        // The server returns the count as a string. "0" hides the badge; any other value is shown
        // as text and makes the badge visible.
        goodsAction.getShopCartNum(BaseApplication.user_id).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String resultCode, Object result) {
                // This callback also closes the shared loading dialog, so the dialog may close
                // before the detail request returns.
                if (loadingDialog != null)
                    loadingDialog.dismiss();

                String data = (String) result;

                // A null result takes the else branch, which sets null text and shows the badge.
                if (data != null && data.equals("0")) {
                    tv_ShopCartNum.setText("0");
                    tv_ShopCartNum.setVisibility(View.GONE);
                } else {
                    tv_ShopCartNum.setText(data);
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();

            }

            @Override
            public void onFailure(int code, String msg) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();

            }
        });
    }

    /**
     * 砍价
     */
    private void doBargain() {
        // Posts the bargain for the current bargain_id. Success opens the result dialog, and
        // failure shows the server message.
        goodsAction.submit_product_bargain(BaseApplication.user_id, bargain_id, "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                DoBargainBean doBargainBean = (DoBargainBean)data;
                ToastView(doBargainBean);
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(BargainMall_GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 砍价弹框
     */
    private void ToastView(DoBargainBean doBargainBean){
        // Builds a centred dialog that cannot be cancelled, either by the back key or by tapping
        // outside. Only tv_hint2 closes it.
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.from(activity).inflate(R.layout.dialog_layout_inter, null, false);
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final MainListItemDialog dialog1 = new MainListItemDialog(this, view, true, Gravity.CENTER, R.style.DialogCenterEnter);
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        try {
            dialog1.show();

            TextView tv_hint1 = (TextView) view.findViewById(R.id.tv_hint_1);
            CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.circleImageView);
            TextView tv_hint2 = (TextView) view.findViewById(R.id.tv_hint_2);
            TextView tv_privce = (TextView) view.findViewById(R.id.tv_privce);
            // Shows the bargain text and price from the response. The avatar path gets the site
            // prefix before loading.
            tv_hint1.setText(""+doBargainBean.getData().getBargain_str());
            tv_privce.setText(doBargainBean.getData().getBargain_price());

            ImageUtil.getInstance().loadImage("https://mall.example/"+doBargainBean.getData().getHeadimg(),circleImageView);

            tv_hint2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                    // Closing the dialog opens the bargain sub-screen with the same goods_id and
                    // bargain_id.
                    Intent intent = new Intent(BargainMall_GoodsDetailActivity.this, BargainMall_GoodsDetailSubActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", goods_id);
                    bundle.putString("bargain_id", bargain_id);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            });

        } catch (Exception e) {
            // Any failure while showing or filling the dialog is only printed, and the screen
            // continues.
            e.printStackTrace();
        }
    }
}
