/*
 * Shows one bargain-priced goods item and lets the user share it, view its bargain record or order
 * it at the bargain price. init reads goods_id, bargain_id and group_id from the launching intent
 * and requests the detail by bargain_id. The asynchronous result reaches fillViews, which stores
 * it in goodsInfoBean and fills in the gallery, prices, progress bar and countdown. The buy button
 * and the share messages read goodsInfoBean, so they do nothing until the detail has loaded. The
 * popups are given handler, whose messages either start a share through the social share SDK or
 * call submit_product, which posts the order as JSON and opens order confirmation.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.BargainMallBean;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.bean.SubmitProductBean_POST2;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyTime;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.adapter.GoodDetailPagerAdapter;
import com.bradano.yongchihui.fragment.HomeFragment;
import com.bradano.yongchihui.uitls.GoodsDetailFragmentTabUtils;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;
import com.bradano.yongchihui.weiget.SharePopuWindow;
import com.bradano.yongchihui.weiget.ShopPopWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class BargainMall_GoodsDetailSubActivity extends BaseActivity implements
        GoodsDetailFragmentTabUtils.OnRadioBtnCheckedChangedListener {

    @Bind(R.id.right_img2)
    ImageView rightImg2;
    @Bind(R.id.tv_help_bargain)
    TextView tvHelpBargain;
    @Bind(R.id.tv_buy_now2)
    TextView tvBuyNow2;
    @Bind(R.id.tv_bargain_record)
    TextView tvBargainRecord;

    @Bind(R.id.cl_bargain_layout)
    ConstraintLayout clBargainLayout;
    @Bind(R.id.viewpager_goods_img)
    ViewPager viewpagerGoodsImg;
    /**
     * fillViews replaces this adapter each time it runs, building a new one from the newly loaded
     * gallery.
     */
    private GoodDetailPagerAdapter goodDetailPagerAdapter;
    @Bind(R.id.layout_imageView)
    RelativeLayout layoutImageView;
    @Bind(R.id.rl_item)
    RelativeLayout rlItem;
    @Bind(R.id.tv_pager_index)
    TextView tvPagerIndex;
    @Bind(R.id.tv_pager_size)
    TextView tvPagerSize;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.sb_bar)
    SeekBar sbBar;
    @Bind(R.id.tv_hint_bar)
    TextView tvHintBar;
    @Bind(R.id.tv_stock_p)
    TextView tvStockp;
    @Bind(R.id.tv_p1)
    TextView tvP1;
    @Bind(R.id.tv_p2)
    TextView tvP2;
    @Bind(R.id.tv_kucun)
    TextView tvKucun;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_bra_action_hit)
    TextView tvbraactionhit;

    private GoodsDetailFragmentTabUtils tabUtils;
    @Bind(R.id.cv_endHint)
    CountDownView cvEndHint;

    @Override
    public String setTopTitle() {
        return getString(R.string.bra_title);
    }

    private GoodsActionImpl goodsAction;
    private LoadingDialog loadingDialog;
    /**
     * The three ids start empty and are overwritten only by non-empty intent extras. bargain_id is
     * used both for the detail request and to choose the direct-order path on buy.
     */
    private String goods_id = "";
    private String bargain_id = "";
    private String group_id = "";
    private String Supplier_id = "0";

    @Override
    public int setLayout() {
        return R.layout.activity_bargain_mall_goodsdetail_sub;
    }

    @Override
    public void init() {

        loadAagin();

        goodsAction = new GoodsActionImpl(this);
        loadingDialog = DialogUtil.loadingDialog(this);
        // When the intent has no extras, nothing is requested and the screen keeps its layout
        // defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reading with a default of "" and then checking for emptiness keeps the field's ""
            // when the extra is missing or empty. For example, an intent without bargain_id leaves
            // bargain_id as "", and the buy button then opens the spec picker instead of ordering
            // directly.
            String tmp = bundle.getString("goods_id", "");
            if (!TextUtils.isEmpty(tmp)) {
                goods_id = bundle.getString("goods_id", "");
            }
            tmp = bundle.getString("bargain_id", "");
            if (!TextUtils.isEmpty(tmp)) {
                bargain_id = bundle.getString("bargain_id", "");
            }
            tmp = bundle.getString("group_id", "");
            if (!TextUtils.isEmpty(tmp)) {
                group_id = bundle.getString("group_id", "");
            }

            // This only sends the request; fillViews runs later, from the request's callback.
            loadData();

            // Attaches the page listener that keeps the index text in step with the pager; the
            // adapter itself is set later, in fillViews.
            initBanner("");


        }

    }

    /**
     * 图轮播
     *
     * @param hint
     */
    private void initBanner(String hint) {
        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Pages are numbered from zero but shown counting from one: page 0 shows "1", and
                // the last of five pages shows "5", next to the total that fillViews writes into
                // tvPagerSize.
                tvPagerIndex.setText((arg0 + 1) + "");
            }
        });
    }

    /**
     * Called from the detail request's success callback. A null bean or null data returns before
     * anything is stored, so the earlier screen content and goodsInfoBean stay as they were.
     */
    public void fillViews(BargainMallBean goodsInfoBean) {
        if (goodsInfoBean == null) {
            return;
        }

        if (goodsInfoBean.getData() == null) {
            return;
        }
        // The bean is stored before any view work, so the click handlers and share messages can
        // use it even when the gallery is empty and the rest of this method is skipped.
        this.goodsInfoBean = goodsInfoBean;

        // 添加商品图片广告轮播
        if (goodsInfoBean.getData() != null
                && goodsInfoBean.getData().getGoods_gallery() != null && goodsInfoBean.getData().getGoods_gallery().size() > 0) {
            // 轮播图
            List<GoodsInfoBean.GoodsGalleryBean> images = new ArrayList<>();
            // Everything filled below (name, prices, hint, bar, stock and countdown) runs only
            // inside the non-empty-gallery check, so a null or empty gallery updates goodsInfoBean
            // alone. Each image is copied into a new GoodsGalleryBean that carries its original,
            // full and thumbnail URLs.
            for (int i = 0; i < goodsInfoBean.getData().getGoods_gallery().size(); i++) {
                GoodsInfoBean.GoodsGalleryBean img = new GoodsInfoBean.GoodsGalleryBean();
                img.setImg_original(goodsInfoBean.getData().getGoods_gallery().get(i).getImg_original());
                img.setImg_url(goodsInfoBean.getData().getGoods_gallery().get(i).getImg_url());
                img.setThumb_url(goodsInfoBean.getData().getGoods_gallery().get(i).getThumb_url());
                images.add(img);
            }
            goodDetailPagerAdapter = new GoodDetailPagerAdapter(activity, images, true);
            viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);

            // The new adapter starts on the first page, so the index text is reset to match it.
            tvPagerIndex.setText("1");
            tvPagerSize.setText(goodsInfoBean.getData().getGoods_gallery().size() + "");
            viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());

            tvGoodsName.setText(goodsInfoBean.getData().getGoods_name());

            tvP1.setText(goodsInfoBean.getData().getFormat_shop_price() + "");
            tvP2.setText(goodsInfoBean.getData().getFormat_low_price() + "");
            // Builds an HTML string from two resource strings around the shop price. The current
            // price is wrapped in a font tag, so Html.fromHtml shows it in that color.
            String h = this.getResources().getString(R.string.tv_bar_hit);
            h += goodsInfoBean.getData().getFormat_shop_price() + ",";
            h += (this.getResources().getString(R.string.tv_bar_hit2) + "<font color='#C01414'>");
            h += goodsInfoBean.getData().getFormat_now_price() + "</font>";
            tvHintBar.setTextSize(16);
            tvHintBar.setText(Html.fromHtml(h));
            // Progress is on a 0 to 100 scale, so a percentum of "45" sets 45. A value that is not
            // an integer, such as "45.5", or a null value throws NumberFormatException; it is
            // caught, and the bar keeps its previous progress.
            sbBar.setMax(100);
            try {
                sbBar.setProgress(Integer.valueOf(goodsInfoBean.getData().getPercentum()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Returning true consumes every touch event before the SeekBar can handle it, so
            // progress changes only through setProgress.
            sbBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //禁止滑动
                    return true;
                }
            });
            rlItem.setVisibility(View.VISIBLE);
            tvStockp.setText(":" + goodsInfoBean.getData().getGoods_number());//剩余库存
            if (!TextUtils.isEmpty(goodsInfoBean.getData().getFormat_end_time())) {
                // The countdown starts only when the remaining time is positive. An empty end
                // time, or one already reached, leaves cvEndHint untouched.
                long lefttime = MyTime.getTimeDifference(MyTime.getTime(), goodsInfoBean.getData().getFormat_end_time());
                if (lefttime > 0) {
                    cvEndHint.setLeftTime(lefttime);
                    cvEndHint.start();
                }


            }
        }
    }


    @Override
    public void loadData() {
        loadProductInfo();
    }

    /**
     * 请求商品信息
     */
    private void loadProductInfo() {
        // The dialog closes on whichever comes first: the request callback or this timer 3000 ms
        // later. So it is closed even if no callback arrives.
        loadingDialog.show();

        try {
            // 解决 加载中 不消失问题
            new Handler().postDelayed(new Runnable() {

                public void run() {
                    try {
                        // Null check because onDestroy clears loadingDialog, and the timer can
                        // fire after the activity is destroyed.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 3 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only user_id and bargain_id go into this request, with the third argument empty;
        // goods_id is not sent here.
        String user_id = BaseApplication.user_id;


        goodsAction.product_bargain_detail(user_id, bargain_id, "", new ActionCallbackListener<BargainMallBean>() {
            @Override
            public void onSuccess(BargainMallBean bean) {
                // The try guards the dismiss, for example when onDestroy has already nulled
                // loadingDialog before the response arrives.
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null bean is passed on too; fillViews returns early for it.
                fillViews(bean);
            }

            @Override
            public void onError(String message) {
                try {
                    loadingDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The message from the action layer is shown as is; nothing is retried.
                Toast.makeText(BargainMall_GoodsDetailSubActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields through the generated ViewBinder and registers onViewClicked
        // for the four clickable ids. It runs after super.onCreate.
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
        tabUtils = null;
        // A dialog that is still showing is dismissed before its reference is dropped. Clearing
        // goodsInfoBean makes the null checks in the share branches and shareTo skip messages that
        // arrive late.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        goodsAction = null;
        goodsInfoBean = null;
    }


    /**
     * Holds the last successfully loaded detail. Only fillViews sets it, the buy and share paths
     * read it, and onDestroy clears it.
     */
    private BargainMallBean goodsInfoBean;

    public void getShopCartnum() {
    }

    @OnClick({R.id.right_img2, R.id.tv_help_bargain, R.id.tv_buy_now2, R.id.tv_bargain_record})
    public void onViewClicked(View view) {
        // Each case matches one of the four ids listed in @OnClick.
        switch (view.getId()) {
            case R.id.right_img2:
                // The window is dimmed to half alpha while the share popup is open. The dismiss
                // listener restores full alpha, so however the popup closes, the dimming is
                // undone.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);

                SharePopuWindow takePhotoPopWin = new SharePopuWindow(BargainMall_GoodsDetailSubActivity.this, handler);
                takePhotoPopWin.showAtLocation(view,
                        Gravity.BOTTOM, 0, 0);

                takePhotoPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.tv_help_bargain:
                // The help button opens the same share popup as right_img2, with the same dimming
                // and restore.
                WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                lp2.alpha = 0.5f;
                getWindow().setAttributes(lp2);
                SharePopuWindow takePhotoPopWin2 = new SharePopuWindow(BargainMall_GoodsDetailSubActivity.this, handler);
                takePhotoPopWin2.showAtLocation(view,
                        Gravity.BOTTOM, 0, 0);

                takePhotoPopWin2.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.tv_buy_now2:
                // Nothing happens until the detail has loaded.
                if (goodsInfoBean == null) {
                    break;
                }
                // With a non-empty bargain id, the order is submitted directly with quick "1",
                // number "1" and attr_id as the spec. Without one, the user first picks specs in
                // the ShopPopWindow, which is opened with quick "1".
                if (bargain_id != null && !bargain_id.equals("")) {
                    // Splitting on commas turns "12,34" into ["12","34"]. An empty attr_id gives a
                    // single empty string, which still counts as a non-empty spec list in
                    // submit_product.
                    String[] t = goodsInfoBean.getData().getAttr_id().split(",");
                    String tmp = "";
                    for (int i = 0; i < t.length; i++) {
                        if (i < t.length - 1) {
                            tmp += "\"" + t[i] + "\",";
                        } else {
                            tmp += "\"" + t[i] + "\"";
                        }
                    }
                    List<String> spec = new ArrayList<>();
                    if (t != null && t.length > 0) {
                        for (int i = 0; i < t.length; i++) {
                            spec.add(t[i]);
                        }
                    }
                    // submit_product checks login first and resumes the same submission after
                    // login.
                    submit_product("1", "1", spec);
                } else {
                    chooseProductProperties(view, "1");
                }
                break;
            case R.id.tv_bargain_record:

                // The record screen receives both goods_id and bargain_id as extras.
                Intent intent = new Intent(activity, BargainMall_GoodsReordActivity.class);
                Bundle b = new Bundle();
                b.putString("goods_id", goods_id);
                b.putString("bargain_id", bargain_id);
                intent.putExtras(b);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the spec popup for the loaded goods, seeded with its stock, name, id and shop price,
     * and passes it handler and the quick flag. The dimming is undone on dismiss, as with the
     * share popups. Does nothing before the detail has loaded.
     */
    public void chooseProductProperties(View view, String quick) {

        if (goodsInfoBean == null) {
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setGoods_number(goodsInfoBean.getData().getGoods_number());
        goodsBean.setGoods_name(goodsInfoBean.getData().getGoods_name());
        goodsBean.setGoods_id(goodsInfoBean.getData().getGoods_id());
        ShopPopWindow shopPop = new ShopPopWindow(BargainMall_GoodsDetailSubActivity.this, handler, goodsBean, quick, "");
        shopPop.setShopPop_goodNums(goodsBean.getGoods_number());
        // share_img is appended to a fixed base address here, with no check for a full URL like
        // the one in the QQ share branch.
        shopPop.setShopPop_img("https://shop.example/" + goodsInfoBean.getData().getShare_img());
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
     * 分享
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 9001 carries quick, order_number and spec in its data bundle. Missing strings become
            // "" and a missing list becomes null, in which case submit_product leaves spec unset.
            // This branch does not check goodsInfoBean.
            if (msg.what == 9001) {
                Bundle b = msg.getData();
                String quick = b.getString("quick", "");
                String order_number = b.getString("order_number", "");
                ArrayList<String> spec = b.getStringArrayList("spec");
                submit_product(quick, order_number, spec);

            }
            // 912 shares to SHARE_MEDIA.QQ and is skipped while no detail is loaded.
            if (msg.what == 912 && goodsInfoBean != null) {
                //QQ
                if (Build.VERSION.SDK_INT >= 23) {
                    // On API 23 and above, this permission set is requested with request code 123.
                    // requestPermissions returns at once, and the share below is issued in the
                    // same call.
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(BargainMall_GoodsDetailSubActivity.this, mPermissionList, 123);
                }


                UMWeb web = new UMWeb(goodsInfoBean.getData().getShare_url());

                // The title is the app name, then " - ", then the goods name; when the goods name
                // is null, the title is the app name alone.
                if (goodsInfoBean.getData().getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + goodsInfoBean.getData().getGoods_name());//标题
                } else {
                    web.setTitle(getString(R.string.app_name));//标题
                }
                if (goodsInfoBean.getData().getShare_img().contains("https://")) {
                    web.setThumb(new UMImage(activity,
                            goodsInfoBean.getData().getShare_img()));  //缩略图
                } else if (goodsInfoBean.getData().getShare_img().contains("http://")) {
                    web.setThumb(new UMImage(activity,
                            goodsInfoBean.getData().getShare_img()));  //缩略图
                } else {
                    web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getShare_img()));  //缩略图
                }

                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述

                new ShareAction(BargainMall_GoodsDetailSubActivity.this)
                        .setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(umShareListener).share();
            }
            // 911 and 915 go through shareTo, which uses share_title instead of the app-name title
            // and passes share_img unchanged.
            if (msg.what == 911) {
                //微信
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            if (msg.what == 915) {
                //微信
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            // 913 builds the same content as shareTo, but for SHARE_MEDIA.SINA, and checks
            // goodsInfoBean itself.
            if (msg.what == 913 && goodsInfoBean != null) {
                //微博
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(BargainMall_GoodsDetailSubActivity.this, mPermissionList, 123);
                }


                UMWeb web = new UMWeb(goodsInfoBean.getData().getShare_url());
                web.setTitle(goodsInfoBean.getData().getShare_title());//标题
                web.setThumb(new UMImage(activity, goodsInfoBean.getData().getShare_img()));  //缩略图
                web.setDescription(goodsInfoBean.getData().getGoods_name());//描述

                new ShareAction(BargainMall_GoodsDetailSubActivity.this)
                        .setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                        .setCallback(umShareListener).share();
            }
        }


    };

    /**
     * Share outcomes are only logged: start, result and error go to Log.d, and a cancel is
     * ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("start", "platform" + platform);
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);


        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // t is checked before getMessage is called on it.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @param platform 平台类型
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Shared path for 911 and 915. It returns without sharing when no detail is loaded. Otherwise
     * it requests the same permissions on API 23 and above, then shares share_url with
     * share_title, the raw share_img and the goods name as the description.
     */
    private void shareTo(SHARE_MEDIA plat) {
        if (goodsInfoBean == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(BargainMall_GoodsDetailSubActivity.this, mPermissionList, 123);
        }


        UMWeb web = new UMWeb(goodsInfoBean.getData().getShare_url());
        web.setTitle(goodsInfoBean.getData().getShare_title());//标题
        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getShare_img()));  //缩略图
        web.setDescription(goodsInfoBean.getData().getGoods_name());//描述

        new ShareAction(BargainMall_GoodsDetailSubActivity.this)
                .setPlatform(plat).withMedia(web)
                .setCallback(umShareListener).share();
    }

    /**
     * 提交订单
     */
    private void submit_product(String quick, String order_number, List<String> spec) {
        // When the user is not logged in, this opens the login screen with a callback that calls
        // submit_product again with the same arguments, so the order resumes after login. The
        // inner class can capture the parameters because they are effectively final.
        if (!LoginUtil.isLogin(this)) {
            LoginUtil.openLoginActivity(this, FreeSecretLoginActivity.class,
                    new LoginUtil.onLoginAfterToDoListener() {
                        @Override
                        public void login() {
                            submit_product(quick, order_number, spec);
                        }
                    });
            return;
        }

        // The posted body holds goods_id from the intent, quick, number, spec (only when non-null
        // and non-empty), parent "0" and flow_type "101", serialized to JSON by Gson and sent with
        // BaseApplication.user_id.
        SubmitProductBean_POST2 subSelPostBean = new SubmitProductBean_POST2();
        subSelPostBean.setGoods_id(goods_id);
        subSelPostBean.setQuick(quick);
        subSelPostBean.setNumber(order_number);
        if (spec != null && spec.size() > 0) {
            subSelPostBean.setSpec(spec);
        }
        subSelPostBean.setParent("0");
        subSelPostBean.setFlow_type("101");
        Gson gson = new Gson();
        String content = gson.toJson(subSelPostBean);
        goodsAction.submit_product_post(BaseApplication.user_id, content, new ActionCallbackListener<SubmitProductBean>() {
            @Override
            public void onSuccess(SubmitProductBean bean) {
                // Only quick "1" leads anywhere; a success with any other quick value changes
                // nothing on screen. Order confirmation opens with the rec_id of the first goods
                // of the first supplier and the same flow_type "101". If either list is null or
                // empty, the response message is shown instead.
                if (TextUtils.equals(quick, "1")) {
                    if (bean.getData().getSupplier_list() != null && bean.getData().getSupplier_list().size() > 0
                            && bean.getData().getSupplier_list().get(0).getGoods_list() != null
                            && bean.getData().getSupplier_list().get(0).getGoods_list().size() > 0) {
                        Intent intent = new Intent(BargainMall_GoodsDetailSubActivity.this, OrderConfirmShopActivity.class);
                        Bundle abundle = new Bundle();
                        abundle.putSerializable("sel_goods", bean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());
                        abundle.putString("flow_type", "101");
                        intent.putExtras(abundle);
                        startActivity(intent);
                    } else {
                        Toast.makeText(BargainMall_GoodsDetailSubActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onError(String message) {
                // Errors are shown as a toast, and the user stays on this screen.
                Toast.makeText(BargainMall_GoodsDetailSubActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onCheckedChanged(int curIndex) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so the share SDK receives the results of
        // activities it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
