/*
 * Shows a paged grid of goods fetched through pointsMall, with four sort tabs, pull-to-refresh and
 * load-more. init sets up the header home button, then intView builds the list, adapter and
 * listeners before loadData requests the first page. The fields order, sort, page and isLoadMore
 * are shared state: tab clicks and the pull layout's callbacks set them, loadData sends them, and
 * its callback reads isLoadMore to either replace or append goods_list. A repeat click on the
 * price, last_update or click_count tab flips order between ASC and DESC; switching tabs resets it
 * to DESC.
 */
package com.bradano.yongchihui.activity.points;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.PointsMall;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.ActivityManager;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.PointsGoodsAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PointsGoodsListActivity extends BaseActivity {
    @Bind(R.id.tv_type_1)
    TextView tvType1;
    @Bind(R.id.layout_type_1)
    LinearLayout layoutType1;
    @Bind(R.id.tv_type_2)
    TextView tvType2;
    @Bind(R.id.img_select_icon)
    ImageView img_select_icon;
    @Bind(R.id.layout_type_2)
    LinearLayout layoutType2;
    @Bind(R.id.tv_type_3)
    TextView tvType3;
    @Bind(R.id.layout_type_3)
    LinearLayout layoutType3;
    @Bind(R.id.tv_type_4)
    TextView tvType4;
    @Bind(R.id.layout_type_4)
    LinearLayout layoutType4;
    @Bind(R.id.img_sales_select_icon)
    ImageView img_sales_select_icon;
    @Bind(R.id.img_new_select_icon)
    ImageView img_new_select_icon;
    @Bind(R.id.goods_GridView)
    GridView goodsGridView;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.pull_container)
    PullToRefreshLayout pullContainer;
    /**
     * Backing list shared with goodsAdapter; it is mutated in place so notifyDataSetChanged
     * reflects it, and item clicks index into it by grid position.
     */
    private List<PointsMall.DataBean.GoodsListBean> goods_list;
    private PointsGoodsAdapter goodsAdapter;
    /**
     * Last tab container clicked, compared in onViewClick to tell a repeat click on the same tab
     * from a switch to another one.
     */
    View RecordView;
    ImageView rImg;
    private PersonalInformationActionImpl personalInformationAction;
    /**
     * Total pages reported by the last successful response; it stays 0 until the first success,
     * and loadMore stops paging once page would exceed it.
     */
    int page_count;
    int fVisibleItem;
    int lastVisibleItem;
    private boolean isLoadMore = false;
    /**
     * Initial values match tab 1, which is highlighted at start: sort by goods_id, descending,
     * page 1.
     */
    private String order = "DESC";
    private String sort = "goods_id";
    int page = 1;

    @Override
    public void init() {
        rImg = getRight_img();
        rImg.setVisibility(View.VISIBLE);
        rImg.setImageResource(R.mipmap.ic_header_home);
        rImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity stack is adjusted first, then MainActivity is launched, so the home
                // icon returns to the main screen instead of stacking another copy.
                ActivityManager.getInstance().pushActivityTop(MainActivity.class);
                PointsGoodsListActivity.this.launch(MainActivity.class);
            }
        });
        // intView has to run before loadData, because loadData uses personalInformationAction and
        // goodsAdapter, which are created there.
        intView();
        loadData();


    }

    private void intView() {
        goods_list = new ArrayList<>();
        personalInformationAction = new PersonalInformationActionImpl(this);
        pullContainer.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull-down refresh returns to page 1 in replace mode, so onSuccess swaps the
                // list contents instead of appending.
                isLoadMore = false;
                page = 1;
                loadData();

            }

            @Override
            public void loadMore() {

                // Worked example: with page 3 and page_count 3, page becomes 4, which exceeds
                // page_count, so a toast is shown, page goes back to 3 and the spinner is stopped
                // without a request.
                page++;
                isLoadMore = true;
                if (page > page_count) {
                    ToastUtil.showToast(PointsGoodsListActivity.this, "\u6c92\u6709\u66f4\u591a\u6570\u636e\u4e86\uff01");
                    page--;
                    pullContainer.finishLoadMore();
                } else {
                    loadData();
                }

            }
        });


        // The adapter holds the same goods_list instance, which is why the list is never
        // reassigned after this point.
        goodsAdapter = new PointsGoodsAdapter(goods_list, this,
                R.layout.item_points_goods);
        goodsGridView.setAdapter(goodsAdapter);
        goodsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PointsGoodsListActivity.this, Mall_PointGoodsDetailActivity.class);
                // The tapped item's goods and product ids are passed to the detail screen under
                // the keys Goods_id and Product_id.
                intent.putExtra("Goods_id", goods_list.get(position).getGoods_id());
                intent.putExtra("Product_id", goods_list.get(position).getProduct_id());
                startActivity(intent);

            }
        });

        goodsGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && lastVisibleItem + 1 == goodsAdapter.getCount()) {
                    // Reaching the end of the list triggers nothing; paging is done by the pull layout
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                fVisibleItem = firstVisibleItem;
                // Last visible position is kept for the idle-state check in onScrollStateChanged.
                lastVisibleItem = view.getLastVisiblePosition();
            }
        });


        img_select_icon.setImageResource(R.mipmap.slect_up_icon);
        img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
        img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);

        // updateButtonStatus(0) resets all three arrows to the unselected icon, overriding the up
        // icon set just above, so the screen opens with tab 1 highlighted and no arrow active.
        updateButtonStatus(0);


    }

    @Override
    public void loadData() {
        // A new dialog is created for each request, and both callbacks below dismiss this local
        // instance.
        final LoadingDialog loadingDialog = DialogUtil.loadingDialog(this);
        loadingDialog.show();
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loading_dialog != null) {
                        loading_dialog.dismiss();
                    }
                }
            },3000);
        } catch (Exception e) {

        }
        // Sends the current order, sort and page (as a string) together with the user id, so
        // callers set these fields before calling loadData.
        personalInformationAction.pointsMall("0",
                BaseApplication.user_id,
                order, sort, page + "",
                "10", getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        if (pullContainer != null) {
                            pullContainer.finishRefresh();
                            pullContainer.finishLoadMore();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        PointsMall mall = (PointsMall) data;

                        // page_count is refreshed on every success, so the loadMore limit follows
                        // the latest server count.
                        page_count = mall.getData().getPager().getPage_count();
                        if (isLoadMore) {
                            // In load-more mode, results are appended after the pages already
                            // shown.
                            goods_list.addAll(mall.getData().getGoods_list());

                        } else {
                            // The list is replaced only when the response has items; an empty or
                            // missing list leaves the current items in place and switches
                            // pullContainer to view 2 instead of view 0.
                            if (mall.getData().getGoods_list() != null && mall.getData().getGoods_list().size() > 0) {
                                goods_list.clear();
                                goods_list.addAll(mall.getData().getGoods_list());
                                pullContainer.showView(0);
                            } else {
                                pullContainer.showView(2);
                            }

                        }
                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String error) {
                        // Undoes the page++ done in loadMore, so the next load-more retries the
                        // same page.
                        if (isLoadMore) page--;
                        if (pullContainer != null) {
                            pullContainer.finishRefresh();
                            pullContainer.finishLoadMore();
                        }
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                }
        );
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @OnClick({R.id.layout_type_1, R.id.layout_type_2, R.id.layout_type_3, R.id.layout_type_4})
    public void onViewClick(View view) {
        // Worked example: the first click on the price tab finds RecordView different, so order
        // becomes DESC, and sortPrice, seeing sort still goods_id, keeps DESC and shows the down
        // arrow. A second click finds the same view, keeps DESC, and sortPrice flips it to ASC.
        // Every click restarts at page 1 in replace mode.
        if (view != RecordView) order = "DESC";
        page = 1;
        isLoadMore = false;
        RecordView = view;
        if (view.getId() == R.id.layout_type_1) {
            updateButtonStatus(0);
            loadZongHe();

        } else if (view.getId() == R.id.layout_type_2) {
            updateButtonStatus(1);
            sortPrice();

        } else if (view.getId() == R.id.layout_type_3) {//最新
            updateButtonStatus(2);
            loadXinPin();

        } else if (view.getId() == R.id.layout_type_4) {//销量
            updateButtonStatus(3);
            sortHotSell();
        }
    }

    private void loadZongHe() {
        // order is left as set by onViewClick, which is DESC whenever this tab is reached from
        // another tab or the start state.
        sort = "goods_id";
        loadData();
    }

    private void sortPrice() {
        // The order flips only when price was already the active sort, so the first click on this
        // tab after a switch uses the DESC set in onViewClick.
        if (TextUtils.equals(sort, "exchange_integral")) {
            order = TextUtils.equals(order, "ASC") ? "DESC" : "ASC";
        }
        img_select_icon.setImageResource(TextUtils.equals(order, "ASC") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        sort = "exchange_integral";
        // 价格id
        loadData();
    }

    /**
     * 最新
     */
    private void loadXinPin() {
        if (TextUtils.equals(sort, "last_update")) {
            order = TextUtils.equals(order, "ASC") ? "DESC" : "ASC";
        }
        img_new_select_icon.setImageResource(TextUtils.equals(order, "ASC") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        sort = "last_update";
        loadData();
    }

    /**
     * 销量高低排序
     */
    private void sortHotSell() {
        if (TextUtils.equals(sort, "click_count")) {
            order = TextUtils.equals(order, "ASC") ? "DESC" : "ASC";
        }
        // Unlike the price and last_update branches, sort is set before the icon, which does not
        // change the result because the icon depends only on order.
        sort = "click_count";
        img_sales_select_icon.setImageResource(TextUtils.equals(order, "ASC") ? R.mipmap.slect_up_icon : R.mipmap.slect_down_icon);
        loadData();
    }

    private void updateButtonStatus(int type) {
        // All four labels are greyed first, and only the chosen tab is then set to the accent
        // color.
        tvType1.setTextColor(ContextCompat.getColor(PointsGoodsListActivity.this.activity, R.color.grey_33));
        tvType2.setTextColor(ContextCompat.getColor(PointsGoodsListActivity.this.activity, R.color.grey_33));
        tvType3.setTextColor(ContextCompat.getColor(PointsGoodsListActivity.this.activity, R.color.grey_33));
        tvType4.setTextColor(ContextCompat.getColor(PointsGoodsListActivity.this.activity, R.color.grey_33));
        // Tab 1 has no arrow of its own, so all three arrows are reset.
        if (type == 0) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType1.setTextColor(ContextCompat.getColor(PointsGoodsListActivity.this.activity, R.color.colorAccent));
        } else if (type == 1) {
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType2.setTextColor(ContextCompat.getColor(PointsGoodsListActivity.this.activity, R.color.colorAccent));
        } else if (type == 2) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType3.setTextColor(ContextCompat.getColor(PointsGoodsListActivity.this.activity, R.color.colorAccent));
        } else if (type == 3) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType4.setTextColor(ContextCompat.getColor(PointsGoodsListActivity.this.activity, R.color.colorAccent));
        }

    }


    @Override
    public int setLayout() {
        return R.layout.activity_points_goods_lists;
    }

    @Override
    public String setTopTitle() {
        return "积分商城";
    }
}
