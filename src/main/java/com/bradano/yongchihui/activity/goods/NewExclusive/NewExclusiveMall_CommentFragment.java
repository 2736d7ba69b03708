/*
 * Lists a product's reviews, filtered by a rating tab and paged through a pull-to-refresh list.
 * init builds the adapter, the four tabs and the listeners, then fetches the first page. Every
 * fetch goes through loadCommentList, which sends the list view's current page and the selected
 * tab's type. The response rewrites the four tab counts and either replaces or appends rows,
 * depending on isLoadMore. Tab changes and pull-down reset to page one, scrolling to the bottom
 * advances a page, and a failed advance steps back.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.action.GoodsAction;
import com.bradano.action.bean.GoodsCommentBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.weiget.PullToRefreshListener;
import com.bradano.common.weiget.PullToRefreshRecyclerView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.GoodsCommentAdapter;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;

public class NewExclusiveMall_CommentFragment extends BaseFragment {

    @Bind(R.id.tablayout_comment)
    TabLayout tablayoutComment;
    @Bind(R.id.rv_comments)
    PullToRefreshRecyclerView rvComments;
    private String goods_id;
    private GoodsAction goodsAction;
    private GoodsCommentAdapter drawerlayoutCommentAdapter;
    // 评论类型 0 全部 1 好评 2 中评 3 差评
    private int currentCommentType = 0;
    /**
     * True while the pending request is for a following page; it is set before each fetch, read on
     * success to append instead of replace, and read on error to undo the page advance.
     */
    private boolean isLoadMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_mall_comment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing goods_id argument becomes an empty string, which is still sent with every
        // request.
        goods_id = getArguments().getString("goods_id", "");
        init();
    }

    @Override
    public void init() {
        goodsAction = new GoodsActionImpl(getActivity());
        drawerlayoutCommentAdapter = new GoodsCommentAdapter(getActivity(), R.layout.item_comment, null);
        rvComments.setAdapter(drawerlayoutCommentAdapter);
        // Each label puts a title and a count on two lines; counts start at 0 and are overwritten
        // from each response. Tab order must stay all, good, medium, bad because the tab position
        // is sent as the comment type.
        tablayoutComment.addTab(tablayoutComment.newTab().setText("全部\n" + "0"));
        tablayoutComment.addTab(tablayoutComment.newTab().setText("好评\n" + "0"));
        tablayoutComment.addTab(tablayoutComment.newTab().setText("中评\n"  + "0"));
        tablayoutComment.addTab(tablayoutComment.newTab().setText("差评\n" + "0"));

        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab starts no fetch; the last call in init does the initial load.
        tablayoutComment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tapping the third tab gives position 2, so the next request asks for
                // type 2, the medium reviews, starting from page one.
                currentCommentType = tab.getPosition();
                rvComments.turnFirstPage();
                isLoadMore = false;
                loadCommentList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rvComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComments.addItemDecoration(new NormalLLRVDecoration(
                getResources().getDimensionPixelSize(R.dimen.spacing_line),
                getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin),
                new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.grey_f6))));


        rvComments.setPullRefreshEnabled(true);

        rvComments.setPullToRefreshListener(
                new PullToRefreshListener() {
                    @Override
                    public void onRefresh() {
                        rvComments.turnFirstPage();
                        isLoadMore = false;
                        loadCommentList();
                    }

                    @Override
                    public void onLoadMore() {
                        // When turnNextPage returns false, no request is sent and isLoadMore keeps
                        // its last value.
                        if (rvComments.turnNextPage()) {
                            isLoadMore = true;
                            loadCommentList();
                        }
                    }
                });


        loadCommentList();

    }


    private void loadCommentList() {
        // A new loading dialog is shown for every request, including pulls and load-more, and both
        // callbacks dismiss it.
        final Dialog loadingDialog = DialogUtil.loadingDialog(getActivity());
        loadingDialog.show();
        // The page number is read from the list view's paging state, so turnFirstPage or
        // turnNextPage must run before this call to choose the page.
        goodsAction.goods_comment_list_get(goods_id, BaseApplication.user_id, "",
                String.valueOf(rvComments.getPage()), "", String.valueOf(currentCommentType), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // The response can arrive after onDestroyView, when ButterKnife.unbind has
                        // nulled the view fields, so the update is abandoned.
                        if (rvComments == null) {
                            return;
                        }

                        GoodsCommentBean bean = (GoodsCommentBean) data;
                        rvComments.setTotalPage(bean.getData().getPager().getPage_count());
                        rvComments.setRefreshComplete();
                        rvComments.stopLoadMore();

                        // Load-more stays off when the server reports one page or none (page_count
                        // 1 or 0) and is turned on for 2 or more.
                        if (bean.getData().getPager().getPage_count() <= 1) {
                            rvComments.setLoadingMoreEnabled(false);
                        } else {
                            rvComments.setLoadingMoreEnabled(true);
                        }

                        fillCommentList(bean);
                    }

                    @Override
                    public void onError(String message) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // A failed page is asked for again on the next load-more.
                        if (rvComments != null) {
                            rvComments.setRefreshComplete();
                            rvComments.stopLoadMore();
                            if (isLoadMore) rvComments.turnPreviousPage();
                        }

                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Tab counts are rewritten from every response, including load-more pages, so they always show
     * the latest server totals.
     */
    private void fillCommentList(GoodsCommentBean bean) {
        // 设置TabLayout信息
        tablayoutComment.getTabAt(0).setText("全部\n" + bean.getData().getRank_num().getRank_total());
        tablayoutComment.getTabAt(1).setText("好评\n" + bean.getData().getRank_num().getRank_a());
        tablayoutComment.getTabAt(2).setText("中评\n"  + bean.getData().getRank_num().getRank_b());
        tablayoutComment.getTabAt(3).setText("差评\n" + bean.getData().getRank_num().getRank_c());

        // 装载评论列表
        if (isLoadMore) {
            // Load-more pages go after the existing rows. A first-page result replaces the whole
            // list, so switching tabs drops the previous type's rows.
            drawerlayoutCommentAdapter.addDatas(bean.getData().getComment_list());
        } else {
            drawerlayoutCommentAdapter.updatalist(bean.getData().getComment_list());
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
