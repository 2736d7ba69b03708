/*
 * Shows one product's detail screen: init reads goods_id, bargain_id and group_id from the intent,
 * builds a three-page ViewPager, then loadProductInfo fetches a GoodsInfoBean and passes it to the
 * first two pages and the collect icon. Most later actions read that bean, so they do nothing or
 * little until it has loaded. Bottom-bar taps route through onViewClicked to the spec popup,
 * bargaining, the cart, the store page, the chat screen or the share popup. The popups report back
 * through the shared handler by message code, which turns them into submit_product or a share, and
 * each popup dims the window until popupDismissListener restores it.
 */
package com.bradano.yongchihui.activity.goods.VirtualProduct;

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

/**
 * Implements the tab listener so GoodsDetailFragmentTabUtils can report page changes;
 * onCheckedChanged does nothing with them.
 */
public class VirtualMall_GoodsDetailActivity extends NoTitleBaseActivity implements GoodsDetailFragmentTabUtils.OnRadioBtnCheckedChangedListener {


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
    @Bind(R.id.tv_ShopCartNum)
    TextView tv_ShopCartNum;

    /**
     * Built in initView and nulled in onDestroy.
     */
    private ViewPagerAdapter viewPagerAdapter;
    private GoodsDetailFragmentTabUtils tabUtils;
    private LoadingDialog loadingDialog;
    private GoodsActionImpl goodsAction;
    /**
     * Null until the first successful detail reply and again after onDestroy; handler branches,
     * chooseProductProperties, shareTo and the store case check it before use.
     */
    private GoodsInfoBean goodsInfoBean;
    /**
     * Recreated on each chooseProductProperties call and filled in submit_product, so
     * submit_product relies on a spec popup having been opened first.
     */
    private SubmitProductBean_POST submitProductBeanPost;


    /**
     * Not reassigned in this class, so the handler passes an empty string into submit_product.
     */
    private String group_log_id = "";
    private String goods_id = "";
    /**
     * A non-empty value makes tv_buy_now start a bargain through doBargain instead of opening the
     * spec popup.
     */
    private String bargain_id = "";
    /**
     * A non-empty value puts the screen into group mode in initView: the cart is hidden and both
     * bottom buttons are relabelled.
     */
    private String group_id = "";

    @Override
    public int setLayout() {
        return R.layout.activity_virtual_mall_goodsdetail;
    }

