/*
 * Shows one product with an image gallery, prices, an HTML description, a two-comment preview, and
 * a full comment list in an end-side drawer that can be filtered by rating and paged. init reads
 * goods_id from the intent, builds the views and starts the detail and comment requests, whose
 * callbacks fill the screen. goodsInfoBean is shared state: it starts empty, and until the detail
 * response replaces it, option picking and sharing return early. Clicks reach onViewClicked, and
 * the popups report back through handler, where 9001 submits the chosen spec and 911, 912, 913 and
 * 915 share. rvComments, currentCommentType and isLoadMore together hold the comment paging state.
 */
package com.bradano.yongchihui.activity.goods;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsCommentBean;
import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.action.bean.SubmitProductBean;
import com.bradano.action.bean.SubmitProductBean_POST;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.AnimalsUtil;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.common.weiget.PullToRefreshListener;
import com.bradano.common.weiget.PullToRefreshRecyclerView;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.order.OrderConfirmShopActivity;
import com.bradano.yongchihui.adapter.GoodDetailPagerAdapter;
import com.bradano.yongchihui.adapter.GoodsCommentAdapter;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.bradano.yongchihui.weiget.ObservableScrollView;
import com.bradano.yongchihui.weiget.SharePopuWindow;
import com.bradano.yongchihui.weiget.ShopPopWindow;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends NoTitleBaseActivity implements ObservableScrollView.ScrollViewListener {
    /**
     * Shows the comment count once the detail has loaded; tapping it opens the comment drawer.
     */
    @Bind(R.id.tv_comments_count)
    TextView tvCommentCount;
    /**
     * The comment drawer opens from its end side; in init, setDrawerLeftEdgeSize widens the zone
     * along its left edge where a drag can start.
     */
    @Bind(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    @Bind(R.id.layout_imageView)
    RelativeLayout imageView;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.status_bar)
    View statusBar;
    @Bind(R.id.comment_toolbar)
    Toolbar commentToolbar;
    @Bind(R.id.tablayout_comment)
    TabLayout tablayoutComment;
    /**
     * The drawer's comment list. Besides showing items, it keeps the current page and the total
     * page count that loadCommentList sends and that load-more checks.
     */
    @Bind(R.id.rv_comments)
    PullToRefreshRecyclerView rvComments;
    /**
     * The drawer panel; initCommentView stretches it to the full screen width.
     */
    @Bind(R.id.id_drawer)
    LinearLayout idDrawer;

    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_market_price)
    TextView tvMarketPrice;
    @Bind(R.id.tv_express_price)
    TextView tvExpressPrice;
    @Bind(R.id.tv_goods_comments)
    TextView tvGoodsComments;
    @Bind(R.id.tv_goods_sales)
    TextView tvGoodsSales;


    @Bind(R.id.layout_floor)
    ConstraintLayout layoutFloor;
    @Bind(R.id.img_home_icon)
    ImageView img_home_icon;
    @Bind(R.id.tv_home)
    TextView tvHome;


    /**
     * Its tag holds the collected state as an Integer, 1 for collected and 0 for not. fillViews
     * sets it, and both collect click cases read it and flip it.
     */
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
    /**
     * Total number of gallery images, written by fillViews.
     */
    @Bind(R.id.tv_pager_size)
    TextView tv_pager_size;
    /**
     * 1-based number of the gallery page in view.
     */
    @Bind(R.id.tv_pager_index)
    TextView tv_pager_index;

    @Bind(R.id.layout_srcoll_title)
    ConstraintLayout layout_srcoll_title;
    @Bind(R.id.layout_srcoll_share)
    LinearLayout layout_srcoll_share;
    @Bind(R.id.layout_srcoll_back)
    LinearLayout layout_srcoll_back;

    @Bind(R.id.cl_attribute)
    ConstraintLayout cl_attribute;

    @Bind(R.id.viewpager_goods_img)
    ViewPager viewpager_goods_img;
    private GoodDetailPagerAdapter goodDetailPagerAdapter;

    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.rv_product_page_comment)
    RecyclerView rvProductPageComment;

    /**
     * initWebView overwrites this with MyUtil.dip2px applied to 75, so the initial 75 lasts only
     * until init runs.
     */
    private int scrollHeight = 75;

    /**
     * Position of the selected rating tab, 0 to 3, sent as the comment request's type argument.
     */
    private int currentCommentType = 0; //默认全部评论

    /**
     * True only while the pending comment request came from load-more. fillCommentList then
     * appends instead of replacing, and a failure steps the page back.
     */
    private boolean isLoadMore = false;

    private GoodsCommentAdapter productPageCommentAdapter; // 商品详情页的rv公用的Adapter

    private GoodsCommentAdapter drawerlayoutCommentAdapter; // 侧滑页的rv公用的Adapter

    /**
     * init sets this to an empty bean, and the detail response replaces it whole.
     * chooseProductProperties and handler check getData() for null before reading it.
     */
    GoodsInfoBean goodsInfoBean;

    private GoodsActionImpl goodsAction;
    /**
     * Taken from the "goods_id" extra. It is "" when the extras lack that key and stays null when
     * the intent carries no extras at all.
     */
    private String goods_id;


    @Bind(R.id.goods_webview)
    WebView webView ; // tencent

    /**
     * One dialog is shared by the detail and comment requests, and every callback of both
     * dismisses it, so the first response to arrive hides it even if the other is still pending.
     */
    private LoadingDialog loadingDialog;


    /**
     * Required by ObservableScrollView.ScrollViewListener; scroll changes cause no action here.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    /**
     * Widens the distance from the drawer's left edge at which a drag starts opening it. It reads
     * DrawerLayout's private mLeftDragger, and that helper's private mEdgeSize, by reflection. It
     * then writes the larger of the current edge size and the given share of the display width. If
     * a lookup or access throws, the trace is printed and the edge size stays unchanged; a null
     * argument returns at once.
     */
    public static void setDrawerLeftEdgeSize(Activity activity, DrawerLayout drawerLayout, float displayWidthPercentage) {
        if (activity == null || drawerLayout == null) return;
        try {
            Field leftDraggerField = drawerLayout.getClass().getDeclaredField("mLeftDragger");
            leftDraggerField.setAccessible(true);
            ViewDragHelper leftDragger = (ViewDragHelper) leftDraggerField.get(drawerLayout);
            Field edgeSizeField = leftDragger.getClass().getDeclaredField("mEdgeSize");
            edgeSizeField.setAccessible(true);
            int edgeSize = edgeSizeField.getInt(leftDragger);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a 1080-pixel-wide display with 0.5 gives 540, so the drag zone becomes 540
            // pixels unless mEdgeSize was already larger; the int cast drops any fractional pixel.
            edgeSizeField.setInt(leftDragger, Math.max(edgeSize, (int) (dm.widthPixels * displayWidthPercentage)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Layout resource for the screen; it must contain every id the binder looks up.
     */
    @Override
    public int setLayout() {
        return R.layout.fm_goods_detail;
    }


    /**
     * Order matters here. initData creates goodsAction and loadingDialog, which loadData uses.
     * goodsInfoBean gets an empty bean so the getData() null checks never meet a null bean.
     * initCommentView sets up rvComments and the tabs before loadCommentList reads the page and
     * its callback writes the tab labels.
     */
    @Override
    public void init() {
        initData();
        goodsInfoBean = new GoodsInfoBean();
        // On API 21 and later the layout is drawn behind the status bar, with stable insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        setDrawerLeftEdgeSize(this, drawer_layout, 0.5f);

        initCommentView();
        initWebView("");
        initBanner("");
        loadData();
    }

    /**
     * A null extras bundle leaves goods_id null, and it is then passed to every request as is.
     */
    private void initData(){
        goodsAction = new GoodsActionImpl(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goods_id = bundle.getString("goods_id", "");
        }

        loadingDialog = DialogUtil.loadingDialog(this);
    }





    /**
     * 初始化评论相关的View
     */
    private void initCommentView() {
        // The cast requires idDrawer to be a direct child of the DrawerLayout. Its width becomes
        // BaseApplication.screenWidth, so the open drawer covers the screen.
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) idDrawer.getLayoutParams();
        layoutParams.width = BaseApplication.screenWidth;
        idDrawer.setLayoutParams(layoutParams);
        //tablayout
        tablayoutComment.addTab(tablayoutComment.newTab().setText("全部\n0"));
        tablayoutComment.addTab(tablayoutComment.newTab().setText("好评\n0"));
        tablayoutComment.addTab(tablayoutComment.newTab().setText("中评\n0"));
        tablayoutComment.addTab(tablayoutComment.newTab().setText("差评\n0"));
        // Tab positions 0 to 3 are all, positive, neutral and negative, and the position is sent
        // as the comment type. Each label shows its count after a newline, 0 until fillCommentList
        // replaces it. The listener is added after the tabs, so selecting the first tab
        // automatically when it is added triggers no request; loadData makes the first one.
        tablayoutComment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Another type starts again from its first page and replaces the list.
                currentCommentType = tab.getPosition();
                rvComments.turnFirstPage();
                isLoadMore = false;
                loadCommentList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        /*******************************************初始化侧滑页的评论列表 ******************************************************************/
        commentToolbar.setTitle(getString(R.string.goods_comment));
        commentToolbar.setTitleTextColor(Color.BLACK);
        commentToolbar.setNavigationIcon(R.drawable.back_icon_black_35dp);
        // The back arrow closes the drawer instead of leaving the screen.
        commentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer_layout.closeDrawers();
            }
        });

        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line),
                getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        rvComments.setPullRefreshEnabled(true);
        // Pull-down starts again at page one and replaces the list. Load-more sends a request only
        // when turnNextPage reports a next page, and otherwise does nothing.
        rvComments.setPullToRefreshListener(new PullToRefreshListener() {
            @Override
            public void onRefresh() {
                rvComments.turnFirstPage();
                isLoadMore = false;
                loadCommentList();
            }

            @Override
            public void onLoadMore() {
                if (rvComments.turnNextPage()) {
                    isLoadMore = true;
                    loadCommentList();
                }
            }
        });
        // Starts with no data; fillCommentList fills it through updatalist or addDatas.
        drawerlayoutCommentAdapter = new GoodsCommentAdapter(this, R.layout.item_comment, null);
        rvComments.setAdapter(drawerlayoutCommentAdapter);
        /*******************************************init comment rv ******************************************************************/
        rvProductPageComment.setNestedScrollingEnabled(false);
        // Nested scrolling is off, so this preview list moves with the page's ScrollView instead
        // of scrolling on its own.
        rvProductPageComment.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line),
                new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        // This is a separate adapter instance from the drawer list, since this one shows at most
        // two comments.
        productPageCommentAdapter = new GoodsCommentAdapter(this, R.layout.item_comment, null);
        rvProductPageComment.setAdapter(productPageCommentAdapter);


    }

    /**
     * Keeps the gallery's page counter in step with swiping. ViewPager pages are 0-based, so
     * selecting index 2 in a five-image gallery shows 3 next to the total of 5.
     */
    private void initBanner(String msg) {
        viewpager_goods_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                tv_pager_index.setText("" + (i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    WebViewUtil webViewUtil;
    /**
     * Hands the WebView to WebViewUtil for its settings, then sets scrollHeight in pixels.
     */
    private void initWebView(String msg) {
        webViewUtil = new WebViewUtil(this, webView);
        webViewUtil.setWebView();
        scrollHeight = MyUtil.dip2px(this,75);
    }

    public boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // Scans the whole list from getInstalledPackages(0) and returns true on the first name
        // that matches, ignoring case. A null packageName matches nothing, so the result is false.
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    /**
     * Every click the binder forwards lands here and is dispatched on the view id. The popup paths
     * pass quick as "0" for the option row and for add-to-cart, and as "1" for buy-now. That value
     * later decides in submit_product whether the result opens checkout.
     */
    @OnClick({R.id.tv_comments_count, R.id.img_home_icon,R.id.img_cart_icon, R.id.tv_cart, R.id.tv_buy_now, R.id.tv_add_cart
            ,R.id.tv_home, R.id.img_collect_icon, R.id.tv_collect, R.id.layout_srcoll_share, R.id.layout_srcoll_back
            ,R.id.cl_attribute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_attribute:
                chooseProductProperties(view, "0");
                break;
            case R.id.tv_add_cart:  // 添加到购物车
                chooseProductProperties(view, "0");
                break;

            case R.id.tv_cart: //购物车
                // The cart needs a signed-in user; otherwise only a toast is shown.
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                } else {
                    openActivity(ShopCartActivity.class);
                }
                break;

            case R.id.img_cart_icon: //购物车
                if (!LoginUtil.isLogin(this)) {
                    showToast(getString(R.string.please_login));
                } else {
                    openActivity(ShopCartActivity.class);
                }
                break;
            case R.id.tv_buy_now:  //立即购买
                chooseProductProperties(view, "1");
                break;
            case R.id.tv_comments_count: // 打开评论侧滑页
                // Opens the comment drawer from the end side, animated.
                drawer_layout.openDrawer(Gravity.END, true);
                break;


            case R.id.img_home_icon: //回到主页
                ActivityManager.getInstance().pushActivityTop(MainActivity.class);

                break;

            case R.id.tv_home:
                ActivityManager.getInstance().pushActivityTop(MainActivity.class);
                break;
            case R.id.img_collect_icon: //切换收藏状态
                // Optimistic toggle: the icon flips before the request and is restored from
                // collected if the request fails. Example: tag 0 becomes 1, with
                // goods_collect_icon2 and the scale animation; if addCollect then errors, the tag
                // goes back to 0 and the icon to goods_collect_icon.
                int collected = (int) view.getTag();
                if (LoginUtil.isLogin(this)) {
                    if(collected == 1){
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    }else {
                        imgCollectIcon.setTag(1);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
                        AnimalsUtil.setScalse(imgCollectIcon);
                    }
                    // The same addCollect call is made in both directions. On success, a broadcast
                    // with the action set below goes out, with no extras.
                    goodsAction.addCollect(BaseApplication.user_id, goods_id).setiRequestListener(new RequestBean.IRequestListener() {
                        @Override
                        public void onSuccess(String message, Object data) {
                            Intent intent = new Intent();
                            intent.setAction("com.bradano.hunuomall");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onError(String message) {
                            imgCollectIcon.setTag(collected);
                            imgCollectIcon.setImageResource(collected == 1 ? R.mipmap.goods_collect_icon2 : R.mipmap.goods_collect_icon);
                            showToast(message);
                        }

                        @Override
                        public void onFailure(int code, String error) {
                            // Failure reuses onError, so in both cases the icon is restored and a
                            // toast is shown.
                            onError(error);
                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }

                break;
            case R.id.tv_collect: //切换收藏状态
                // The text label reads and writes the icon's tag, not its own, so the icon and the
                // label share one collected state.
                int collected1 = (int) imgCollectIcon.getTag();
                if (LoginUtil.isLogin(this)) {
                    if(collected1 == 1){
                        imgCollectIcon.setTag(0);
                        imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
                    }else {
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
                        public void onError(String message) {
                            imgCollectIcon.setTag(collected1);
                            imgCollectIcon.setImageResource(collected1 == 1 ? R.mipmap.goods_collect_icon2 : R.mipmap.goods_collect_icon);
                            showToast(message);
                        }

                        @Override
                        public void onFailure(int code, String error) {
                            onError(error);
                        }
                    });
                } else {
                    showToast(getString(R.string.please_login));
                }
                break;
            case R.id.layout_srcoll_back:
                finish();
                break;
            case R.id.layout_srcoll_share:
                // The window dims to half opacity while the share popup is up, and the dismiss
                // listener puts it back to full. The popup gets handler, whose 911, 912, 913 and
                // 915 branches perform the share.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                getWindow().setAttributes(lp);
                SharePopuWindow sharePopuWindow = new SharePopuWindow(this, handler);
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
        }
    }

    /**
     * Does nothing until goodsInfoBean.getData() is set, that is, product info has loaded. The
     * popup receives the handler, which is given quick, order_number and spec under message 9001.
     */
    private void chooseProductProperties(View view, String quick) {
        if (goodsInfoBean.getData() == null) {
            return;
        }
        // Dims the window while the option popup is open; the dismiss listener below restores full
        // opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //传递GoodInfo对象进去
        GoodsBean goodsBean = new GoodsBean();
        // Only the number, name, id and properties are copied into the bean the popup receives.
        goodsBean.setGoods_number(goodsInfoBean.getData().getGoods_number());
        goodsBean.setGoods_name(goodsInfoBean.getData().getGoods_name());
        goodsBean.setGoods_id(goodsInfoBean.getData().getGoods_id());
        goodsBean.setProperties(goodsInfoBean.getData().getProperties());
        ShopPopWindow sharePopuWindow = new ShopPopWindow(this, handler, goodsBean, quick, "");
        sharePopuWindow.setShopPop_goodNums(goodsBean.getGoods_number());
        // The image path from the detail response gets the shop's base URL in front, and the price
        // gets a yen sign, before they reach the popup.
        sharePopuWindow.setShopPop_img("https://shop.example/"+goodsInfoBean.getData().getGoods_img());
        sharePopuWindow.setShopPop_price("¥"+goodsInfoBean.getData().getShop_price());
        sharePopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        sharePopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
    /**
     * Built when the activity is constructed, so its messages run on that thread's looper, which
     * for an activity is the main thread. Message 9001 is checked before the getData() test; the
     * share codes after it need the detail data.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9001) {
                Bundle bundle = msg.getData();
                // quick and order_number fall back to "" when absent, and spec is null if the
                // bundle has no such list.
                String quickOrAddCart = bundle.getString("quick", "");
                String order_number = bundle.getString("order_number", "");
                ArrayList<String> speclist = bundle.getStringArrayList("spec");
                submit_product(quickOrAddCart, order_number, speclist);
            }
            // The share messages below need the detail response.
            if (goodsInfoBean.getData() == null) {
                return;
            }
            if (msg.what == 915) {//朋友圈
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            if (msg.what == 911) { //微信好友
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            if (msg.what == 912) {//QQ
                // A stored user id adds "/u/" plus that id to the share link, so for user id 42
                // the link ends in the goods id followed by "/u/42".
                String uid = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    String userId = new ShareUtil(activity).GetContent("userid");
                    if(userId!=null&&!TextUtils.isEmpty(userId)){
                        uid = "/u/"+userId;
                    }
                }
                UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id()+uid);
                if(goodsInfoBean.getData().getGoods_name()!=null){
                    web.setTitle(getString(R.string.app_name)+" - "+goodsInfoBean.getData().getGoods_name());
                }else{
                    web.setTitle(getString(R.string.app_name));
                }

                if(goodsInfoBean.getData().getGoods_thumb()!=null){
                    if(goodsInfoBean.getData().getGoods_thumb().contains("https://")){
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    }else if(goodsInfoBean.getData().getGoods_thumb().contains("http://")){
                        web.setThumb(new UMImage(activity, goodsInfoBean.getData().getGoods_thumb()));
                    }else{
                        web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_thumb()));
                    }
                }

                web.setDescription(goodsInfoBean.getData().getGoods_name());
                // On API 23 and later the permission request is made and the share starts at once.
                // requestPermissions does not block, so the share does not wait for the user's
                // answer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
            }

            // The Weibo branch builds the link the same way but always uses goods_img with the
            // base URL for the thumbnail.
            if (msg.what == 913) { //微博
                String uid = "";
                if (!TextUtils.isEmpty(new ShareUtil(activity).GetContent("userid"))) {
                    String userId = new ShareUtil(activity).GetContent("userid");
                    if(userId!=null&&!TextUtils.isEmpty(userId)){
                        uid = "/u/"+userId;
                    }
                }

                UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/" + goodsInfoBean.getData().getGoods_id()+uid);
                if(goodsInfoBean.getData().getGoods_name()!=null){
                    web.setTitle(getString(R.string.app_name)+" - "+goodsInfoBean.getData().getGoods_name());
                }else{
                    web.setTitle(getString(R.string.app_name));
                }
                web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_img()));
                web.setDescription(goodsInfoBean.getData().getGoods_name());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS};
                    ActivityCompat.requestPermissions(activity, mPermissionList, 123);
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(web)
                        .setCallback(umShareListener).share();
            }
        }
    };
    /**
     * Shares to the given WeChat target: 911 sends to friends and 915 to moments. Unlike the QQ
     * and Weibo branches, the link has no user suffix. The caller's getData() check keeps this
     * from reading a product that has not loaded.
     */
    private void shareTo(SHARE_MEDIA shareMedia) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(GoodsDetailActivity.this, mPermissionList, 123);
        }

        UMWeb web = new UMWeb("https://shop.example/goods/details/goods_id/"+goodsInfoBean.getData().getGoods_id());
        if(goodsInfoBean.getData().getGoods_name()!=null){
            web.setTitle(getString(R.string.app_name)+" - "+goodsInfoBean.getData().getGoods_name());
        }else{
            web.setTitle(getString(R.string.app_name));
        }
        web.setThumb(new UMImage(activity, "https://shop.example/" + goodsInfoBean.getData().getGoods_img()));
        web.setDescription(goodsInfoBean.getData().getGoods_name());
        ShareAction shareAction = new ShareAction(GoodsDetailActivity.this);
        shareAction.setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(umShareListener).share();
    }

    /**
     * Share outcomes are only logged; a cancel does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("start", "platform" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.d("plat", "platform" + share_media);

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
     * Starts the detail request, then the comment request for the current page and tab.
     */
    @Override
    public void loadData() {
        loadProductInfo();
        loadCommentList();
    }

    /**
     * Sends BaseApplication.user_id with the request. On success the response replaces
     * goodsInfoBean and fills the screen. On error goodsInfoBean keeps its empty bean, so the
     * option popup and sharing stay inactive.
     */
    private void loadProductInfo() {
        loadingDialog.show();
        String user_id = BaseApplication.user_id;
        goodsAction.goods_detail_info_get(user_id, goods_id, "", "", "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object o) {
                if (loadingDialog != null) loadingDialog.dismiss();
                goodsInfoBean = (GoodsInfoBean) o;
                fillViews(goodsInfoBean);
            }

            @Override
            public void onError(String errorMsg) {
                if (loadingDialog != null) loadingDialog.dismiss();
                Toast.makeText(GoodsDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The page comes from rvComments and the type from currentCommentType, both sent as strings.
     * If rvComments reports page 2 while the negative tab is selected, they are "2" and "3".
     */
    private void loadCommentList() {
        loadingDialog.show();
        goodsAction.goods_comment_list_get(goods_id, BaseApplication.user_id, "", String.valueOf(rvComments.getPage())
                , "", String.valueOf(currentCommentType), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object o) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        GoodsCommentBean commentBean = (GoodsCommentBean) o;
                        // The total page count must be set before paging continues, so that
                        // turnNextPage can tell when it has reached the end. A single page or none
                        // turns off load-more, and more pages turn it on again.
                        rvComments.setTotalPage(commentBean.getData().getPager().getPage_count());
                        // Both the refresh indicator and the load-more indicator are stopped,
                        // whichever one started the request.
                        rvComments.setRefreshComplete();
                        rvComments.stopLoadMore();
                        if (commentBean.getData().getPager().getPage_count() <= 1) {
                            rvComments.setLoadingMoreEnabled(false);
                        } else {
                            rvComments.setLoadingMoreEnabled(true);
                        }
                        fillCommentList(commentBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if (loadingDialog != null) loadingDialog.dismiss();
                        // A failed page is asked for again on the next load-more.
                        rvComments.setRefreshComplete();
                        rvComments.stopLoadMore();
                        // Load-more advanced the page before asking, so a failure steps it back. A
                        // refresh or a tab change is already on the first page and stays there.
                        if (isLoadMore) rvComments.turnPreviousPage();
                        Toast.makeText(GoodsDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reads getData() and its gallery list without null checks, so the response must carry both. A
     * new pager adapter replaces any earlier one.
     */
    private void fillViews(GoodsInfoBean goodsInfoBean) {
        //轮播图
        goodDetailPagerAdapter = new GoodDetailPagerAdapter(this, goodsInfoBean.getData().getGoods_gallery(), true);
        viewpager_goods_img.setAdapter(goodDetailPagerAdapter);
        // The new adapter starts on its first image, so the counter restarts at 1 to match; the
        // total is the gallery size.
        tv_pager_index.setText("1");
        tv_pager_size.setText(String.valueOf(goodsInfoBean.getData().getGoods_gallery().size()));
        //商品
        tvGoodsName.setText(goodsInfoBean.getData().getGoods_name());
        // Sales, prices and the comment count are written with the prefixes shown; the market
        // price also goes through MyUtil.setTextLine.
        tvGoodsSales.setText("销量："+goodsInfoBean.getData().getSelled_count());
        tvGoodsPrice.setText("￥"+goodsInfoBean.getData().getShop_price());
        tvMarketPrice.setText("￥"+goodsInfoBean.getData().getMarket_price());
        MyUtil.setTextLine(tvMarketPrice);
        tvExpressPrice.setText(goodsInfoBean.getData().getShipping_str());
        tvGoodsComments.setText("评价："+goodsInfoBean.getData().getComment_count());
        tvCommentCount.setText("商品评论（"+goodsInfoBean.getData().getComment_count()+"）");
        //详情
        webView.loadDataWithBaseURL(null, WebViewUtil.getNewContent(goodsInfoBean.getData().getGoods_desc()), "text/html", "UTF-8", null);
        // Only an is_collected of exactly "0" shows the item as not collected. A null or any other
        // value, such as "1" or "", gives tag 1 and the filled icon.
        if (goodsInfoBean.getData().getIs_collected() != null && goodsInfoBean.getData().getIs_collected().equals("0")){
            imgCollectIcon.setTag(0);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon);
        }else{
            imgCollectIcon.setTag(1);
            imgCollectIcon.setImageResource(R.mipmap.goods_collect_icon2);
        }
    }

    /**
     * Each response rewrites the four tab counts, in tab order, from rank_total, rank_a, rank_b
     * and rank_c. It then replaces or appends to the drawer list depending on isLoadMore.
     */
    private void fillCommentList(GoodsCommentBean goodsCommentBean) {
        tablayoutComment.getTabAt(0).setText("全部\n" + goodsCommentBean.getData().getRank_num().getRank_total());
        tablayoutComment.getTabAt(1).setText("好评\n" + goodsCommentBean.getData().getRank_num().getRank_a());
        tablayoutComment.getTabAt(2).setText("中评\n" + goodsCommentBean.getData().getRank_num().getRank_b());
        tablayoutComment.getTabAt(3).setText("差评\n" + goodsCommentBean.getData().getRank_num().getRank_c());
        if (isLoadMore) {
            drawerlayoutCommentAdapter.addDatas(goodsCommentBean.getData().getComment_list());
        } else {
            drawerlayoutCommentAdapter.updatalist(goodsCommentBean.getData().getComment_list());
        }

        //product page rv
        //商品详情页面只展示前两条评论

        List<GoodsCommentBean.DataBean.CommentListBean> list = new ArrayList<>();
        // Copies at most the first two comments of this response. Since every response runs
        // through here, the preview follows the latest page and tab; for example, after page 2
        // loads it shows page 2's first two comments.
        for (GoodsCommentBean.DataBean.CommentListBean bean : goodsCommentBean.getData().getComment_list()) {
            if (list.size() == 2)
                break;
            list.add(bean);
        }
        productPageCommentAdapter.updatalist(list);
    }


    /**
     * When not signed in, the login screen opens with a callback that repeats this call with the
     * same arguments. When signed in, the choice is wrapped in a post bean with parent "0",
     * serialized to JSON with Gson, and sent with the user id.
     */
    private void submit_product(String quick, String order_number, List<String> spec) {
        if (!LoginUtil.isLogin(this)) {
            LoginUtil.openLoginActivity(this, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                @Override
                public void login() {
                    submit_product(quick, order_number, spec);
                }
            });
        } else {
            SubmitProductBean_POST productBean_post = new SubmitProductBean_POST();
            productBean_post.setGoods_id(goods_id);
            productBean_post.setQuick(quick);
            productBean_post.setNumber(order_number);
            productBean_post.setSpec(spec);
            productBean_post.setParent("0");
            Gson gson = new Gson();
            String str_post = gson.toJson(productBean_post);
            // This loading dialog is separate from loadingDialog and is dismissed in both
            // callbacks.
            Dialog dialog = DialogUtil.loadingDialog(this);
            dialog.show();
            goodsAction.submit_product_post(BaseApplication.user_id, str_post, new ActionCallbackListener() {
                @Override
                public void onSuccess(Object o) {
                    // For buy-now ("1"), the rec_id of the first goods entry of the first supplier
                    // goes to the order confirmation screen as "sel_goods". If either list is null
                    // or empty, the server message is toasted instead. For add-to-cart, the
                    // message is always toasted.
                    if (TextUtils.equals(quick, "1")) {
                        SubmitProductBean submitProductBean = (SubmitProductBean) o;

                        if (submitProductBean.getData().getSupplier_list() != null
                                && submitProductBean.getData().getSupplier_list().size() > 0
                                && submitProductBean.getData().getSupplier_list().get(0).getGoods_list() != null
                                && submitProductBean.getData().getSupplier_list().get(0).getGoods_list().size() > 0) {
                            Intent intent = new Intent(GoodsDetailActivity.this, OrderConfirmShopActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("sel_goods"
                                    , submitProductBean.getData().getSupplier_list().get(0).getGoods_list().get(0).getRec_id());
                            //成功提交跳转到订单确认页面
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Toast.makeText(GoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        SubmitProductBean submitProductBean = (SubmitProductBean) o;
                        Toast.makeText(GoodsDetailActivity.this, submitProductBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                }

                @Override
                public void onError(String errorMsg) {
                    Toast.makeText(GoodsDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                }
            });
        }
    }

    /**
     * Destroys the WebView, if it was bound, before the base class's onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    /**
     * Holds a title, an int logo, and the package and activity names; the constructor takes them
     * in a different order from the field declarations.
     */
    private class ShareItem {
        String packageName;
        String activityName;
        String title;
        int logo;

        public ShareItem(String title, int logo, String activityName, String packageName) {
            this.title = title;
            this.logo = logo;
            this.activityName = activityName;
            this.packageName = packageName;
        }

    }
}
