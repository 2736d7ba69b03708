/*
 * Shows one points-mall product: a ViewPager with a goods fragment and a detail fragment, switched
 * by radio tabs, plus a bottom bar for home, collect, cart, buy now and add to cart. init reads
 * the Goods_id and Product_id extras, builds the pager and then loads the points details, which
 * are stored in pointsDetails and pushed into both fragments. Every bound tap goes to
 * onViewClicked, which gates cart, collect and purchase on login. The share popup and other
 * callers talk back through handler: message 9001 submits a product, and the share codes build a
 * web link from pointsDetails. Share messages are ignored until that load has succeeded.
 */
package com.bradano.yongchihui.activity.points;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.action.bean.PointsDetails;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.bean.SubmitProductBean_POST;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.action.impl.PersonalInformationActionImpl;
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
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.ShopCartActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.uitls.GoodsTwoDetailFragmentTabUtils;
import com.bradano.yongchihui.weiget.SharePopuWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class Mall_PointGoodsDetailActivity extends NoTitleBaseActivity implements GoodsTwoDetailFragmentTabUtils
        .OnRadioBtnCheckedChangedListener {


    @Bind(R.id.common_iv_logo)
    LinearLayout commonIvLogo;
    @Bind(R.id.common_righttv)
    TextView commonRighttv;
    @Bind(R.id.goodsdetail_goods)
    RadioButton goodsdetailGoods;
    @Bind(R.id.goodsdetail_detail)
    RadioButton goodsdetailDetail;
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
    @Bind(R.id.tv_ShopCartNum)
    TextView tv_ShopCartNum;
    /**
     * Holds the two pager pages in a fixed order: index 0 is the goods fragment and index 1 is the
     * detail fragment. loadProductInfo casts by those indexes, so reordering the list breaks it.
     */
    private List<BaseFragment> FragmentsLists = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    private LoadingDialog loadingDialog;
    private GoodsActionImpl goodsAction;
    private String goods_id;
    private String product_id;
    private GoodsTwoDetailFragmentTabUtils tabUtils;//进行tab切换的工具类

    /**
     * Used for the two points-specific calls: loading the details and settling a buy-now order.
     */
    PersonalInformationActionImpl personalInformationAction;

    @Override
    public void init() {
        // The action helpers and the loading dialog are created before the extras check, so click
        // handlers always find them, even when nothing is loaded.
        personalInformationAction = new PersonalInformationActionImpl(this);
        goodsAction = new GoodsActionImpl(this);

        loadingDialog = DialogUtil.loadingDialog(this);
        // Without extras the pager stays empty and no request is made, which leaves goods_id,
        // product_id and pointsDetails null.
        if (getIntent().getExtras() != null) {
            goods_id = getIntent().getStringExtra("Goods_id");
            product_id = getIntent().getStringExtra("Product_id");
            initView();
            loadData();
        }
    }

    private void initView() {
        // The pages are created here and kept only through FragmentsLists; the adapter and
        // tabUtils both work on this same pager, and tabUtils keeps the radio group and underline
        // in step with page changes.
        Mall_PointGoodsFragment GoodsFragment = new Mall_PointGoodsFragment();
        Mall_PointDetailFragment DetailFragment = new Mall_PointDetailFragment();
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(GoodsFragment);
        FragmentsLists.add(DetailFragment);
        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists, getSupportFragmentManager());
        goodsDetailViewpager.setAdapter(viewPagerAdapter);
        tabUtils = new GoodsTwoDetailFragmentTabUtils(this, goodsDetailViewpager, goodsDetailRadiogroup, underLine1);
        tabUtils.setRadioBtnCheckedChangedListener(this);

    }

    @Override
    public void loadData() {
        // The request runs asynchronously, so the collect icon below is reset to its not-collected
        // state (tag 0) before the result arrives. The collect handlers read that Integer tag, and
        // their unboxing cast would fail if it had never been set.
        loadProductInfo();

        imgCollectIcon.setTag(0);
        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
    }


    private void loadProductInfo() {
        // The dialog is shown here and dismissed in both callbacks. The null checks there matter
        // because onDestroy clears loadingDialog, and a response can arrive after the screen has
        // closed.
        loadingDialog.show();
        String user_id = BaseApplication.user_id;
        // The class simple name is passed along with the ids, so the request is labelled with the
        // screen that made it.
        personalInformationAction.pointsDetails(BaseApplication.user_id, goods_id, product_id, this.getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null) loadingDialog.dismiss();
                // Stored before the fragments are filled, because the share messages in handler
                // return early while pointsDetails is still null.
                pointsDetails = (PointsDetails) data;


                // The casts rely on initView's order, goods then detail; if init skipped initView
                // because there were no extras, the list is empty and these get calls would throw.
                Mall_PointGoodsFragment GoodsFragment = (Mall_PointGoodsFragment) FragmentsLists.get(0);
                Mall_PointDetailFragment DetailFragment = (Mall_PointDetailFragment) FragmentsLists.get(1);

                GoodsFragment.fillViews(pointsDetails);
                DetailFragment.fillViews(pointsDetails);

                pointsDetails.getData();
            }

            @Override
            public void onError(String message) {

                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });

    }

    private void initViewData(GoodsInfoBean result) {

        if (result.getData().getIs_collected() != null && result.getData().getIs_collected().equals("0")) {
            imgCollectIcon.setTag(0);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
        } else {
            imgCollectIcon.setTag(1);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after the base onCreate, so the @Bind fields exist before any code
        // touches the views.
        ButterKnife.bind(this);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_mall_point_goodsdetail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String user_id = BaseApplication.user_id;

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears references to the adapter, dialog and helpers when the screen is destroyed. Late
        // network callbacks see a null loadingDialog and skip dismissing it.
        viewPagerAdapter = null;
        loadingDialog = null;
        goodsAction = null;
        tabUtils = null;
    }



    /**
     * The listed ids must match the listeners the ViewBinder installs, because dispatch below is
     * by view id. The back arrow, cart, share, collect and buy-now ids each get their own case.
     */
    @OnClick({R.id.common_iv_logo, R.id.common_righttv, R.id.layout_home, R.id.layout_collect, R.id.layout_cart, R.id.common_right_car, R.id.tv_home, R.id.tv_collect, R.id.tv_cart, R.id.tv_buy_now, R.id.tv_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_logo://返回
                finish();
                break;
            case R.id.common_right_car://购物车

                // Cart access needs a logged-in user; otherwise a toast is shown and the handler
                // returns without opening anything.
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                openActivity(ShopCartActivity.class);

                break;
            case R.id.common_righttv://分享
                // The window is dimmed to half opacity while the share popup is open, and the
                // dismiss listener restores full opacity. The popup is given handler so its
                // choices can arrive as the share message codes handled in handleMessage.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                SharePopuWindow popuWindow = new SharePopuWindow(this, handler);
                popuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            //点击收藏
            case R.id.img_collect_icon:
                int tag = (int) view.getTag();
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }

                if (tag==1){
                    imgCollectIcon.setTag(0);
                    imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                }
                else {
                    imgCollectIcon.setTag(1);
                    imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                    AnimalsUtil.setScalse(imgCollectIcon);
                }
                goodsAction.addCollect(BaseApplication.user_id,goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        Intent intent1 = new Intent();
                        intent1.setAction("com.bradano.hunuomall");
                        sendBroadcast(intent1);
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
                break;

            case R.id.layout_collect://点击收藏
                {
                    // The current collect state is read from the icon's Integer tag: 1 means
                    // collected and 0 means not. It is captured before the optimistic flip so the
                    // error path can restore it.
                    int collectTag = (int) imgCollectIcon.getTag();
                    if (!LoginUtil.isLogin(this)) {
                        showToast(getString(R.string.please_login));
                        return;
                    }

                    // The icon flips before the server answers. For example, collectTag 0 shows
                    // goods_collect_icon2 with tag 1 and plays the scale animation; if the call
                    // fails, the icon goes back to tag 0 and goods_collect_icon.
                    if (collectTag==1){
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    }
                    else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    // addCollect gets the same user and goods ids in both directions, so the
                    // server decides the resulting state. On success, a broadcast with this action
                    // lets other registered screens react.
                    goodsAction.addCollect(BaseApplication.user_id,goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String message, Object data) {
                            Intent intent1 = new Intent();
                            intent1.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent1);
                        }

                        @Override
                        public void onError(String message) {
                            // Rolls back to the state saved before the tap and shows the server
                            // message; onFailure reuses this path with its own message, so both
                            // kinds of failure undo the flip.
                            imgCollectIcon.setTag(collectTag);
                            imgCollectIcon.setImageResource(collectTag == 1 ? R.mipmap.goods_collect_icon2 : R.mipmap.goods_collect_icon);
                            showToast(message);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            onError(msg);
                        }
                    });
                }
                break;
            case R.id.layout_cart://进入购物车
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                openActivity(ShopCartActivity.class);
                break;
            case R.id.tv_cart://进入购物车
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                openActivity(ShopCartActivity.class);
                break;
            case R.id.tv_buy_now://立即购买

                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                // Buy now uses the points settlement call instead of submit_product. The dialog is
                // shown here and dismissed in both callbacks below.
                loadingDialog.show();
                personalInformationAction.pointsSettlement(product_id, goods_id,BaseApplication.user_id, this.getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        // The settlement result is treated as a String and passed whole under
                        // PointsData, for the confirm screen to parse.
                        Intent intent = new Intent(activity, OrderConfirmShopActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("PointsData",(String)data);
                        intent.putExtras(bundle);
                        startActivity(intent);


                    }

                    @Override
                    public void onError(String message) {

                        if (loadingDialog != null) loadingDialog.dismiss();
                        showToast(message);
                    }
                });
                break;
        }
    }

    /**
     * Builds and starts a web share for the given platform from the loaded pointsDetails, so it
     * needs a successful load first. On API 23 and above, requestPermissions only asks
     * asynchronously, so the share goes ahead without waiting for the answer.
     */
    private void shareTo(SHARE_MEDIA platform) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, permissions, 123);
        }
        // If a user id is saved under userid, the link gets the suffix "/u/" plus that id. For
        // example, a saved id 42 makes the link end in /goods_id/<goods id>/u/42; with nothing
        // saved, the link ends at the goods id.
        String st = "";
        if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
            String data = new ShareUtil(activity).GetContent("userid");
            if (data != null && !TextUtils.isEmpty(data))
                st = "/u/" + data;
        }
        UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + pointsDetails.getData().getGoods_id() + st);
        // The title is the app name followed by " - " and the goods name; if the goods name is
        // null, it is just the app name.
        if (pointsDetails.getData().getGoods_name() != null)
            web.setTitle(getString(R.string.app_name) + " - " + pointsDetails.getData().getGoods_name());
        else
            web.setTitle(getString(R.string.app_name));
        // Here the image path is always added to the shop base, unlike case 912 in handler, which
        // keeps a path that is already absolute.
        web.setThumb(new UMImage(activity, "https://shop.example/" + pointsDetails.getData().getGoods_img()));
        web.setDescription(pointsDetails.getData().getGoods_name());
        new ShareAction(Mall_PointGoodsDetailActivity.this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Shared by every share path; start, result and error are only logged, and a cancel does
     * nothing.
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
     * Sends a product to the server either as a quick purchase (quick "1") or as an add to cart,
     * using the values carried in message 9001.
     */
    private void submit_product(String quick, String order_number, List<String> spec) {

        // When nobody is logged in, the login screen opens with a callback that calls this method
        // again with the same arguments, so the request goes through after login.
        if (!LoginUtil.isLogin(this)) {
            LoginUtil.openLoginActivity(this, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec);
                }
            });
            return;
        }
        // The POST body is the bean serialized to JSON by Gson, with parent fixed at "0".
        SubmitProductBean_POST bean_post = new SubmitProductBean_POST();
        bean_post.setGoods_id(goods_id);
        bean_post.setQuick(quick);
        bean_post.setNumber(order_number);
        bean_post.setSpec(spec);
        bean_post.setParent("0");
        Gson gson = new Gson();
        String json = gson.toJson(bean_post);

        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();
        goodsAction.submit_product_post(BaseApplication.user_id, json, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {

                // A quick purchase opens order confirmation only if the first supplier has at
                // least one goods entry; that entry's rec_id is passed as sel_goods. If either
                // list is null or empty, the server message is shown instead.
                if (TextUtils.equals(quick, "1")) {
                    SubmitProductBean submitProductBean = (SubmitProductBean) data;
                    if (submitProductBean.getData().getSupplier_list() != null &&
                            submitProductBean.getData().getSupplier_list().size() > 0 &&
                            submitProductBean.getData().getSupplier_list().get(0).getGoods_list() != null &&
                            submitProductBean.getData().getSupplier_list().get(0).getGoods_list().size() > 0
                            ) {
                        Intent intent = new Intent(Mall_PointGoodsDetailActivity.this, OrderConfirmShopActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("sel_goods", submitProductBean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Toast.makeText(Mall_PointGoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    SubmitProductBean submitProductBean = (SubmitProductBean) data;
                    Toast.makeText(Mall_PointGoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    // An add to cart raises the badge by the ordered amount: a badge showing "2"
                    // and order_number "3" becomes "5". Both strings must parse as integers, and
                    // the badge becomes visible even if it was hidden at zero.
                    int numb = Integer.parseInt(tv_ShopCartNum.getText().toString().trim());
                    int num = Integer.parseInt(order_number);
                    tv_ShopCartNum.setText((numb + num) + "");
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                    // The broadcast lets other registered screens know the cart has changed.
                    Intent intent = new Intent();
                    intent.setAction("com.bradano.AddOrder");
                    sendBroadcast(intent);
                }
                // The dialog is closed after either branch has run, and onError closes it too, so
                // it never stays open after a response.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(Mall_PointGoodsDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 根据传过来的position,来切换界面
     *
     * @param position position从0开始;
     */
    public void SelectPage(int position) {
        // position 0 is the goods page and 1 is the detail page, per FragmentsLists. The null
        // check covers calls made after the pager field has been cleared.
        if (goodsDetailViewpager != null) {
            goodsDetailViewpager.setCurrentItem(position, true);
        }
    }

    /**
     * Null until loadProductInfo succeeds; every share path reads its goods id, name and image
     * from here.
     */
    PointsDetails pointsDetails;


    @Override
    public void onCheckedChanged(int checkedId) {

    }

    /**
     * Dispatches messages by their what value. 9001 submits a product; 911 and 915 go through
     * shareTo; 912 and 913 build their share inline. The branches are separate ifs, but each
     * message matches at most one of them.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Lets message 9001 through at any time, but drops every other code while
            // pointsDetails is null, because each share branch dereferences it.
            if (msg.what != 9001 && pointsDetails == null) return;
            if (msg.what == 9001) {
                Bundle bundle = msg.getData();
                // Missing quick or order_number values come through as empty strings, and a
                // missing spec list comes through as null.
                String quick = bundle.getString("quick", "");
                String order_number = bundle.getString("order_number", "");
                ArrayList<String> spec = bundle.getStringArrayList("spec");
                submit_product(quick, order_number, spec);
            }
            if (msg.what == 912) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(Mall_PointGoodsDetailActivity.this, permissions, 123);
                }
                String st = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    String data = new ShareUtil(activity).GetContent("userid");
                    if (data != null && !TextUtils.isEmpty(data))
                        st = "/u/" + data;
                }
                UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + pointsDetails.getData().getGoods_id() + st);
                if (pointsDetails.getData().getGoods_name() != null)
                    web.setTitle(getString(R.string.app_name) + " - " + pointsDetails.getData().getGoods_name());
                else
                    web.setTitle(getString(R.string.app_name));
                if (pointsDetails.getData().getGoods_img() != null) {
                    if (pointsDetails.getData().getGoods_img().contains("https://"))
                        web.setThumb(new UMImage(activity, (pointsDetails.getData().getGoods_img())));
                    else if (pointsDetails.getData().getGoods_img().contains("http://"))
                        web.setThumb(new UMImage(activity, (pointsDetails.getData().getGoods_img())));
                    else
                        web.setThumb(new UMImage(activity, "https://shop.example/" + pointsDetails.getData().getGoods_img()));
                }
                web.setDescription(pointsDetails.getData().getGoods_name());
                new ShareAction(Mall_PointGoodsDetailActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
            if (msg.what == 911) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            if (msg.what == 915) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            // Same steps as shareTo, with SHARE_MEDIA.SINA as the platform and the shop base
            // always added to the image path.
            if (msg.what == 913) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(Mall_PointGoodsDetailActivity.this, permissions, 123);
                }
                String st = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    String data = new ShareUtil(activity).GetContent("userid");
                    if (data != null && !TextUtils.isEmpty(data))
                        st = "/u/" + data;
                }
                UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + pointsDetails.getData().getGoods_id() + st);
                if (pointsDetails.getData().getGoods_name() != null)
                    web.setTitle(getString(R.string.app_name) + " - " + pointsDetails.getData().getGoods_name());
                else
                    web.setTitle(getString(R.string.app_name));
                web.setThumb(new UMImage(activity, "https://shop.example/" + pointsDetails.getData().getGoods_img()));
                web.setDescription(pointsDetails.getData().getGoods_name());
                new ShareAction(Mall_PointGoodsDetailActivity.this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    };

    /* 友盟分享 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result on to UMShareAPI so the share SDK gets the answer from the platform
        // screen it opened.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