    /**
     * Order matters: index 0 is the goods page and index 1 the detail page, because
     * loadProductInfo casts them back by index; index 2 is the comment page.
     */
    private List<BaseFragment> FragmentsLists = new ArrayList<>();
    /**
     * Created in a field initializer, so it is tied to the looper of the thread that builds the
     * activity. Each message code is tested with its own if, and the popups given this handler are
     * the source of these codes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Missing keys read as empty strings, and spec stays null if it was never put into the
            // bundle.
            if (msg.what == 9001) {
                Bundle bundle = msg.getData();
                String quick = bundle.getString("quick", "");
                String order_number = bundle.getString("order_number", "");
                ArrayList<String> spec = bundle.getStringArrayList("spec");
                submit_product(quick, order_number, spec, group_log_id);
            }

            // Shares to SHARE_MEDIA.QQ, but only once goodsInfoBean has loaded; earlier messages
            // with this code are ignored.
            if (msg.what == 912 && goodsInfoBean != null){
                // The permission request (request code 123) is fired and the share goes ahead at
                // once, without waiting for the user's answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = {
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
                    ActivityCompat.requestPermissions(activity, permissions, 123);
                }
                // A stored user ID is appended as "/u/<id>": an ID of "42" gives a link ending in
                // goods_id/<goods_id>/u/42, while no stored ID leaves the suffix empty.
                String userid = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    userid = new ShareUtil(activity).GetContent("userid");
                    if(userid!=null&&!TextUtils.isEmpty(userid))
                    {
                        userid="/u/"+userid;

                    }
                }
                UMWeb web = null;
                web = new UMWeb("https://shop.example/goods/details/goods_id/"+goodsInfoBean.getData().getGoods_id()+userid);
                if (goodsInfoBean.getData().getGoods_name()!=null)
                {
                    web.setTitle(getString(R.string.app_name)+" - "+ goodsInfoBean.getData().getGoods_name());
                }
                else
                {
                    web.setTitle(getString(R.string.app_name));
                }
                if (goodsInfoBean.getData().getGoods_thumb()!=null)
                {
                    if (goodsInfoBean.getData().getGoods_thumb().contains("https://")) {
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    }
                    else if(goodsInfoBean.getData().getGoods_thumb().contains("http://")) {
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    }
                    else {
                        web.setThumb(new UMImage(activity, "https://shop.example/"+goodsInfoBean.getData().getGoods_thumb()));
                    }
                }
                // The description is the raw goods name, which can be null even though the title
                // guards against it.
                web.setDescription(goodsInfoBean.getData().getGoods_name());
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }

            // The WeChat and WeChat Moments codes delegate to shareTo, which does its own null
            // check on goodsInfoBean.
            if (msg.what == 911){
                shareTo(SHARE_MEDIA.WEIXIN);
            }

            if (msg.what == 915){
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            // Shares to SHARE_MEDIA.SINA; unlike the QQ branch, the thumbnail always prefixes the
            // shop host to goods_img and never looks at goods_thumb.
            if (msg.what == 913 && goodsInfoBean != null){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] permissions = {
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
                    ActivityCompat.requestPermissions(activity, permissions, 123);
                }
                String userid = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    userid = new ShareUtil(activity).GetContent("userid");
                    if(userid!=null&&!TextUtils.isEmpty(userid))
                    {
                        userid="/u/"+userid;

                    }
                }
                UMWeb web = null;
                web = new UMWeb("https://shop.example/goods/details/goods_id/"+goodsInfoBean.getData().getGoods_id()+userid);
                if (goodsInfoBean.getData().getGoods_name()!=null)
                {
                    web.setTitle(getString(R.string.app_name)+" - "+ goodsInfoBean.getData().getGoods_name());
                }
                else
                {
                    web.setTitle(getString(R.string.app_name));
                }
                web.setThumb(new UMImage(activity, "https://shop.example/"+goodsInfoBean.getData().getGoods_img()));
                web.setDescription(goodsInfoBean.getData().getGoods_name());
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    };

    @Override
    public void init() {
        goodsAction = new GoodsActionImpl(this);
        loadingDialog = DialogUtil.loadingDialog(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // Defaults to an empty string, which is sent to the detail request unchanged.
            goods_id = bundle.getString("goods_id", "");
            if (!TextUtils.isEmpty(bundle.getString("bargain_id", ""))) {
                bargain_id = bundle.getString("bargain_id", "");
            }
            if (!TextUtils.isEmpty(bundle.getString("group_id", ""))) {
                group_id = bundle.getString("group_id", "");
            }
            initView();

            loadData();

            common_right_car.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the three pages and wires tabs to the pager. Only the comment page gets the intent
     * extras up front; the goods and detail pages receive their data later through fillViews.
     */
    private void initView() {
        VirtualMall_GoodsFragment goodsFragment = new VirtualMall_GoodsFragment();
        NewExclusiveMall_DetailFragment PropertyFragment = new NewExclusiveMall_DetailFragment();
        NewExclusiveMall_CommentFragment commentFragment = new NewExclusiveMall_CommentFragment();

        commentFragment.setArguments(getIntent().getExtras());
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(goodsFragment);
        FragmentsLists.add(PropertyFragment);
        FragmentsLists.add(commentFragment);

        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists, getSupportFragmentManager());
        goodsDetailViewpager.setAdapter(viewPagerAdapter);
        // The helper ties the pager, the radio group and the underline image together and reports
        // changes back to this activity.
        tabUtils = new GoodsDetailFragmentTabUtils(this, goodsDetailViewpager, goodsDetailRadiogroup, underLine1);
        tabUtils.setRadioBtnCheckedChangedListener(this);

