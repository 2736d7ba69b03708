/*
 * Shows one product across a three-page ViewPager and handles collecting, sharing, chat, adding to
 * cart and buying it. init reads goods_id and free_id from the launch extras and builds the pages.
 * loadProductInfo then fetches a GoodsInfoBean that fills the first two pages, sets the collect
 * icon and feeds every later action. The popups built in onViewClicked and chooseProductProperties
 * receive the shared handler, whose message codes lead to the share code or to submit_product.
 * submit_product posts the cart entry and then either opens order confirmation or raises the cart
 * badge.
 */
package com.bradano.yongchihui.activity.goods.ZeroYuanShop;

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
import android.view.View;
import android.view.WindowManager;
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
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ShareUtil;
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
 * Registers itself with GoodsDetailFragmentTabUtils in initView as the checked-change listener;
 * that helper receives the pager, radio group and underline image bound below.
 */
public class ZeroYuanMall_GoodsDetailActivity extends NoTitleBaseActivity implements GoodsDetailFragmentTabUtils.OnRadioBtnCheckedChangedListener {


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
    /**
     * Holds the last successful product response. It is null before the load finishes and again
     * after onDestroy, and the store, chat card, share and property popup paths check it before
     * use.
     */
    private GoodsInfoBean goodsInfoBean;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Order matters: loadProductInfo casts entries 0 and 1 to specific fragment classes, so
     * reordering the adds in initView would break those casts.
     */
    private List<BaseFragment> FragmentsLists = new ArrayList<>();
    private GoodsDetailFragmentTabUtils tabUtils;
    private String goods_id;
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
    @Bind(R.id.layout_store)
    ConstraintLayout layout_store;
    /**
     * onDestroy sets this to null, and the product-load success callback treats null as "screen
     * gone" and returns.
     */
    private LoadingDialog loadingDialog;
    private GoodsActionImpl goodsAction;
    @Bind(R.id.tv_ShopCartNum)
    TextView tv_ShopCartNum;
    private SubmitProductBean_POST submitProductBeanPost;

    /**
     * Defaults to "0" and is replaced only by a non-empty "free_id" extra. It is sent with the
     * detail request and decides the button labels in initView.
     */
    String free_id = "0";

