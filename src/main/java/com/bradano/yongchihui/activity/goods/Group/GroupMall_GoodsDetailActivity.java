/*
 * Shows a group-buy goods detail screen: three fragment pages in a ViewPager, a bottom bar for
 * home chat, collect, cart, store and buying, plus share and spec-choice popups. init reads
 * goods_id, bargain_id and group_id from the intent, builds the pages, and starts loadProductInfo.
 * That call's result fills the first two fragments, sets the collect icon and picks group_log_id.
 * The popups report back through the handler by message code, and code 9001 carries the chosen
 * quantity and specs into submit_product. submit_product posts the order and then opens order
 * confirmation or adds to the cart. goodsInfoBean, group_log_id and submitProductBeanPost are
 * shared across these steps, so the spec chooser must have run before a submit.
 */
package com.bradano.yongchihui.activity.goods.Group;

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
import com.bradano.common.utils.bean.Event;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMall_GoodsDetailActivity extends NoTitleBaseActivity implements GoodsDetailFragmentTabUtils.OnRadioBtnCheckedChangedListener {

    /**
     * Starts empty. After the goods info loads it holds the first group_log entry's id, or "0"
     * when there is none, and an EventBus event can replace it. The handler passes it to
     * submit_product on message 9001.
     */
    private String group_log_id = "";
    private String goods_id = "";
    private String bargain_id = "";
    private String group_id = "";

    /**
     * These view fields are filled by the view binder and cleared again on unbind. The click
     * targets among them all route to onViewClicked.
     */
    @Bind(R.id.common_iv_logo)
    LinearLayout commonIvLogo;
    @Bind(R.id.common_righttv)
    TextView commonRighttv;
    @Bind(R.id.common_right_car)
    TextView common_right_car;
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
     * viewPagerAdapter and tabUtils are built in initView and nulled in onDestroy. Nothing else
     * reads them after setup.
     */
    private ViewPagerAdapter viewPagerAdapter;
    private GoodsDetailFragmentTabUtils tabUtils;
    private LoadingDialog loadingDialog;
    private GoodsActionImpl goodsAction;
    /**
     * Null until goods_detail_info_get succeeds. Every action that needs goods data (chat card,
     * store page, spec chooser, sharing) checks for it or assumes it.
     */
    private GoodsInfoBean goodsInfoBean;
    /**
     * Recreated by each call to chooseProductProperties and completed later by submit_product.
     * Submitting before the chooser has run at least once would find it unset.
     */
    private SubmitProductBean_POST submitProductBeanPost;
    /**
     * Index order is relied on. loadProductInfo casts entry 0 to GroupMall_GoodsFragment and entry
     * 1 to NewExclusiveMall_DetailFragment.
     */
    private List<BaseFragment> FragmentsLists = new ArrayList<>();

    @Bind(R.id.layout_store)
    ConstraintLayout layout_store;
    @Bind(R.id.layout_cart)
    ConstraintLayout layoutCart;
    @Bind(R.id.tv_ShopCartNum)
    TextView tv_ShopCartNum;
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

    @Override
    public int setLayout() {
        return R.layout.activity_group_mall_goodsdetail;
    }

    @Override
    public void init() {
        // The action object and the loading dialog are created before the extras check, so
        // onDestroy and getShopCartnum can use them even when no extras arrived.
        goodsAction = new GoodsActionImpl(this);
        loadingDialog = DialogUtil.loadingDialog(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys fall back to "". The two optional ids replace their "" defaults only
            // when non-empty, so an absent or empty bargain_id or group_id leaves the screen in
            // plain mode.
            goods_id = extras.getString("goods_id", "");
            if (!TextUtils.isEmpty(extras.getString("bargain_id", ""))) {
                bargain_id = extras.getString("bargain_id", "");
            }
            if (!TextUtils.isEmpty(extras.getString("group_id", ""))) {
                group_id = extras.getString("group_id", "");
            }
            // The pages, the data load and the top cart icon are set up only when the intent
            // carries extras. Without extras the pager stays empty and goodsInfoBean stays null.
            initView();
            loadData();
            common_right_car.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        GroupMall_GoodsFragment goodsFragment = new GroupMall_GoodsFragment();
        NewExclusiveMall_DetailFragment mGoodsDetailFragment = new NewExclusiveMall_DetailFragment();
        NewExclusiveMall_CommentFragment commentFragment = new NewExclusiveMall_CommentFragment();
        // Only the comment fragment receives the intent extras as its arguments. The other two get
        // their data later through fillViews and setters.
        Bundle bundle = getIntent().getExtras();
        commentFragment.setArguments(bundle);
        FragmentsLists = new ArrayList<>();
        FragmentsLists.add(goodsFragment);
        FragmentsLists.add(mGoodsDetailFragment);
        FragmentsLists.add(commentFragment);
        viewPagerAdapter = new ViewPagerAdapter(FragmentsLists, getSupportFragmentManager());
        goodsDetailViewpager.setAdapter(viewPagerAdapter);
        // The tab helper ties the radio buttons and the underline image to the pager's pages. This
        // activity is registered for its checked-change callback, which does nothing here.
        tabUtils = new GoodsDetailFragmentTabUtils(this, goodsDetailViewpager, goodsDetailRadiogroup, underLine1);
        tabUtils.setRadioBtnCheckedChangedListener(this);
        // A non-empty group_id switches the bottom bar to group mode: the cart block is hidden but
        // keeps its space, and the two buy buttons are relabelled for group buying and
        // original-price buying.
        if (group_id != null && !group_id.equals("")) {
            layoutCart.setVisibility(View.INVISIBLE);
            tvBuyNow.setText(getString(R.string.group_now));
            tvAddCart.setText(getString(R.string.original_now));
        }
    }

    @Override
    public void onCheckedChanged(int checkedId) {
    }

    @Override
    public void loadData() {
        loadProductInfo();
        // Shows the not-collected icon with tag 0 until the response arrives. initViewData then
        // sets the real state, and the collect click branches read this tag.
        imgCollectIcon.setTag(0);
        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
    }

    private void loadProductInfo() {
        // The dialog is shown and then closed by whichever comes first: the network reply, or the
        // posted runnable 3000 ms later. The delayed close checks for null and swallows
        // exceptions, because the activity may have been destroyed by then.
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

                    }

                }
            }, 3000);
        } catch (Exception e) {
        }

        String userId = BaseApplication.user_id;
        // user_id can be null here for a guest. bargain_id and group_id are passed as read from
        // the intent, either empty or the supplied ids.
        goodsAction.goods_detail_info_get(userId, goods_id, bargain_id, group_id, "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                goodsInfoBean = (GoodsInfoBean) data;
                GroupMall_GoodsFragment goodsFragment = (GroupMall_GoodsFragment) FragmentsLists.get(0);
                NewExclusiveMall_DetailFragment mGoodsDetailFragment = (NewExclusiveMall_DetailFragment) FragmentsLists.get(1);
                // Only the first group_log entry is used. For example, entries with ids "17" and
                // "9" give "17", while a null or empty list gives "0".
                if(goodsInfoBean.getData().getGroup_log() != null && goodsInfoBean.getData().getGroup_log().size() > 0){
                    group_log_id = goodsInfoBean.getData().getGroup_log().get(0).getId();
                }else{
                    group_log_id = "0";
                }
                // The fragments are filled from the same bean before their ids are set. Any use of
                // those ids inside fillViews would therefore still see the previous values.
                goodsFragment.fillViews(goodsInfoBean);
                mGoodsDetailFragment.fillViews(goodsInfoBean);
                goodsFragment.setBargain_id(bargain_id);
                goodsFragment.setGoods_id(goods_id);
                goodsFragment.setGroup_id(group_id);
                initViewData(goodsInfoBean);
            }

            @Override
            public void onError(String result) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(GroupMall_GoodsDetailActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initViewData(GoodsInfoBean goodsInfoBean) {
        // Only an explicit "0" means not collected. A null is_collected, like "1", shows the
        // collected icon with tag 1.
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
        // The view binder runs after the base class onCreate. The @Bind fields are usable only
        // from this point on, not during anything the base class does earlier.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart badge is refreshed every time the screen comes back, for example after
        // returning from the cart. This happens only when a user id is known.
        if (BaseApplication.user_id != null) {
            getShopCartnum();
        }
    }

    @Override
    protected void onDestroy() {
        // References are dropped so that late network callbacks that null-check loadingDialog skip
        // it. The dialog is dismissed first so it does not outlive the window.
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

    @OnClick({R.id.common_right_car, R.id.layout_store, R.id.tv_home, R.id.common_righttv, R.id.layout_home, R.id.layout_collect, R.id.layout_cart, R.id.common_iv_logo, R.id.tv_collect, R.id.tv_cart, R.id.tv_buy_now, R.id.tv_add_cart})
    public void onViewClicked(View view) {
        // Every bound click lands here and is told apart by view ID. The three cart entry points
        // (top cart icon, cart layout, cart text) behave the same way and require login.
        switch (view.getId()) {
            case R.id.common_iv_logo:
                finish();
                break;
            case R.id.common_right_car:
                if (LoginUtil.isLogin(this)) {
                    openActivity(ShopCartActivity.class);
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.common_righttv:
                // The window is dimmed to half alpha while the share popup is open, and its
                // dismiss listener restores full alpha. The popup gets the handler so a chosen
                // platform comes back as message 911, 912, 913 or 915.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                SharePopuWindow sharePopuWindow = new SharePopuWindow(GroupMall_GoodsDetailActivity.this, handler);
                sharePopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                sharePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.img_collect_icon:
                int id_collect = (int) view.getTag();
                if (LoginUtil.isLogin(this)) {
                    if (id_collect == 1) {
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    // The icon and tag flip locally before the request. The same addCollect call
                    // is sent for both collecting and uncollecting. Success sends the
                    // "com.bradano.hunuomall" broadcast.
                    goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String code, Object data) {
                            Intent intent = new Intent();
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(String error) {
                        }

                        @Override
                        public void onFailure(int code, String message) {
                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.layout_cart:
                if (LoginUtil.isLogin(this)) {
                    openActivity(ShopCartActivity.class);
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.tv_home:
            case R.id.layout_home:
                // Opens the chat screen with a data bundle. group_type is fixed to "1", and the
                // user id comes from stored preferences.
                Intent intent = new Intent(this, ImMainActivity.class);
                Bundle bundle = new Bundle();
                String id = new ShareUtil(activity).GetContent("userid");
                String userName = new ShareUtil(activity).GetContent("userName");
                // With no stored user id the device id is sent, so guests can still chat.
                if (!TextUtils.isEmpty(id)) {
                    bundle.putString("user_id", id);
                } else {
                    bundle.putString("user_id", AndroidTool.getDeviceId());
                }
                if (!TextUtils.isEmpty(userName)) {
                    bundle.putString("userName", userName);
                }
                bundle.putString("group_type", "1");
                // The goods card is attached only once the detail has loaded.
                if (goodsInfoBean != null && goodsInfoBean.getData() != null) {
                    CardInfo info = new CardInfo();
                    try {
                        // Each card field is URL-encoded as UTF-8 and set only when its source is
                        // non-empty. An UnsupportedEncodingException is swallowed, so the card is
                        // still attached with whatever fields were set before it.
                        info.title = URLEncoder.encode(getString(R.string.app_name), "utf-8");
                        if (!TextUtils.isEmpty(goodsInfoBean.getData().getGoods_img())) {
                            info.icon = URLEncoder.encode("https://mall.example/" + goodsInfoBean.getData().getGoods_img(), "utf-8");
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
                    bundle.putSerializable("goodBean", info);
                }
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.tv_collect:
            case R.id.layout_collect:
                // The icon flips at once and the request follows. collectState keeps the state
                // from before the click so the error path can restore it. For example, tag 1 flips
                // to 0, and on error it goes back to 1 with the collected icon and a toast.
                int collectState = (int) imgCollectIcon.getTag();
                if (LoginUtil.isLogin(this)) {
                    if (collectState == 1) {
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    } else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String code, Object data) {
                            Intent intent = new Intent();
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(String error) {
                            imgCollectIcon.setTag(collectState);
                            imgCollectIcon.setImageResource(collectState == 1 ? R.mipmap.goods_collect_icon2 : R.mipmap.goods_collect_icon);
                            showToast(error);
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // Transport failures are routed to onError so they roll back the icon
                            // the same way.
                            onError(message);
                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.layout_store:
                // The store page needs the loaded supplier data, so clicks before the detail
                // arrives are ignored.
                if (goodsInfoBean == null) {
                    break;
                }
                intent = new Intent(activity, ShopPageActivity.class);
                bundle = new Bundle();
                bundle.putString("shop_id", goodsInfoBean.getData().getSupplier_id());
                // Only the first supplier QQ entry is passed on. cat_id is added only when
                // non-empty.
                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getSupplier_qq() != null && goodsInfoBean.getData().getSupplier_qq().size() > 0) {
                    bundle.putString("supplier_qq", goodsInfoBean.getData().getSupplier_qq().get(0));
                }
                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getCat_id() != null && !TextUtils.isEmpty(goodsInfoBean.getData().getCat_id())) {
                    bundle.putString("cat_id", goodsInfoBean.getData().getCat_id());
                }
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.tv_add_cart:
                // Both branches open the spec chooser with quick "0", which is the add-to-cart
                // path of submit_product.
                if (bargain_id != null && !bargain_id.equals("")) {//砍价
                    chooseProductProperties(view, "0");
                } else {
                    chooseProductProperties(view, "0");
                }
                break;
            case R.id.tv_cart:
                if (LoginUtil.isLogin(this)) {
                    openActivity(ShopCartActivity.class);
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.tv_buy_now:
                // In bargain mode this starts a bargain request without the spec chooser.
                // Otherwise the chooser opens with quick "1", the buy-now path.
                if (bargain_id != null && !bargain_id.equals("")) {//砍价
                    doBargain();
                } else {
                    chooseProductProperties(view, "1");
                }
                break;
        }

    }

    /**
     * Opens the quantity and spec popup over a half-dimmed window. A confirmed choice returns to
     * the handler as message 9001 with the quick value passed here.
     */
    public void chooseProductProperties(View view, String Quick) {
        // A fresh post bean is created before the null check, so even a click ignored for missing
        // goods data discards any earlier flow type.
        submitProductBeanPost = new SubmitProductBean_POST();
        if (goodsInfoBean == null) {
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        // The popup gets a reduced bean holding stock, name, id and properties, and its stock
        // limit is set from the same goods_number.
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setGoods_number(goodsInfoBean.getData().getGoods_number());
        goodsBean.setGoods_name(goodsInfoBean.getData().getGoods_name());
        goodsBean.setGoods_id(goodsInfoBean.getData().getGoods_id());
        goodsBean.setProperties(goodsInfoBean.getData().getProperties());

        ShopPopWindow sharePopuWindow = new ShopPopWindow(GroupMall_GoodsDetailActivity.this, handler, goodsBean, Quick, "");
        sharePopuWindow.setShopPop_goodNums(goodsBean.getGoods_number());
        sharePopuWindow.setShopPop_img("https://mall.example/" + goodsInfoBean.getData().getGoods_img());
        sharePopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        sharePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });


        // Which price the popup shows depends on the view passed in. Add to cart shows the shop
        // price with no flow type. Buy now shows the group price and sets flow type "102" on both
        // the popup and the post bean that submit_product will send.
        switch (view.getId()) {
            case R.id.tv_add_cart:
                sharePopuWindow.setShopPop_price(goodsInfoBean.getData().getGroup_info().getFormat_shop_price());
                break;
            case R.id.tv_buy_now:
                sharePopuWindow.setShopPop_price(goodsInfoBean.getData().getGroup_info().getFormat_group_price());
                sharePopuWindow.setFlow_type("102");
                submitProductBeanPost.setFlow_type("102");
                break;
            // cl_attribute shows the shop price but still marks the order as flow type "102".
            case R.id.cl_attribute:
                sharePopuWindow.setShopPop_price(goodsInfoBean.getData().getGroup_info().getFormat_shop_price());
                sharePopuWindow.setFlow_type("102");
                submitProductBeanPost.setFlow_type("102");
                break;

        }

    }

    /**
     * Builds a web share of the goods page for the given platform. It returns early until goods
     * data has loaded.
     */
    private void shareTo(SHARE_MEDIA media) {
        if (goodsInfoBean == null) {
            return;
        }
        // requestPermissions is asynchronous, so the share below starts without waiting for the
        // user's answer.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(activity, mPermissionList, 123);
        }
        // The title falls back to the app name alone when the goods has no name. The thumbnail
        // uses goods_img joined to the site base.
        UMWeb web = new UMWeb("https://mall.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id());
        if (goodsInfoBean.getData().getGoods_name() != null) {
            web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题
        } else {
            web.setTitle(getString(R.string.app_name));//标题
        }
        UMImage image = new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_img());
        web.setThumb(image);  //缩略图
        web.setDescription(goodsInfoBean.getData().getGoods_name());//描述

        new ShareAction(activity).setPlatform(media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Receives results from the share and spec popups by message code. Each if is checked on its
     * own, so one message runs at most the branch matching its what value.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //确认购买
            if (msg.what == 9001) {
                // The spec popup packs the quick flag, the quantity and the spec list into the
                // message bundle. These are passed on with the current group_log_id.
                Bundle data = msg.getData();
                String flow_type = data.getString("quick", "");
                String goodsNum = data.getString("order_number", "");
                ArrayList<String> spec = data.getStringArrayList("spec");
                submit_product(flow_type, goodsNum, spec, group_log_id);
            }
            // The QQ share differs from the others: its thumbnail comes from goods_thumb and is
            // set only when goods_thumb is present.
            if (msg.what == 912 && goodsInfoBean != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }
                UMWeb web = new UMWeb("https://mall.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id());
                if (goodsInfoBean.getData().getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题
                } else {
                    web.setTitle(getString(R.string.app_name));//标题
                }
                if (goodsInfoBean.getData().getGoods_thumb() != null) {
                    // 完整地址直接使用，相对路径拼接站点地址
                    if (goodsInfoBean.getData().getGoods_thumb().contains("https://")) {
                        UMImage image = new UMImage(activity, goodsInfoBean.getData().getGoods_thumb());
                        web.setThumb(image);
                    } else if (goodsInfoBean.getData().getGoods_thumb().contains("http://")) {
                        UMImage image = new UMImage(activity, goodsInfoBean.getData().getGoods_thumb());
                        web.setThumb(image);
                    } else {
                        UMImage image = new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_thumb());
                        web.setThumb(image);
                    }
                }
                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述

                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
            if (msg.what == 911) {//微信好友
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            if (msg.what == 915) {//微信朋友圈
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            // The Weibo share is built the same way as shareTo, only with the platform fixed to
            // SINA.
            if (msg.what == 913 && goodsInfoBean != null) {
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }
                UMWeb web = new UMWeb("https://mall.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id());
                if (goodsInfoBean.getData().getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题
                } else {
                    web.setTitle(getString(R.string.app_name));//标题
                }
                UMImage image = new UMImage(activity, "https://mall.example/" + goodsInfoBean.getData().getGoods_img());
                web.setThumb(image);  //缩略图
                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述

                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    };


    /**
     * Share results are only logged; nothing on screen changes for success, failure or cancel.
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
     * Moves the pager to the given page with scrolling animation. It does nothing while the pager
     * is not bound.
     */
    public void SelectPage(int position) {
        if (goodsDetailViewpager != null) {
            goodsDetailViewpager.setCurrentItem(position, true);
        }
    }

    /**
     * A count of "0" hides the badge and stores "0" as its text. Other values set the text and
     * make the badge visible. Any response also closes loadingDialog, including one opened by
     * loadProductInfo.
     */
    public void getShopCartnum() {
        goodsAction.getShopCartNum(BaseApplication.user_id).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String code, Object data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String num = (String) data;
                if (num != null && num.equals("0")) {
                    tv_ShopCartNum.setText("0");
                    tv_ShopCartNum.setVisibility(View.GONE);
                } else {
                    tv_ShopCartNum.setText(num);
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
            public void onFailure(int code, String message) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void doBargain() {
        // Used instead of the spec chooser when a bargain_id was supplied. On success the result
        // is shown in a dialog, and errors are shown as a toast.
        goodsAction.submit_product_bargain(BaseApplication.user_id, bargain_id, "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                DoBargainBean bargainBean = (DoBargainBean) data;
                ToastView(bargainBean);
            }

            @Override
            public void onError(String result) {
                Toast.makeText(GroupMall_GoodsDetailActivity.this, result, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void ToastView(DoBargainBean bean) {
        // The dialog cannot be closed by back or outside touch, so tv_hint_2 is the only way out
        // of it shown here. Its text, price and avatar come from the bargain response.
        LayoutInflater inflater = LayoutInflater.from(activity);
        View outLayout = inflater.inflate(R.layout.dialog_layout_inter,
                null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final MainListItemDialog dialog = new MainListItemDialog(this, outLayout,
                true, Gravity.CENTER, R.style.DialogCenterEnter);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tv_hint1 = (TextView) outLayout.findViewById(R.id.tv_hint_1);
        CircleImageView circleImageView = (CircleImageView) outLayout.findViewById(R.id.circleImageView);
        TextView tv_hint2 = (TextView) outLayout.findViewById(R.id.tv_hint_2);
        TextView tv_price = (TextView) outLayout.findViewById(R.id.tv_privce);
        tv_hint1.setText("" + bean.getData().getBargain_str());
        tv_price.setText(bean.getData().getBargain_price());
        ImageUtil.getInstance().loadImage("https://mall.example/" + bean.getData().getHeadimg(), circleImageView);
        // Closing through tv_hint_2 opens the bargain follow-up screen with the same goods_id and
        // bargain_id.
        tv_hint2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(GroupMall_GoodsDetailActivity.this, BargainMall_GoodsDetailSubActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", goods_id);
                bundle.putString("bargain_id", bargain_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<String> event) {
        if(event != null){
            switch (event.getScode()){
                case "GroupMall_GoodsDetailActivity_Group":
                    String group_log_id_new = event.getData();
                    if(!TextUtils.isEmpty(group_log_id_new)){
                        group_log_id = group_log_id_new;
                        chooseProductProperties(tvBuyNow, "1");
                    }
                    break;
            }
        }
    }

    /**
     * A guest is sent to login with a listener that re-runs this call with the same arguments
     * afterwards, so the chosen quantity and specs survive the login.
     */
    private void submit_product(final String quick, String order_number, List<String> spec, String group_log_id) {
        if (!LoginUtil.isLogin(this)) {
            LoginUtil.onLoginAfterToDoListener listener = new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec, group_log_id);
                }
            };
            LoginUtil.openLoginActivity(this, FreeSecretLoginActivity.class, listener);
            return;
        }
        // The bean already holds any flow type set by the chooser. This adds the goods, mode,
        // group record, quantity and specs, and Gson turns it into the JSON body.
        submitProductBeanPost.setGoods_id(goods_id);
        submitProductBeanPost.setQuick(quick);
        submitProductBeanPost.setGroup_log_id(group_log_id);
        submitProductBeanPost.setNumber(order_number);
        submitProductBeanPost.setSpec(spec);
        submitProductBeanPost.setParent("0");
        Gson gson = new Gson();
        String s = gson.toJson(submitProductBeanPost);

        // This uses its own loading dialog, separate from loadingDialog. It is closed by the reply
        // or by the timer after 3000 ms, whichever comes first.
        final Dialog dialog = DialogUtil.loadingDialog(this);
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

                    }
                }
            }, 3000);
        } catch (Exception e) {
        }
        goodsAction.submit_product_post(BaseApplication.user_id, s, new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // Buy-now mode needs the first goods of the first supplier in the response. Its
                // rec_id is sent to order confirmation with flow type "102", and an empty list
                // shows the server message instead.
                if (TextUtils.equals(quick, "1")) {
                    SubmitProductBean productBean = (SubmitProductBean) data;
                    if (productBean.getData().getSupplier_list() != null && productBean.getData().getSupplier_list().size() > 0 && productBean.getData().getSupplier_list().get(0).getGoods_list() != null && productBean.getData().getSupplier_list().get(0).getGoods_list().size() > 0) {
                        Intent intent = new Intent(GroupMall_GoodsDetailActivity.this, OrderConfirmShopActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("flow_type", "102");
                        bundle.putSerializable("sel_goods", productBean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Toast.makeText(GroupMall_GoodsDetailActivity.this, productBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    SubmitProductBean productBean = (SubmitProductBean) data;
                    //加入购物车
                    Toast.makeText(GroupMall_GoodsDetailActivity.this, productBean.getMessage(), Toast.LENGTH_SHORT).show();

                    // Add-to-cart mode adds the ordered quantity to the number on the badge. For
                    // example, a badge of "2" with order_number "3" shows "5", and the badge is
                    // made visible even if it was hidden at "0".
                    int shopnum = Integer.parseInt(tv_ShopCartNum.getText().toString().trim());
                    shopnum = shopnum + Integer.parseInt(order_number);
                    tv_ShopCartNum.setText("" + shopnum);
                    tv_ShopCartNum.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    // Other screens listening for "com.bradano.AddOrder" are told that the cart
                    // changed.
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
            public void onError(String result) {
                Toast.makeText(GroupMall_GoodsDetailActivity.this, result, Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so it can finish a share that returned through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
