/*
 * Shows one product's detail screen: a three-page ViewPager with a tab group above it, and a
 * bottom bar whose home button opens ImMainActivity, plus collect, cart, add-to-cart and buy-now.
 * init reads goods_id from the launching extras, builds the pages and requests the product detail.
 * The reply is kept in goodsInfoBean, which fills the first two pages and feeds the purchase
 * popup, the chat product card and every share action. Popups report back through handler: message
 * 9001 carries a chosen spec and quantity into submit_product, and other codes start shares. The
 * cart badge is refreshed from the server in init, in onResume and after each add to cart.
 */
package com.bradano.yongchihui.activity.goods;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.action.bean.ShoppingCartBean;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.bean.SubmitProductBean_POST;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.action.impl.ShoppingCartActionImpl;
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
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.goods.NewExclusive.NewExclusiveMall_CommentFragment;
import com.bradano.yongchihui.activity.goods.NewExclusive.NewExclusiveMall_DetailFragment;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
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

public class Mall_GoodsDetailActivity extends NoTitleBaseActivity implements GoodsDetailFragmentTabUtils.OnRadioBtnCheckedChangedListener {

    /**
     * Holds the three pages built in initView. It stays null when the screen starts without
     * extras.
     */
    private ViewPagerAdapter viewPagerAdapter;
    @Bind(R.id.goodsDetail_viewpager)
    ViewPager goodsDetailViewpager;
    /**
     * Ties the radio group, underline and pager together, and this activity registers itself for
     * tab changes.
     */
    private GoodsDetailFragmentTabUtils tabUtils;
    @Bind(R.id.goodsDetail_radiogroup)
    RadioGroup goodsDetailRadiogroup;
    /**
     * Shared by the detail request and getShopCartnum. onDestroy sets it to null, and the
     * callbacks read that null as a sign the screen is gone.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int setLayout() {
        return R.layout.activity_mall_goodsdetail;
    }

    /**
     * Page order is fixed: 0 goods, 1 detail, 2 comments. The detail callback casts by these
     * positions, so reordering the adds breaks it.
     */
    private List<BaseFragment> FragmentsLists = new ArrayList<>();
    /**
     * Empty when the extras lack the key, and null when there are no extras at all. It is sent
     * as-is in collect and cart requests.
     */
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

    private GoodsActionImpl goodsAction;
    /**
     * Null until the detail request succeeds, and null again after onDestroy.
     * chooseProductProperties, the chat card and the share messages all check it first.
     */
    private GoodsInfoBean goodsInfoBean;  // 商品详情相关信息
    @Bind(R.id.common_righttv)
    TextView commonRighttv;

    @Bind(R.id.common_right_car)
    TextView common_right_car;

    @Bind(R.id.layout_store)
    ConstraintLayout layout_store;
    @Bind(R.id.tv_ShopCartNum)
    TextView tv_ShopCartNum;
    @Bind(R.id.layout_cart)
    ConstraintLayout layout_cart;

    @Override
    public void init() {
        // Created before loadData because loadProductInfo and getShopCartnum both call through
        // goodsAction.
        goodsAction = new GoodsActionImpl(this);
        // Must exist before loadProductInfo shows it.
        loadingDialog = DialogUtil.loadingDialog(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras no pages are built and no detail is requested; only the cart badge
        // refresh below still runs.
        if (bundle != null) {
            goods_id = bundle.getString("goods_id", "");
            initView();
            loadData();
            common_right_car.setVisibility(View.GONE);
        }
        // Returns at once when no user is logged in.
        getShopCartnum();

    }

    private void initView() {
        // ViewPager设置
        Mall_GoodsFragment fra1 = new Mall_GoodsFragment();
        NewExclusiveMall_DetailFragment fra2 = new NewExclusiveMall_DetailFragment();
        NewExclusiveMall_CommentFragment fra3 = new NewExclusiveMall_CommentFragment();
        // Only the comments page receives the launching extras as its arguments. The other two
        // pages are filled later through fillViews.
        fra3.setArguments(getIntent().getExtras());
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(fra1);
        FragmentsLists.add(fra2);
        FragmentsLists.add(fra3);

        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists, getSupportFragmentManager());
        goodsDetailViewpager.setAdapter(viewPagerAdapter);
        // underLine1 is a bound field declared near the end of the class. The helper gets it here
        // along with the pager and radio group.
        tabUtils = new GoodsDetailFragmentTabUtils(this, goodsDetailViewpager, goodsDetailRadiogroup, underLine1);
        tabUtils.setRadioBtnCheckedChangedListener(this);
    }

