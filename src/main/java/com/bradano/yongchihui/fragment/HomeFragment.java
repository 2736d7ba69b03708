/*
 * Builds the shop home screen from server data and routes the taps and QR scans made on it.
 * loadData fetches the home payload and fills the banner, icon grid, ad grids and product floors.
 * Only after that succeeds does it request the ZeroYuan section and the seckill acts, whose tabs
 * choose which act's countdown and goods are shown. Pull-to-refresh, the network check and a
 * broadcast receiver registered in init and removed in onDestroy all lead to loadData. EventBus
 * events set the unread badge or open a share popup whose Handler builds the shared link, and
 * onActivityResult maps scanned text to a screen.
 */
package com.bradano.yongchihui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.bradano.RetrofitHttpApi.bean.SpikeGoodBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.BannerBean;
import com.bradano.action.bean.Home;
import com.bradano.action.bean.IndexBean;
import com.bradano.action.bean.Product;
import com.bradano.action.bean.ZeroYuanPurchaseHomeDateBean;
import com.bradano.action.impl.IndexActionImpl;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyTime;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.SystemHelper;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.autoscrollviewpager.AutoScrollViewPager;
import com.bradano.common.weiget.viewpagerindicator.CirclePageIndicator;
import com.bradano.imk.ImMainActivity;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.WebViewActivity;
import com.bradano.yongchihui.activity.balance.MyBalanceActivity;
import com.bradano.yongchihui.activity.goods.Bargain.BargainGoodsListActivity;
import com.bradano.yongchihui.activity.goods.Bargain.BargainMall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.Bargain.BargainMall_GoodsDetailSubActivity;
import com.bradano.yongchihui.activity.goods.GoodsListActivity;
import com.bradano.yongchihui.activity.goods.Group.GroupMallGoodsListActivity;
import com.bradano.yongchihui.activity.goods.Group.GroupMall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.NewExclusive.NewExclusiveIndexActivity;
import com.bradano.yongchihui.activity.goods.SearchProductActivity;
import com.bradano.yongchihui.activity.goods.Spike.SpikeGoodsListActivity;
import com.bradano.yongchihui.activity.goods.TypeGoodsClassifyActivity;
import com.bradano.yongchihui.activity.goods.TypeGoodsClassifyActivity2;
import com.bradano.yongchihui.activity.goods.VirtualProduct.VirtualMallGoodsListActivity;
import com.bradano.yongchihui.activity.goods.ZeroYuanShop.ZeroYuanMall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.ZeroYuanShop.ZeroYuanShopIndexActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.ArticleActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.activity.mine.MyCollectionActivity;
import com.bradano.yongchihui.activity.mine.MyQuansActivity;
import com.bradano.yongchihui.activity.mine.MyRecommendActivity;
import com.bradano.yongchihui.activity.mine.MyVipActivity;
import com.bradano.yongchihui.activity.order.MyOrderActivity;
import com.bradano.yongchihui.activity.points.PointsGoodsListActivity;
import com.bradano.yongchihui.activity.setting.HelpCenterActivity;
import com.bradano.yongchihui.activity.setting.MerchantEntryActivity;
import com.bradano.yongchihui.activity.setting.SettingActivity;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.bradano.yongchihui.adapter.HomeAdsAdapter;
import com.bradano.yongchihui.adapter.HomeSpikeGoodListRVAdapter;
import com.bradano.yongchihui.adapter.HomeTypeAdapter;
import com.bradano.yongchihui.adapter.HomeZeroYuanGoodsListAdapter;
import com.bradano.yongchihui.adapter.Home_AutoPagerAdapter;
import com.bradano.yongchihui.adapter.HomefloorAdapter;
import com.bradano.yongchihui.myinterface.ICutoverPage;
import com.bradano.yongchihui.uitls.AndroidTool;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalVerGLRVDecoration;
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView;
import com.bradano.yongchihui.weiget.SharePopuWindow;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    /**
     * Request code used when the scanner is started and checked again in onActivityResult, so the
     * two uses must stay equal.
     */
    public static int REQUEST_CODE_SCAN = 111;
    /**
     * Same value as Activity.RESULT_OK (-1). The scanner's result code must equal it before the
     * scanned text is read.
     */
    private static final int RESULT_OK = -1;

    /**
     * The bound fields are package-private because HomeFragment$$ViewBinder, in the same package,
     * assigns them directly. A private field would break that class.
     */
    @Bind(R.id.tv_data_hit)
    TextView tv_data_hit;
    @Bind(R.id.common_iv_logo)
    LinearLayout commonIvLogo;
    @Bind(R.id.home_search_tv_title)
    TextView homeSearchTvTitle;
    @Bind(R.id.home_search_tv_layout)
    FrameLayout homeSearchTvLayout;
    @Bind(R.id.layout_home_message)
    RelativeLayout layout_home_message;
    @Bind(R.id.img_message)
    ImageView imgMessage;
    @Bind(R.id.home_viewpager)
    AutoScrollViewPager homeViewpager;
    @Bind(R.id.home_indicator)
    CirclePageIndicator homeIndicator;
    @Bind(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @Bind(R.id.types_recyclerview)
    RecyclerView typesRecyclerview;
    @Bind(R.id.home_listview)
    RecyclerView homeListview;
    @Bind(R.id.rv_goods_ad)
    RecyclerView rv_goods_ad;
    @Bind(R.id.rv_goods_ad2)
    RecyclerView rv_goods_ad2;
    @Bind(R.id.tv_message_num)
    TextView tv_message_num;
    @Bind(R.id.RVSpike)
    RecyclerView RVSpike;
    @Bind(R.id.ll_spike_floor)
    LinearLayout llSpikeFloor;
    /**
     * Holds one tab per seckill act in list order. The tab listener in initView turns a tab
     * position into an index into SpikeGoodlistBeans.
     */
    @Bind(R.id.tl)
    TabLayout tl;
    @Bind(R.id.tv_spike_hit)
    TextView TvSpikeHit;
    /**
     * Countdown for the selected seckill act. initSpikeGoods stops it before giving it a new time.
     */
    @Bind(R.id.tv_endHint)
    CountDownView tvEndHint;
    @Bind(R.id.iv_spike_ad)
    ImageView iv_spike_ad;
    @Bind(R.id.iv_zero_yuan_ad)
    ImageView iv_zero_yuan_ad;
    @Bind(R.id.rv_zero_yuan)
    RecyclerView rv_zero_yuan;
    @Bind(R.id.tv_scan)
    TextView tv_scan;
    @Bind(R.id.ll_item)
    LinearLayout ll_item;
    @Bind(R.id.ll_zero_yuan_purchase)
    LinearLayout ll_zero_yuan_purchase;
    @Bind(R.id.rl_zero_yuan_purchase)
    RelativeLayout rl_zero_yuan_purchase;
    /**
     * Its refresh callback calls loadData, and loadData's success and error callbacks end the
     * refresh.
     */
    @Bind(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.img_home_logo)
    ImageView img_home_logo;
    @Bind(R.id.tv_home_logo)
    TextView tv_home_logo;

    /**
     * Most adapters are created on the first data and afterwards only get new lists.
     * autoPagerAdapter and homeflooradapter are instead replaced on every load.
     */
    private HomeTypeAdapter homeTypeAdapter;
    private Home_AutoPagerAdapter autoPagerAdapter;
    private HomeAdsAdapter homeAdsadapter;
    private HomeAdsAdapter homeAdsadapter2;
    private HomefloorAdapter homeflooradapter;
    private HomeSpikeGoodListRVAdapter homeSpikeGoodListRVAdapter;
    private HomeZeroYuanGoodsListAdapter homeZeroYuanGoodsListAdapter;
    private ZeroYuanPurchaseHomeDateBean zeroYuanPurchaseHomeDateBean;
    /**
     * The seckill acts from the last successful response. Tab i shows element i, so tabs are added
     * in the same order as this list.
     */
    private List<SpikeGoodBean.DataBean.ListBean> SpikeGoodlistBeans;
    private List<String> list_title;
    /**
     * True until the first loadData. Only that first call shows the loading dialog; later reloads
     * show only the pull-to-refresh indicator.
     */
    private boolean isFirst = true;

    private Home homeBean;
    private IndexBean indexBean;
    private IndexActionImpl indexAction;
    /**
     * Retrofit service used only for the seckill list. It is created in init before any request
     * can run.
     */
    private RetrofitHttpService retrofitHttpService;
    private com.bradano.common.utils.ShareUtil shareUtil;
    /**
     * Position of the selected seckill tab, written by the tab listener before the matching act is
     * shown.
     */
    private int index = 0;
    /**
     * The host activity, cast in onCreateView. initJumpTypes uses it to switch the host's page for
     * banner types 3 and 4.
     */
    private ICutoverPage cutoverPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fm_home, container, false);
        // Fills the @Bind fields through HomeFragment$$ViewBinder. They stay valid until
        // ButterKnife.unbind in onDestroyView.
        ButterKnife.bind(this, view);
        // The host must implement ICutoverPage, or this cast throws ClassCastException.
        cutoverPage = (ICutoverPage) getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the bound views, so it must run after onCreateView, and onActivityCreated is
        // called after it.
        init();
    }

    @Override
    public void init() {
        // The service, ShareUtil and IndexActionImpl must exist before loadData runs. initView
        // must also run first, because it creates the lists and listeners that the data callbacks
        // fill.
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        shareUtil = new com.bradano.common.utils.ShareUtil(getActivity());
        indexAction = new IndexActionImpl(getActivity());
        initView();
        // The receiver handles two app broadcasts and connectivity changes. onDestroy unregisters
        // it, and that call pairs with this registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bradano.hunuomall");
        filter.addAction("com.bradano.Tohome");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(receiver, filter);

        // With no network the first load is skipped. A later CONNECTIVITY_CHANGE broadcast or a
        // pull-to-refresh starts it instead.
        if (SystemHelper.checkNewWork(getActivity())) {
            loadData(); // 加载首页其他数据
        }
    }

    /**
     * "com.bradano.Tohome" asks the host, cast to MainActivity, to switch to page "0". A
     * connectivity change reloads only while the app is in the foreground. Any other registered
     * action, which here means "com.bradano.hunuomall", always reloads.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.bradano.Tohome")) {
                ((MainActivity) getActivity()).cutoverPage("0");
            } else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // Connectivity changes that arrive while ActivityManager reports the app in the
                // background do not reload.
                if (ActivityManager.getInstance().appInForeground()) {
                    loadData(); // 加载首页其他数据
                }

            } else {
                loadData();  // 加载首页其他数据
            }
        }
    };

    private void initView() {
        // Both lists are created here, before any loadData, because initViewData and initJumpTypes
        // call clear, addAll and size on seckillBannerBeanList without a null check.
        list_title = new ArrayList<>();
        seckillBannerBeanList = new ArrayList<>();
        // One divider of spacing_line height in grey_f6 between seckill rows. It is added only
        // here, once per init, so reloads do not stack dividers.
        RVSpike.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_line), new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.grey_f6))));
        // The seckill list itself never scrolls vertically, which leaves scrolling to the
        // enclosing layout.
        LinearLayoutManager spikeLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RVSpike.setLayoutManager(spikeLayoutManager);
        // Only pull-down refresh is used, so load-more is switched off and loadMore is empty.
        pullToRefreshLayout.setCanLoadMore(false);
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadData();
            }

            @Override
            public void loadMore() {

            }
        });
        tl.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl.setTabGravity(TabLayout.GRAVITY_CENTER);
        tl.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes SpikeGoodlistBeans directly. The guard covers tab
                // events before the first seckill response or after an empty one.
                index = tab.getPosition();
                if (SpikeGoodlistBeans != null && SpikeGoodlistBeans.size() > 0) {
                    initSpikeGoods(SpikeGoodlistBeans.get(index));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initGoodsAds(List<BannerBean> floors) {
        // The first call builds the two-column grid, its 10dp Bg_gray spacing and the adapter.
        // Later calls only replace the list, so the decoration is not added again on each reload.
        if (homeAdsadapter == null) {
            homeAdsadapter = new HomeAdsAdapter(getActivity(), R.layout.item_homes_ads, floors);
            rv_goods_ad.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rv_goods_ad.addItemDecoration(new NormalVerGLRVDecoration(MyUtil.dip2px(getActivity(), 10), new ColorDrawable(getResources().getColor(R.color.Bg_gray))));
            rv_goods_ad.setAdapter(homeAdsadapter);
            // Nested scrolling is off so the grid moves with the outer page instead of scrolling
            // on its own.
            rv_goods_ad.setNestedScrollingEnabled(false);
        } else {
            homeAdsadapter.updatalist(floors);
        }
    }

    private void initGoodsAds2(List<BannerBean> floors) {
        // Same pattern as initGoodsAds for the second ad block. It has its own adapter field so
        // the two grids update independently.
        if (homeAdsadapter2 == null) {
            homeAdsadapter2 = new HomeAdsAdapter(getActivity(), R.layout.item_homes_ads, floors);
            rv_goods_ad2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rv_goods_ad2.addItemDecoration(new NormalVerGLRVDecoration(MyUtil.dip2px(getActivity(), 10), new ColorDrawable(getResources().getColor(R.color.Bg_gray))));
            rv_goods_ad2.setAdapter(homeAdsadapter2);
            rv_goods_ad2.setNestedScrollingEnabled(false);
        } else {
            homeAdsadapter2.updatalist(floors);
        }

    }

    private void initGoodsLists(List<Product> floors) {
        // Unlike the other sections, every load sets a new adapter and layout manager, so the
        // product floors are rebuilt from scratch on each refresh.
        homeflooradapter = new HomefloorAdapter(getActivity(), R.layout.item_home_floors, floors);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeListview.setLayoutManager(layoutManager);
        homeListview.setAdapter(homeflooradapter);
    }

    private void initTypes(Home.DataBean.HeadBean head) {
        // getIcon() supplies the icons, laid out five per row. Later loads reuse the adapter
        // through updatalist.
        List<Home.DataBean.HeadBean.IconBean> icons = head.getIcon();
        if (homeTypeAdapter == null) {
            homeTypeAdapter = new HomeTypeAdapter(getActivity(), R.layout.item_home_type, icons);
            typesRecyclerview.setAdapter(homeTypeAdapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
            typesRecyclerview.setLayoutManager(gridLayoutManager);
            typesRecyclerview.setNestedScrollingEnabled(false);
        } else {
            homeTypeAdapter.updatalist(icons);
        }
    }

    @Override
    public void loadData() {
        // A dialog is created on every call but shown only on the first. On later calls, dismiss
        // acts on a dialog that was never shown.
        final Dialog dialog = DialogUtil.loadingDialog(getActivity());
        if (isFirst) {
            isFirst = false;
            dialog.show();
        }

        indexAction.getHome(this.getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // The dialog and both refresh indicators are cleared first, so the indicator stops
                // even when the views are already unbound.
                dialog.dismiss();
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                }
                // pullToRefreshLayout is null after onDestroyView has run ButterKnife.unbind. A
                // response that arrives after that is dropped rather than written into unbound
                // views.
                if (pullToRefreshLayout == null) {
                    return;
                }
                Home home = (Home) data;
                homeBean = home;
                // homeBean keeps the last payload. The ZeroYuan and seckill requests below start
                // only after this success, so a failed home load leaves those sections showing
                // their previous data.
                initViewData(home);

                //0元购数据
                zeroYuanPurchaseDate();
                //秒杀楼层
                newSeckillData();
            }

            @Override
            public void onError(String errorEvent) {
                // On error only the indicators and dialog are cleared, and every section keeps
                // what it showed before.
                if (pullToRefreshLayout != null) {
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                }
                shareUtil.GetContent("HomeJson");
                dialog.dismiss();
            }
        });

    }

    private void zeroYuanPurchaseDate() {
        // Errors and failures are ignored, which leaves the ZeroYuan section unchanged.
        indexAction.getIndexZeroYuan(new IActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                zeroYuanPurchaseHomeDateBean = (ZeroYuanPurchaseHomeDateBean) data;
                init0YuanPurchaseDate(zeroYuanPurchaseHomeDateBean.getData());
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(int statusCode, String error) {

            }
        });
    }

    //设置0元购数据
    private void init0YuanPurchaseDate(ZeroYuanPurchaseHomeDateBean.DataBean data) {
        // The banner image and the goods list are handled separately. An empty ad_code hides only
        // the image, and an empty list hides only rl_zero_yuan_purchase. ll_zero_yuan_purchase is
        // only ever set visible here, by whichever part has data.
        if (!TextUtils.isEmpty(data.getBanner_info().getAd_code())) {
            iv_zero_yuan_ad.setVisibility(View.VISIBLE);
            ll_zero_yuan_purchase.setVisibility(View.VISIBLE);
            String imageUrl = data.getBanner_info().getAd_code();
            ImageUtil.getInstance().loadImage(imageUrl, iv_zero_yuan_ad);
        } else {
            iv_zero_yuan_ad.setVisibility(View.GONE);
        }
        // 设置0元购数据
        if (data.getList() != null && data.getList().size() > 0) {
            ll_zero_yuan_purchase.setVisibility(View.VISIBLE);
            rl_zero_yuan_purchase.setVisibility(View.VISIBLE);
            // The first non-empty list sets up a horizontal row that never scrolls vertically,
            // with transparent 10dp spacing. Later lists go through updatalist, so the decoration
            // is added only once.
            if (homeZeroYuanGoodsListAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rv_zero_yuan.addItemDecoration(new NormalVerGLRVDecoration(MyUtil.dip2px(getActivity(), 10), new ColorDrawable(getResources().getColor(R.color.transparent))));
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_zero_yuan.setLayoutManager(layoutManager);
                homeZeroYuanGoodsListAdapter = new HomeZeroYuanGoodsListAdapter(getActivity(), R.layout.item_home_zero_yuan_goods, data.getList());
                rv_zero_yuan.setAdapter(homeZeroYuanGoodsListAdapter);
            } else {
                homeZeroYuanGoodsListAdapter.updatalist(data.getList());
            }

        } else {
            rl_zero_yuan_purchase.setVisibility(View.GONE);
        }
    }

    private void newSeckillData() {
        // TreeMap keeps the parameters ordered by key. user_id is sent only when
        // BaseApplication.user_id is non-empty, and supplier_id and act_cat are fixed values.
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(BaseApplication.user_id)) {
            treeMap.put("user_id", BaseApplication.user_id);
        }
        treeMap.put("supplier_id", "-1");
        treeMap.put("act_cat", "0");

        // enqueue delivers the response through the callbacks below. Nothing here waits for it.
        retrofitHttpService.goods_seckill_list_get(treeMap).enqueue(new retrofit2.Callback<SpikeGoodBean>() {
            @Override
            public void onResponse(Call<SpikeGoodBean> call, Response<SpikeGoodBean> response) {
                // A null body, or a detached fragment whose getActivity() is null, makes the calls
                // below throw. The catch prints the stack trace and leaves the seckill floor
                // unchanged.
                try {
                    // Code 200 with non-null data and list fills the tabs and goods. With code 200
                    // and no list, nothing changes.
                    if (response.body().getCode() == 200) {

                        if (response.body().getData() != null && response.body().getData().getList() != null) {
                            initTabAndGoodsList(response.body().getData().getList()); // 初始化tab,tabAct,goodsList
                        }
                    } else {
                        // Any code other than 200 shows the server's message as a toast.
                        ToastUtil.showToast(getActivity(), response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SpikeGoodBean> call, Throwable t) {
                // On a transport failure the call is cancelled and the floor keeps its previous
                // state.
                call.cancel();
            }
        });
    }

    private void initTabAndGoodsList(List<SpikeGoodBean.DataBean.ListBean> acts) {
        // Old tabs are removed before the new acts are added, so tab positions line up with list
        // positions again.
        tl.removeAllTabs();
        SpikeGoodlistBeans = acts;

        // One act keeps the same scrollable, centred strip that initView set.
        if (acts.size() == 1) {
            tl.setTabMode(TabLayout.MODE_SCROLLABLE);
            tl.setTabGravity(TabLayout.GRAVITY_CENTER);
        }

        // Each act gets one tab, in list order, so tab i maps to acts.get(i). initSpikeGoods runs
        // for every act, and the last act applied decides the countdown and goods on screen after
        // the loop.
        for (int i = 0; i < acts.size(); i++) {
            initSpikeGoods(acts.get(i));
            initTab(acts.get(i));
        }
        // With more than one act, the first is applied again so the countdown and goods on screen
        // belong to the first tab. With a single act the loop has already applied it.
        if (acts != null && acts.size() > 1) {
            initSpikeGoods(SpikeGoodlistBeans.get(0));

        }
    }

    private void initSpikeGoods(SpikeGoodBean.DataBean.ListBean act) {
        // A null act changes nothing, not even the visibility of the floor.
        if (act != null) {
            llSpikeFloor.setVisibility(View.VISIBLE);
            // time_open chooses the countdown target. "1" counts down to format_end_time under the
            // bra_hit label, and "0" counts down to format_start_time under bra_hit_s. Any other
            // value, or an empty one, leaves the label and countdown as they were.
            if (!TextUtils.isEmpty(act.getTime_open())) {
                String timeOpen = act.getTime_open();
                if (timeOpen.equals("1")) {
                    tv_data_hit.setText(R.string.bra_hit);
                    //秒杀正在进行，计算使用结束时间
                    long left = MyTime.getTimeDifference(MyTime.getTime(), act.getFormat_end_time());
                    // stop always runs before a new time is set, so switching tabs or reloading
                    // never leaves the previous countdown running.
                    if (tvEndHint != null) {
                        tvEndHint.stop(); //防止重复加载的时间应该先清除以前的数据
                    }
                    // A left value of zero or less leaves the countdown stopped.
                    if (left > 0) {
                        tvEndHint.setLeftTime(left); //设置倒计时时间
                        tvEndHint.start(); //开始倒计时
                    }
                } else if (timeOpen.equals("0")) {
                    tv_data_hit.setText(R.string.bra_hit_s);
                    // 秒杀尚未开始，计算使用距离开始时间
                    long left = MyTime.getTimeDifference(MyTime.getTime(), act.getFormat_start_time());
                    if (tvEndHint != null) {
                        tvEndHint.stop(); //防止重复加载的时间应该先清除以前的数据
                    }
                    if (left > 0) {
                        tvEndHint.setLeftTime(left); //设置倒计时时间
                        tvEndHint.start(); //开始倒计时
                    }
                }

            }

            // An empty goods list keeps the goods of the previous act. The adapter is created
            // once, and later acts swap its data and call notifyDataSetChanged.
            if (act.getGoods_list().size() > 0) {
                if (homeSpikeGoodListRVAdapter == null) {
                    homeSpikeGoodListRVAdapter = new HomeSpikeGoodListRVAdapter(getActivity(), R.layout.item_spike_good_list, act.getGoods_list());
                    RVSpike.setAdapter(homeSpikeGoodListRVAdapter);
                } else {
                    homeSpikeGoodListRVAdapter.setDatas(act.getGoods_list());
                    homeSpikeGoodListRVAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initViewData(Home home) {

        // getData() and getHead() are used without null checks, so the payload must contain both.
        Home.DataBean.HeadBean headBean = home.getData().getHead();
        initBanner(headBean);
        initTypes(headBean);
        initGoodsAds(home.getData().getAd1());
        initGoodsLists(home.getData().getProduct());
        initGoodsAds2(home.getData().getAd2());

        //设置秒杀数据
        if (home.getData().getSeckill_banner() != null && home.getData().getSeckill_banner().size() > 0) {
            // Only the first seckill banner entry's ad_code is shown, with the fixed site address
            // put in front. When that ad_code is empty, the image keeps its earlier state.
            if (!TextUtils.isEmpty(home.getData().getSeckill_banner().get(0).getAd_code())) {
                iv_spike_ad.setVisibility(View.VISIBLE);
                String imageUrl = "https://mall.example/" + home.getData().getSeckill_banner().get(0).getAd_code();
                ImageUtil.getInstance().loadImage(imageUrl, iv_spike_ad);
            }
            // The whole banner list is copied for initJumpTypes. A null or empty new list skips
            // this block, so the previous entries stay in place.
            seckillBannerBeanList.clear();
            seckillBannerBeanList.addAll(home.getData().getSeckill_banner());
        }

    }

    private void initTab(SpikeGoodBean.DataBean.ListBean act) {
        // The tab label has two lines: time_h on the first and time_name on the second.
        String strTime = act.getTime_h() + "\n" + act.getTime_name();
        tl.addTab(tl.newTab().setText(strTime));
    }

    @OnClick({R.id.img_home_logo, R.id.tv_home_logo, R.id.layout_home_message, R.id.iv_spike_ad, R.id.iv_zero_yuan_ad, R.id.tv_scan, R.id.home_search_tv_title})
    public void onViewClicked(View view) {
        // Each case matches one id listed in @OnClick. HomeFragment$$ViewBinder attaches the
        // listeners that call this method.
        switch (view.getId()) {
            case R.id.img_home_logo:
            case R.id.tv_home_logo:
                // The logo image and its text both open the same classification screen.
                startActivity(new Intent(getActivity(), TypeGoodsClassifyActivity2.class));
                break;
            case R.id.home_search_tv_title:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), SearchProductActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_spike_ad://秒杀类型跳转
                initJumpTypes();
                break;
            case R.id.iv_zero_yuan_ad://0元购跳转类型
                Intent intent = new Intent();
                intent.setClass(getActivity(), ZeroYuanShopIndexActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_scan://二维码扫描
                // CAMERA and READ_EXTERNAL_STORAGE are requested together. If they are granted,
                // the scanner opens for a result under REQUEST_CODE_SCAN, which onActivityResult
                // handles. If they are denied, the app's system settings page opens and a long
                // toast is shown.
                AndPermission.with(getActivity())
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //跳转扫描
                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                // The scanner gets its config under the key zxingConfig, with beep
                                // and vibration off.
                                ZxingConfig config = new ZxingConfig();
                                config.setPlayBeep(false);//是否播放扫描声音
                                config.setShake(false);//是否震动
                                intent.putExtra("zxingConfig", config);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);

                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {

                                // The package: URI makes the settings screen open on this app's
                                // own details page.
                                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                                Toast.makeText(getActivity(), "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        }).start();

                break;

            case R.id.layout_home_message:
                // The chat screen gets a Bundle under the extra key data. It holds the user id,
                // userName only when one is stored, and a fixed group_type of "1".
                Intent intent_IM = new Intent(getActivity(), ImMainActivity.class);
                Bundle bundle_IM = new Bundle();
                String userid = new com.bradano.common.utils.ShareUtil(getActivity()).GetContent("userid");
                String userName = new com.bradano.common.utils.ShareUtil(getActivity()).GetContent("userName");
                if (!TextUtils.isEmpty(userid)) {
                    bundle_IM.putString("user_id", userid);
                } else {
                    // When no userid is stored, the device id is sent as user_id instead.
                    bundle_IM.putString("user_id", AndroidTool.getDeviceId());
                }
                if (!TextUtils.isEmpty(userName)) {
                    bundle_IM.putString("userName", userName);
                }
                bundle_IM.putString("group_type", "1");
                intent_IM.putExtra("data", bundle_IM);
                startActivity(intent_IM);
                break;
        }
    }

    private List<Home.SeckillBannerBean> seckillBannerBeanList;

    /**
     * Routes a tap on the seckill banner by the type of the first banner entry. The type must not
     * be null, because a switch on a null String throws NullPointerException. Types that need
     * login send logged-out users to FreeSecretLoginActivity and return. cat_id is reused as the id for
     * different targets: category, article, goods, shop and act_cat. Unknown types do nothing.
     */
    private void initJumpTypes() {
        // The list stays empty until a home payload has carried a seckill banner, and until then a
        // tap does nothing.
        if (seckillBannerBeanList.size() <= 0) {
            return;
        }
        // Only the first entry decides the target, which is the same entry whose image is shown.
        String adtype = seckillBannerBeanList.get(0).getType();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        Context mContext = getActivity();
        switch (adtype) {
            case "1"://在线分类
                intent.setClass(mContext, TypeGoodsClassifyActivity.class);
                mContext.startActivity(intent);
                break;
            case "2"://积分商城
                intent.setClass(mContext, PointsGoodsListActivity.class);
                mContext.startActivity(intent);
                break;
            case "3":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                // Types 3 and 4 switch the host's own page, to "4" and "5", instead of starting an
                // activity.
                cutoverPage.cutoverPage("4");
                break;
            case "4":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                cutoverPage.cutoverPage("5");
                break;
            case "5":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                mContext.startActivity(new Intent(mContext, MyQuansActivity.class));
                break;
            case "6"://订单查看
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                mContext.startActivity(new Intent(mContext, MyOrderActivity.class));
                break;
            case "7":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                mContext.startActivity(new Intent(mContext, MyCollectionActivity.class));
                break;
            case "8"://在线导读
                mContext.startActivity(new Intent(mContext, ArticleActivity.class));
                break;
            case "9":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case "10": //商品分类跳转
                Intent intent1 = new Intent(mContext, GoodsListActivity.class);
                String cat_id = seckillBannerBeanList.get(0).getCat_id();
                // For type 10, cat_id is passed as the category under the key cat_id.
                bundle.putString("cat_id", cat_id);
                intent1.putExtras(bundle);
                mContext.startActivity(intent1);
                break;
            case "11":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                intent.setClass(mContext, MyBalanceActivity.class);
                mContext.startActivity(intent);
                break;
            case "12":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                intent.setClass(mContext, MyCollectionActivity.class);
                mContext.startActivity(intent);
                break;
            case "13":
                Intent intent_common = new Intent(mContext, ArticleWebActivity.class);
                // Type 13 opens an article page for cat_id, with ArticleType "1" and the entry's
                // menu name.
                intent_common.putExtra("ArticleId", seckillBannerBeanList.get(0).getCat_id());
                intent_common.putExtra("ArticleType", "1");
                intent_common.putExtra("MenuName", seckillBannerBeanList.get(0).getMenu_name());
                mContext.startActivity(intent_common);
                break;
            case "15":
                intent.setClass(mContext, VirtualMallGoodsListActivity.class);
                // Types 15, 16 and 17 pass the bundle twice: once as extras and once as the
                // options argument of startActivity.
                bundle.putString("ListType", "VirtualMall");
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
                break;
            case "25":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                Intent intent3 = new Intent();
                intent3.setClass(mContext, NewExclusiveIndexActivity.class);
                Bundle bundle3 = new Bundle();
                // cat_id is forwarded as goods_id only when it is not null. Otherwise the screen
                // gets an empty bundle, and type 24 does the same.
                if (seckillBannerBeanList.get(0).getCat_id() != null) {
                    bundle3.putString("goods_id", seckillBannerBeanList.get(0).getCat_id());
                }
                intent3.putExtras(bundle3);
                mContext.startActivity(intent3);
                break;
            case "24": //0元购
                Intent intent2 = new Intent();
                intent2.setClass(mContext, ZeroYuanShopIndexActivity.class);
                Bundle bundle2 = new Bundle();
                if (seckillBannerBeanList.get(0).getCat_id() != null) {
                    bundle2.putString("goods_id", seckillBannerBeanList.get(0).getCat_id());
                }
                intent2.putExtras(bundle2);
                mContext.startActivity(intent2);
                break;
            case "16": //砍价
                intent.setClass(mContext, BargainGoodsListActivity.class);
                bundle.putString("ListType", "Bargain");
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
                break;
            case "17": //团购
                intent.setClass(mContext, GroupMallGoodsListActivity.class);
                bundle.putString("ListType", "GroupMall");
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
                break;
            case "18": //秒杀
                intent.setClass(mContext, SpikeGoodsListActivity.class);
                // act_cat is sent only when cat_id is non-empty, wrapped in a Bundle under the
                // extra key data.
                if (!TextUtils.isEmpty(seckillBannerBeanList.get(0).getCat_id())) {
                    Bundle spikebundle = new Bundle();
                    spikebundle.putString("act_cat", seckillBannerBeanList.get(0).getCat_id());
                    intent.putExtra("data", spikebundle);
                }
                mContext.startActivity(intent);
                break;
            case "19"://店铺
                // intent is replaced here, so the one created at the top of the method is not used
                // for type 19.
                intent = new Intent(mContext, ShopPageActivity.class);
                Bundle bundle_shop = new Bundle();
                bundle_shop.putString("shop_id", seckillBannerBeanList.get(0).getCat_id());
                intent.putExtra("data", bundle_shop);
                mContext.startActivity(intent);
                break;
            case "20": //商品详情
                intent.setClass(mContext, Mall_GoodsDetailActivity.class);
                bundle.putString("goods_id", seckillBannerBeanList.get(0).getCat_id());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case "21":
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                intent.setClass(mContext, MyRecommendActivity.class);
                mContext.startActivity(intent);
                break;
            case "22": //vip中心
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                intent.setClass(mContext, MyVipActivity.class);
                mContext.startActivity(intent);
                break;
            case "23"://商家入驻
                if (!LoginUtil.isLogin(mContext)) {
                    intent.setClass(mContext, FreeSecretLoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                intent.setClass(mContext, MerchantEntryActivity.class);
                mContext.startActivity(intent);
                break;
            case "0"://链接
                //app内置浏览器
                intent = new Intent(mContext, WebViewActivity.class);
                // A link that contains "http" anywhere is used as it is. Otherwise the fixed site
                // address is put in front, so "goods/7" becomes that address followed by
                // "goods/7".
                if (seckillBannerBeanList.get(0).getAd_link().contains("http")) {
                    intent.putExtra("url", seckillBannerBeanList.get(0).getAd_link());
                    mContext.startActivity(intent);
                } else {
                    intent.putExtra("url", "https://mall.example/" + seckillBannerBeanList.get(0).getAd_link());
                    mContext.startActivity(intent);
                }
                break;
        }
    }

    /**
     * getBanner() must not be null. An empty list leaves the carousel untouched. The first
     * non-empty list builds the adapter, attaches the indicator and starts looping auto-scroll.
     * Later lists replace the adapter, because it keeps the list it was built with.
     */
    private void initBanner(Home.DataBean.HeadBean headBean) {
        final List<Home.DataBean.HeadBean.BannerBean> datas = headBean.getBanner();
        if (datas.size() > 0) {
            if (autoPagerAdapter == null) {
                autoPagerAdapter = new Home_AutoPagerAdapter(getActivity(), datas, 2);
                homeViewpager.setAdapter(autoPagerAdapter);
                homeIndicator.setViewPager(homeViewpager);
                // setInterval, startAutoScroll and setCycle run only on the first build. A rebuild
                // replaces the adapter and reattaches the indicator without calling them again.
                homeViewpager.setInterval(5000);
                homeViewpager.startAutoScroll();
                homeViewpager.setCycle(true);
            } else {
                autoPagerAdapter = new Home_AutoPagerAdapter(getActivity(), datas, 2);
                homeViewpager.setAdapter(autoPagerAdapter);
                homeIndicator.setViewPager(homeViewpager);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init. The activity is still attached during onDestroy, so
        // getActivity() can be used here.
        getActivity().unregisterReceiver(receiver);

    }

    //分享
    private ZeroYuanPurchaseHomeDateBean.DataBean.ListBean GoodData;//0元购详情
    /**
     * Runs the share picked in SharePopuWindow, which is given this handler in onEventReceived.
     * msg.what chooses the platform: 912 is QQ, 911 WEIXIN, 915 WEIXIN_CIRCLE and 913 SINA.
     * Messages that come while GoodData is still null are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (GoodData == null) {
                return;
            }
            //QQ分享
            if (msg.what == 912) {
                // On API 23 and above the permissions are requested under code 123.
                // requestPermissions returns at once, so the share below goes ahead without
                // waiting for the user's answer.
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
                    ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
                }
                // The QQ link always ends with /u/ plus BaseApplication.user_id. The other
                // platforms add /u/ only when a stored userid exists.
                String url = "https://mall.example/goods/details/free_id/" + GoodData.getId() + "/goods_id/" + GoodData.getGoods_id() + "/u/" + BaseApplication.user_id;
                UMWeb web = new UMWeb(url);
                if (GoodData.getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + GoodData.getGoods_name());
                } else {
                    web.setTitle(getString(R.string.app_name));
                }
                if (GoodData.getGoods_thumb().contains("https://")) {
                    web.setThumb(new UMImage(getActivity(), GoodData.getGoods_thumb()));
                } else if (GoodData.getGoods_thumb().contains("http://")) {
                    web.setThumb(new UMImage(getActivity(), GoodData.getGoods_thumb()));
                } else {
                    web.setThumb(new UMImage(getActivity(), "https://mall.example/" + GoodData.getGoods_thumb()));
                }
                web.setDescription(GoodData.getGoods_name());
                // umShareListener only logs the outcome, so nothing on screen changes after a
                // share.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web)
                        .setCallback(umShareListener).share();
            }
            //微信好友分享
            if (msg.what == 911) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
            //朋友圈分享
            if (msg.what == 915) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            //新浪微博
            if (msg.what == 913) {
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
                    ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
                }

                // This reads the stored id through com.bradano.common.utils.ShareUtil, which is not
                // the httpapi ShareUtil held in the shareUtil field. The suffix is added only when
                // that id is not empty.
                String userId = "";
                if (!TextUtils.isEmpty(new ShareUtil(getActivity()).GetContent("userid"))) {
                    String userId2 = new ShareUtil(getActivity()).GetContent("userid");
                    if (userId2 != null && !TextUtils.isEmpty(userId2)) {
                        userId = "/u/" + userId2;
                    }
                }
                // With no stored id, the link ends right after the goods id, for example
                // …/goods_id/88.
                String url = "https://mall.example/goods/details/free_id/" + GoodData.getId() + "/goods_id/" + GoodData.getGoods_id() + userId;
                UMWeb web = new UMWeb(url);

                if (GoodData.getGoods_name() != null) {
                    web.setTitle(getString(R.string.app_name) + " - " + GoodData.getGoods_name());
                } else {
                    web.setTitle(getString(R.string.app_name));
                }
                if (GoodData.getGoods_thumb().contains("https://")) {
                    web.setThumb(new UMImage(getActivity(), GoodData.getGoods_thumb()));
                } else if (GoodData.getGoods_thumb().contains("http://")) {
                    web.setThumb(new UMImage(getActivity(), GoodData.getGoods_thumb()));
                } else {
                    web.setThumb(new UMImage(getActivity(), "https://mall.example/" + GoodData.getGoods_thumb()));
                }
                web.setDescription(GoodData.getGoods_name());
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.SINA).withMedia(web)
                        .setCallback(umShareListener).share();
            }

        }
    };

    /**
     * Logs the start, result and error of each share. A cancel does nothing.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        if (event != null) {
            switch (event.getScode()) {
                case "MineFragment":
                    // The badge text is the count as a string. A null count or "0" hides the
                    // badge.
                    String messageNum = (String) event.getData();
                    if (messageNum != null && !messageNum.equals("0")) {
                        tv_message_num.setVisibility(View.VISIBLE);
                        tv_message_num.setText(messageNum);
                    } else {
                        tv_message_num.setVisibility(View.GONE);
                    }
                    break;

                case "Home0YuanGoodsListAdapter":
                    // GoodData must be set before the popup is shown, because the Handler reads it
                    // when a platform is tapped.
                    GoodData = (ZeroYuanPurchaseHomeDateBean.DataBean.ListBean) event.getData();
                    WindowManager.LayoutParams param = getActivity().getWindow().getAttributes();
                    // The window is dimmed to half opacity while the popup is open. The dismiss
                    // listener sets it back to 1.
                    param.alpha = 0.5f; //透明度为百分之50
                    getActivity().getWindow().setAttributes(param);
                    SharePopuWindow shareDialog = new SharePopuWindow(getActivity(), handler);
                    // homeSearchTvTitle serves only as the anchor that showAtLocation needs. The
                    // popup sits at the bottom of the window.
                    shareDialog.showAtLocation(homeSearchTvTitle, Gravity.BOTTOM, 0, 0);
                    shareDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams param = getActivity().getWindow().getAttributes();
                            param.alpha = 1f; //恢复不透明
                            getActivity().getWindow().setAttributes(param);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @Bind field is null, and data callbacks that arrive later must check
        // for that before touching views.
        ButterKnife.unbind(this);
    }


    /**
     * Shared by the WEIXIN and WEIXIN_CIRCLE messages. It builds the same link, title, thumbnail
     * and description as the SINA branch of the Handler and differs only in the platform. It reads
     * GoodData, which the Handler has already checked for null.
     */
    private void shareTo(SHARE_MEDIA media) {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
        }

        // userId stays "" unless a stored userid exists, in which case it becomes "/u/" followed
        // by that id.
        String userId = "";
        if (!TextUtils.isEmpty(new ShareUtil(getActivity()).GetContent("userid"))) {
            String userId2 = new ShareUtil(getActivity()).GetContent("userid");
            if (userId2 != null && !TextUtils.isEmpty(userId2)) {
                userId = "/u/" + userId2;
            }
        }
        String url = "https://mall.example/goods/details/free_id/" + GoodData.getId() + "/goods_id/" + GoodData.getGoods_id() + userId;
        UMWeb web = new UMWeb(url);
        // A null goods name falls back to the app name alone as the title.
        if (GoodData.getGoods_name() != null) {
            web.setTitle(getString(R.string.app_name) + " - " + GoodData.getGoods_name());
        } else {
            web.setTitle(getString(R.string.app_name));
        }
        if (GoodData.getGoods_thumb().contains("https://")) {
            web.setThumb(new UMImage(getActivity(), GoodData.getGoods_thumb()));
        } else if (GoodData.getGoods_thumb().contains("http://")) {
            web.setThumb(new UMImage(getActivity(), GoodData.getGoods_thumb()));
        } else {
            web.setThumb(new UMImage(getActivity(), "https://mall.example/" + GoodData.getGoods_thumb()));
        }
        web.setDescription(GoodData.getGoods_name());
        new ShareAction(getActivity()).setPlatform(media).withMedia(web)
                .setCallback(umShareListener).share();


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees every result, whatever the request code, before the scan handling
        // below looks at it.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // codedContent carries the decoded text, and the code below expects it to be
                    // present.
                    String content = data.getStringExtra("codedContent");
                    // Text that contains neither of the two accepted host strings gets only the
                    // one-button notice at the end. The checks that follow are not exclusive, so
                    // each block whose keywords match can start its own screen. For example, text
                    // containing both category and news opens two screens.
                    if (content.contains("qr-one.example") || content.contains("qr-two.example")) {
                        if (content.contains("/u/")) {
                            String recommendId = "";
                            // The lazy group stops at the next slash, so ".../u/42/x" captures
                            // "42".
                            String regex = "/u/(.*?)/";
                            Pattern pattern = Pattern.compile(regex);
                            Matcher matcher = pattern.matcher(content);
                            while (matcher.find()) {
                                if (!TextUtils.isEmpty(matcher.group(1))) {
                                    recommendId = matcher.group(1);
                                    // Every non-empty match is saved under the key recommendId, so
                                    // the last match wins.
                                    new com.bradano.common.utils.ShareUtil(getActivity()).SetContent("recommendId", recommendId);
                                }
                            }
                            // When /u/ is not followed by another slash, as in ".../u/42", the
                            // text after the last /u/ is used. The 3 is the length of "/u/".
                            if (TextUtils.isEmpty(recommendId)) {
                                recommendId = content.substring(content.lastIndexOf("/u/") + 3);
                                if (!TextUtils.isEmpty(recommendId)) {
                                    new com.bradano.common.utils.ShareUtil(getActivity()).SetContent("recommendId", recommendId);
                                }
                            }
                        }
                        // category opens the classification screen on its own, whatever the blocks
                        // below also do.
                        if (content.contains("category"))
                            startActivity(new Intent(getContext(), TypeGoodsClassifyActivity.class));
                        // cat_id with neither goods_id nor details opens the goods list for that
                        // category. The id needs a trailing slash to match: ".../cat_id/7/" gives
                        // "7", while ".../cat_id/7" leaves it empty.
                        if (content.contains("cat_id") && (!content.contains("goods_id") && !content.contains("details"))) {
                            String goods_cat_id = "";
                            String regex = "cat_id/(.*?)/";
                            Pattern pattern = Pattern.compile(regex);
                            Matcher matcher = pattern.matcher(content);
                            while (matcher.find()) {
                                if (!TextUtils.isEmpty(matcher.group(1))) {
                                    goods_cat_id = matcher.group(1);
                                }
                            }
                            Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cat_id", goods_cat_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (!content.contains("details")){//跳转商品列表
                            if (content.contains("free")){//0元购
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), ZeroYuanShopIndexActivity.class);
                                startActivity(intent);
                            }
                            else if (content.contains("seckill")){//秒杀
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), SpikeGoodsListActivity.class);
                                startActivity(intent);
                            }
                            else if (content.contains("group")){//团购商品列表
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                intent.setClass(getActivity(), GroupMallGoodsListActivity.class);
                                bundle.putString("ListType", "GroupMall");
                                intent.putExtras(bundle);
                                startActivity(intent, bundle);
                            }
                            else if (content.contains("bargain")){//砍价
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                intent.setClass(getActivity(), BargainGoodsListActivity.class);
                                bundle.putString("ListType", "Bargain");
                                intent.putExtras(bundle);
                                startActivity(intent, bundle);
                            }
                        }
                        // Detail codes are checked in the order bargain, group, act_cat, free,
                        // then plain goods. Only the first matching type is used.
                        if (content.contains("details")) {
                            if(content.contains("bargain")){//砍价
                                String goods_bargain = "";
                                // bargain_id and goods_id are each taken from the last non-empty
                                // capture that ends in a slash.
                                String regex3 = "bargain_id/(.*?)/";
                                Pattern pattern3 = Pattern.compile(regex3);
                                Matcher matcher3 = pattern3.matcher(content);
                                while (matcher3.find()) {
                                    if (!TextUtils.isEmpty(matcher3.group(1))) {
                                        goods_bargain = matcher3.group(1);
                                    }
                                }

                                String goods_id_bargain = "";
                                String regex2 = "goods_id/(.*?)/";
                                Pattern pattern2 = Pattern.compile(regex2);
                                Matcher matcher2 = pattern2.matcher(content);
                                while (matcher2.find()) {
                                    if (!TextUtils.isEmpty(matcher2.group(1))) {
                                        goods_id_bargain = matcher2.group(1);
                                    }
                                }
                                // With a goods_id the full bargain detail opens. With only a
                                // bargain_id the sub screen opens.
                                if(!TextUtils.isEmpty(goods_id_bargain)){

                                    Intent intent = new Intent(getActivity(), BargainMall_GoodsDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goods_id", goods_id_bargain);
                                    bundle.putString("bargain_id", goods_bargain);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }else {
                                    Intent intent = new Intent(getActivity(), BargainMall_GoodsDetailSubActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("bargain_id", goods_bargain);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                            else if (content.contains("group")){//拼团
                                String goods_group = "";
                                // The group detail always opens, even when group_id or goods_id is
                                // left empty.
                                String regex3 = "group_id/(.*?)/";
                                Pattern pattern3 = Pattern.compile(regex3);
                                Matcher matcher3 = pattern3.matcher(content);
                                while (matcher3.find()) {
                                    if (!TextUtils.isEmpty(matcher3.group(1))) {
                                        goods_group = matcher3.group(1);
                                    }
                                }

                                String goods_id = "";
                                String regex2 = "goods_id/(.*?)/";
                                Pattern pattern2 = Pattern.compile(regex2);
                                Matcher matcher2 = pattern2.matcher(content);
                                while (matcher2.find()) {
                                    if (!TextUtils.isEmpty(matcher2.group(1))) {
                                        goods_id = matcher2.group(1);
                                    }
                                }
                                Intent intent = new Intent(getActivity(), GroupMall_GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("goods_id", goods_id);
                                bundle.putString("group_id", goods_group);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            else if (content.contains("act_cat")){//秒杀今日特价
                                String goods_id = "";
                                String regex2 = "goods_id/(.*?)/";
                                Pattern pattern2 = Pattern.compile(regex2);
                                Matcher matcher2 = pattern2.matcher(content);
                                while (matcher2.find()) {
                                    if (!TextUtils.isEmpty(matcher2.group(1))) {
                                        goods_id = matcher2.group(1);
                                    }
                                }
                                Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("goods_id", goods_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            else if(content.contains("free")){
                                // free_id and goods_id both go to the ZeroYuan detail screen.
                                // Either one can be empty when its segment lacks a trailing slash.
                                String free_id = "";
                                String regex1 = "free_id/(.*?)/";
                                Pattern pattern1 = Pattern.compile(regex1);
                                Matcher matcher1 = pattern1.matcher(content);
                                while (matcher1.find()) {
                                    if (!TextUtils.isEmpty(matcher1.group(1))) {
                                        free_id = matcher1.group(1);
                                    }
                                }

                                String goods_id = "";
                                String regex2 = "goods_id/(.*?)/";
                                Pattern pattern2 = Pattern.compile(regex2);
                                Matcher matcher2 = pattern2.matcher(content);
                                while (matcher2.find()) {
                                    if (!TextUtils.isEmpty(matcher2.group(1))) {
                                        goods_id = matcher2.group(1);
                                    }
                                }
                                if (TextUtils.isEmpty(goods_id) && content.contains("/goods_id/")) {
                                    // +10 is the length of "/goods_id/", so ".../goods_id/88"
                                    // gives "88". Without "/goods_id/", goods_id stays "".
                                    goods_id = content.substring(content.lastIndexOf("/goods_id/") + 10);
                                }

                                Intent intent = new Intent(getActivity(), ZeroYuanMall_GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("goods_id", goods_id);
                                bundle.putString("free_id", free_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            else {
                                String goods_id = "";
                                String regex2 = "goods_id/(.*?)/";
                                Pattern pattern2 = Pattern.compile(regex2);
                                Matcher matcher2 = pattern2.matcher(content);
                                while (matcher2.find()) {
                                    if (!TextUtils.isEmpty(matcher2.group(1))) {
                                        goods_id = matcher2.group(1);
                                    }
                                }
                                // Same fallback as the free branch, for a code that ends in
                                // /goods_id/<id> with no trailing slash.
                                if (TextUtils.isEmpty(goods_id) && content.contains("/goods_id/")) {
                                    goods_id = content.substring(content.lastIndexOf("/goods_id/") + 10);
                                }
                                Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("goods_id", goods_id);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                        // user, news and help are checked after the blocks above and exclude one
                        // another. For user, a logged-out user is sent to login and the method
                        // returns; a logged-in user sends a ScanQRCode5 Refresh event.
                        if (content.contains("user")) {
                            if (!LoginUtil.isLogin(getActivity())) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), FreeSecretLoginActivity.class);
                                startActivity(intent);
                                return;
                            }
                            EventBusUtil.sendEvent(new Event<>("ScanQRCode5", "Refresh"));
                        } else if (content.contains("news")) {
                            String article_id = "";
                            // The pattern matches any id/ segment that ends in a slash, including
                            // the end of cat_id/ or goods_id/. The last non-empty capture is kept.
                            String regex1 = "id/(.*?)/";
                            Pattern pattern1 = Pattern.compile(regex1);
                            Matcher matcher1 = pattern1.matcher(content);
                            while (matcher1.find()) {
                                if (!TextUtils.isEmpty(matcher1.group(1))) {
                                    article_id = matcher1.group(1);
                                }
                            }
                            if (TextUtils.isEmpty(article_id)) {
                                // When no capture was found, the text after the last /id/ is used.
                                // The 4 is the length of "/id/", so ".../news/id/5" gives "5".
                                article_id = content.substring(content.lastIndexOf("/id/") + 4);
                            }
                            // matches() with [0-9]* accepts only ids made of digits. Any other
                            // value, or an empty one, opens the article list instead.
                            Pattern pattern = Pattern.compile("[0-9]*");
                            if (!TextUtils.isEmpty(article_id) && pattern.matcher(article_id).matches()) {
                                Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                                intent.putExtra("ArticleId", article_id);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getActivity(), ArticleActivity.class));
                            }
                        } else if (content.contains("help")) {
                            String help_id = "";
                            String regex1 = "id/(.*?)/";
                            Pattern pattern1 = Pattern.compile(regex1);
                            Matcher matcher1 = pattern1.matcher(content);
                            while (matcher1.find()) {
                                if (!TextUtils.isEmpty(matcher1.group(1))) {
                                    help_id = matcher1.group(1);
                                }
                            }
                            if (TextUtils.isEmpty(help_id)) {
                                help_id = content.substring(content.lastIndexOf("/id/") + 4);
                            }
                            // The same digit check as for news. An id that fails it opens the help
                            // center instead.
                            Pattern pattern = Pattern.compile("[0-9]*");
                            if (!TextUtils.isEmpty(help_id) && pattern.matcher(help_id).matches()) {
                                Intent intent = new Intent(getActivity(), ArticleWebActivity.class);
                                intent.putExtra("ArticleId", help_id);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                            }
                        }
                    } else {
                        // Shown only when the scanned text lacks both accepted host strings. No
                        // other screen opens in that case.
                        NormalDialog dialog = new NormalDialog(getActivity())
                                .content("此码不属于本平台商品".toString().replace("\\r\\n", "\n"))
                                .contentTextSize(16)
                                .style(1)
                                .titleTextSize(16)
                                .btnTextSize(16, 16)
                                .btnNum(1)
                                .btnText("确定");
                        dialog.show();
                    }
                }
            }
        }
    }

    //ViewPager的切换动画效果
    public static class ScaleTransformer implements ViewPager.PageTransformer {


        /**
         * MIN_SCALE and MIN_ALPHA are the floor values a page reaches as it moves out of the
         * centre.
         */
        private static final float MIN_SCALE = 0.7f;
        private static final float MIN_ALPHA = 0.5f;


        public void transformPage(View view, float position) {
            // Pages more than one page away from the centre are held at scale 0.7 and alpha 0.5.
            if (position < -1 || position > 1) {
                view.setAlpha(MIN_ALPHA);
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) { // [-1,1]
                // scaleFactor drives only the alpha, and it bottoms out at |position| 0.3. The
                // scale below keeps shrinking linearly up to |position| 1. At position 0.2 the
                // scale is 0.94 and alpha about 0.67; at 0.5 the scale is 0.85 and alpha has
                // already reached 0.5.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                if (position < 0) { // [-1，0]
                    // position从-1变到0的过程中，控件大小从0.7f变到1.0f
                    float scale = (1 - MIN_SCALE) * position + 1;
                    // Both branches compute 1 - 0.3·|position|, so positions -1 and 1 give 0.7 and
                    // position 0 gives 1.
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else { // (0,1]
                    // position从0变到1的过程中，控件大小从1.0f变到0.7f
                    float scale = (1 - MIN_SCALE) * (-position) + 1;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }

                // Alpha is 1 at position 0 and falls linearly to 0.5 as scaleFactor drops from 1
                // to 0.7.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            }

        }
    }
}
