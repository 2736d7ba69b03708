/*
 * Shows one goods item and turns taps into cart, purchase, bargain, favourite, chat, shop and
 * share actions. init reads goods_id, bargain_id and group_id from the launch extras, builds three
 * ViewPager pages and requests the goods detail. The answer fills the first two pages and the
 * favourite icon and is kept in goodsInfoBean, which most actions need before they do anything. A
 * purchase runs in two steps: chooseProductProperties creates submitProductBeanPost and opens a
 * spec popup that is given handler, then a 9001 message to handler completes that bean in
 * submit_product and posts it. The share popup's codes reach the same handler, which builds a link
 * for each platform.
 */
package com.bradano.yongchihui.activity.goods.AdvanceSale;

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
import com.bradano.yongchihui.activity.goods.Bargain.BargainMall_GoodsDetailSubActivity;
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

public class AdvanceSaleMallGoodsDetailActivity extends NoTitleBaseActivity implements GoodsDetailFragmentTabUtils.OnRadioBtnCheckedChangedListener {


    @Bind(R.id.common_iv_logo)
    LinearLayout commonIvLogo;
    @Bind(R.id.common_right_car)
    TextView common_right_car;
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
    @Bind(R.id.tv_ShopCartNum)
    TextView tv_ShopCartNum;

    /**
     * goodsAction, loadingDialog and goodsInfoBean are nulled in onDestroy. The detail and
     * cart-count callbacks check loadingDialog for null before they dismiss it.
     */
    private GoodsActionImpl goodsAction;
    private LoadingDialog loadingDialog;
    /**
     * Last detail response, null until it arrives. Share, store, the chat card and the spec popup
     * all read it, and handler drops every message except 9001 while it is null.
     */
    private GoodsInfoBean goodsInfoBean;
    private GoodsDetailFragmentTabUtils tabUtils;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Replaced in each chooseProductProperties call and completed in submit_product, so the spec
     * popup must open through chooseProductProperties before a 9001 message is handled.
     */
    private SubmitProductBean_POST submitProductBeanPost;

    /**
     * Set from the detail response and handed from handler to submit_product with each 9001
     * purchase message.
     */
    private String group_log_id = "";
    private String goods_id = "";
    /**
     * bargain_id and group_id stay "" unless the extras hold a non-empty value. A non-empty
     * bargain_id turns the buy button into a bargain request, and a non-empty group_id relabels
     * the buttons in initView.
     */
    private String bargain_id = "";
    private String group_id = "";
    /**
     * Page order is fixed at 0 goods, 1 detail, 2 comments; loadProductInfo and SelectPage rely on
     * these positions.
     */
    private List<BaseFragment> FragmentsLists = new ArrayList<>();

    @Override
    public void init() {
        goodsAction = new GoodsActionImpl(this);
        loadingDialog = DialogUtil.loadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goods_id = bundle.getString("goods_id", "");
            // Read only when non-empty, so "" keeps meaning no bargain and no group.
            if (!TextUtils.isEmpty(bundle.getString("bargain_id", "")))
                bargain_id = bundle.getString("bargain_id", "");
            if (!TextUtils.isEmpty(bundle.getString("group_id", "")))
                group_id = bundle.getString("group_id", "");
        } else {
            // Without extras the method returns before initView and loadData, so no pages are
            // built and nothing is requested.
            return;
        }

