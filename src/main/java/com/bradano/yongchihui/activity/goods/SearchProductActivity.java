/*
 * Runs a product search screen that shows hot keywords fetched from the server and a local search
 * history, and opens GoodsListActivity with the chosen keyword. init builds the grids and tag
 * layouts, loadData fetches hot keywords into searchData, and the history list is read from the
 * SQLite helper and then merged with a space-separated string kept in SharedPreferences. The
 * history grid and the HFlowLayout tags share searchHistoryEntityList, so each change to that list
 * is followed by a notify or by rebuilt adapters. onStop writes the list back joined by spaces,
 * and the typed-search path strips spaces so each entry survives that split.
 */
package com.bradano.yongchihui.activity.goods;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.SearchGood;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.StatusBarUtils;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.HotSearchRVAdapter;
import com.bradano.yongchihui.adapter.SearchHistoryRVAdapter;
import com.bradano.yongchihui.uitls.MySQLiteHelper;
import com.bradano.yongchihui.uitls.SharedPreferencesUtil;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.FullVerGLRVDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchProductActivity extends NoTitleBaseActivity implements HotSearchRVAdapter.OnActionCallback, SearchHistoryRVAdapter.OnActionCallback {
    @Bind(R.id.layout_back)
    LinearLayout layoutBack;
    @Bind(R.id.et_keyword)
    EditText etKeyword;
    @Bind(R.id.home_search_tv_layout)
    FrameLayout homeSearchTvLayout;
    @Bind(R.id.tv_serach)
    TextView tvSerach;
    @Bind(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @Bind(R.id.iv_clear_search_history)
    ImageView ivClearSearchHistory;
    @Bind(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @Bind(R.id.id_hflowlayout)
    TagFlowLayout HFlowLayout;
    @Bind(R.id.tv_more_search)
    TextView tv_more_search;

    private HotSearchRVAdapter hotSearchRVAdapter;
    /**
     * Shared by hotSearchRVAdapter and tagAdapter, so it is created once in initParams and only
     * appended to, never replaced.
     */
    private List<String> searchData;

    //历史搜索
    private static final String SEARCH_HISTORY_KEY = "seach_history_key";
    private SearchHistoryRVAdapter searchHistoryRVAdapter;
    /**
     * The one history list behind both the history grid and the HFlowLayout tags. It is edited in
     * place, newest entry first.
     */
    List<String> searchHistoryEntityList;
    /**
     * Set on the first typed search and never reset, so startSearchResultActivity runs at most
     * once per activity instance.
     */
    private boolean startedActivity = false;
    /**
     * tagAdapter drives the hot-keyword tags in mFlowLayout. tagAdapter2 drives the history tags
     * in HFlowLayout and is rebuilt whenever the history views are refreshed.
     */
    TagAdapter tagAdapter, tagAdapter2;
    LayoutInflater mInflater;
    private GoodsActionImpl goodsAction;
    MySQLiteHelper mySQLiteHelper;

    /**
     * Order matters: the helper must exist before initParams queries it for history. loadData then
     * starts the async hot-keyword fetch, and initData merges the saved string into the list that
     * initParams already filled.
     */
    @Override
    public void init() {
        //设置状态栏颜色
        StatusBarUtils.with(this).init();
        mInflater = LayoutInflater.from(this);
        goodsAction = new GoodsActionImpl(this);
        // 第二个参数是数据库名
        mySQLiteHelper = new MySQLiteHelper(this, "search.db", null, 1);
        initParams();
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag only fills the keyword box; nothing is searched until the search
                // button is pressed.
                etKeyword.setText("" + searchData.get(position));
                return true;
            }
        });
        HFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                etKeyword.setText("" + searchHistoryEntityList.get(position));
                return true;
            }
        });
        //控制展示的行数
        HFlowLayout.setLimit_rows(8);
        loadData();
        initData();
    }

    /**
     * Shows a loading dialog and requests hot keywords tagged with this class's simple name. The
     * dialog is dismissed on both success and error, and on error no list changes.
     */
    @Override
    public void loadData() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        //加载热门搜索
        goodsAction.searchGood(getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                SearchGood searchGood = (SearchGood) data;
                List<String> searchList = searchGood.getData();
                // The results are appended, so a second call to loadData would list the keywords
                // twice.
                searchData.addAll(searchList);
                hotSearchRVAdapter.notifyDataSetChanged();
                // The grid is notified every time, but tagAdapter gets the list only when at least
                // one keyword arrived.
                if (searchData.size() > 0) {
                    tagAdapter.updatalist(searchData);
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Both grids get 3 columns, white spacing, and nested scrolling turned off so they move with
     * the page. The history grid gets its adapter only in setHistorySearch.
     */
    private void initParams() {
        searchData = new ArrayList<>();
        rvHotSearch.setNestedScrollingEnabled(false);
        GridLayoutManager mgr = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvHotSearch.setLayoutManager(mgr);
        rvHotSearch.addItemDecoration(new FullVerGLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.white))));
        hotSearchRVAdapter = new HotSearchRVAdapter(this, R.layout.item_hot_search, searchData, this);
        rvHotSearch.setAdapter(hotSearchRVAdapter);

        rvSearchHistory.setNestedScrollingEnabled(false);
        GridLayoutManager mgr2 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvSearchHistory.setLayoutManager(mgr2);
        rvSearchHistory.addItemDecoration(new FullVerGLRVDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_normal_plus), new ColorDrawable(ContextCompat.getColor(this, R.color.white))));

        // Must run before tagAdapter2 is built below, because it assigns searchHistoryEntityList.
        setHistorySearch();
        tagAdapter = new TagAdapter<String>(searchData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        tagAdapter2 = new TagAdapter<String>(searchHistoryEntityList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, HFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        HFlowLayout.setAdapter(tagAdapter2, "historySearch");

    }

    /**
     * When the database returns null or an empty list, the grid is hidden and
     * searchHistoryRVAdapter stays unset; the search path checks for that unset adapter before
     * notifying it.
     */
    private void setHistorySearch() {
        //---数据库方式---
        searchHistoryEntityList = mySQLiteHelper.queryList();

        if (searchHistoryEntityList != null && searchHistoryEntityList.size() > 0) {
            searchHistoryRVAdapter = new SearchHistoryRVAdapter(this, R.layout.item_search_history, searchHistoryEntityList, this);
            rvSearchHistory.setAdapter(searchHistoryRVAdapter);
            rvSearchHistory.setVisibility(View.VISIBLE);
        } else {
            rvSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Records the keyword in the database and moves it to the front of the in-memory history,
     * removing any earlier copy first so it appears once. It then rebuilds the history views and
     * opens the goods list. Example: history [a, b, c] and a click on b gives [b, a, c].
     */
    @Override
    public void onHotSearchClick(int position) {
        //热门搜索的点击事件
        mySQLiteHelper.addData(searchData.get(position).toString());
        searchHistoryEntityList.remove(searchData.get(position));
        searchHistoryEntityList.add(0, searchData.get(position));
        rvSearchHistory.setVisibility(View.VISIBLE);
        refreshPageView();//刷新列表
        Intent intent = new Intent(SearchProductActivity.this, GoodsListActivity.class);
        intent.putExtra("Keywords", searchData.get(position));
        startActivity(intent);
    }

    /**
     * An out-of-range position throws inside the try and is only printed, so nothing opens.
     */
    @Override
    public void onSearchHistoryClick(int position) {
        //搜索历史的点击事件
        try {
            String clickHistory = searchHistoryEntityList.get(position);
            Intent intent = new Intent(SearchProductActivity.this, GoodsListActivity.class);
            intent.putExtra("Keywords", clickHistory);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removal is handed to searchHistoryRVAdapter; this method itself does not touch the database
     * or HFlowLayout.
     */
    @Override
    public void onSearchHistoryDeleteClick(int position) {
        //移除某个搜索记录
        searchHistoryRVAdapter.removeItem(position);
    }


    @OnClick({R.id.layout_back, R.id.tv_serach, R.id.iv_clear_search_history, R.id.tv_more_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_serach:
                String text = etKeyword.getText().toString();
                // The text is checked after trimming, so a text of only spaces is rejected here.
                if (text.trim().equals("")) {
                    ToastUtil.showToast(this, "搜索内容不能为空");
                    return;
                }
                HFlowLayout.setLimit_rows(8);
                // Every space is removed, not just the ends, so "red apple" is stored as
                // "redapple". This keeps an entry whole when onStop joins the list with spaces and
                // initData splits it again.
                String newText = etKeyword.getText().toString().trim().replace(" ", "");
                if (!TextUtils.isEmpty(newText)) {
                    if (searchHistoryEntityList == null) {
                        initData();
                    }
                    Iterator<String> iterator = searchHistoryEntityList.iterator();
                    //去掉空格 去重
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        if (newText.equals(next)) {
                            iterator.remove();
                        }
                    }
                    searchHistoryEntityList.add(0, newText);
                    // Trims the list to its first 20 entries after adding.
                    if (searchHistoryEntityList.size() > 20) {
                        tv_more_search.setVisibility(View.VISIBLE);
                        while (searchHistoryEntityList.size() > 20) {
                            searchHistoryEntityList.remove(20);
                        }
                    } else {
                        tv_more_search.setVisibility(View.GONE);
                    }

                    // When an adapter already exists, both history views redraw from the shared
                    // list; otherwise refreshPageView creates the adapters.
                    if (searchHistoryRVAdapter != null) {
                        searchHistoryRVAdapter.notifyDataSetChanged();
                        tagAdapter2.notifyDataChanged();
                    } else {
                        refreshPageView();
                    }

                    if (!startedActivity) {
                        startedActivity = true;
                        startSearchResultActivity(newText);
                    }
                }
                // The goods list gets the text as typed, not newText. So "red apple" is sent with
                // its space, while history stores "redapple".
                Intent intent = new Intent(SearchProductActivity.this, GoodsListActivity.class);
                intent.putExtra("Keywords", text);
                startActivity(intent);

                break;
            case R.id.iv_clear_search_history:
                tv_more_search.setVisibility(View.GONE);
                try {
                    // Both stores are emptied here (onStop only writes a non-empty list). Without
                    // this, the old history would load again next time.
                    SharedPreferencesUtil.putString(this, SEARCH_HISTORY_KEY, "");
                    mySQLiteHelper.clear();
                    // The list is cleared in place, so the adapters sharing it see it empty.
                    // removeAllViews drops the rows already drawn.
                    searchHistoryEntityList.clear();
                    rvSearchHistory.removeAllViews();
                    HFlowLayout.removeAllViews();
                    searchHistoryRVAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Passes 0 as the row limit and rebuilds the views, then hides the button. It must
            // hide last, because refreshPageView shows the button again for more than 10 entries.
            case R.id.tv_more_search:
                HFlowLayout.setLimit_rows(0);
                refreshPageView();
                tv_more_search.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Merges the space-separated history saved by onStop into searchHistoryEntityList, after the
     * entries already there, skipping blanks and duplicates. It then rebuilds both history views.
     * Example: the stored "a b  c " splits into a, b, "" and c; the empty piece is skipped, and a
     * is skipped if already listed. An empty stored string changes nothing.
     */
    private void initData() {
        String newText = SharedPreferencesUtil.getString(SearchProductActivity.this, SEARCH_HISTORY_KEY, "");
        if (!"".equalsIgnoreCase(newText)) {
            String spUrl[] = newText.split(" ");
            if (spUrl.length > 0) {
                for (int i = 0; i < spUrl.length; i++) {
                    String str = spUrl[i].trim();
                    if (str.length() > 0 && !searchHistoryEntityList.contains(str)) {
                        searchHistoryEntityList.add(str);
                    }
                }
                //设置adapter
                searchHistoryRVAdapter = new SearchHistoryRVAdapter(this, R.layout.item_search_history, searchHistoryEntityList, this, etKeyword);
                rvSearchHistory.setAdapter(searchHistoryRVAdapter);
                //历史记录下面的流布局
                tagAdapter2 = new TagAdapter<String>(searchHistoryEntityList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, HFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                //初始化数据
                HFlowLayout.setAdapter(tagAdapter2, "historySearch");
                // The more button shows above 10 entries, a lower threshold than the 20 used when
                // searching.
                if (searchHistoryEntityList != null && searchHistoryEntityList.size() > 10) {
                    tv_more_search.setVisibility(View.VISIBLE);
                } else {
                    tv_more_search.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Creates new adapters for both history views over the shared list. For a null or empty list
     * it changes nothing and leaves the current views in place.
     */
    private void refreshPageView() {
        if (searchHistoryEntityList != null && searchHistoryEntityList.size() > 0) {
            //设置adapter
            searchHistoryRVAdapter = new SearchHistoryRVAdapter(this, R.layout.item_search_history, searchHistoryEntityList, this, etKeyword);
            rvSearchHistory.setAdapter(searchHistoryRVAdapter);
            //历史记录下面的流布局
            tagAdapter2 = new TagAdapter<String>(searchHistoryEntityList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, HFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            //初始化数据
            HFlowLayout.setAdapter(tagAdapter2, "historySearch");
            if (searchHistoryEntityList != null && searchHistoryEntityList.size() > 10) {
                tv_more_search.setVisibility(View.VISIBLE);
            } else {
                tv_more_search.setVisibility(View.GONE);
            }
        }
    }

    private void startSearchResultActivity(String newText) {
        if (newText != null && !"".equalsIgnoreCase(newText) && newText.length() > 0) {
            return;
        }
    }


    /**
     * Each entry is followed by a space, so [a, b] is saved as "a b ", which initData splits back.
     * An empty list writes nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 以空格分隔保存搜索历史
        if (searchHistoryEntityList != null && searchHistoryEntityList.size() > 0) {
            String str = "";
            for (int i = 0; i < searchHistoryEntityList.size(); i++) {
                str += searchHistoryEntityList.get(i) + " ";
            }
            SharedPreferencesUtil.putString(this, SEARCH_HISTORY_KEY, str);

        }
    }

    private void calculatedHeight() {
        ViewTreeObserver vto = HFlowLayout.getViewTreeObserver();
        // 监听布局完成事件
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mFlowLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    HFlowLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int height = HFlowLayout.getHeight();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                BigDecimal b1 = new BigDecimal(String.valueOf(HFlowLayout.getHeight()));
                BigDecimal b2 = new BigDecimal(String.valueOf(screenHeight));
                BigDecimal divide = b1.divide(b2, 2, RoundingMode.HALF_UP);//四舍五入;
            }
        });

    }

    @Override
    public int setLayout() {
        return R.layout.activity_search_product;
    }
}
