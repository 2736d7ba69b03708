/*
 * Fills PagedListFragment's list with article pages. onCreateView builds the pull layout and an
 * empty adapter, then init reads the arguments, wires up paging and asks for page 1. Each reply
 * goes to onPage or onPageError in the base class, and those call finishLoading, which this class
 * extends.
 */
package com.bradano.yongchihui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.ArticleList;
import com.bradano.action.impl.MessageActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.balance.Me_BalanceFragment;
import com.bradano.yongchihui.adapter.ArticleRVAdapter;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;

/**
 * 文章列表（ArticleActivity 的一页）：参数 id（分类）、ArticleCount（最后一页的下标）、Index（本页下标）。
 * 经 article/getArticleList 分页取，下拉刷新、上拉加载。最后一页第一次加载完时关掉 ArticleActivity 打开的加载框。
 */
public class ArticleFragment extends PagedListFragment<ArticleList.DataBean.ListBean> {
    private MessageActionImpl messageAction;
    private String id;
    private int articleCount;
    private int index;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_article, container, false);
        pll = (PullToRefreshLayout) view.findViewById(R.id.pll_article);
        RecyclerView rvArticle = (RecyclerView) view.findViewById(R.id.rv_article);
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty, and the first page replaces its contents through updatalist.
        adapter = new ArticleRVAdapter(getActivity(), R.layout.item_article, new ArrayList<ArticleList.DataBean.ListBean>());
        rvArticle.setAdapter(adapter);
        // Called after pll and adapter are assigned, because setPaging needs pll and the reply
        // handlers need adapter.
        init();
        return view;
    }

    @Override
    public void init() {
        // getArguments must be non-null; an int key that is missing reads as 0.
        id = getArguments().getString("id");
        articleCount = getArguments().getInt("ArticleCount");
        index = getArguments().getInt("Index");
        messageAction = new MessageActionImpl(getActivity(), BaseApplication.user_id);
        setPaging();
        loadData();
    }

    @Override
    public void loadData() {
        // page goes out as text with a fixed page size of 10. The request is tagged with the
        // simple class name of the hosting activity.
        messageAction.articleList(id, page + "", "10", getActivity().getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // The reply is cast to ArticleList, and a null or empty list is handled by onPage.
                onPage(((ArticleList) data).getData().getList());
            }

            @Override
            public void onError(String message) {
                onPageError(message);
            }
        });
    }

    @Override
    protected void finishLoading() {
        // The dialog is a static field shared through Me_BalanceFragment. Only the fragment whose
        // Index equals ArticleCount closes it, and once it is dismissed, later loads find it not
        // showing and skip this.
        if (index == articleCount && Me_BalanceFragment.loadingDialog != null && Me_BalanceFragment.loadingDialog.isShowing()) {
            Me_BalanceFragment.loadingDialog.dismiss();
        }
        // The base call stops both the refresh and the load-more indicators.
        super.finishLoading();
    }
}