    @Override
    public void loadData() {
        // 获取商品详情
        loadProductInfo();
        // 标志位  是否被收藏
        imgCollectIcon.setTag(0);
        // The Integer tag on imgCollectIcon is the collected flag, 0 or 1, that the collect clicks
        // read. It starts at 0 here, and initViewData overwrites it once the reply arrives.
        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
    }

    /*
     * 加载商品详细信息
     * */
    private void loadProductInfo() {
        // Dismissed in both callbacks below, and also by either listener in getShopCartnum,
        // whichever finishes first.
        loadingDialog.show();
        // 请求商品详情，附带用户ID
        final String user_id = BaseApplication.user_id;
        // The user id goes with the request and may be null for a guest. The reply's is_collected
        // field is what initViewData uses to set the collect icon.
        goodsAction.goods_detail_info_get(user_id, goods_id, "", "", "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                // onDestroy nulls loadingDialog, so a reply arriving after the screen closes stops
                // here, before the unbound pages are filled.
                if (loadingDialog == null) {
                    return;
                }
                loadingDialog.dismiss();
                // Stored before the pages are filled, so later taps on buy, chat or share can use
                // it.
                goodsInfoBean = (GoodsInfoBean) response;
                // Only pages 0 and 1 are filled from the reply.
                Mall_GoodsFragment fragment1 = (Mall_GoodsFragment) FragmentsLists.get(0);
                NewExclusiveMall_DetailFragment fragment2 = (NewExclusiveMall_DetailFragment) FragmentsLists.get(1);

                fragment1.fillViews(goodsInfoBean);
                fragment2.fillViews(goodsInfoBean);
                initViewData(goodsInfoBean);
            }

            @Override
            public void onError(String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(Mall_GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps is_collected to the tag. "0" gives 0 and the plain icon; any other value, and also a
     * missing one, gives 1 and the filled icon. For example, "1" gives tag 1, and null also gives
     * tag 1.
     */
    private void initViewData(GoodsInfoBean goodsInfoBean) {
        /*
         * 商品收藏
         * */
        if (goodsInfoBean.getData().getIs_collected() != null) {
            if (goodsInfoBean.getData().getIs_collected().equals("0")) { // 0为没有被收藏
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
    protected void onResume() {
        super.onResume();
        // getShopCartnum already returns on an empty id, so this check only adds the null case.
        if (BaseApplication.user_id != null) {
            getShopCartnum();
        }
    }

    /**
     * Setting loadingDialog to null here is what stops a late detail reply. It also keeps the
     * cart-count listeners from dismissing the dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPagerAdapter = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        goodsAction = null;
        goodsInfoBean = null;
        tabUtils = null;
    }

    /**
     * The ids listed here are the ones wired to this method. The switch picks the action from the
     * clicked view's id.
     */
    @OnClick({R.id.common_iv_logo,R.id.common_right_car, R.id.layout_home, R.id.layout_collect, R.id.layout_cart, R.id.tv_add_cart, R.id.tv_buy_now, R.id.common_righttv, R.id.tv_home, R.id.tv_collect, R.id.tv_cart})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.common_iv_logo:
                // The header logo acts as back and just closes the screen.
                finish();
                break;
            case R.id.common_righttv:
                //  分享
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                // Dims the window to half alpha while the popup is open; the dismiss listener puts
                // it back to 1.
                lp1.alpha = 0.5f;
                getWindow().setAttributes(lp1);
                // The popup gets handler, whose share cases start the actual share once a choice
                // is posted to it.
                SharePopuWindow sharePop = new SharePopuWindow(Mall_GoodsDetailActivity.this, handler);
                sharePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                sharePop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.img_collect_icon:
                // 收藏 img_collection
                int tag_img = (Integer) view.getTag();
                if (LoginUtil.isLogin(Mall_GoodsDetailActivity.this)) {
                    if (tag_img == 1) {
                        // 已经被收藏，点击后取消收藏
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }

                    // 收藏、取消收藏   响应结果相同
                    RequestBean requestBean = goodsAction.addCollect(BaseApplication.user_id, goods_id);
                    requestBean.setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String s, Object o) {
                            Intent intent = new Intent();
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(String s) {

                        }

                        @Override
                        public void onFailure(int i, String s) {

                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.tv_home:
            case R.id.layout_home:

                Intent intent = new Intent(this, ImMainActivity.class);
                bundle = new Bundle();
                // Reads the stored user id and name. With no stored id a device id is sent
                // instead, and an empty name is left out.
                String userId = new ShareUtil(activity).GetContent("userid");
                String userName = new ShareUtil(activity).GetContent("userName");
                if (!TextUtils.isEmpty(userId)) {
                    bundle.putString("user_id", userId);
                } else {
                    bundle.putString("user_id", AndroidTool.getDeviceId());
                }
                if (!TextUtils.isEmpty(userName)) {
                    bundle.putString("userName", userName);
                }

                //商品组
                bundle.putString("group_type", "1");
                // A product card is attached only once the detail reply is in.
                if (goodsInfoBean != null && goodsInfoBean.getData()!=null) {
                    CardInfo card= new CardInfo();
                    try {
                        // Each card field is URL-encoded as UTF-8 and left unset when its source
                        // value is empty. The image path gets the shop's base address in front.
                        // Every Java platform must support UTF-8, so the empty catch is not
                        // expected to run.
                        card.title = URLEncoder.encode((getString(R.string.app_name)), "utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_img())) {
                            card.icon=URLEncoder.encode("https://shop.example/"+goodsInfoBean.getData().getGoods_img(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_name())) {
                            card.name = URLEncoder.encode(goodsInfoBean.getData().getGoods_name(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getFormat_shop_price())) {
                            card.concent = URLEncoder.encode(goodsInfoBean.getData().getFormat_shop_price(), "utf-8");
                        }
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getShare_url())) {
                            card.url=URLEncoder.encode(goodsInfoBean.getData().getShare_url(), "utf-8");
                        }
                    } catch (UnsupportedEncodingException e) {
                    }
                    bundle.putSerializable("goodBean", card);
                }
                // The values travel nested in one Bundle under the key "data", not as top-level
                // extras.
                intent.putExtra("data", bundle);

                startActivity(intent);
                break;
            // The cart screen opens only for a logged-in user; anyone else gets a login prompt
            // toast.
            case R.id.tv_cart:
            case R.id.layout_cart:
                // 购物车
                if (LoginUtil.isLogin(Mall_GoodsDetailActivity.this)) {
                    openActivity(ShopCartActivity.class);
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            // quickStr is "0" here and "1" for buy now. handler passes a "quick" value from
            // message 9001 on to submit_product, which opens order confirmation for "1" and adds
            // to the cart otherwise.
            case R.id.tv_add_cart:
                // 加入购物车
                chooseProductProperties(view, "0");
                break;
            case R.id.tv_buy_now: // 立即购买
                chooseProductProperties(view, "1");
                break;
            case R.id.tv_collect:
            // The old tag is kept in a final local so the error listener can roll the icon back.
            case R.id.layout_collect://收藏
                // 收藏 img_collection
                final int tag_img1 = (Integer) imgCollectIcon.getTag();
                if (LoginUtil.isLogin(Mall_GoodsDetailActivity.this)) {
                    // The icon flips at once, before the server answers. Going from 1 to 0
                    // uncollects; going from 0 to 1 collects and plays the scale animation.
                    if (tag_img1 == 1) {
                        // 已经被收藏，点击后取消收藏
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }

                    // 收藏、取消收藏   响应结果相同
                    RequestBean requestBean = goodsAction.addCollect(BaseApplication.user_id, goods_id);
                    // The same addCollect call is sent in both directions; only the local tag
                    // tells which way the user went.
                    requestBean.setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String s, Object o) {
                            // Success is announced by a broadcast so any registered receiver can
                            // refresh.
                            Intent intent = new Intent();
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(String s) {
                            // Restores the tag and icon captured before the tap and shows the
                            // server's message. onFailure reuses this path.
                            imgCollectIcon.setTag(tag_img1);
                            imgCollectIcon.setImageResource(tag_img1 == 1 ? R.mipmap.goods_collect_icon2 : R.mipmap.goods_collect_icon);
                            showToast(s);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            onError(s);
                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            // The header cart button behaves like the bottom-bar cart.
            case R.id.common_right_car:
                if (LoginUtil.isLogin(Mall_GoodsDetailActivity.this)) {
                    openActivity(ShopCartActivity.class);
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
        }
    }

    /**
     * 选择商品属性
     * @param view
     */
    public void chooseProductProperties(View view, String quickStr) {
        // Taps before the detail reply arrives do nothing.
        if (goodsInfoBean == null) {
            return;
        }
        WindowManager.LayoutParams lp1 = getWindow().getAttributes();
        lp1.alpha = 0.5f;
        getWindow().setAttributes(lp1);
        // Only stock, name, id and properties are copied into the bean for the popup. Image and
        // price are set separately below.
        GoodsBean bean = new GoodsBean();
        bean.setGoods_number(goodsInfoBean.getData().getGoods_number());
        bean.setGoods_name(goodsInfoBean.getData().getGoods_name());
        bean.setGoods_id(goodsInfoBean.getData().getGoods_id());
        bean.setProperties(goodsInfoBean.getData().getProperties());
        // The popup gets handler, whose 9001 case reads quick, order_number and spec into
        // submit_product.
        ShopPopWindow shopPop = new ShopPopWindow(Mall_GoodsDetailActivity.this, handler, bean, quickStr, "");
        shopPop.setShopPop_goodNums(bean.getGoods_number());
        shopPop.setShopPop_img("https://shop.example/" + goodsInfoBean.getData().getGoods_img());
        shopPop.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
        shopPop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        shopPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Share results are only logged; nothing on screen changes.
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


    /**
     * Built with the no-argument constructor during activity construction, so it uses the creating
     * thread's looper and messages run on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 9001 is checked before the null test below because submitting uses goods_id, not the
            // detail reply.
            if (msg.what == 9001) {
                Bundle bundle = msg.getData();
                String quick = bundle.getString("quick", "");
                String number = bundle.getString("order_number", "");
                ArrayList<String> spec = bundle.getStringArrayList("spec");
                submit_product(quick, number, spec);
            }

            // The share messages below need the detail response.
            if (goodsInfoBean == null) {
                return;
            }

            // qq
            if (msg.what == 912) {
                // 权限
                if (Build.VERSION.SDK_INT >= 23) {
                    // On API 23 and up, a runtime permission request goes out with code 123. The
                    // share below runs right away without waiting for the answer.
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP
                            , Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(Mall_GoodsDetailActivity.this, mPermissionList, 123);
                }
                String path = "";
                // A non-empty stored user id adds "/u/" plus the id to the link. For example, user
                // id 42 and goods id 7 give a link ending in goods_id/7/u/42.
                String userid = new ShareUtil(activity).GetContent("userid");
                if (!TextUtils.isEmpty(userid)) {
                    userid = new ShareUtil(activity).GetContent("userid");
                    if (userid != null && !TextUtils.isEmpty(userid)) {
                        path = "/u/" + userid;
                    }

                }
                UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id() + path);
                if (goodsInfoBean.getData().getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题

                } else {
                    web.setTitle(getString(R.string.app_name));//标题
                }
                // A thumb that already contains an http or https scheme is used as is; otherwise
                // the shop's base address is put in front. For example, "img/a.jpg" becomes the
                // base plus "img/a.jpg". With no thumb, no thumbnail is set.
                if (goodsInfoBean.getData().getGoods_thumb() != null) {
                    if (goodsInfoBean.getData().getGoods_thumb().contains("https://")) {
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    } else if (goodsInfoBean.getData().getGoods_thumb().contains("http://")) {
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    } else {
                        web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_thumb()));
                    }

                }
                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述
                new ShareAction(Mall_GoodsDetailActivity.this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();

            }

            // 微信回调
            if (msg.what == 911) {
                // 911 and 915 go through shareTo, which uses goods_img as the thumbnail instead of
                // goods_thumb.
                Mall_GoodsDetailActivity.this.shareTo(SHARE_MEDIA.WEIXIN);//分享到微信好友
            }
            // 微信回调
            if (msg.what == 915) {
                Mall_GoodsDetailActivity.this.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);//分享到微信朋友圈
            }

            // 微博回调
            if (msg.what == 913) {
                // 权限
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP
                            , Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(Mall_GoodsDetailActivity.this, mPermissionList, 123);
                }
                String path = "";
                String userid = new ShareUtil(activity).GetContent("userid");
                if (!TextUtils.isEmpty(userid)) {
                    userid = new ShareUtil(activity).GetContent("userid");
                    if (userid != null && !TextUtils.isEmpty(userid)) {
                        path = "/u/" + userid;
                    }

                }
                UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id() + path);
                if (goodsInfoBean.getData().getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题

                } else {
                    web.setTitle(getString(R.string.app_name));//标题
                }
                // Like shareTo, this case uses goods_img for the thumbnail rather than
                // goods_thumb.
                web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_img()));  //缩略图
                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述
                new ShareAction(Mall_GoodsDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        }

    };

    // 分享
    private void shareTo(SHARE_MEDIA type) {
        // 权限
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP
                    , Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        // Builds the same link as the handler cases: the goods id, plus "/u/" and the user id when
        // one is stored. goodsInfoBean is not checked here; handler only calls this after its own
        // null test.
        String path = "";
        String userid = new ShareUtil(activity).GetContent("userid");
        if (!TextUtils.isEmpty(userid)) {
            userid = new ShareUtil(activity).GetContent("userid");
            if (userid != null && !TextUtils.isEmpty(userid)) {
                path = "/u/" + userid;
            }

        }
        UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id() + path);
        if (goodsInfoBean.getData().getGoods_name() != null) {
            web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题

        } else {
            web.setTitle(getString(R.string.app_name));//标题
        }
        web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_img()));  //缩略图
        web.setDescription(goodsInfoBean.getData().getGoods_name());//描述
        // The platform comes from the caller: SHARE_MEDIA.WEIXIN or WEIXIN_CIRCLE, both from
        // handler.
        new ShareAction(Mall_GoodsDetailActivity.this).setPlatform(type)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }

    /*
     * 加入购物车、直接购买
     * */
    // 提交商品
    private void submit_product(final String quick, final String number, final List<String> spec) {

        // A guest is sent to login first. The callback re-runs this method with the same
        // arguments, and this call returns without sending a request.
        if (!LoginUtil.isLogin(this)) {
            LoginUtil.openLoginActivity(Mall_GoodsDetailActivity.this, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, number, spec);
                }
            });
            return;
        }
        // The request body is this bean as JSON via Gson. It holds goods_id from the screen, quick
        // and number as passed, the spec list, and parent fixed at "0".
        SubmitProductBean_POST postBean = new SubmitProductBean_POST();
        postBean.setGoods_id(goods_id);
        postBean.setQuick(quick);
        postBean.setNumber(number);
        postBean.setSpec(spec);
        postBean.setParent("0");

        String saveStr = new Gson().toJson(postBean);
        // A dialog of its own, so this request does not share loadingDialog.
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        goodsAction.submit_product_post(BaseApplication.user_id, saveStr, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                // Buy now needs at least one supplier holding at least one goods. The first item's
                // rec_id is passed as "sel_goods" to OrderConfirmShopActivity; an empty list only
                // shows the server message.
                if (TextUtils.equals(quick, "1")) {
                    SubmitProductBean bean = (SubmitProductBean) response;
                    if (bean.getData().getSupplier_list() != null && bean.getData().getSupplier_list().size() > 0 && bean.getData().getSupplier_list().get(0).getGoods_list() != null && bean.getData().getSupplier_list().get(0).getGoods_list().size() > 0) {
                        Intent intent = new Intent(Mall_GoodsDetailActivity.this, OrderConfirmShopActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("sel_goods", bean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Toast.makeText(Mall_GoodsDetailActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(Mall_GoodsDetailActivity.this, ((SubmitProductBean) response).getMessage(), Toast.LENGTH_SHORT).show();
                    // The badge is bumped locally first, so "2" plus number "3" shows "5".
                    // getShopCartnum then replaces it with the server's count.
                    int add = Integer.parseInt(tv_ShopCartNum.getText().toString().trim());
                    int add1 = Integer.parseInt(number);
                    tv_ShopCartNum.setText("" + (add + add1));
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    // Broadcast so any receiver tracking orders or the cart can refresh.
                    intent.setAction("com.bradano.AddOrder");
                    sendBroadcast(intent);
                    getShopCartnum();
                }
                // Closed after either branch of the success path.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(Mall_GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    /**
     * 控制ViewPager的跳转
     *
     * @param number
     */
    public void SelectPage(int number) {
        // Guarded because the pager is null before bind and after unbind. setCurrentItem with true
        // animates the scroll.
        if (goodsDetailViewpager != null) {
            goodsDetailViewpager.setCurrentItem(number, true);
        }
    }

    @Override
    public void onCheckedChanged(int checkedId) {

    }

    @Bind(R.id.under_line1)
    ImageView underLine1;
    @Bind(R.id.goodsdetail_goods)
    RadioButton goodsdetailGoods;
    @Bind(R.id.goodsdetail_detail)
    RadioButton goodsdetailDetail;
    @Bind(R.id.goodsdetail_pingjia)
    RadioButton goodsdetailPingjia;
    @Bind(R.id.common_iv_logo)
    LinearLayout commonIvLogo;

    /**
     * Sends two requests. The first is the cart list, whose total real_goods_count feeds the
     * badge; the second is getShopCartNum, whose listener only dismisses loadingDialog.
     */
    public void getShopCartnum() {
        if (TextUtils.isEmpty( BaseApplication.user_id)){
            return;
        }
        ShoppingCartActionImpl action = new ShoppingCartActionImpl(Mall_GoodsDetailActivity.this);
        action.shoppingcart_list_post(BaseApplication.user_id, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object response) {
                ShoppingCartBean bean = (ShoppingCartBean) response;
                if (bean.getData() != null) {
                    if (bean.getData().getTotal() != null) {
                        // The badge changes only when the count is non-empty. A missing data or
                        // total block leaves it as it was.
                        if (!TextUtils.isEmpty(bean.getData().getTotal().getReal_goods_count())) {
                            String cartnum = bean.getData().getTotal().getReal_goods_count();
                            // The server count is shown as is, including "0".
                            tv_ShopCartNum.setText(cartnum);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
            }
        });


        // Whichever of its three outcomes arrives, loadingDialog is closed if it still exists; the
        // returned data is not read.
        goodsAction.getShopCartNum(BaseApplication.user_id).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String message, Object data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(String message) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The share SDK needs this result forwarded so it can finish a share started in another
        // app and call umShareListener.
        UMShareAPI.get(Mall_GoodsDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
