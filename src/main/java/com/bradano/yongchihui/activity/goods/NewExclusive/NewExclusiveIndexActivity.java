/*
 * Shows a new-customer promotion screen: a paged goods list from the getNewPeople endpoint, an
 * invitation progress block, a banner, a marquee of recent orders and a rules dialog. init
 * configures the views and the pull-to-refresh listener, then calls loadData. Each successful
 * response goes to initDate, which fills the header, updates page_count, restarts the marquee, and
 * replaces or appends to listBeen depending on isLoadMoer. The refresh callbacks and the network
 * callbacks share page, page_count and isLoadMoer, and a failed load-more steps page back to the
 * last page shown. The rules dialog reads the last stored response in zeroYuanPurchaseDateBean.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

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
import com.bradano.yongchihui.adapter.NewExclusiveIndexRVAdapter;
import com.bradano.yongchihui.adapter.ZeroYuanShopIndexMarqueeViewAdapter;
import com.bradano.yongchihui.uitls.MainListItemDialog;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

//新客专享
public class NewExclusiveIndexActivity extends NoTitleBaseActivity {
    @Bind(R.id.common_title)
    LinearLayout common_title;
    @Bind(R.id.tv_inviter_sum2)
    TextView tv_inviter_sum2;  //累计进度
    @Bind(R.id.tv_inviter_sum)
    TextView tv_inviter_sum;   //邀请人总记录
    @Bind(R.id.right_title)
    TextView right_title;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.tv_inviter_hnint)
    TextView tv_inviter_hnint;     //提示
    @Bind(R.id.left_img)
    ImageView left_img;
    @Bind(R.id.iv_zero_yuan_ad)
    ImageView iv_zero_yuan_ad;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.PBarSold)
    ProgressBar PBarSold;
    @Bind(R.id.pull_layout)
    PullToRefreshLayout pull_layout;

    /**
     * The backing list handed to the adapter; the same instance is cleared, extended and passed
     * back through updatalist, never replaced.
     */
    private List<RtZeroYuanPurchaseDateBean.DataBean.ListBean> listBeen;
    private NewExclusiveIndexRVAdapter zeroYuanShopIndexRVAdapter;
    /**
     * Found with findViewById in init rather than bound, so it is only usable after init has run.
     */
    private MarqueeView<RelativeLayout, RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> marqueeView;
    private List<RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> stringList;
    /**
     * Holds the last response whose code was 200, and only the rules dialog reads it.
     */
    private RtZeroYuanPurchaseDateBean zeroYuanPurchaseDateBean;
    /**
     * page is the 1-based page last requested, and page_size is fixed at 10 per request.
     * page_count starts at 1, so load-more is refused until a response reports more pages.
     */
    private int page = 1, page_size = 10, page_count = 1;
    /**
     * This flag is true while the latest request is a load-more; initDate then appends, and an
     * error steps page back.
     */
    private boolean isLoadMoer = false;

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusBarColor(this,
                ContextCompat.getColor(this, R.color.colorAccent));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Re-applies the status bar colour one second later, and only if the base class's activity
        // field is still non-null at that point.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NewExclusiveIndexActivity.this.activity != null) {
                    StatusBarUtils.setStatusBarColor(NewExclusiveIndexActivity.this.activity,
                            ContextCompat.getColor(NewExclusiveIndexActivity.this.activity, R.color.colorAccent));
                }
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same delayed colour reset as in onPause, posted after the activity has been
        // destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NewExclusiveIndexActivity.this.activity != null) {
                    StatusBarUtils.setStatusBarColor(NewExclusiveIndexActivity.this.activity,
                            ContextCompat.getColor(NewExclusiveIndexActivity.this.activity, R.color.colorAccent));
                }
            }
        }, 1000);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_new_exclusive_index;
    }

    @Override
    public void init() {
        marqueeView = (MarqueeView) findViewById(R.id.marqueeView);
        top_title.setText("新客专享");
        right_title.setText("规则");
        right_title.setVisibility(View.VISIBLE);
        left_img.setVisibility(View.VISIBLE);
        left_img.setImageResource(R.drawable.back_icon);
        // Both lists are created before the adapter, so the adapter receives the same listBeen
        // instance that initDate later fills.
        stringList = new ArrayList<>();
        listBeen = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        right_title.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_exclamation_mark, 0, 0, 0);
        zeroYuanShopIndexRVAdapter = new NewExclusiveIndexRVAdapter(this.activity, R.layout.item_new_exclusive_index_list, listBeen);
        rv.setAdapter(zeroYuanShopIndexRVAdapter);
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-down refresh starts again from page 1 and makes initDate replace the
                // whole list.
                isLoadMoer = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                isLoadMoer = true;
                // Example with page_count 3: at page 3, page becomes 4, which is greater than 3.
                // It is stepped back to 3, the indicator is stopped and a no-more-content toast is
                // shown, with no request sent.
                page++;
                if (page > page_count) {
                    page--;
                    pull_layout.finishLoadMore();
                    ToastUtil.showToast(NewExclusiveIndexActivity.this.activity, getString(R.string.no_more_content));
                    return;
                }
                loadData();
            }
        });
        // The loading dialog opened here is closed by onDialogEnd in both network callbacks.
        onDialogStart();
        loadData();
    }

    @Override
    public void loadData() {
        // A TreeMap sends the request parameters sorted by key.
        TreeMap<String, String> map = new TreeMap<>();
        // The user_id parameter is sent only when a user is logged in, so anonymous requests omit
        // it.
        if (!TextUtils.isEmpty(BaseApplication.user_id)) {
            map.put("user_id", BaseApplication.user_id);
        }
        //商店id默认为-1
        map.put("supplier_id", "-1");
        map.put("page_size", page_size + "");
        map.put("page", String.valueOf(page));
        Call<RtZeroYuanPurchaseDateBean> jd = RetrofitUtils.getRetrofit()
                .create(RetrofitHttpService.class).getNewPeople(map);
        jd.enqueue(new retrofit2.Callback<RtZeroYuanPurchaseDateBean>() {
            @Override
            public void onResponse(Call<RtZeroYuanPurchaseDateBean> call, Response<RtZeroYuanPurchaseDateBean> response) {
                // The dialog and both indicators are stopped before the body is read, so they end
                // even if reading the body throws.
                onDialogEnd();
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                // Any exception thrown while reading the body or filling the views is swallowed
                // here, and the rest of initDate is skipped.
                try {
                    if (response.body().getCode() == 200) {
                        if (response.body() != null) {
                            zeroYuanPurchaseDateBean = response.body();
                            if (response.body().getData() != null) {
                                initDate(response.body().getData());
                            }
                        }
                    } else {
                        // On a non-200 code, a load-more steps page back so the next pull retries
                        // the same page. The server message is then shown as a toast.
                        if (isLoadMoer) {
                            page = page - 1;
                        }
                        ToastUtil.showToast(NewExclusiveIndexActivity.this.activity, response.body().getMessage());
                    }
                } catch (Exception e) {


                }
            }

            @Override
            public void onFailure(Call<RtZeroYuanPurchaseDateBean> call, Throwable t) {
                // A network failure steps a load-more back the same way but shows no message.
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
     * 初始化数据
     *
     * @param dataBean
     */

    private void initDate(RtZeroYuanPurchaseDateBean.DataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.getThreshold_info() != null) {
                if (!TextUtils.isEmpty(dataBean.getThreshold_info().getThreshold())) {
                    // The threshold is shown with a leading slash beside the count. With
                    // son_user_count "3" and threshold "10", the two views read "3" and "/10".
                    tv_inviter_sum2.setText("/" + dataBean.getThreshold_info().getThreshold());
                }
                if (!TextUtils.isEmpty(dataBean.getThreshold_info().getSon_user_count())) {
                    tv_inviter_sum.setText(dataBean.getThreshold_info().getSon_user_count());
                }
                if (!TextUtils.isEmpty(dataBean.getThreshold_info().getRatio())) {
                    // The ratio is parsed as an integer, so a non-numeric value throws and the
                    // catch in onResponse skips the rest of initDate.
                    PBarSold.setProgress(Integer.valueOf(dataBean.getThreshold_info().getRatio()));
                }
                tv_inviter_hnint.setText(dataBean.getThreshold_info().getUser_msg());
                // When no user is logged in, the server's message set just above is overwritten
                // with a login prompt.
                if (!TextUtils.isEmpty(BaseApplication.user_id)) {
                    tv_inviter_hnint.setText(dataBean.getThreshold_info().getUser_msg());
                } else {
                    tv_inviter_hnint.setText("您尚未登录,请登录后查看");
                }
            }
            // The banner image is loaded only when ad_code is non-empty, and otherwise the
            // previous image stays.
            if (!TextUtils.isEmpty(dataBean.getBanner_info().getAd_code())) {
                ImageUtil.getInstance().loadImage(dataBean.getBanner_info().getAd_code(), iv_zero_yuan_ad);
            }


            if (dataBean.getPager() != null) {
                if (!TextUtils.isEmpty(dataBean.getPager().getPage_count())) {
                    // Each response overwrites page_count, and loadMore compares page against this
                    // value.
                    page_count = Integer.valueOf(dataBean.getPager().getPage_count());
                }
            }
            if (dataBean.getRecent_order() != null) {
                stringList.clear();
                stringList.addAll(dataBean.getRecent_order());
                // A single recent order is added a second time, so the marquee always gets at
                // least two entries to flip between.
                if (stringList.size() > 0 && stringList.size() == 1) {
                    stringList.addAll(dataBean.getRecent_order());
                }
                initMarqueeView(stringList);
            }

            // A refresh replaces the list contents, while a load-more appends the new page after
            // the existing rows.
            if (!isLoadMoer) {
                listBeen.clear();
                listBeen.addAll(dataBean.getList());
                zeroYuanShopIndexRVAdapter.updatalist(listBeen);
            } else {
                listBeen.addAll(dataBean.getList());
                zeroYuanShopIndexRVAdapter.updatalist(listBeen);
            }


        }
    }

    @OnClick({R.id.left_img, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.right_title:
                // Before any successful response has been stored, tapping the rules text does
                // nothing.
                if (zeroYuanPurchaseDateBean != null && zeroYuanPurchaseDateBean.getData() != null) {
                    ToastView(zeroYuanPurchaseDateBean.getData());
                }
                break;
        }
    }

    /**
     * Inflates the rules layout into a centred dialog that cannot be cancelled by back or outside
     * touches, so only tv_hint_2 closes it.
     */
    private void ToastView(RtZeroYuanPurchaseDateBean.DataBean data) {
        if (data != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View cusView = LayoutInflater.from(activity).inflate(R.layout.dialog_layout_inter4, null, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            final MainListItemDialog dialog = new MainListItemDialog(this, cusView, true, Gravity.CENTER, R.style.DialogCenterEnter);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            try {
                dialog.show();
                WebView webView = (WebView) cusView.findViewById(R.id.webview);
                WebViewUtil webViewUtil = new WebViewUtil(this, webView);
                // The rule content is HTML, loaded as UTF-8 with no base URL. A null rule_info
                // throws, and that exception is swallowed by the catch below.
                webView.loadDataWithBaseURL(null, data.getRule_info().getContent(), "text/html", "UTF-8", null);
                TextView tv_hint_2 = (TextView) cusView.findViewById(R.id.tv_hint_2);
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


    private void initMarqueeView(List<RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> stringList) {
        // An empty or null list leaves the marquee as it was.
        if (stringList == null || stringList.size() == 0) {
            return;
        }
        // A new factory is built on every call, so each response replaces the marquee's entries
        // and restarts flipping.
        MarqueeFactory<RelativeLayout, RtZeroYuanPurchaseDateBean.DataBean.RecentOrderBean> marqueeFactory = new ZeroYuanShopIndexMarqueeViewAdapter(NewExclusiveIndexActivity.this);
        marqueeFactory.setData(stringList);
        marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top);
        marqueeView.setMarqueeFactory(marqueeFactory);
        marqueeView.startFlipping();

    }
}
