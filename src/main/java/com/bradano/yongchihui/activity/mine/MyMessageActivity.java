/*
 * Shows the signed-in user's messages as a paged list, loading each page through
 * MessageActionImpl. loadData is the single fetch path: refresh sets page back to 1 and replaces
 * the list through initList, while load-more advances page and appends through updataList. The
 * flag isLoadMoer tells the shared success callback which of the two to use. The fields page,
 * page_count, listBeen and the adapter are shared by these callbacks, by "mark all read", by item
 * deletes and by results returned from the detail screen. Leaving by the toolbar or the back key
 * posts a "Refresh" event.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.IActionCallbackListener;
import com.bradano.action.bean.MessageBean;
import com.bradano.action.impl.MessageActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.MyMessageRVAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

public class MyMessageActivity extends BaseActivity implements MyMessageRVAdapter.OnActionCallback {


    @Bind(R.id.rv)
    RecyclerView rv;
    /**
     * Not bound by annotation; init looks it up with findViewById before attaching its click
     * listener.
     */
    Toolbar activity_main_toolbar;

    @Bind(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    private MyMessageRVAdapter myMessageRVAdapter;
    /**
     * Pages are 1-based. page_count comes from the pager info of the last initList, and load-more
     * refuses to go past it.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Holds the rows from the last first-page load. The adapter is built on this list, and later
     * pages, deletes and read flags all change it in place.
     */
    private List<MessageBean.DataBean.ListBean> listBeen;
    private MessageActionImpl messageAction;
    private int page_count = 1;
    /**
     * Set by the refresh listener before each loadData. It stays false for the first load from
     * init, so that load goes through initList.
     */
    private boolean isLoadMoer = false;
    private LoadingDialog loadingDialog;

    /**
     * Result code that MyMessageDetailActivity sets after it deletes a message. onActivityResult
     * here does not check the code; it only reads the message_id extra.
     */
    public static final int DELETE_DETAIL = 2;

    @Override
    public String setTopTitle() {
        return getString(R.string.my_message);
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this);
        messageAction = new MessageActionImpl(this, BaseApplication.user_id);

        activity_main_toolbar = (Toolbar) findViewById(R.id.activity_main_toolbar);
        // First load runs with page 1 and isLoadMoer false, so its result builds the adapter
        // through initList.
        loadData();

        activity_main_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送事件
                EventBusUtil.sendEvent(new Event<>("MyMessageActivity", "Refresh"));

                FinishActWhitAnim();

            }
        });


        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                isLoadMoer = false;
                page = 1;
                loadData();
            }

            @Override
            public void loadMore() {
                isLoadMoer = true;
                // Example: with page_count 3 and page 3, page becomes 4. That is greater than 3,
                // so page goes back to 3, the spinner stops and a toast says there is no more
                // content, with no request made.
                page += 1;
                if (page > page_count) {
                    page = page - 1;
                    pull_layout.finishLoadMore();
                    ToastUtil.showToast(MyMessageActivity.this, getString(R.string.no_more_content));
                    return;
                }
                loadData();
            }

        });


        getRight_title().setText("一键已读");
        getRight_title().setVisibility(View.VISIBLE);
        getRight_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // On success the read flag is set to "1" on every loaded row and the adapter is
                // redrawn, without reloading from the server. onError only closes the dialog and
                // shows no message.
                messageAction.haveRead(this.getClass().getSimpleName(), new IActionCallbackListener() {
                    @Override
                    public void onFailure(int errorEvent, String message) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        BaseActivity.showToast(MyMessageActivity.this,message);
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (listBeen != null) {
                            for (int i = 0; i < listBeen.size(); i++) {
                                MessageBean.DataBean.ListBean bean = listBeen.get(i);
                                bean.setReaded("1");
                            }
                        }
                        if (myMessageRVAdapter != null) {
                            myMessageRVAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorEvent) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the event is still posted once the activity has begun
        // finishing.
        EventBusUtil.sendEvent(new Event<>("MyMessageActivity", "Refresh"));
    }

    @Override
    public void loadData() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        messageAction.my_message(page, page_size, this.getClass().getSimpleName(), new ActionCallbackListener() {

            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                MessageBean.DataBean mynews = ((MessageBean) data).getData();

                // Hides the no-content state on every success. An empty first page is handled
                // instead by initList through showView(2).
                setNoContentVisible(false);
                if (!isLoadMoer) {
                    initList(mynews);
                } else {
                    updataList(mynews);
                }
                // Both spinners are stopped whichever gesture started the load; stopping the one
                // that is not running does nothing visible.
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
            }

            @Override
            public void onError(String message) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Rolls back the increment made in loadMore, so the next load-more asks for the
                // same page again.
                if (isLoadMoer) {
                    page = page - 1;
                }
                setNoContentVisible(true, message);
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                ToastUtil.showToast(MyMessageActivity.this, message);
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * Appends a later page to listBeen and hands it to the adapter. A null or empty page leaves
     * everything unchanged. Relies on initList having already set listBeen and myMessageRVAdapter.
     */
    private void updataList(MessageBean.DataBean address) {
        List<MessageBean.DataBean.ListBean> address_list = address.getList();
        if (address_list != null) {
            if (address_list.size() > 0) {
                listBeen.addAll(address_list);
                myMessageRVAdapter.updatalist(listBeen);
            }
        }
    }

    private void initList(MessageBean.DataBean list) {
        // Replaces the whole list reference and refreshes page_count, so the next load-more counts
        // from this response.
        listBeen = (List<MessageBean.DataBean.ListBean>) list.getList();
        page_count = list.getPager().getPage_count();

        if (listBeen != null) {
            // Vertical scrolling is turned off in this layout manager, so the RecyclerView does
            // not scroll by itself.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyMessageActivity.this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            if (listBeen != null) {
                if (listBeen.size() > 0) {
                    // A new adapter is built on each refresh that returns rows. showView gets 0
                    // when there are rows and 2 when the list is empty.
                    myMessageRVAdapter = new MyMessageRVAdapter(MyMessageActivity.this, R.layout.item_my_message, listBeen);
                    rv.setAdapter(myMessageRVAdapter);
                    rv.setLayoutManager(linearLayoutManager);
                    pull_layout.showView(0);
                } else {
                    pull_layout.showView(2);

                }
            }
        }
    }

    /**
     * Row taps do nothing on this screen.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * The server delete comes first; the row is removed from listBeen and the adapter only on
     * success. On error the dialog closes and the list is left as it was.
     */
    @Override
    public void onItemDeleteClick(final int position) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        messageAction.deleteMyNews(listBeen.get(position).getL_id(), this.getClass().getSimpleName(), new ActionCallbackListener() {


            @Override
            public void onSuccess(Object data) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                listBeen.remove(position);
                myMessageRVAdapter.notifyItemRemoved(position);

            }

            @Override
            public void onError(String message) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });


    }

    /**
     * Removes each row whose id equals the message_id extra returned by the detail screen. A null
     * intent, extra or list raises NullPointerException, which is caught and ignored, so cancelled
     * or unrelated results do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            String messageid = data.getStringExtra("message_id");
            for (int i = 0; i < listBeen.size(); i++) {
                if (listBeen.get(i).getL_id().equals(messageid)) {
                    listBeen.remove(i);
                    myMessageRVAdapter.notifyItemRemoved(i);
                }
            }
        } catch (NullPointerException e) {

        }
    }
}
