/*
 * Shows one product's detail page and handles buying, carting, collecting and sharing it, and
 * opening ImMainActivity with a product card. init reads goods_id and free_id from the intent and
 * builds goods, detail and comment pages in a ViewPager. loadProductInfo then fetches a
 * GoodsInfoBean that fills the first two pages and the bottom bar. Most actions read that shared
 * goodsInfoBean and return early while it is null. Popups are given handler: its 9001 case passes
 * quantity and specs to submit_product, and its 911, 912, 913 and 915 cases share to a platform.
 * onResume refreshes the cart badge, which submit_product then increments locally.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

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

public class NewExclusiveMall_GoodsDetailActivity extends NoTitleBaseActivity implements GoodsDetailFragmentTabUtils.OnRadioBtnCheckedChangedListener{
    /**
     * ButterKnife fills these fields through the generated ViewBinder when onCreate calls bind.
     * None may be private, and each is null before that call.
     */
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
    @Bind(R.id.layout_store)
    ConstraintLayout layout_store;

    @Bind(R.id.tv_ShopCartNum)
    TextView tv_ShopCartNum;
    @Bind(R.id.common_right_car)
    TextView common_right_car;
    /**
     * Page order is fixed: index 0 is goods, 1 is detail, 2 is comment. loadProductInfo casts
     * entries 0 and 1 by position, so reordering the list breaks that cast.
     */
    private List<BaseFragment> FragmentsLists = new ArrayList<>();
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Null until the detail request succeeds, and null again after onDestroy. Sharing, the product
     * card, store navigation and the product popup all check it first.
     */
    private GoodsInfoBean goodsInfoBean;
    /**
     * Created in init and shown by loadProductInfo. onDestroy nulls it, which makes a late detail
     * response return without touching the views.
     */
    private LoadingDialog loadingDialog;
    private GoodsDetailFragmentTabUtils tabUtils;
    private GoodsActionImpl goodsAction;//model实例
    private String goods_id;
    private SubmitProductBean_POST submitProductBeanPost;
    /**
     * Starts as "0" and is replaced only by a non-empty free_id extra, so it is never null or
     * empty. It is sent with the detail request.
     */
    String free_id = "0";

    /**
     * Created during field initialisation on the main thread, so messages run there and may touch
     * views. Each what code is tested separately: 9001 submits the chosen product, 912 shares to
     * QQ, 911 to WEIXIN, 915 to WEIXIN_CIRCLE and 913 to SINA.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9001){
                Bundle bundle= msg.getData();
                // Missing keys give empty strings for quick and order_number. spec can be null,
                // and submit_product puts it into the request bean as it is.
                String quick = bundle.getString("quick","");
                String order_number = bundle.getString("order_number","");
                ArrayList<String> spec  = bundle.getStringArrayList("spec");
                submit_product(quick,order_number,spec);
            }

            if (msg.what == 912){
                // Without loaded details there is nothing to build the link from, so the message
                // is dropped.
                if (goodsInfoBean == null || goodsInfoBean.getData() == null) return;
                // requestPermissions only starts the system prompt. Sharing continues at once,
                // without waiting for the answer to request code 123.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions( NewExclusiveMall_GoodsDetailActivity.this, mPermissionList, 123);
                }

                // A stored user id becomes a path suffix: id 42 gives "/u/42" at the end of the
                // link. With no stored id the link has no suffix.
                String user_id = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    user_id = new ShareUtil(activity).GetContent("userid");
                    if (user_id != null && !TextUtils.isEmpty(user_id))
                        user_id = "/u/" + user_id;
                    else
                        user_id = "";
                }

                // Unlike shareTo, the QQ and SINA links also carry the record id from getId before
                // goods_id.
                UMWeb web = new UMWeb("https://shop.example/goods/details/free_id/" + goodsInfoBean.getData().getId()+"/goods_id/"+goodsInfoBean.getData().getGoods_id() + user_id);
                if (goodsInfoBean.getData().getGoods_name() != null )
                    web.setTitle(getString(R.string.app_name)+" - "+goodsInfoBean.getData().getGoods_name());//标题
                else
                    web.setTitle(getString(R.string.app_name));//标题

                // Thumb choice: a value containing a scheme anywhere is used unchanged, and any
                // other value, such as "img/a.jpg", gets the site root prepended. No thumb is set
                // when goods_thumb is null.
                if (goodsInfoBean.getData().getGoods_thumb() != null ){
                    if (goodsInfoBean.getData().getGoods_thumb().contains("https://"))
                        web.setThumb(new UMImage( activity, goodsInfoBean.getData().getGoods_thumb()));  //缩略图
                    else if (goodsInfoBean.getData().getGoods_thumb().contains("http://"))
                        web.setThumb(new UMImage( activity, goodsInfoBean.getData().getGoods_thumb()));  //缩略图
                    else
                        web.setThumb(new UMImage( activity, "https://shop.example/"+goodsInfoBean.getData().getGoods_thumb()));  //缩略图
                }
                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述
                // umShareListener only logs, so the user is not told the outcome of the share.
                new ShareAction(NewExclusiveMall_GoodsDetailActivity.this).setPlatform( SHARE_MEDIA.QQ)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)//回调监听器
                        .share();
            }

            if (msg.what == 911){
                //传入平台
                shareTo(SHARE_MEDIA.WEIXIN);
            }

            if (msg.what == 915){
                //传入平台
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            if (msg.what == 913){
                if (goodsInfoBean == null || goodsInfoBean.getData() == null) return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions( NewExclusiveMall_GoodsDetailActivity.this, mPermissionList, 123);
                }

                String user_id = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    user_id = new ShareUtil(activity).GetContent("userid");
                    if (user_id != null && !TextUtils.isEmpty(user_id))
                        user_id = "/u/" + user_id;
                    else
                        user_id = "";
                }

                UMWeb web = new UMWeb("https://shop.example/goods/details/free_id/" + goodsInfoBean.getData().getId()+"/goods_id/"+goodsInfoBean.getData().getGoods_id() + user_id);
                if (goodsInfoBean.getData().getGoods_name() != null )
                    web.setTitle(getString(R.string.app_name)+" - "+goodsInfoBean.getData().getGoods_name());//标题
                else
                    web.setTitle(getString(R.string.app_name));//标题

                // The SINA card always uses goods_img under the site root, not goods_thumb as the
                // QQ card does.
                web.setThumb(new UMImage(activity, "https://shop.example/"+goodsInfoBean.getData().getGoods_img()));  //缩略图
                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述
                new ShareAction(NewExclusiveMall_GoodsDetailActivity.this).setPlatform(SHARE_MEDIA.SINA)//传入平台
                        .withMedia(web)
                        .setCallback(umShareListener)//回调监听器
                        .share();
            }

        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_new_exclusive_mall_goodsdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow super.onCreate, because the ViewBinder requires every bound view to be
        // present in the activity's content by then.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, such as coming back from the cart, so the badge
        // follows changes made elsewhere. For guests the badge is left as laid out.
        if (BaseApplication.user_id != null)
            getShopCartnum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling these makes callbacks that check for null, such as the detail response, do
        // nothing once the activity is gone.
        viewPagerAdapter = null;
        if (loadingDialog != null)
            loadingDialog.dismiss();
        loadingDialog = null;
        goodsAction = null;
        goodsInfoBean = null;
        tabUtils = null;
    }

    @Override
    public void init() {

        // goodsAction and loadingDialog must exist before loadData below, which uses both.
        goodsAction = new GoodsActionImpl(this);
        loadingDialog = DialogUtil.loadingDialog(this);

        Bundle bundle =  getIntent().getExtras();
        // Without extras, the pages, adapter and request are all skipped and goods_id stays null.
        if (bundle != null ){
            goods_id = bundle.getString("goods_id","");

            if (!TextUtils.isEmpty(bundle.getString("free_id"))){
                free_id = bundle.getString("free_id");
            }

            // initView must come before loadData, because the detail response reads the fragments
            // that initView puts into FragmentsLists.
            initView();
            loadData();
            common_right_car.setVisibility(View.VISIBLE);
        }
    }

    /**
     * FragmentsLists is rebuilt here, replacing the empty list from the field initialiser, and
     * must be complete before the adapter is created.
     */
    private void initView() {
        //初始化 Fragment
        NewExclusiveMall_GoodsFragment goodsFragment = new NewExclusiveMall_GoodsFragment();
        NewExclusiveMall_DetailFragment detailFragment = new NewExclusiveMall_DetailFragment();
        NewExclusiveMall_CommentFragment commentFragment = new NewExclusiveMall_CommentFragment();
        // Only the comment page gets the intent extras, including goods_id. The other two pages
        // are filled later through fillViews.
        commentFragment.setArguments(getIntent().getExtras());
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(goodsFragment);
        FragmentsLists.add(detailFragment);
        FragmentsLists.add(commentFragment);

        // 初始化数据 传入 Fragment
        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists,getSupportFragmentManager());
        goodsDetailViewpager.setAdapter(viewPagerAdapter);

        // Given the pager, radio group and underline. This activity registers as its listener.
        tabUtils = new GoodsDetailFragmentTabUtils(this,goodsDetailViewpager,goodsDetailRadiogroup,underLine1);
        tabUtils.setRadioBtnCheckedChangedListener(this);

        // With a free_id present, the bottom buttons get the buy-now label and the original-price
        // label.
        if (free_id != null && !free_id.equals("")){
            tvBuyNow.setText("立即购买");
            tvAddCart.setText(getString(R.string.original_now));
        }
    }

    @Override
    public void loadData() {
        // 获取商品详情
        loadProductInfo();
        // The tag must be an Integer, because the collect click casts it. Tag 0 with the plain
        // icon is shown until the response sets the real state.
        imgCollectIcon.setTag(0);
        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
    }

    private void loadProductInfo() {
        loadingDialog.show();
        String userid =  BaseApplication.user_id;
        // The two middle strings are passed empty. userid may be null for a guest.
        goodsAction.goods_detail_info_get(userid, goods_id,"","",free_id,new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog == null)
                    return;
                loadingDialog.dismiss();
                goodsInfoBean = (GoodsInfoBean) data;
                // The fragments are fetched by list position, so this relies on the order built in
                // initView.
                NewExclusiveMall_GoodsFragment goodsFragment = (NewExclusiveMall_GoodsFragment) FragmentsLists.get(0);
                NewExclusiveMall_DetailFragment detailFragment = (NewExclusiveMall_DetailFragment) FragmentsLists.get(1);
                goodsFragment.fillViews(goodsInfoBean);
                detailFragment.fillViews(goodsInfoBean);
                // initViewData runs after the pages are filled and only adjusts the collect icon
                // and the bottom buttons.
                initViewData(goodsInfoBean);
            }

            @Override
            public void onError(String msg) {
                if (loadingDialog!= null)
                    loadingDialog.dismiss();
                // Errors only show a toast. goodsInfoBean stays null, so the actions that need
                // details do nothing.
                Toast.makeText(NewExclusiveMall_GoodsDetailActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 是不是新客试销活动
     * @param data
     */
    private void initViewData(GoodsInfoBean data) {
        // Only an explicit "0" means not collected. Null or any other value sets tag 1 and the
        // filled icon.
        if (data.getData().getIs_collected() != null && data.getData().getIs_collected().equals("0")){
            imgCollectIcon.setTag(0);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
        }else {
            imgCollectIcon.setTag(1);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
        }
        //==等于1，为新客试销 隐藏加入购物车按钮
        if (!TextUtils.isEmpty(data.getData().getIs_new_price()) && data.getData().getIs_new_price().equals("1")){
            // With is_new_price "1", the add-to-cart button becomes INVISIBLE but keeps its space,
            // and the buy button gets the new-customer label at a smaller text size.
            tvAddCart.setVisibility(View.INVISIBLE);
            tvBuyNow.setText("新客价立即购买");
            tvBuyNow.setTextSize(14);
        }
    }

    /**
     * The listed ids are wired by the generated ViewBinder, and all of its listeners land in this
     * method.
     */
    @OnClick({R.id.common_iv_logo, R.id.common_right_car, R.id.tv_home, R.id.layout_home,
            R.id.tv_collect,R.id.layout_collect, R.id.tv_cart, R.id.layout_cart, R.id.tv_buy_now, R.id.tv_add_cart ,R.id.layout_store,R.id.common_righttv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_logo:
                finish();
                break;
            case R.id.tv_home:
            case R.id.layout_home:
                // ImMainActivity always receives a user_id: the stored one, or the device id for a
                // guest.
                Intent intent = new Intent(NewExclusiveMall_GoodsDetailActivity.this, ImMainActivity.class);
                Bundle bundle = new Bundle();
                String user_id = new ShareUtil(activity).GetContent("userid");
                String userName = new ShareUtil(activity).GetContent("userName");
                if (!TextUtils.isEmpty(user_id))
                    bundle.putString("user_id", user_id);
                else
                    bundle.putString("user_id", AndroidTool.getDeviceId());

                if (!TextUtils.isEmpty(userName))
                    bundle.putString("userName", userName);

                bundle.putString("group_type", "1");

                // A product card is attached only once details are loaded. Each present field is
                // URL-encoded as UTF-8, and empty ones are left unset. UTF-8 is always supported,
                // so the catch is never reached.
                if (goodsInfoBean != null && goodsInfoBean.getData()!= null) {
                    CardInfo goodBean = new CardInfo();

                    try {
                        goodBean.title = URLEncoder.encode(getString(R.string.app_name),"utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_img()))
                            goodBean.icon = URLEncoder.encode("https://shop.example/"+goodsInfoBean.getData().getGoods_img(),"utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_name()))
                            goodBean.name = URLEncoder.encode(goodsInfoBean.getData().getGoods_name(),"utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getFormat_shop_price()))
                            goodBean.concent = URLEncoder.encode(goodsInfoBean.getData().getFormat_shop_price(),"utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getShare_url()))
                            goodBean.url = URLEncoder.encode(goodsInfoBean.getData().getShare_url(),"utf-8");
                    } catch (UnsupportedEncodingException e) {
                    }
                    bundle.putSerializable("goodBean", goodBean);
                }
                // The extras travel as one nested Bundle under "data", so the receiving screen
                // must read them from there.
                intent.putExtra("data",bundle);
                startActivity(intent);
                break;
            case R.id.common_righttv:
                //显示窗口
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // The window is dimmed to half opacity while the share popup is open. The dismiss
                // listener restores full opacity.
                lp.alpha = (float) 0.5;
                getWindow().setAttributes(lp);

                // handler is passed so that the popup can post the chosen platform to the share
                // cases above.
                SharePopuWindow sharePopuWindow = new SharePopuWindow(this,handler);
                sharePopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0); //设置layout在PopupWindow中显示的位置
                sharePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = (float) 1;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.layout_store:
                Intent intent1 = new Intent(activity, ShopPageActivity.class);
                Bundle store_bundle = new Bundle();
                // Without details, the store screen is not opened at all.
                if (goodsInfoBean == null || goodsInfoBean.getData() == null) break;
                store_bundle.putString("shop_id", goodsInfoBean.getData().getSupplier_id());
                // Only the first supplier QQ entry is passed on.
                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getSupplier_qq() != null && goodsInfoBean.getData().getSupplier_qq().size() > 0)
                    store_bundle.putString("supplier_qq",  goodsInfoBean.getData().getSupplier_qq().get(0));

                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getCat_id() != null && !TextUtils.isEmpty(goodsInfoBean.getData().getCat_id()))
                    store_bundle.putString("cat_id",  goodsInfoBean.getData().getCat_id());

                intent1.putExtra("data", store_bundle);
                startActivity(intent1);
                break;
            case R.id.img_collect_icon:
            case R.id.tv_collect:
            case R.id.layout_collect:
                // The icon is toggled before the request and is reverted when addCollect
                // fails. The same addCollect call is made for both collecting and uncollecting. On
                // success the "com.bradano.hunuomall" broadcast lets other screens refresh.
                int tag = (Integer) imgCollectIcon.getTag();
                // For guests the icon stays unchanged and only a toast is shown.
                if (LoginUtil.isLogin(this)) {
                    if (tag == 1) {
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    }else{
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        // The scale animation plays only when switching to collected.
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    goodsAction.addCollect(BaseApplication.user_id,goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String url, Object result) {
                            Intent intent = new Intent();
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(String msg) {
                            // tag still holds the value from before the toggle, so this restores
                            // the tag and icon the user saw before the tap.
                            imgCollectIcon.setTag(tag);
                            imgCollectIcon.setImageResource(tag == 1 ? R.mipmap.goods_collect_icon2 : R.mipmap.goods_collect_icon);
                            showToast(msg);
                        }

                        @Override
                        public void onFailure(int type, String msg) {
                            // Failures take the same path as errors, so both restore the icon.
                            onError(msg);
                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.tv_cart:
            case R.id.layout_cart:
                // Unlike common_right_car, these open the cart without a login check.
                openActivity(ShopCartActivity.class);
                break;
            case R.id.tv_buy_now:
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }

                // Buy now opens the spec popup with quick "1". The order itself is submitted
                // later, from the handler's 9001 case.
                if (free_id != null && !free_id.equals(""))
                    chooseProductProperties(view,"1");
                break;
            case R.id.common_right_car:
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                openActivity(ShopCartActivity.class);
                break;
            case R.id.tv_add_cart:
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }

                // Both branches open the popup with quick "0", which means add to cart.
                if (free_id != null && !free_id.equals(""))
                    chooseProductProperties(view,"0");  //0 加入购物车、"1"立即购买
                else
                    chooseProductProperties(view,"0");
                break;
        }
    }

    public void chooseProductProperties(View view,String quick) {
        // The field is reset even when the method returns on the next line.
        submitProductBeanPost = new SubmitProductBean_POST();
        if (goodsInfoBean == null) return;
        //显示窗口
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is dimmed only after the null check, so a missing product leaves it at full
        // opacity.
        lp.alpha = (float) 0.5;
        getWindow().setAttributes(lp);
        // The popup works from this GoodsBean, built from the stock count, name, id and
        // properties, rather than from goodsInfoBean.
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setGoods_number(goodsInfoBean.getData().getGoods_number());
        goodsBean.setGoods_name(goodsInfoBean.getData().getGoods_name());
        goodsBean.setGoods_id(goodsInfoBean.getData().getGoods_id());
        goodsBean.setProperties(goodsInfoBean.getData().getProperties());
        // handler is passed so that the popup can post to it. The 9001 case expects quick,
        // order_number and spec in the message data.
        ShopPopWindow shopPopWindow = new ShopPopWindow(this,handler,goodsBean,quick,"0"); //是否从购物车进入，0从正常商品进入

        shopPopWindow.setShopPop_goodNums(goodsBean.getGoods_number());
        // The image path is always joined to the site root, unlike the QQ share thumb, which
        // checks for a scheme first.
        shopPopWindow.setShopPop_img("https://shop.example/" + goodsInfoBean.getData().getGoods_img());
        shopPopWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
        shopPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        shopPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The price is set again for each clicked view. For tv_buy_now the popup also gets flow
        // type "8", the same type submit_product uses for quick "1".
        switch (view.getId()) {
            case R.id.cl_attribute:
                shopPopWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
                break;
            case R.id.tv_add_cart:
                shopPopWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());

                break;
            case R.id.tv_buy_now:
                submitProductBeanPost.setFlow_type("8");
                shopPopWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
                shopPopWindow.setFlow_type("8");
                break;
        }

    }

    /**
     * Left empty: a tab change needs no work from the activity.
     */
    @Override
    public void onCheckedChanged(int index) {

    }

    /**
     * Used for messages 911 and 915. Its link omits the record id that the QQ and SINA links
     * carry, and the thumb is always goods_img under the site root.
     */
    private void shareTo(SHARE_MEDIA media) {
        if (goodsInfoBean == null || goodsInfoBean.getData() == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(NewExclusiveMall_GoodsDetailActivity.this, mPermissionList, 123);
        }
        String user_id = "";
        if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
            user_id = new ShareUtil(activity).GetContent("userid");
            if (user_id != null && !TextUtils.isEmpty(user_id))
                user_id = "/u/" + user_id;
            else
                user_id = "";
        }

        UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id() + user_id);
        if (goodsInfoBean.getData().getGoods_name() != null)
            web.setTitle(getString(R.string.app_name)+" - "+goodsInfoBean.getData().getGoods_name());//标题
        else
            web.setTitle(getString(R.string.app_name));//标题

        web.setThumb(new UMImage(activity, "https://shop.example/"+goodsInfoBean.getData().getGoods_img()));  //缩略图
        web.setDescription(goodsInfoBean.getData().getGoods_name());//描述
        new ShareAction(NewExclusiveMall_GoodsDetailActivity.this).setPlatform(media)//传入平台
                .withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    /**
     * All callbacks only log, and onCancel does nothing, so the user sees no share feedback.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("start","platform"+platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * quick "1" buys now and opens order confirmation; any other value adds to the cart and raises
     * the badge. A guest is sent to login, and the listener reruns this call with the same
     * arguments afterwards.
     */
    private void submit_product(String quick,String order_number,List<String> relust) {
        if (!LoginUtil.isLogin(this)) {
            LoginUtil.openLoginActivity(this, FreeSecretLoginActivity.class,new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick,order_number,relust);
                }
            });
            return;
        }

        // This local bean shadows the field, and only this one is serialised and sent.
        SubmitProductBean_POST submitProductBeanPost = new SubmitProductBean_POST();
        submitProductBeanPost.setGoods_id(goods_id);
        submitProductBeanPost.setQuick(quick);  //0 加入购物车、"1"立即购买
        submitProductBeanPost.setNumber(order_number);
        submitProductBeanPost.setSpec(relust);
        submitProductBeanPost.setParent("0");

        // Only buy-now requests carry flow type "8".
        if (!TextUtils.isEmpty(quick) && quick.equals("1"))
            submitProductBeanPost.setFlow_type("8");

        // The bean goes to the server as one Gson JSON string.
        String pro = new Gson().toJson(submitProductBeanPost);

        // This local dialog is separate from the field, so onDestroy does not dismiss it. Both
        // callbacks close it.
        Dialog loadingDialog = DialogUtil.loadingDialog(this);
        loadingDialog.show();
        goodsAction.submit_product_post(BaseApplication.user_id,pro, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // TextUtils.equals accepts a null quick, which then takes the add-to-cart branch.
                if (TextUtils.equals(quick, "1")) {
                    SubmitProductBean temp = (SubmitProductBean) data;
                    // Order confirmation opens only when the first supplier has at least one goods
                    // entry. Otherwise the server message is shown.
                    if (temp.getData().getSupplier_list() != null && temp.getData().getSupplier_list().size() > 0 && temp.getData().getSupplier_list().get(0).getGoods_list() != null && temp.getData().getSupplier_list().get(0).getGoods_list().size() > 0){
                        Intent intent = new Intent(NewExclusiveMall_GoodsDetailActivity.this, OrderConfirmShopActivity.class);
                        Bundle bundle = new Bundle();
                        //==重新更改flow_type 为8
                        bundle.putString("flow_type","8");
                        // Only the first goods entry is passed on, as sel_goods.
                        bundle.putSerializable("sel_goods",temp.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());
                        intent.putExtras(bundle);
                        NewExclusiveMall_GoodsDetailActivity.this.startActivity(intent);
                    }else
                        Toast.makeText(NewExclusiveMall_GoodsDetailActivity.this, temp.getMessage(),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(NewExclusiveMall_GoodsDetailActivity.this, ((SubmitProductBean) data).getMessage(), Toast.LENGTH_SHORT).show();

                    //购物车 数量 修改
                    String num_S = tv_ShopCartNum.getText().toString().trim();
                    // The badge is updated locally rather than refetched: badge "3" plus
                    // order_number "2" shows 5. Both strings must parse as integers or parseInt
                    // throws. The "com.bradano.AddOrder" broadcast then lets other screens reload
                    // the cart.
                    int addNum = Integer.parseInt(num_S)+Integer.parseInt(order_number);
                    tv_ShopCartNum.setText(addNum+"");
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                    //购物车增加一个商品，刷新购物车
                    Intent newintent = new Intent();
                    newintent.setAction("com.bradano.AddOrder");
                    sendBroadcast(newintent);
                }

                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(NewExclusiveMall_GoodsDetailActivity.this,msg,Toast.LENGTH_SHORT).show();
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    //viewpager与 radioGroup 相关联部分
    public void SelectPage(int page) {
        // Guarded because the pager field is null until binding has run.
        if (goodsDetailViewpager != null)
            goodsDetailViewpager.setCurrentItem(page, true);
    }

    // 获取购物车数量
    public void getShopCartnum() {
        // The result is treated as a String count. All three callbacks also dismiss the shared
        // loadingDialog, even when it was shown for the detail request.
        goodsAction.getShopCartNum(BaseApplication.user_id).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String url, Object result) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
				String temp = (String) result;
                // "0" hides the badge but keeps "0" as its text, so the local add in
                // submit_product can still parse it. Other values set the text and show the badge.
                if (temp != null && temp.equals("0")){
                    tv_ShopCartNum.setText("0");
                    tv_ShopCartNum.setVisibility(View.GONE);
                }else {
                    // Any other value, including null, is written as it is and the badge is shown.
                    tv_ShopCartNum.setText(temp);
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();

            }

            @Override
            public void onFailure(int type, String msg) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the share SDK can complete flows that return through this activity's
        // results.
        UMShareAPI.get(this ).onActivityResult(requestCode, resultCode, data);
    }
}