        initView();
        loadData();
    }

    private void initView() {

        AdvanceSaleMallGoodsFragment goodsFragment = new AdvanceSaleMallGoodsFragment();
        NewExclusiveMall_DetailFragment detailFragment = new NewExclusiveMall_DetailFragment();
        NewExclusiveMall_CommentFragment commentFragment = new NewExclusiveMall_CommentFragment();

        // Only the comment page receives the launch extras: goods_id and any bargain_id or
        // group_id.
        commentFragment.setArguments(getIntent().getExtras());
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(goodsFragment);
        FragmentsLists.add(detailFragment);
        FragmentsLists.add(commentFragment);
        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists, getSupportFragmentManager());
        goodsDetailViewpager.setAdapter(viewPagerAdapter);

        // tabUtils links the radio buttons, the underline image and the ViewPager. The activity
        // registers as its listener, but onCheckedChanged does nothing.
        tabUtils = new GoodsDetailFragmentTabUtils(this, goodsDetailViewpager, goodsDetailRadiogroup, underLine1);
        tabUtils.setRadioBtnCheckedChangedListener(this);
        // For a group-buy item the cart entry is hidden but keeps its space (INVISIBLE), and the
        // two buttons are relabelled for buying as a group and at the original price.
        if (group_id != null && !group_id.equals("")){
            layoutCart.setVisibility(View.INVISIBLE);
            tvBuyNow.setText(getString(R.string.group_now));
            tvAddCart.setText(getString(R.string.original_now));
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_advance_sale_mall_goodsdetail;
    }

    @Override
    public void loadData() {
        loadProductInfo();
        // The collect branch unboxes this tag to an int, so it needs a value before any tap. It
        // starts at 0, meaning not collected, until initViewData applies the server state.
        imgCollectIcon.setTag(0);
        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);

    }


    private void loadProductInfo() {
        // The dialog is closed by whichever comes first: a callback, or the runnable posted for
        // 3000 ms. It therefore cannot stay up when no answer comes.
        loadingDialog.show();
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (loadingDialog != null)
                            loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String user_id = BaseApplication.user_id;
        // The ids go out as held, so an absent bargain or group id is sent as an empty string.
        goodsAction.goods_detail_info_get(user_id, goods_id, bargain_id, group_id, "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                // loadingDialog is null only after onDestroy, when the pages are gone too.
                if (loadingDialog == null) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                goodsInfoBean = (GoodsInfoBean) result;
                // These casts depend on the page order built in initView; the comment page at
                // index 2 is not filled here.
                AdvanceSaleMallGoodsFragment goodsFragment = (AdvanceSaleMallGoodsFragment) FragmentsLists.get(0);
                NewExclusiveMall_DetailFragment detailFragment = (NewExclusiveMall_DetailFragment) FragmentsLists.get(1);

                // For example, a list whose first entry has id 17 gives "17"; a null or empty list
                // gives "0".
                if (goodsInfoBean.getData().getGroup_log() != null && goodsInfoBean.getData().getGroup_log().size() > 0) {
                    group_log_id = goodsInfoBean.getData().getGroup_log().get(0).getId();
                } else
                    group_log_id = "0";
                goodsFragment.fillViews(goodsInfoBean);
                detailFragment.fillViews(goodsInfoBean);
                initViewData(goodsInfoBean);
            }

            @Override
            public void onError(String error) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(AdvanceSaleMallGoodsDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * is_collected "0" means not collected (tag 0, plain icon). Any other value, and also null,
     * shows the collected icon with tag 1.
     */
    private void initViewData(GoodsInfoBean infoBean) {
        if (infoBean.getData().getIs_collected() != null) {
            if (infoBean.getData().getIs_collected().equals("0")) {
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
        // Fills every @Bind field and wires the clickable views to onViewClicked through the
        // ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is refreshed on every return to the screen, for example after the cart
        // activity, but only when a user id is known.
        if (BaseApplication.user_id != null)
            getShopCartnum();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling loadingDialog is what the detail callback's null check relies on to skip its
        // work after the screen is gone.
        viewPagerAdapter = null;
        tabUtils = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        goodsAction = null;
        goodsInfoBean = null;
    }

    @Override
    public void onCheckedChanged(int checkItemPosition) {
    }

    /**
     * Every bound click arrives here and getId() selects the branch, so ids that share a case
     * behave the same.
     */
    @OnClick({R.id.layout_store, R.id.tv_home, R.id.common_righttv, R.id.layout_home, R.id.layout_collect, R.id.layout_cart, R.id.common_iv_logo, R.id.tv_collect, R.id.tv_cart, R.id.tv_buy_now, R.id.tv_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // layout_cart and tv_cart act alike: a toast asks for login, otherwise the cart opens.
            case R.id.layout_cart:
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                } else {
                    openActivity(ShopCartActivity.class);
                }
                break;
            case R.id.img_collect_icon:
            case R.id.tv_collect:
            case R.id.layout_collect:
                // The tag holds the current state, 1 collected and 0 not. The icon flips at once,
                // before the server answers; for example, tag 1 becomes 0 with the plain icon.
                int collect = (int) imgCollectIcon.getTag();
                if (LoginUtil.isLogin(this)) {
                    if (collect == 1) {// 取消收藏
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    // The same addCollect call is sent in both directions. On success a broadcast
                    // with this action lets receivers refresh. onError and onFailure do nothing,
                    // so the flipped icon stays whatever the server answers.
                    goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String message, Object response) {
                            Intent intent = new Intent();
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {

                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }

                break;
            case R.id.tv_cart:
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                } else {
                    openActivity(ShopCartActivity.class);
                }
                break;
            case R.id.tv_home:
            case R.id.layout_home:
                // Opens the chat screen. The user id comes from stored prefs, or the device id for
                // a guest, and a card describing the item is attached once the detail has loaded.
                Intent intent = new Intent(this, ImMainActivity.class);
                Bundle bundle = new Bundle();
                String user_id = new ShareUtil(activity).GetContent("userid");
                String phone_num = new ShareUtil(activity).GetContent("userName");
                if (!TextUtils.isEmpty(user_id)) {
                    bundle.putString("user_id", user_id);
                } else {
                    bundle.putString("user_id", AndroidTool.getDeviceId());
                }
                if (!TextUtils.isEmpty(phone_num)) {
                    bundle.putString("userName", phone_num);
                }
                bundle.putString("group_type", "1");
                if (goodsInfoBean != null && goodsInfoBean.getData() != null) {
                    CardInfo cardInfo = new CardInfo();
                    try {
                        // Each card field is URL-encoded as UTF-8 and set only when its source
                        // text is non-empty. Java always supports UTF-8, so the catch is not
                        // expected to run.
                        cardInfo.title = URLEncoder.encode(this.getString(R.string.app_name), "utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_img())) {
                            cardInfo.icon = URLEncoder.encode("https://mall.example/" + goodsInfoBean.getData().getGoods_img(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_name())) {
                            cardInfo.name = URLEncoder.encode(goodsInfoBean.getData().getGoods_name(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getFormat_shop_price())) {
                            cardInfo.concent = URLEncoder.encode(goodsInfoBean.getData().getFormat_shop_price(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getShare_url())) {
                            cardInfo.url = URLEncoder.encode(goodsInfoBean.getData().getShare_url(), "utf-8");
                        }

                    } catch (UnsupportedEncodingException e) {

                    }
                    bundle.putSerializable("goodBean", cardInfo);
                }
                // The whole bundle travels under the single extra "data", not as separate extras.
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.common_iv_logo:
                finish();
                break;
            case R.id.common_righttv:
                // The window dims to half opacity while the share popup is up, and the dismiss
                // listener restores full opacity. The popup is given handler, whose share codes
                // are handled below.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                SharePopuWindow popuWindow = new SharePopuWindow(AdvanceSaleMallGoodsDetailActivity.this, handler);
                popuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                        lp2.alpha = 1f;
                        getWindow().setAttributes(lp2);
                    }
                });
                break;
            //直接购买，单独购买
            case R.id.tv_buy_now:
                // With a bargain id the buy button sends a bargain request instead of opening the
                // spec popup; buy_type "1" marks a direct purchase.
                if (bargain_id != null && !bargain_id.equals("")) {
                    doBargain();
                } else {
                    chooseProductProperties(view, "1");
                }
                break;
            //加入购物车
            case R.id.tv_add_cart:
                if (bargain_id != null && !bargain_id.equals("")) {
                    // buy_type "0" opens the spec popup for adding the item to the cart.
                    chooseProductProperties(view, "0");
                } else {
                    chooseProductProperties(view, "0");
                }
                break;
            case R.id.layout_store:
                // The store page needs the supplier id from the detail, so nothing happens before
                // the detail loads. Only the first supplier QQ entry is passed, and cat_id only
                // when it is non-empty.
                if (goodsInfoBean == null || goodsInfoBean.getData() == null)
                    break;
                Intent intent2 = new Intent(activity, ShopPageActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("shop_id", goodsInfoBean.getData().getSupplier_id());
                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getSupplier_qq() != null && goodsInfoBean.getData().getSupplier_qq().size() > 0) {
                    bundle1.putString("supplier_qq", goodsInfoBean.getData().getSupplier_qq().get(0));
                }
                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getCat_id() != null && !TextUtils.isEmpty(goodsInfoBean.getData().getCat_id()))
                    bundle1.putString("cat_id", goodsInfoBean.getData().getCat_id());
                intent2.putExtra("data", bundle1);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }


    /**
     * Opens the spec and quantity popup for the loaded item; buy_type comes from the button, "1"
     * for buy now and "0" for add to cart. The pending post bean is replaced first, so even an
     * early return leaves a fresh, empty one.
     */
    public void chooseProductProperties(View view, String buy_type) {
        submitProductBeanPost = new SubmitProductBean_POST();
        if (goodsInfoBean == null) {
            return;
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.5f;
            getWindow().setAttributes(lp);
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setGoods_number(goodsInfoBean.getData().getGoods_number());
            goodsBean.setGoods_name(goodsInfoBean.getData().getGoods_name());
            goodsBean.setGoods_id(goodsInfoBean.getData().getGoods_id());
            goodsBean.setProperties(goodsInfoBean.getData().getProperties());
            // The popup receives handler, the stock count, name, id, properties and the image path
            // with the fixed site prefix in front.
            ShopPopWindow popuWindow = new ShopPopWindow(AdvanceSaleMallGoodsDetailActivity.this, handler, goodsBean, buy_type, "");
            popuWindow.setShopPop_goodNums(goodsBean.getGoods_number());
            popuWindow.setShopPop_img("https://mall.example/" + goodsInfoBean.getData().getGoods_img());
            popuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
            // The price shown depends on which view opened the popup. Buy now shows the group
            // price and sets flow type "102" on both the popup and the post bean; add to cart
            // shows the shop price from group_info.
            switch (view.getId()) {
                case R.id.tv_buy_now:
                    popuWindow.setShopPop_price(goodsInfoBean.getData().getGroup_info().getFormat_group_price());
                    popuWindow.setFlow_type("102");
                    submitProductBeanPost.setFlow_type("102");
                    break;
                case R.id.tv_add_cart:
                    popuWindow.setShopPop_price(goodsInfoBean.getData().getGroup_info().getFormat_shop_price());
                    break;
                case R.id.cl_attribute:
                    popuWindow.setShopPop_price(goodsInfoBean.getData().getGroup_info().getFormat_shop_price());
                    break;
            }
        }

    }

    /**
     * Receives codes from the spec and share popups: 9001 submits a purchase, 911 shares to
     * WeChat, 915 to WeChat Moments, 912 to QQ and 913 to Weibo.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every share code needs goodsInfoBean, so share codes are dropped while it is null.
            // 9001 passes because it only fills the post bean.
            if (msg.what != 9001 && goodsInfoBean == null)
                return;
            if (msg.what == 9001) {
                Bundle bundle = msg.getData();
                // Missing keys default to "", and spec is null if the bundle lacks it.
                String quick = bundle.getString("quick", "");
                String number = bundle.getString("order_number", "");
                ArrayList<String> spec = bundle.getStringArrayList("spec");
                submit_product(quick, number, spec, group_log_id);
            }
            if (msg.what == 912) {// qq
                // On API 23 and later a permission request with code 123 is started.
                // requestPermissions does not wait for the user's answer, so sharing continues at
                // once.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }
                // The QQ link is the goods page alone, without the user segment that shareTo adds.
                UMWeb web = new UMWeb("https://mall.example/goods/details/goods_id/"+goodsInfoBean.getData().getGoods_id());

                if (goodsInfoBean.getData().getGoods_name() != null)
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());
                else
                    web.setTitle(getString(R.string.app_name));
                if (goodsInfoBean.getData().getGoods_thumb() != null) {
                    // A thumb that already contains an http or https scheme is used as is; any
                    // other value gets the fixed site prefix in front.
                    if (goodsInfoBean.getData().getGoods_thumb().contains("https://")) {
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    } else if (goodsInfoBean.getData().getGoods_thumb().contains("http://")) {
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    } else {
                        web.setThumb(new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_thumb()));
                    }

                }
                web.setDescription(goodsInfoBean.getData().getGoods_name());

                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
            if (msg.what == 911) {// 微信
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            if (msg.what == 915) {// 朋友圈
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            if (msg.what == 913) {// weibo
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }
                String pram = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    String user_id = new ShareUtil(activity).GetContent("userid");
                    if (user_id != null && !TextUtils.isEmpty(user_id))
                        pram = "/u/" + user_id;
                }
                // Builds the same link, title, thumb and text as shareTo, but sends them to
                // SHARE_MEDIA.SINA.
                UMWeb web = new UMWeb("https://mall.example/goods/details/goods_id/"+goodsInfoBean.getData().getGoods_id() + pram);
                if (goodsInfoBean.getData().getGoods_name() != null)
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());
                else
                    web.setTitle(getString(R.string.app_name));
                web.setThumb(new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_img()));
                web.setDescription(goodsInfoBean.getData().getGoods_name());

                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }

        }
    };


    /**
     * Shares the goods page to the given platform.
     *
     * @param platform
     */
    private void shareTo(SHARE_MEDIA platform) {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }
        // A stored user id is appended as "/u/" plus the id. For example, goods 7 and user 42 end
        // the link in "goods_id/7/u/42"; with no stored id there is no user segment.
        String pram = "";
        if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
            String user_id = new ShareUtil(activity).GetContent("userid");
            if (user_id != null && !TextUtils.isEmpty(user_id))
                pram = "/u/" + user_id;
        }
        UMWeb web = new UMWeb("https://mall.example/goods/details/goods_id/"+goodsInfoBean.getData().getGoods_id() + pram);
        if (goodsInfoBean.getData().getGoods_name() != null)
            web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());
        else
            web.setTitle(getString(R.string.app_name));
        // The thumb always prefixes goods_img, unlike the QQ branch, which checks goods_thumb for
        // a scheme.
        web.setThumb(new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_img()));
        web.setDescription(goodsInfoBean.getData().getGoods_name());

        // Results reach umShareListener, which only logs them.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * Without a login it opens the login screen with a callback that repeats this call with the
     * same arguments once the user has logged in, then stops here.
     */
    private void submit_product(final String quick, final String order_number, final List<String> spec, final String group_log_id) {

        if (!LoginUtil.isLogin(this)) {
            LoginUtil.onLoginAfterToDoListener todoListener = new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec, group_log_id);
                }
            };

            LoginUtil.openLoginActivity(this, FreeSecretLoginActivity.class, todoListener);
            return;
        }

        // Writes into the bean created by chooseProductProperties, keeping any flow type set
        // there, then serialises it with Gson; parent is always "0".
        submitProductBeanPost.setGoods_id(goods_id);
        submitProductBeanPost.setQuick(quick);
        submitProductBeanPost.setGroup_log_id(group_log_id);
        submitProductBeanPost.setNumber(order_number);
        submitProductBeanPost.setSpec(spec);
        submitProductBeanPost.setParent("0");
        Gson gson = new Gson();
        final String json = gson.toJson(submitProductBeanPost);
        // Uses its own dialog rather than loadingDialog, with the same 3000 ms fallback dismiss.
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null)
                            dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        goodsAction.submit_product_post(BaseApplication.user_id, json, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                // quick "1" is a direct purchase. The order screen opens with flow type "102" and
                // the rec_id of the first goods of the first supplier; an empty supplier or goods
                // list shows the server message instead.
                if (TextUtils.equals(quick, "1")) {
                    SubmitProductBean submitProductBean = (SubmitProductBean) result;
                    if (submitProductBean.getData().getSupplier_list() != null && submitProductBean.getData().getSupplier_list().size() > 0 && submitProductBean.getData().getSupplier_list().get(0).getGoods_list() != null && submitProductBean.getData().getSupplier_list().get(0).getGoods_list().size() > 0) {
                        Intent intent = new Intent(AdvanceSaleMallGoodsDetailActivity.this, OrderConfirmShopActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("flow_type", "102");
                        bundle.putSerializable("sel_goods", submitProductBean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Toast.makeText(AdvanceSaleMallGoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    SubmitProductBean submitProductBean = (SubmitProductBean) result;
                    Toast.makeText(AdvanceSaleMallGoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // Any other quick value means the item went to the cart. The badge adds
                    // order_number to the number it shows, so 3 and 2 give 5, and a broadcast then
                    // announces the new cart item.
                    int shop_car_num = Integer.parseInt(tv_ShopCartNum.getText().toString().trim());
                    int add_num = Integer.parseInt(order_number);
                    tv_ShopCartNum.setText("" + (shop_car_num + add_num));
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    intent.setAction("com.bradano.AddOrder");
                    sendBroadcast(intent);
                }
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(AdvanceSaleMallGoodsDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

    }


    /**
     * Switches to page i with a smooth scroll, using the fixed page order. Does nothing before the
     * ViewPager is bound.
     */
    public void SelectPage(int i) {
        if (goodsDetailViewpager != null) {
            goodsDetailViewpager.setCurrentItem(i, true);
        }
    }

    /**
     * The count string is shown as received. "0" hides the badge; other values make it visible.
     */
    public void getShopCartnum() {
        // Also closes loadingDialog on every outcome. A null count falls into the else branch and
        // is set as it is.
        goodsAction.getShopCartNum(BaseApplication.user_id).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String message, Object response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String shopNum = (String) response;
                if (shopNum != null && shopNum.equals("0")) {
                    tv_ShopCartNum.setText("0");
                    tv_ShopCartNum.setVisibility(View.GONE);
                } else {
                    tv_ShopCartNum.setText(shopNum);
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String error) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * 砍价
     */
    private void doBargain() {
        // Sends the bargain with the current user, bargain_id and an empty third value. Success
        // shows the result dialog, and an error shows a toast.
        goodsAction.submit_product_bargain(BaseApplication.user_id, bargain_id, "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object result) {
                DoBargainBean bargainBean = (DoBargainBean) result;
                ToastView(bargainBean);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(AdvanceSaleMallGoodsDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the bargain result dialog.
     *
     * @param bargainBean
     */
    private void ToastView(final DoBargainBean bargainBean) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.dialog_layout_inter, null, false);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        final MainListItemDialog dialog = new MainListItemDialog(this,
                layout, true, Gravity.CENTER, R.style.DialogCenterEnter);

        // Back presses and outside taps cannot close the dialog, so the tv_hint_2 view is its only
        // way out. That view opens the bargain sub-screen for the same goods and bargain.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

        final TextView textView_cout = (TextView) layout.findViewById(R.id.tv_hint_1);
        CircleImageView imgHeadImage = (CircleImageView) layout.findViewById(R.id.circleImageView);
        TextView imgDoInter = (TextView) layout.findViewById(R.id.tv_hint_2);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_privce);

        // The texts come straight from the bargain result, and the head image path gets the fixed
        // site prefix.
        textView_cout.setText("" + bargainBean.getData().getBargain_str());
        tv_text.setText(bargainBean.getData().getBargain_price());
        ImageUtil.getInstance().loadImage("https://mall.example/" + bargainBean.getData().getHeadimg(), imgHeadImage);

        imgDoInter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent a_intent = new Intent(AdvanceSaleMallGoodsDetailActivity.this, BargainMall_GoodsDetailSubActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                bundle.putString("bargain_id", bargain_id);
                a_intent.putExtras(bundle);
                startActivity(a_intent);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK receives the answer of the platform app
        // it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only logs share events; cancel is ignored and nothing is shown to the user.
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

}
