/*
 * Shows a pull-to-refresh list of group-buy goods with four sort tabs. init runs from
 * onActivityCreated, after ButterKnife has bound the layout; it inflates the list's ViewStub, sets
 * up refresh and load-more, and requests page 1. Every request goes through loadGoupList using the
 * shared order, sort, filter and keywords strings, and fillView then replaces or appends adapter
 * rows depending on isLoadMore. A tab click lands in onViewClick, which restyles the tabs and
 * calls one sort method that rewrites those strings and reloads from page 1.
 */
package com.bradano.yongchihui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.LoginUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.GroupBuyGoodsAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyFragment extends BaseFragment {


    @Bind(R.id.et_search)
    EditText et_search;
    private GoodsActionImpl goodsAction;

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

    @Bind(R.id.layout_back)
    LinearLayout layoutBack;

    @Bind(R.id.home_search_tv_layout)
    FrameLayout homeSearchTvLayout;
    @Bind(R.id.tv_serach)
    TextView tvSerach;


    /**
     * Placeholder that intView inflates to reach ptrl and recyclerView; once inflated it is
     * replaced in the hierarchy, so it cannot be inflated a second time.
     */
    @Bind(R.id.pull_RecyclerView)
    ViewStub pull_RecyclerView;

    @Bind(R.id.img_new_select_icon)
    ImageView img_new_select_icon;


    @Bind(R.id.img_sales_select_icon)
    ImageView img_sales_select_icon;
    /**
     * Not bound by ButterKnife: intView takes these from the stub's inflated layout, so unbind
     * leaves them set.
     */
    RecyclerView recyclerView;
    PullToRefreshLayout ptrl;



    private GroupBuyGoodsAdapter goodsAdapter;

    private List<GoodsBean> goodsLists = new ArrayList<>();
    /**
     * Becomes true on a load-more and stays so until the next loadData; fillView then appends
     * instead of replacing, and a failed request steps currentPage back.
     */
    private boolean isLoadMore = false;

    /**
     * 排序
     * order  排序方式：升序"asc",降序"desc";
     * sort  排序字段："shop_price":价格,"sold_count":销量;
     * filter 属性："is_new": 新品
     */
    private String order = "";
    private String sort = "";
    private String filter = "";
    private String keywords = "";


    /**
     * currentPage is the 1-based page sent to the server. totalPage is refreshed from the pager's
     * page_count on each success, and because it starts at 1, a load-more before any response
     * (page 2 > 1) is refused.
     */
    private int currentPage = 1;
    private int totalPage = 1;


    private String cat_id;

    private String group_id="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_group_buy, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Each time the fragment is shown again it reloads page 1, but only for a logged-in user; the
     * current order, sort and filter are kept.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if(LoginUtil.isLogin(getContext())) {
                loadData();
            }
        }
    }

    @Override
    public void init() {
        goodsAction = new GoodsActionImpl(getActivity());
        intView();
        loadData();
    }

    /**
     * Always restarts from page 1 in replace mode, so every tab change, refresh or re-show drops
     * any appended pages.
     */
    @Override
    public void loadData() {
        isLoadMore = false;
        currentPage = 1;
        loadGoupList();

    }

    private void intView() {


        // ViewStub.inflate swaps the stub for its layout and returns that layout's root, which is
        // where ptrl and rv_goods are looked up.
        View inflate = pull_RecyclerView.inflate();
        ptrl = (PullToRefreshLayout) inflate.findViewById(R.id.ptrl);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_goods);
        img_select_icon.setImageResource(R.mipmap.slect_up_icon);
        img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
        img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
        // Highlights the first tab and sets all three arrows to the unselected image, overriding
        // the price arrow set just before.
        updateButtonStatus(0);

        ptrl.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void refresh() {
                isLoadMore = false;
                currentPage = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                // The page is advanced before the check. When it passes totalPage, the step is
                // undone and both indicators are stopped: with totalPage 3 and currentPage 3, it
                // goes 4 > 3, back to 3, and the no-more-content toast shows.
                isLoadMore = true;
                currentPage++;
                if (currentPage <= totalPage) {
                    loadGoupList();
                } else {
                    currentPage--;
                    ptrl.finishRefresh();
                    ptrl.finishLoadMore();
                    Toast.makeText(getActivity(), getString(R.string.no_more_content),Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void loadGoupList(){
        // The request carries filter, page, order, sort and keywords, and the last argument is
        // always empty here; results arrive through the listener set on the returned request.
        goodsAction.getGroupList(filter,String.valueOf(currentPage),order,sort,keywords,"").setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String msg, Object obj) {
                GoodsListBean goodsListBean = (GoodsListBean) obj;
                // totalPage is updated before fillView, so the next loadMore checks against the
                // newest page count.
                totalPage=goodsListBean.getData().getPager().getPage_count();
                fillView(goodsListBean);
                try{
                    ptrl.finishRefresh();
                    ptrl.finishLoadMore();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed load-more undoes loadMore's increment, so the next pull asks for the
                // same page again; a failed refresh stays on page 1.
                if (isLoadMore) {
                    currentPage--;
                }
                try{
                    ptrl.finishRefresh();
                    ptrl.finishLoadMore();
                } catch (Exception e){
                    e.printStackTrace();
                }
                onDialogEnd();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                if (isLoadMore) {
                    currentPage--;
                }
                try{
                    ptrl.finishRefresh();
                    ptrl.finishLoadMore();
                } catch (Exception e){
                    e.printStackTrace();
                }
                onDialogEnd();
            }
        });}
    /**
     * A null result switches the layout to view 2; otherwise view 0 is shown after the rows are
     * updated.
     */
    private void fillView(GoodsListBean goodsListBean) {
        if(goodsListBean!=null){
            // The first result builds the adapter around the response's list; later results reuse
            // it, replacing rows on a refresh and appending on load-more. onDestroyView clears
            // goodsAdapter, so a recreated RecyclerView is given an adapter again.
            if(goodsAdapter==null){
                goodsAdapter = new GroupBuyGoodsAdapter(getActivity(),R.layout.item_group_buy_list,goodsListBean.getData().getList());
                recyclerView.setAdapter(goodsAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                if(!isLoadMore){
                    goodsAdapter.getDatas().clear();
                    goodsAdapter.getDatas().addAll(goodsListBean.getData().getList());
                    goodsAdapter.notifyDataSetChanged();
                }else {
                    goodsAdapter.getDatas().addAll(goodsListBean.getData().getList());
                    goodsAdapter.notifyDataSetChanged();
                }
            }
            ptrl.showView(0);
        }else {
            ptrl.showView(2);
        }


    }

    /**
     * 综合排序
     */
    private void loadZongHe() {
        // Clears all three criteria, so the "desc" that onViewClick may have just set is not sent.
        order = "";
        sort = "";
        filter = "";
        loadData();
    }

    /**
     * 排序-----价格
     */
    private void sortPrice() {
        // order flips only when price was already the sort field; coming from another tab, it
        // keeps the "desc" that onViewClick set. First price tap: desc and down arrow; second tap:
        // asc and up arrow; third tap: desc again.
        if(TextUtils.equals(sort,"shop_price")){
            order = TextUtils.equals(order,"asc")?"desc":"asc";
        }

        img_select_icon.setImageResource(TextUtils.equals(order,"asc")?R.mipmap.slect_up_icon:R.mipmap.slect_down_icon);

        sort = "shop_price";
        filter = "";

        loadData();
    }
    /**
     * 新品首发
     */
    private void loadXinPin() {
        // Same toggle as sortPrice but keyed on the is_new filter; sort is cleared, so the request
        // carries the filter with no sort field.
        if(TextUtils.equals(filter,"is_new")){
            order = TextUtils.equals(order,"asc")?"desc":"asc";
        }

        img_new_select_icon.setImageResource(TextUtils.equals(order,"asc")?R.mipmap.slect_up_icon:R.mipmap.slect_down_icon);

        sort = "";
        filter = "is_new";

        loadData();
    }

    /**
     * 销量
     */
    private void sortHotSell() {
        // Same toggle keyed on sold_count; the fields are written before the arrow here, which has
        // no effect because the arrow depends only on order.
        if(TextUtils.equals(sort,"sold_count")){
            order = TextUtils.equals(order,"asc")?"desc":"asc";
        }

        sort = "sold_count";
        filter = "";

        img_sales_select_icon.setImageResource(TextUtils.equals(order,"asc")?R.mipmap.slect_up_icon:R.mipmap.slect_down_icon);

        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, while recyclerView and ptrl still refer to the old layout
        // until intView replaces them.
        ButterKnife.unbind(this);
        goodsAdapter = null;
    }

    /**
     * Last tab clicked, compared by identity: a repeat tap keeps the order so the sort method can
     * flip it, while a different tab resets the order to desc.
     */
    View RecordView;

    @OnClick({R.id.layout_type_1, R.id.layout_type_2, R.id.layout_type_3, R.id.layout_type_4})
    public void onViewClick(View view) {
        //选择的非当前排序按钮 每次降序
        if (view != RecordView) {
            order = "desc";
        }

        //记录上次点击的按钮
        RecordView = view;


        // updateButtonStatus runs before the sort method, so the arrow that the method picks from
        // the new order is the one left showing.
        if (view.getId() == R.id.layout_type_1) {
            updateButtonStatus(0);
            loadZongHe();
        } else if (view.getId() == R.id.layout_type_2) {
            updateButtonStatus(1);
            sortPrice();
        } else if (view.getId() == R.id.layout_type_3) {
            updateButtonStatus(2);
            loadXinPin();
        } else if (view.getId() == R.id.layout_type_4) {
            updateButtonStatus(3);
            sortHotSell();
        }

    }

    /**
     * 更新按钮状态
     *
     * @param type
     */
    private void updateButtonStatus(int type) {
        // All four labels go grey first, then the chosen tab is recoloured; each branch resets the
        // other tabs' arrows but leaves the chosen tab's arrow to its sort method. A type outside
        // 0–3 only greys the labels.
        tvType1.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_33));
        tvType2.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_33));
        tvType3.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_33));
        tvType4.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_33));
        if (type == 0) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        } else if (type == 1) {
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        } else if (type == 2) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_sales_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        } else if (type == 3) {
            img_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            img_new_select_icon.setImageResource(R.mipmap.slect_up_no_icon);
            tvType4.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        }
    }


}