    /**
     * Page setup, the first load and the visible top cart button happen only when the launch
     * intent carried extras. Without extras the pager stays empty and goods_id stays null.
     */
    @Override
    public void init() {
        goodsAction = new GoodsActionImpl(this);
        loadingDialog = DialogUtil.loadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "goods_id" key gives an empty string, which is then sent as the goods id.
            goods_id = bundle.getString("goods_id", "");

            if (!TextUtils.isEmpty(bundle.getString("free_id")))
                free_id = bundle.getString("free_id");
            initView();
            loadData();
            common_right_car.setVisibility(View.VISIBLE);


        }

    }

    /**
     * The comment page receives the whole launch extras as its arguments. The first two pages get
     * no arguments and are filled later through fillViews once the product arrives.
     */
    private void initView() {
        ZeroYuanMall_GoodsFragment detailFragment = new ZeroYuanMall_GoodsFragment();//商品
        NewExclusiveMall_DetailFragment mGoodsDetailFragment2 = new NewExclusiveMall_DetailFragment();//详情
        NewExclusiveMall_CommentFragment mGoodsDetailFragment3 = new NewExclusiveMall_CommentFragment();//评价
        mGoodsDetailFragment3.setArguments(getIntent().getExtras());
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(detailFragment);
        FragmentsLists.add(mGoodsDetailFragment2);
        FragmentsLists.add(mGoodsDetailFragment3);
        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists, getSupportFragmentManager());
        goodsDetailViewpager.setAdapter(viewPagerAdapter);
        tabUtils = new GoodsDetailFragmentTabUtils(this, goodsDetailViewpager,
                goodsDetailRadiogroup, underLine1);
        tabUtils.setRadioBtnCheckedChangedListener(this);
        // free_id can only be "0" or a non-empty extra after init, so these labels replace the
        // layout defaults whenever initView runs.
        if (free_id != null && !free_id.equals("")) {
            tvBuyNow.setText("购买全额返");
            tvAddCart.setText(getString(R.string.original_now));
        }

    }

    @Override
    public int setLayout() {
        return R.layout.activity_zero_mall_goodsdetail;
    }

    /**
     * Shows the not-collected state (tag 0) while the request is in flight; initViewData then
     * replaces it from the response. The Integer tag is what the collect click cases read back.
     */
    @Override
    public void loadData() {
        loadProductInfo();
        imgCollectIcon.setTag(0);
        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);

    }

    //----------商品------------------------
    // 商品信息查询
    private void loadProductInfo() {
        // The dialog may be closed by this request's callbacks or by getShopCartnum's callbacks,
        // whichever answers first.
        loadingDialog.show();
        String uid = BaseApplication.user_id;
        goodsAction.goods_detail_info_get(uid, goods_id, "", "", free_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {

                // A null dialog means onDestroy already ran, so the fragments of a finished screen
                // are not filled.
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
                // The response is cast to GoodsInfoBean and kept; the share, store, chat card and
                // purchase actions all read it later.
                goodsInfoBean = (GoodsInfoBean) data;
                ZeroYuanMall_GoodsFragment detailFragment = (ZeroYuanMall_GoodsFragment) FragmentsLists.get(0);
                NewExclusiveMall_DetailFragment mGoodsDetailFragment2 = (NewExclusiveMall_DetailFragment) FragmentsLists.get(1);
                detailFragment.fillViews(goodsInfoBean);
                mGoodsDetailFragment2.fillViews(goodsInfoBean);

                initViewData(goodsInfoBean);
            }

            @Override
            public void onError(String error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(ZeroYuanMall_GoodsDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Maps is_collected to the icon tag. "0" gives tag 0 and the plain icon, while any other
     * value, including a missing one, gives tag 1 and the filled icon.
     */
    private void initViewData(GoodsInfoBean data) {
        if (data.getData().getIs_collected() != null) {
            if (data.getData().getIs_collected().equals("0")) {
                imgCollectIcon.setTag(0);
                imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
            } else {
                imgCollectIcon.setTag(1);
                imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
            }
        } else {
            imgCollectIcon.setTag(1);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Refreshes the cart badge each time the screen returns to the front, for example after coming
     * back from ShopCartActivity, but only when a user id is known.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != BaseApplication.user_id) {
            getShopCartnum();
        }
    }

    /**
     * The dialog is dismissed before its reference is cleared, because afterwards no code here can
     * reach it. Nulling goodsAction and goodsInfoBean makes late callbacks see empty state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        viewPagerAdapter = null;
        loadingDialog = null;
        goodsAction = null;
        goodsInfoBean = null;
        tabUtils = null;
    }

    /**
     * Single entry point for every click the binder routes; each case keys on the view id. The top
     * cart, collect, add-to-cart and buy cases check LoginUtil.isLogin first and show a toast
     * instead of continuing.
     */
    @OnClick({R.id.layout_store, R.id.common_iv_logo, R.id.common_right_car,
            R.id.common_righttv,
            R.id.tv_home, R.id.tv_collect, R.id.layout_home,
            R.id.layout_collect, R.id.layout_cart, R.id.tv_cart, R.id.tv_buy_now, R.id.tv_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_logo:
                //左边返回按钮
                finish();
                break;
            case R.id.common_right_car:
                //右边购物车按钮
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                openActivity(ShopCartActivity.class);

                break;
            case R.id.common_righttv:
                // Dims the window to half alpha while the share popup is open. The dismiss
                // listener restores alpha 1, so any way of closing the popup undoes the dimming.
                WindowManager.LayoutParams hl = getWindow().getAttributes();
                // 设置透明度为0.5
                hl.alpha = 0.5f;
                getWindow().setAttributes(hl);
                SharePopuWindow sharePopuWindow = new SharePopuWindow(this, handler);
                sharePopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                sharePopuWindow
                        .setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {

                                // 设置透明度为1
                                WindowManager.LayoutParams hl = getWindow()
                                        .getAttributes();
                                hl.alpha = 1f;
                                getWindow().setAttributes(hl);
                            }
                        });

                break;

            case R.id.img_collect_icon:
                // The icon's Integer tag is the local collect state (0 or 1) set by loadData,
                // initViewData and the toggles. The unboxing cast needs a tag to have been set.
                int isColled = (int) view.getTag();

                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));

                    return;
                }
                //切换收藏图标
                if (isColled == 1) {
                    imgCollectIcon.setTag(0);
                    imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);

                } else {
                    imgCollectIcon.setTag(1);
                    imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                    AnimalsUtil.setScalse(imgCollectIcon);
                }
                // 添加收藏
                goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        // The "com.bradano.hunuomall" broadcast notifies any registered receiver
                        // after a successful change. Errors leave the toggled icon as it is.
                        Intent intent = new Intent();
                        intent.setAction("com.bradano.hunuomall");
                        sendBroadcast(intent);

                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {

                    }
                });

                break;
            case R.id.layout_cart:
                openActivity(ShopCartActivity.class);
                break;
            case R.id.tv_collect:
            case R.id.layout_collect:
                // Same toggle as the icon case, but the state is read from imgCollectIcon's tag,
                // because the clicked view here is the text or layout, not the icon. Example: tag
                // 1 becomes tag 0 with the plain icon, and then the request is sent.
                int isCollect = (int) imgCollectIcon.getTag();

                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));

                    return;
                }
                //切换收藏图标
                if (isCollect == 1) {
                    imgCollectIcon.setTag(0);
                    imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);

                } else {
                    imgCollectIcon.setTag(1);
                    imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                    AnimalsUtil.setScalse(imgCollectIcon);
                }
                goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        Intent intent = new Intent();
                        intent.setAction("com.bradano.hunuomall");
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onError(String errorMsg) {

                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {

                    }
                });

                break;
            case R.id.tv_home:
            case R.id.layout_home:
                // Opens ImMainActivity with a bundle nested under the "data" extra rather than as
                // top-level extras. user_id falls back to the device id when no user id is stored,
                // so a guest still gets an id.
                Intent intent = new Intent(this, ImMainActivity.class);
                Bundle bundle = new Bundle();
                String userId = new ShareUtil(activity).GetContent("userid");
                String userName = new ShareUtil(activity).GetContent("userName");
                if (!TextUtils.isEmpty(userId)) {
                    bundle.putString("user_id", userId);
                } else {
                    bundle.putString("user_id", AndroidTool.getDeviceId());
                }
                if (!TextUtils.isEmpty(userName))
                    bundle.putString("userName", userName);
                bundle.putString("group_type", "1");
                // A product card is attached only once the detail has loaded. Each card field is
                // URL-encoded as UTF-8 and left unset when its source is empty.
                if (goodsInfoBean != null && goodsInfoBean.getData() != null) {
                    CardInfo info = new CardInfo();

                    try {
                        // Every Java platform must support UTF-8, so the empty catch is not
                        // expected to run; any fields set before a throw would be kept.
                        info.title = URLEncoder.encode(getString(R.string.app_name), "utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_img())) {
                            info.icon = URLEncoder.encode("https://shop.example/" + goodsInfoBean.getData().getGoods_img(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_name())) {
                            info.name = URLEncoder.encode(goodsInfoBean.getData().getGoods_name(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getFormat_shop_price())) {
                            info.concent = URLEncoder.encode(goodsInfoBean.getData().getFormat_shop_price(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getShare_url())) {
                            info.url = URLEncoder.encode(goodsInfoBean.getData().getShare_url(), "utf-8");
                        }
                    } catch (UnsupportedEncodingException e) {
                    }
                    // The card goes into the bundle under "goodBean"; when no product has loaded,
                    // the key is absent.
                    bundle.putSerializable("goodBean", info);
                }
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.layout_store:
                //商品信息里面的店铺信息
                if (goodsInfoBean == null || goodsInfoBean.getData() == null) {
                    break;
                }
                // Only shop_id is always put. supplier_qq takes the first entry of the list, and
                // cat_id is added only when non-empty, so ShopPageActivity must cope with either
                // key missing.
                Intent intent2 = new Intent(activity, ShopPageActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("shop_id", goodsInfoBean.getData().getSupplier_id());

                if (goodsInfoBean.getData() != null) {
                    if (goodsInfoBean.getData().getSupplier_qq() != null && goodsInfoBean.getData().getSupplier_qq().size() > 0) {
                        bundle2.putString("supplier_qq", goodsInfoBean.getData().getSupplier_qq().get(0));
                    }
                }

                if (goodsInfoBean.getData() != null) {
                    if (goodsInfoBean.getData().getCat_id() != null && !TextUtils.isEmpty(goodsInfoBean.getData().getCat_id())) {
                        bundle2.putString("cat_id", goodsInfoBean.getData().getCat_id());
                    }
                }
                intent2.putExtra("data", bundle2);
                startActivity(intent2);
                break;

            case R.id.tv_add_cart:
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                // Opens the property popup with f_t "0". The popup receives the shared handler,
                // whose 9001 case performs the actual submit.
                if (free_id != null && !free_id.equals(""))
                    chooseProductProperties(view, "0");
                else
                    chooseProductProperties(view, "0");
                break;
            // Buy now passes f_t "1", but only when free_id is non-empty, which holds whenever
            // init has set it.
            case R.id.tv_buy_now:
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                //立即购买
                if (free_id != null && !free_id.equals(""))


                    chooseProductProperties(view, "1");


                break;
            case R.id.tv_cart:
                openActivity(ShopCartActivity.class);
                break;
        }
    }

    /**
     * Builds a GoodsBean from the loaded product and shows ShopPopWindow for it with the given
     * f_t. It returns before dimming when nothing has loaded, so the window is never left dimmed
     * without a popup.
     */
    public void chooseProductProperties(View v, String f_t) {

        submitProductBeanPost = new SubmitProductBean_POST();
        if (goodsInfoBean == null) {
            return;
        }
        WindowManager.LayoutParams hl = getWindow().getAttributes();
        // 设置透明度为0.5
        hl.alpha = 0.5f;
        getWindow().setAttributes(hl);

        GoodsBean goodsbean = new GoodsBean();
        goodsbean.setGoods_number(goodsInfoBean.getData().getGoods_number());
        goodsbean.setGoods_name(goodsInfoBean.getData().getGoods_name());
        goodsbean.setGoods_id(goodsInfoBean.getData().getGoods_id());
        goodsbean.setProperties(goodsInfoBean.getData().getProperties());
        ShopPopWindow sharePopuWindow = new ShopPopWindow(this, handler, goodsbean, f_t, "1");
        sharePopuWindow.setShopPop_goodNums(goodsbean.getGoods_number());
        // The popup image is always the site base plus goods_img, without the scheme check used
        // for the QQ thumbnail.
        sharePopuWindow.setShopPop_img("https://shop.example/" + goodsInfoBean.getData().getGoods_img());
        sharePopuWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
        sharePopuWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        sharePopuWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        // 设置透明度为1
                        WindowManager.LayoutParams hl = getWindow()
                                .getAttributes();
                        hl.alpha = 1f;
                        getWindow().setAttributes(hl);
                    }
                });
        // Every branch sets the same price. Only tv_buy_now also sets flow type "103", the value
        // submit_product uses for quick purchases.
        switch (v.getId()) {
            case R.id.cl_attribute:
                sharePopuWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
                break;
            case R.id.tv_add_cart:
                sharePopuWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
                break;
            case R.id.tv_buy_now:
                sharePopuWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
                sharePopuWindow.setFlow_type("103");
                submitProductBeanPost.setFlow_type("103");
                break;
        }

    }

    /**
     * Used for the WeChat and Moments messages, and returns silently until the product is loaded.
     * Example: with stored user id "42" and goods id 7, the link ends in goods_id/7/u/42; with no
     * stored id, the /u/ part is left out.
     */
    private void shareTo(SHARE_MEDIA plat_form) {
        if (goodsInfoBean == null) {
            return;
        }

        // requestPermissions is asynchronous and its answer is not awaited, so the share below
        // starts in the same call whatever the user chooses. 123 is only the request code reported
        // back with the result.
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
                    Manifest.permission.WRITE_APN_SETTINGS
            };
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        String usId = "";
        String userPath = "";
        if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
            usId = new ShareUtil(activity).GetContent("userid");
            if (usId != null && !TextUtils.isEmpty(usId)) {
                userPath = "/u/" + usId;
            }
        }

        // This link has no free_id segment, unlike the QQ and Weibo links built in the handler.
        String url = "https://shop.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id() + userPath;

        UMWeb web = new UMWeb(url);
        if (goodsInfoBean.getData().getGoods_name() != null) {
            web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题
        } else {
            web.setTitle(getString(R.string.app_name));
        }
        web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_img()));
        web.setDescription(goodsInfoBean.getData().getGoods_name());
        new ShareAction(this).setPlatform(plat_form).withMedia(web).setCallback(umShareListener).share();
    }

    /**
     * Created as a field while the activity is constructed on the main thread, so messages from
     * the popups run on the UI thread. Each if tests a distinct what code, so at most one branch
     * acts per message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 提交商品
            if (msg.what == 9001) {
                // 9001 expects a bundle with quick, order_number and spec. Missing strings become
                // empty, and a missing spec list arrives as null.
                Bundle data = msg.getData();
                String quick = data.getString("quick", "");
                String order_number = data.getString("order_number", "");
                ArrayList<String> spec = data.getStringArrayList("spec");
                submit_product(quick, order_number, spec);
            }
            // 分享到QQ
            if (msg.what == 912 && goodsInfoBean != null) {
                // The QQ and Weibo branches check goodsInfoBean in their own condition, while the
                // WeChat ones rely on the check in shareTo. Both links put a free_id segment
                // holding the product record id before goods_id.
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
                            Manifest.permission.WRITE_APN_SETTINGS
                    };
                    ActivityCompat.requestPermissions(ZeroYuanMall_GoodsDetailActivity.this, mPermissionList, 123);
                }
                String usId = "";
                String userPath = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    usId = new ShareUtil(activity).GetContent("userid");
                    if (usId != null && !TextUtils.isEmpty(usId)) {
                        userPath = "/u/" + usId;
                    }
                }

                String url = "https://shop.example/goods/details/free_id/" + goodsInfoBean.getData().getId() + "/goods_id/" + goodsInfoBean.getData().getGoods_id() +  userPath;
                UMWeb web = new UMWeb(url);
                if (goodsInfoBean.getData().getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题
                } else {
                    web.setTitle(getString(R.string.app_name));
                }
                // goods_thumb is used as is when it already contains an http or https scheme;
                // otherwise the site base is prefixed, so "img/a.jpg" gets the base. A null thumb
                // leaves no thumbnail set.
                if (goodsInfoBean.getData().getGoods_thumb() != null) {
                    if (goodsInfoBean.getData().getGoods_thumb().contains( "https://" )) {
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    } else if (goodsInfoBean.getData().getGoods_thumb().contains( "http://" )) {
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    } else {
                        web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_thumb()));
                    }
                }
                web.setDescription(goodsInfoBean.getData().getGoods_name());
                new ShareAction(ZeroYuanMall_GoodsDetailActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(umShareListener).share();
            }
            // 分享到微信
            if (msg.what == 911) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            // 分享到朋友圈
            if (msg.what == 915) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            // 分享到新浪微博
            if (msg.what == 913 && goodsInfoBean != null) {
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
                            Manifest.permission.WRITE_APN_SETTINGS
                    };
                    ActivityCompat.requestPermissions(ZeroYuanMall_GoodsDetailActivity.this, mPermissionList, 123);
                }
                String usId = "";
                String userPath = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    usId = new ShareUtil(activity).GetContent("userid");
                    if (usId != null && !TextUtils.isEmpty(usId)) {
                        userPath = "/u/" + usId;
                    }
                }
                String url = "https://shop.example/goods/details/free_id/" + goodsInfoBean.getData().getId() + "/goods_id/" + goodsInfoBean.getData().getGoods_id() + userPath;
                UMWeb web = new UMWeb(url);
                if (goodsInfoBean.getData().getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题
                } else {
                    web.setTitle(getString(R.string.app_name));
                }
                // Weibo always prefixes goods_img, not goods_thumb, with the site base.
                web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_img()));
                web.setDescription(goodsInfoBean.getData().getGoods_name());
                new ShareAction(ZeroYuanMall_GoodsDetailActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                        .setCallback(umShareListener).share();
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK can finish callbacks from platform apps
        // that return through onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only logs start, result and error; nothing here gives the user feedback.
     */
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

    @Override
    public void onCheckedChanged(int checkedId) {
    }

    /**
     * Posts one cart entry as JSON through submit_product_post. A logged-out user is sent to
     * FreeSecretLoginActivity, and the listener calls this method again with the same arguments
     * after login, so the request is retried rather than dropped.
     */
    private void submit_product(String quick, String order_number, List<String> spec) {
        if (!LoginUtil.isLogin(this)) {
            LoginUtil.openLoginActivity(ZeroYuanMall_GoodsDetailActivity.this, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec);
                }
            });
            return;
        }

        SubmitProductBean_POST submitProductBean_POST = new SubmitProductBean_POST();
        submitProductBean_POST.setGoods_id(goods_id);
        submitProductBean_POST.setQuick(quick);//立刻购买为1，加入购物车为0
        submitProductBean_POST.setNumber(order_number);
        submitProductBean_POST.setSpec(spec);
        submitProductBean_POST.setParent("0");
        // quick "1" marks a purchase and adds flow type "103" to the JSON; any other value is an
        // add-to-cart.
        if (!TextUtils.isEmpty(quick) && quick.equals("1")) {
            submitProductBean_POST.setFlow_type("103");
        }
        String submitProductJsonString = new Gson().toJson(submitProductBean_POST);
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        goodsAction.submit_product_post(BaseApplication.user_id, submitProductJsonString, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // A purchase needs the rec_id of the first goods under the first supplier. If
                // either list is missing or empty, the server message is shown instead.
                if (TextUtils.equals(quick, "1")) {
                    SubmitProductBean submitProductBean = (SubmitProductBean) data;
                    if (submitProductBean.getData().getSupplier_list() != null && submitProductBean.getData().getSupplier_list().size() > 0) {
                        if (submitProductBean.getData().getSupplier_list().get(0).getGoods_list() != null &&
                                submitProductBean.getData().getSupplier_list().get(0).getGoods_list().size() > 0) {
                            //立刻购买生成订单
                            Intent intent = new Intent(ZeroYuanMall_GoodsDetailActivity.this, OrderConfirmShopActivity.class);
                            Bundle bundle = new Bundle();


                                bundle.putString("flow_type", "103");

                            // sel_goods carries one rec_id as a Serializable, and flow_type here
                            // is always "103", since only quick "1" reaches this path.
                            bundle.putSerializable("sel_goods", submitProductBean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());

                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Toast.makeText(ZeroYuanMall_GoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ZeroYuanMall_GoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Add-to-cart path: shows the server message, adds order_number to the badge
                    // count and broadcasts "com.bradano.AddOrder". Both values must parse as
                    // integers; getShopCartnum keeps "0" in the text even when it hides the badge,
                    // so a first add starts from 0. Example: badge 3 plus order_number 2 shows 5.
                    Toast.makeText(ZeroYuanMall_GoodsDetailActivity.this, ((SubmitProductBean) data).getMessage(), Toast.LENGTH_SHORT).show();
                    //跟新购物车数量
                    int shopNum = Integer.parseInt(tv_ShopCartNum.getText().toString().trim());
                    int addNum = Integer.parseInt(order_number);
                    String newNum = "" + (shopNum + addNum);
                    tv_ShopCartNum.setText(newNum);
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                    //发通知跟新数量

                    Intent intent = new Intent();
                    intent.setAction("com.bradano.AddOrder");
                    sendBroadcast(intent);

                }
                // The local dialog is closed after either branch, and onError closes it too, so it
                // never outlives the reply.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onError(String msg) {
                Toast.makeText(ZeroYuanMall_GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Scrolls the pager with animation. Positions follow the FragmentsLists order: 0 goods, 1
     * detail, 2 comments. Does nothing before the views are bound.
     */
    public void SelectPage(int position) {
        if (goodsDetailViewpager != null)
            goodsDetailViewpager.setCurrentItem(position, true);
    }

    /**
     * Fetches the cart count as a string and closes loadingDialog in every callback, so whichever
     * of this call and the product load answers first hides the spinner.
     */
    public void getShopCartnum() {
        goodsAction.getShopCartNum(BaseApplication.user_id).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String message, Object data) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // A "0" reply hides the badge but keeps "0" as its text; any other value,
                // including null, is shown as received.
                String str = (String) data;
                if (str != null && str.equals("0")) {
                    tv_ShopCartNum.setText("0");
                    tv_ShopCartNum.setVisibility(View.GONE);

                } else {
                    tv_ShopCartNum.setText(str);
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onError(String errorMsg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


}