        // Group mode uses INVISIBLE rather than GONE, so the cart area keeps its space in the
        // layout.
        if (group_id != null && !group_id.equals("")) {
            layoutCart.setVisibility(View.INVISIBLE);
            tvBuyNow.setText(getString(R.string.group_now));
            tvAddCart.setText(getString(R.string.original_now));
        }
    }

    @Override
    public void loadData() {
        loadProductInfo();

        //收藏图标
        imgCollectIcon.setTag(0);
        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
    }

    /**
     * The loading dialog closes on whichever comes first: the reply callback or the 3000 ms timer.
     * The timer does not stop the request, so a slow reply can still arrive and fill the views
     * after the dialog is gone.
     */
    private void loadProductInfo() {
        loadingDialog.show();
        try {
            new Handler().postDelayed(new Runnable() {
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

        // Sent as is, including when it is null.
        String user_id = BaseApplication.user_id;

        goodsAction.goods_detail_info_get(user_id, goods_id, bargain_id, group_id, "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The casts rely on FragmentsLists keeping the order set in initView.
                goodsInfoBean = (GoodsInfoBean) object;
                VirtualMall_GoodsFragment goodsFragment = (VirtualMall_GoodsFragment) FragmentsLists.get(0);
                NewExclusiveMall_DetailFragment PropertyFragment = (NewExclusiveMall_DetailFragment) FragmentsLists.get(1);
                goodsFragment.fillViews(goodsInfoBean);
                PropertyFragment.fillViews(goodsInfoBean);
                initViewData(goodsInfoBean);
            }

            @Override
            public void onError(String message) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(VirtualMall_GoodsDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Only the exact string "0" counts as not collected: "0" gives tag 0 and the plain icon, while
     * "1", any other value or null give tag 1 and the filled icon.
     */
    private void initViewData(GoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean.getData().getIs_collected() != null && goodsInfoBean.getData().getIs_collected().equals("0")) {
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
        // Fills the @Bind fields and installs the click listeners; before this call every bound
        // view field is null.
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (BaseApplication.user_id != null) {
            getShopCartnum();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void onCheckedChanged(int position) {

    }


    @OnClick({R.id.common_right_car, R.id.layout_store, R.id.tv_home, R.id.common_righttv, R.id.layout_home, R.id.layout_collect, R.id.layout_cart, R.id.common_iv_logo, R.id.tv_collect, R.id.tv_cart, R.id.tv_buy_now, R.id.tv_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_logo:
                finish();
                break;
            case R.id.tv_add_cart:  //加入购物车
                if (bargain_id != null && !bargain_id.equals("")) {  //砍价
                    chooseProductProperties(view, "0");
                } else {
                    chooseProductProperties(view, "0");
                }
                break;
            //立即购买
            case R.id.tv_buy_now:

                if (bargain_id != null && !bargain_id.equals("")) {  //砍价
                    doBargain(); // 立即砍价
                } else {
                    chooseProductProperties(view, "1");
                }
                break;
            // Requires a login. The extras are nested in a Bundle under the single key "data", and
            // supplier_qq uses only the first entry of the list.
            case R.id.layout_cart:
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                Intent intent = new Intent(activity, ShopPageActivity.class);
                Bundle bundle = new Bundle();
                if (goodsInfoBean.getData()!=null&& goodsInfoBean.getData().getSupplier_qq()!=null&& goodsInfoBean.getData().getSupplier_qq().size()>0) {
                    bundle.putString("supplier_qq", goodsInfoBean.getData().getSupplier_qq().get(0));
                }
                if (goodsInfoBean.getData()!=null&& goodsInfoBean.getData().getCat_id()!=null&& !TextUtils.isEmpty(goodsInfoBean.getData().getCat_id())) {
                    bundle.putString("cat_id", goodsInfoBean.getData().getCat_id());

                }
                bundle.putString("shop_id", goodsInfoBean.getData().getSupplier_id());
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.tv_home:
            // Opens the chat screen. The local group_id shadows the field and is always "1";
            // without a stored user ID the device ID is sent instead.
            case R.id.layout_home:
                Intent mIntent = new Intent(this,ImMainActivity.class);
                Bundle mBundle = new Bundle();
                String group_id = "1";
                String id = new ShareUtil(activity).GetContent("userid");
                String userName = new ShareUtil(activity).GetContent("userName");
                if (!TextUtils.isEmpty(id)) {
                    mBundle.putString("user_id", id);
                }else {
                    mBundle.putString("user_id", AndroidTool.getDeviceId());
                }
                if (!TextUtils.isEmpty(userName)) {
                    mBundle.putString("userName", userName);

                }
                mBundle.putString("group_type", group_id);
                // Each card field is URL-encoded as UTF-8, and empty source values leave that
                // field unset. UTF-8 is a charset every Java platform must support, so the empty
                // catch is not reached in practice.
                if (goodsInfoBean != null && goodsInfoBean.getData()!=null) {
                    CardInfo cardInfo = new CardInfo();
                    try {
                        cardInfo.title = URLEncoder.encode(getString(R.string.app_name), "utf-8");

                        if (!android.text.TextUtils.isEmpty(goodsInfoBean.getData().getGoods_img())) {
                            cardInfo.icon = URLEncoder.encode("https://shop.example/" + goodsInfoBean.getData().getGoods_img(), "utf-8");
                        }

                        if (!android.text.TextUtils.isEmpty(goodsInfoBean.getData().getGoods_name())) {
                            cardInfo.name = URLEncoder.encode(goodsInfoBean.getData().getGoods_name(), "utf-8");
                        }
                        if (!android.text.TextUtils.isEmpty(goodsInfoBean.getData().getFormat_shop_price())) {
                            cardInfo.concent = URLEncoder.encode(goodsInfoBean.getData().getFormat_shop_price(), "utf-8");
                        }
                        if (!android.text.TextUtils.isEmpty(goodsInfoBean.getData().getShare_url())) {
                            cardInfo.url = URLEncoder.encode(goodsInfoBean.getData().getShare_url(), "utf-8");
                        }
                    } catch (UnsupportedEncodingException e) {
                    }
                    mBundle.putSerializable("goodBean", cardInfo);
                }
                mIntent.putExtra("data",mBundle);
                startActivity(mIntent);
                break;
            case R.id.layout_store:
                // Before the detail reply arrives this tap does nothing.
                if (goodsInfoBean == null) break;
                Intent storeIntent = new Intent(activity, ShopPageActivity.class);
                Bundle storeBundle = new Bundle();
                storeBundle.putString("shop_id", goodsInfoBean.getData().getSupplier_id());
                if (goodsInfoBean.getData()!=null&& goodsInfoBean.getData().getSupplier_qq()!=null&& goodsInfoBean.getData().getSupplier_qq().size()>0) {
                    storeBundle.putString("supplier_qq", goodsInfoBean.getData().getSupplier_qq().get(0));
                }
                if (goodsInfoBean.getData()!=null&& goodsInfoBean.getData().getCat_id()!=null&& !TextUtils.isEmpty(goodsInfoBean.getData().getCat_id())) {
                    storeBundle.putString("cat_id", goodsInfoBean.getData().getCat_id());

                }
                storeIntent.putExtra("data", storeBundle);
                startActivity(storeIntent);
                break;
            // Needs a login. The icon flips before the request is sent, and a failed reply changes
            // it back.
            case R.id.tv_collect:
            case R.id.layout_collect:
                // collectTag2 is read before the icon flips, so the error callback can restore
                // exactly the earlier state. Example: tag 0 becomes tag 1 with the filled icon and
                // a scale animation, and a failed request puts back tag 0 and the plain icon.
                int collectTag2 = (int) imgCollectIcon.getTag();
                if (LoginUtil.isLogin(VirtualMall_GoodsDetailActivity.this)) {
                    if (collectTag2 == 1) {
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    // The same addCollect call is sent whether the icon was turned on or off. Only
                    // a successful reply broadcasts "com.bradano.hunuomall".
                    goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String message, Object o) {
                            Intent i = new Intent();
                            i.setAction("com.bradano.hunuomall");
                            sendBroadcast(i);
                        }

                        @Override
                        public void onError(String message) {
                            imgCollectIcon.setTag(collectTag2);
                            imgCollectIcon.setImageResource(collectTag2 == 1 ? R.mipmap.goods_collect_icon2 : R.mipmap.goods_collect_icon);
                            showToast(message);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            onError(message);
                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.img_collect_icon:
                // Reads the tag from the tapped view instead of imgCollectIcon, and its error
                // callbacks leave the flipped icon as it is.
                int collectTag = (int) view.getTag();
                if (LoginUtil.isLogin(VirtualMall_GoodsDetailActivity.this)) {
                    if (collectTag == 1) {
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String message, Object o) {
                            Intent i = new Intent();
                            i.setAction("com.bradano.hunuomall");
                            sendBroadcast(i);
                        }

                        @Override
                        public void onError(String message) {

                        }

                        @Override
                        public void onFailure(int code, String message) {

                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;

            case R.id.common_right_car: {
                // The top-right cart icon and the bottom cart text do the same thing: they require
                // a login, then open ShopCartActivity.
                if (!LoginUtil.isLogin(VirtualMall_GoodsDetailActivity.this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                openActivity(ShopCartActivity.class);
            }
            break;
            case R.id.tv_cart: {
                if (!LoginUtil.isLogin(VirtualMall_GoodsDetailActivity.this)) {
                    showToast(getString(R.string.please_login));
                    return;
                }
                openActivity(ShopCartActivity.class);
            }
            break;
            case R.id.common_righttv: {
                // Dims the window to half opacity before showing the popup; popupDismissListener
                // sets it back to 1 when the popup closes. The popup gets handler, whose 911, 912,
                // 913 and 915 branches carry out the share.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                SharePopuWindow sharePopuWindow = new SharePopuWindow(VirtualMall_GoodsDetailActivity.this, handler);
                sharePopuWindow.showAtLocation(view,
                        Gravity.BOTTOM, 0, 0);
                //添加pop窗口关闭事件
                sharePopuWindow.setOnDismissListener(new popupDismissListener());
            }
            break;
        }
    }

    public void chooseProductProperties(View view, String quick) {
        // The POST bean is reset before the null check, so even a tap before the data loads
        // discards any earlier spec choice.
        submitProductBeanPost = new SubmitProductBean_POST();
        if (goodsInfoBean == null) return;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // The popup works on a GoodsBean copied field by field from the loaded data, and it
        // reports the chosen spec through handler with code 9001.
        GoodsBean goods = new GoodsBean();
        goods.setGoods_number(goodsInfoBean.getData().getGoods_number());
        goods.setGoods_name(goodsInfoBean.getData().getGoods_name());
        goods.setGoods_id(goodsInfoBean.getData().getGoods_id());
        goods.setProperties(goodsInfoBean.getData().getProperties());

        ShopPopWindow shopPopWindow = new ShopPopWindow(this, handler, goods, quick, "");
        shopPopWindow.setShopPop_goodNums(goods.getGoods_number());
        shopPopWindow.setShopPop_img("https://shop.example/" + goodsInfoBean.getData().getGoods_img());
        shopPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        shopPopWindow.setOnDismissListener(new popupDismissListener());
        // All three IDs set the same formatted shop price; any other view leaves the popup without
        // a price.
        switch (view.getId()) {
            case R.id.tv_add_cart:  //加入购物车
                //设置价格
                shopPopWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
                break;
            //立即购买
            case R.id.tv_buy_now:
                //设置价格
                shopPopWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
                break;
            case R.id.cl_attribute: //选择属性
                shopPopWindow.setShopPop_price(goodsInfoBean.getData().getFormat_shop_price());
                break;

        }
    }


    /**
     * 添加pop窗口关闭事件
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }

    }


    /**
     * Only logs the start, result and error of a share; cancelling does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            Log.d("start", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            //分享成功
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }

            //分享失败
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from activities started by a share back to UMShareAPI, which the Umeng
        // share flow relies on to finish the share and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Builds the product link and shares it to the given platform. It does nothing before
     * goodsInfoBean has loaded, and uses the same "/u/<id>" suffix rule as the QQ branch.
     */
    private void shareTo(SHARE_MEDIA platform){
        if (goodsInfoBean == null) return;
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = {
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
        String userid = "";
        if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
            userid = new ShareUtil(activity).GetContent("userid");
            if(userid!=null&&!TextUtils.isEmpty(userid))
            {
                userid="/u/"+userid;

            }
        }
        UMWeb web = null;
        web = new UMWeb("https://shop.example/goods/details/goods_id/"+goodsInfoBean.getData().getGoods_id()+userid);
        if (goodsInfoBean.getData().getGoods_name()!=null)
        {
            web.setTitle(getString(R.string.app_name)+" - "+ goodsInfoBean.getData().getGoods_name());
        }
        else
        {
            web.setTitle(getString(R.string.app_name));
        }
        // Unlike the QQ branch, the thumbnail here always prefixes the shop host to goods_img.
        web.setThumb(new UMImage(activity, "https://shop.example/"+goodsInfoBean.getData().getGoods_img()));
        web.setDescription(goodsInfoBean.getData().getGoods_name());
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }


    private void submit_product(final String quick, final String order_number, final List<String> spec, String group_log_id) {
        // A guest is sent to the login screen, and the listener retries with the same arguments
        // after a successful login, so the spec choice is not lost.
        if (!LoginUtil.isLogin(VirtualMall_GoodsDetailActivity.this)) {
            LoginUtil.onLoginAfterToDoListener onLoginAfterToDoListener = new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec, group_log_id);
                }
            };
            LoginUtil.openLoginActivity(VirtualMall_GoodsDetailActivity.this, FreeSecretLoginActivity.class, onLoginAfterToDoListener);
            return;
        }

        // Fills the bean from chooseProductProperties; parent is fixed at "0".
        submitProductBeanPost.setGoods_id(goods_id);
        submitProductBeanPost.setQuick(quick);
        submitProductBeanPost.setGroup_log_id(group_log_id);
        submitProductBeanPost.setNumber(order_number);
        submitProductBeanPost.setSpec(spec);
        submitProductBeanPost.setParent("0");

        String json = new Gson().toJson(submitProductBeanPost);

        // A separate dialog from loadingDialog, closed by the reply or by the 3000 ms timer,
        // whichever comes first.
        final Dialog dialog = DialogUtil.loadingDialog(this);
        dialog.show();

        try {
            new Handler().postDelayed(new Runnable() {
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
            public void onSuccess(Object object) {
                // quick "1" (buy now) opens order confirmation with flow_type "7" and the rec_id
                // of the first goods of the first supplier. If either list is empty, only the
                // server message is shown.
                if (TextUtils.equals(quick, "1")) {
                    SubmitProductBean submitProductBean = (SubmitProductBean) object;
                    if (submitProductBean.getData().getSupplier_list() != null && submitProductBean.getData().getSupplier_list().size() > 0
                            && submitProductBean.getData().getSupplier_list().get(0).getGoods_list() != null && submitProductBean.getData().getSupplier_list().get(0).getGoods_list().size() > 0) {
                        Intent intent = new Intent(VirtualMall_GoodsDetailActivity.this, OrderConfirmShopActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("flow_type", "7");
                        bundle.putSerializable("sel_goods", submitProductBean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Toast.makeText(VirtualMall_GoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VirtualMall_GoodsDetailActivity.this, ((SubmitProductBean) object).getMessage(), Toast.LENGTH_SHORT).show();
                    // An empty badge counts as 0, and order_number must be a plain integer. For
                    // example, a badge of "2" plus an order of "3" becomes "5", and the badge is shown.
                    String mPreText = tv_ShopCartNum.getText().toString().trim();
                    int mPreQuantity = TextUtils.isEmpty(mPreText) ? 0 : Integer.parseInt(mPreText);
                    int mAddQuantity = Integer.parseInt(order_number);
                    int value = mPreQuantity + mAddQuantity;
                    tv_ShopCartNum.setText(value + "");
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    // Broadcasts "com.bradano.AddOrder" after every add-to-cart reply that reaches
                    // onSuccess.
                    intent.setAction("com.bradano.AddOrder");
                    sendBroadcast(intent);
                }
                // The dialog is closed only after the order screen has started or the badge has
                // been updated.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(VirtualMall_GoodsDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Switches the pager page with smooth scrolling; it does nothing while the pager is not bound.
     */
    public void SelectPage(int index) {
        if (null != goodsDetailViewpager) {
            goodsDetailViewpager.setCurrentItem(index, true);
        }
    }

    public void getShopCartnum() {
        // Every reply, whether success, error or failure, also dismisses loadingDialog, so this
        // request can close the detail-loading dialog early.
        goodsAction.getShopCartNum(BaseApplication.user_id).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String message, Object data) {

                if (loadingDialog != null)
                    loadingDialog.dismiss();

                // The payload is cast to String, so the request must deliver the count as text.
                String nums = ((String) data);
                // "0" hides the badge. Any other value sets the text and makes the badge visible
                // again.
                if (nums != null && nums.equals("0")) {
                    tv_ShopCartNum.setText("0");
                    tv_ShopCartNum.setVisibility(View.GONE);
                } else {
                    tv_ShopCartNum.setText(nums);
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onFailure(int code, String message) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }


    /**
     * Starts a bargain for bargain_id with an empty third argument. Success shows the result
     * dialog; an error only shows a toast.
     */
    private void doBargain() {

        goodsAction.submit_product_bargain(BaseApplication.user_id, bargain_id, "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object object) {

                DoBargainBean bargainBean = (DoBargainBean) object;

                ToastView(bargainBean);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(VirtualMall_GoodsDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Shows a dialog that cannot be cancelled with the back key or by tapping outside it.
     * tv_hint_2 is its only exit: it closes the dialog and opens the bargain sub-page with
     * goods_id and bargain_id.
     */
    private void ToastView(final DoBargainBean bargainBean) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_inter, null, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final MainListItemDialog dialog = new MainListItemDialog(this, view, true, Gravity.CENTER, R.style.DialogCenterEnter);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tv_hint_1 = (TextView) view.findViewById(R.id.tv_hint_1);
        CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.circleImageView);
        TextView tv_hint_2 = (TextView) view.findViewById(R.id.tv_hint_2);
        TextView tv_privce = (TextView) view.findViewById(R.id.tv_privce);

        // Appending "" turns a null bargain text into the string "null" rather than passing null
        // to setText.
        tv_hint_1.setText(bargainBean.getData().getBargain_str() + "");
        tv_privce.setText(bargainBean.getData().getBargain_price());

        // The avatar path from the reply is treated as relative and prefixed with the shop host.
        ImageUtil.getInstance().loadImage("https://shop.example/" + bargainBean.getData().getHeadimg(), circleImageView);

        tv_hint_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(VirtualMall_GoodsDetailActivity.this, BargainMall_GoodsDetailSubActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                bundle.putString("bargain_id", bargain_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }
}
