/*
 * Shows the zero-yuan purchase screen: an invitation-progress header, a banner image, a ticker of
 * recent orders and a paged list of goods. init sets up the title bar, the list adapter and
 * pull-to-refresh, then makes the first request. loadData posts the current page through Retrofit
 * and hands the data of a code-200 response to initDate, which fills the header, ticker and list.
 * The refresh callbacks and the response handlers share page, page_count and isLoadMoer: refresh
 * goes back to page 1 and replaces the list, while load-more moves to the next page and appends.
 * The rules button opens a dialog with HTML taken from the last successful response.
 */
package com.bradano.yongchihui.activity.goods.ZeroYuanShop;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.bradano.RetrofitHttpApi.bean.RtZeroYuanPurchaseDateBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.StatusBarUtils;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.ZeroYuanShopIndexMarqueeViewAdapter;
import com.bradano.yongchihui.adapter.ZeroYuanShopIndexRVAdapter;
import com.bradano.yongchihui.uitls.MainListItemDialog;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 0 元购首页
 */

public class ZeroYuanShopIndexActivity extends NoTitleBaseActivity {


    @Bind(R.id.common_title)
    LinearLayout common_title;
    @Bind(R.id.tv_inviter_sum2)
    TextView tv_inviter_sum2;
    @Bind(R.id.tv_inviter_sum)
    TextView tv_inviter_sum;
    @Bind(R.id.right_title)
    TextView right_title;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.tv_inviter_hnint)
    TextView tv_inviter_hnint;
    @Bind(R.id.left_img)
    ImageView left_img;

    @Bind(R.id.iv_zero_yuan_ad)
    ImageView iv_zero_yuan_ad;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.PBarSold)
    ProgressBar PBarSold;
    private ZeroYuanShopIndexRVAdapter zeroYuanShopIndexRVAdapter;
    @Bind(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    /**
     * One-based page sent with each request; refresh sets it to 1, load-more adds 1, and a failed
     * load-more takes the 1 back.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Total pages from the last response's pager; load-more refuses to go past it, and because it
     * starts at 1, load-more before any response is refused.
     */
    private int page_count = 1;
    private MarqueeView<RelativeLayout, RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> marqueeView;

    /**
     * True when the pending request came from load-more; it decides whether initDate appends or
     * replaces the list and whether an error steps page back.
     */
    private boolean isLoadMoer = false;
    /**
     * Last body with code 200, kept so the rules button can show its rule content; null until the
     * first such response.
     */
    private RtZeroYuanPurchaseDateBean zeroYuanPurchaseDateBean;

    @Override
    protected void onResume() {
        super.onResume();
        // The accent status-bar color is set again each time the screen comes to the foreground.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorAccent));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Re-applies the accent color one second later through a Handler on this thread's Looper;
        // activity is a base-class field, and the call is skipped when it is null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.colorAccent));
                }

            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same delayed recolor as in onPause, posted after the activity is destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.colorAccent));
                }
            }
        }, 1000);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_zero_yuan_shop;
    }

    @Override
    public void init() {
        // The marquee is looked up by hand instead of through a bound field.
        marqueeView = (MarqueeView) findViewById(R.id.marqueeView);

        top_title.setText("0元购");
        right_title.setText("规则");
        right_title.setVisibility(View.VISIBLE);

        left_img.setVisibility(View.VISIBLE);
        left_img.setImageResource(R.drawable.back_icon);

        // Both lists must exist before the adapter is built, because listBeen is passed to it, and
        // before initDate fills them.
        stringList = new ArrayList<>();
        listBeen = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));

        right_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_exclamation_mark, 0, 0, 0);

        zeroYuanShopIndexRVAdapter = new ZeroYuanShopIndexRVAdapter(activity, R.layout.item_zero_yuan_shop_list, listBeen);
        rv.setAdapter(zeroYuanShopIndexRVAdapter);

        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh always restarts at page 1, and clearing isLoadMoer makes initDate
                // replace the list.
                isLoadMoer = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                isLoadMoer = true;
                // Example: with page_count 3 and page 3 loaded, this makes page 4, sees 4 > 3,
                // goes back to 3, stops the spinner and shows the no-more-content toast without
                // sending a request.
                page = page + 1;
                if (page > page_count) {
                    page = page - 1;
                    pull_layout.finishLoadMore();
                    ToastUtil.showToast(activity, getString(R.string.no_more_content));
                    return;
                }
                loadData();
            }
        });
        // The dialog started here is closed in both the response and the failure callback of
        // loadData.
        onDialogStart();
        loadData();
    }

    @OnClick({R.id.left_img, R.id.right_title})
    public void onViewClicked(View view) {
        // The back image closes the screen; the rules title opens the dialog only after a response
        // with data has arrived, and until then the click does nothing.
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.right_title:
                if (zeroYuanPurchaseDateBean != null && zeroYuanPurchaseDateBean.getData() != null)
                    ToastView(zeroYuanPurchaseDateBean.getData());
                break;
        }
    }

    /**
     * Goods for the RecyclerView; it is handed to the adapter and replaced or extended by
     * initDate.
     */
    private List<RtZeroYuanPurchaseDateBean.DataBean.ListBean> listBeen;
    /**
     * Recent orders for the marquee, refilled from each response that carries them.
     */
    private List<RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> stringList;

    @Override
    public void loadData() {
        // Query parameters: user_id only when a user id is set, supplier_id fixed at -1, page_size
        // 10 and the current page.
        TreeMap<String, String> map = new TreeMap<>();
        if (!TextUtils.isEmpty(BaseApplication.user_id)) {
            map.put("user_id", BaseApplication.user_id);
        }
        map.put("supplier_id", "-1");
        map.put("page_size", "10");
        map.put("page", String.valueOf(page));

        RetrofitHttpService service = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        Call<RtZeroYuanPurchaseDateBean> getCode = service.get0YuanPurchaseDate(map);
        // enqueue runs the request off the caller's thread; on Android, Retrofit delivers these
        // callbacks on the main thread, so they can touch views.
        getCode.enqueue(new Callback<RtZeroYuanPurchaseDateBean>() {
            @Override
            public void onResponse(final Call<RtZeroYuanPurchaseDateBean> call, final Response<RtZeroYuanPurchaseDateBean> response) {
                // The dialog and both spinners are closed before the body is read, so they end
                // even if the code below throws.
                onDialogEnd();
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                try {
                    // Only code 200 updates the screen. Any other code shows the server message
                    // and, for load-more, steps page back so the next pull asks for the same page.
                    // Exceptions in this block are caught and dropped.
                    if (response.body().getCode() == 200) {
                        if (response.body() != null) {
                            zeroYuanPurchaseDateBean = response.body();
                            if (response.body().getData() != null) {
                                initDate(response.body().getData());
                            }
                        }
                    } else {
                        if (isLoadMoer) {
                            page = page - 1;
                        }
                        ToastUtil.showToast(activity, response.body().getMessage());
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<RtZeroYuanPurchaseDateBean> call, Throwable t) {

                // On a network failure the load-more increment is undone and no message is shown.
                if (isLoadMoer) {
                    page = page - 1;
                }
                try {
                    onDialogEnd();
                    if (pull_layout != null) {
                        pull_layout.finishRefresh();
                        pull_layout.finishLoadMore();
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Fills the header, banner, ticker and list from one response; each part is updated only when
     * its section is present.
     */
    private void initDate(RtZeroYuanPurchaseDateBean.DataBean data) {
        if (data != null) {

            if (data.getThreshold_info() != null) {
                if (!TextUtils.isEmpty(data.getThreshold_info().getThreshold())) {
                    // Shown after the invitee count as a denominator: a count of "3" with a
                    // threshold of "10" reads 3 and /10.
                    tv_inviter_sum2.setText("/" + data.getThreshold_info().getThreshold());
                }
                if (!TextUtils.isEmpty(data.getThreshold_info().getSon_user_count())) {
                    tv_inviter_sum.setText(data.getThreshold_info().getSon_user_count());
                }

                if (!TextUtils.isEmpty(data.getThreshold_info().getRatio())) {
                    // Parsed as the integer progress value; a non-numeric string throws
                    // NumberFormatException, which reaches the catch in onResponse.
                    int Ratio = Integer.valueOf(data.getThreshold_info().getRatio());
                    PBarSold.setProgress(Ratio);
                }

                tv_inviter_hnint.setText(data.getThreshold_info().getUser_msg());
                // The server message is shown to users with an id; without user_id it is replaced
                // by a login prompt.
                if (!TextUtils.isEmpty(BaseApplication.user_id)) {
                    tv_inviter_hnint.setText(data.getThreshold_info().getUser_msg());
                } else {
                    tv_inviter_hnint.setText("您尚未登录,请登录后查看");
                }
            }

            if (data.getBanner_info() != null && !TextUtils.isEmpty(data.getBanner_info().getAd_code())) {
                ImageUtil.getInstance().loadImage(data.getBanner_info().getAd_code(), iv_zero_yuan_ad);
            }

            // Updated only when the pager gives a non-empty count; the new value bounds the next
            // load-more.
            if (data.getPager() != null && !TextUtils.isEmpty(data.getPager().getPage_count())) {
                page_count = Integer.valueOf(data.getPager().getPage_count());
            }
            if (data.getRecent_order() != null) {
                stringList.clear();
                stringList.addAll(data.getRecent_order());
                // A single recent order is added twice so the marquee has two items to flip
                // between: [A] becomes [A, A].
                if (stringList.size() > 0 && stringList.size() == 1) {
                    stringList.addAll(data.getRecent_order());
                }
                initMarqueeView(stringList);
            }

            // Refresh replaces the list with this page; load-more appends, so two pages of ten
            // items give twenty rows.
            if (!isLoadMoer) {
                listBeen.clear();
                listBeen.addAll(data.getList());
                zeroYuanShopIndexRVAdapter.updatalist(listBeen);
            } else {
                listBeen.addAll(data.getList());
                zeroYuanShopIndexRVAdapter.updatalist(listBeen);
            }

        }

    }

    //0元购规则
    private void ToastView(RtZeroYuanPurchaseDateBean.DataBean data) {
        // Shows a centered dialog that cannot be cancelled by back or outside touch. It renders
        // the rule HTML in its WebView and closes only when tv_hint_2 is tapped. Exceptions while
        // building it are caught and dropped.
        if (data != null) {
            LayoutInflater.from(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_inter2, null, false);
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            final MainListItemDialog dialog = new MainListItemDialog(this, view, true, Gravity.CENTER, R.style.DialogCenterEnter);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            try {
                dialog.show();
                WebView webView = (WebView) view.findViewById(R.id.webview);
                new WebViewUtil(this, webView);
                // The rule content is loaded as a UTF-8 HTML string with no base URL.
                webView.loadDataWithBaseURL(null, data.getRule_info().getContent(), "text/html", "UTF-8", null);
                TextView tv_hint_2 = (TextView) view.findViewById(R.id.tv_hint_2);
                tv_hint_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    //头部自动滚动
    private void initMarqueeView(List<RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> stringList) {
        // An empty list returns early, so the marquee keeps showing what it had.
        if (stringList == null || stringList.size() == 0) {
            return;
        }
        // A new factory is built for every response and replaces the previous one on the view
        // before flipping restarts; items slide in from the bottom and out at the top.
        MarqueeFactory<RelativeLayout, RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> marqueeFactory = new ZeroYuanShopIndexMarqueeViewAdapter(this);
        marqueeFactory.setData(stringList);
        marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();
    }

}
