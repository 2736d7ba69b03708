/*
 * Shows the signed-in user's saved goods and saved stores in one RecyclerView, with a two-tab
 * TabLayout choosing which adapter, list, loader and delete path is active. init builds the tabs,
 * adapters and listeners, loads the first goods page, and registers a broadcast receiver that
 * reloads the current tab. SelectType (0 goods, 1 stores) steers every handler, while page,
 * page_count and isLoadMore are shared by both loaders, so each tab switch or refresh resets page
 * to 1. Batch delete reads the comma-joined ids that the select-all checkbox collects in the
 * static recId and recId1. onDestroy unregisters the receiver that init registered.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.BaseBean;
import com.bradano.RetrofitHttpApi.bean.ShopStoreBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.MyCollectionList;
import com.bradano.action.impl.PersonalInformationActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.bradano.yongchihui.adapter.MyCollectionRVAdapter;
import com.bradano.yongchihui.adapter.MyCollectionRVAdapter1;
import com.bradano.yongchihui.myinterface.IOnSetAllSelectStatus;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalLLRVDecoration;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCollectionActivity extends BaseActivity implements IOnSetAllSelectStatus,
        TabLayout.OnTabSelectedListener, MyCollectionRVAdapter.OnActionCallback, MyCollectionRVAdapter1.OnActionCallback1 {

    @Bind(R.id.rv)
    RecyclerView        rv;
    @Bind(R.id.iv_hor_line_0)
    ImageView           ivHorLine0;
    @Bind(R.id.cb_check_all)
    CheckBox            cbCheckAll;
    @Bind(R.id.btn_delete)
    Button              btnDelete;
    @Bind(R.id.cl_bottom)
    ConstraintLayout    clBottom;
    @Bind(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @Bind(R.id.tl)
    TabLayout           tl;
    private   MyCollectionRVAdapter               rvGoodsAdapter;
    private   MyCollectionRVAdapter1              rvStoreAdapter;
    /**
     * Goods rows; a non-empty first page replaces the list object, and load more appends to it.
     */
    private   List<MyCollectionList.DataBean.ListBean> dataBeen;
    /**
     * Store rows; unlike dataBeen, this list is cleared and refilled in place, so it stays the
     * same object across loads.
     */
    private   List<ShopStoreBean.DataBean.ListBean>    dataBean1;
    /**
     * True while the bottom delete bar is shown; the edit button, batch delete, refresh, load more
     * and tab switches all change it.
     */
    private   boolean                             editMode      = false;
    private   ShareUtil                           shareUtil;
    /**
     * One-based page for the active tab, checked against page_count before each load-more request.
     */
    private   int                                 page          = 1;
    private   PersonalInformationActionImpl       personalInformationAction;
    /**
     * Set only while setAllSelectStatus changes the checkbox, so the checkbox listener then just
     * redraws the list and leaves the id strings alone.
     */
    private   boolean                             isAdapterChange = false;
    /**
     * Public and static, so one value is shared by all instances: "1" after check-all, "2" after
     * uncheck, and "3" before either.
     */
    public static String                            isAllSelect="3";
    private   boolean                             isLoadMore      = false;
    private   int                                 page_count;
    /**
     * Goods rec_ids, each followed by a comma (ids 5 and 9 give "5,9,"); onViewClicked sends the
     * string without its last comma.
     */
    public static String recId = "";//逗号分隔
    /**
     * Store collection ids, kept in the same comma-terminated form as recId.
     */
    public static StringBuffer recId1 = new StringBuffer();
    RetrofitHttpService api;

    @Override
    public String setTopTitle() {
        return getString(R.string.my_collect);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_collection;
    }
    private LoadingDialog loadingDialog;

    @Override
    public void init() {
        // The dialog is created before loadData because loadData shows it; initParams must run
        // before loadData because it creates the action object and the adapters.
        loadingDialog = DialogUtil.loadingDialog(this);
        initParams();
        loadData();
        // 注册广播
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action reaches the receiver and reloads page 1 of whichever tab
        // is active.
        filter.addAction("com.bradano.hunuomall");
        registerReceiver(receiver, filter);
    }

    @Override
    public void loadData() {
        // The goods adapter is reattached on every call, including refreshes.
        rv.setAdapter(rvGoodsAdapter);
        // Without a user id, no request is sent and the list and dialog are left as they are.
        if (TextUtils.isEmpty(BaseApplication.user_id))
            return;
        loadingDialog.show();
        // Requests page `page` with a page size of 10; the page number is sent as a string.
        personalInformationAction.myCollectionList(BaseApplication.user_id, page + "", "10", getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                if (loadingDialog != null)
                    loadingDialog.dismiss();

                MyCollectionList myCollectionList = (MyCollectionList) data;
                // page_count comes from a string field, so a non-numeric value makes
                // Integer.valueOf throw.
                page_count = Integer.valueOf(myCollectionList.getData()
                                                             .getPager()
                                                             .getPage_count());
                List<MyCollectionList.DataBean.ListBean> list = myCollectionList.getData().getList();
                // Load more appends to the current rows; a first page with rows replaces the list,
                // while an empty first page calls showView(2) and keeps the old dataBeen.
                if (isLoadMore) {
                    dataBeen.addAll(list);
                    rvGoodsAdapter.updatalist(dataBeen);
                } else {
                    if (list.size() > 0) {
                        dataBeen = list;
                        rvGoodsAdapter.updatalist(dataBeen);
                        pull_layout.showView(0);
                    } else {
                        pull_layout.showView(2);
                    }
                }
                setNoContentVisible(false);
            }

            @Override
            public void onError(String error) {
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                    pull_layout.finishLoadMore();
                }
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // A failed load more rolls page back, so the next pull asks for the same page
                // again; for example, a failure on page 3 sets page to 2 and the next loadMore
                // requests 3.
                if (isLoadMore)
                    page--;
                setNoContentVisible(true, error);
            }
        });

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * 添加TabLayout的条目
     */
    private void initParams() {
        // The Retrofit service has to exist before loadStore or any store delete runs.
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        personalInformationAction = new PersonalInformationActionImpl(this);
        // The goods tab, then the store tab; the store branches run when SelectType is 1.
        tl.addTab(tl.newTab().setText("商品"));
        tl.addTab(tl.newTab().setText("店铺"));
        tl.addOnTabSelectedListener(this);


        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new NormalLLRVDecoration(getResources().getDimensionPixelSize(R.dimen
                .spacing_line), new ColorDrawable(ContextCompat.getColor(this, R.color.grey_f6))));
        // The activity serves as both the adapters' context and their row-action callback, which
        // is how onItemClick, onItemDeleteClick and the "1" variants are reached.
        rvGoodsAdapter = new MyCollectionRVAdapter(this, R.layout.item_my_collection, dataBeen, this);
        rvStoreAdapter = new MyCollectionRVAdapter1(this, R.layout.item_my_collection1, dataBean1, this);
        // The title bar's right image acts as the edit toggle.
        ImageView right_img = getRight_img();
        right_img.setVisibility(View.VISIBLE);
        right_img.setImageResource(R.mipmap.edit);
        right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑，显示底部编辑行
                if (SelectType == 0) {
                    // Each row's edit flag is flipped, not set, so rows and editMode stay in step
                    // only while both start from the same state.
                    List<MyCollectionList.DataBean.ListBean> dataBeen = rvGoodsAdapter.getDatas();
                    for (MyCollectionList.DataBean.ListBean dataBean : dataBeen) {
                        dataBean.setEditMode(!dataBean.isEditMode());
                    }
                    rvGoodsAdapter.notifyDataSetChanged();
                } else if (SelectType == 1) {
                    List<ShopStoreBean.DataBean.ListBean> dataBeen = rvStoreAdapter.getDatas();
                    for (ShopStoreBean.DataBean.ListBean dataBean : dataBeen) {
                        dataBean.setEditMode(!dataBean.isEditMode());
                    }
                    rvStoreAdapter.notifyDataSetChanged();
                }
                // The bottom bar follows editMode, which is flipped once per tap after the rows
                // are flipped.
                editMode = !editMode;
                if (editMode)
                    clBottom.setVisibility(View.VISIBLE);
                else
                    clBottom.setVisibility(View.GONE);

            }
        });
        shareUtil = new ShareUtil(this);
        dataBeen = new ArrayList<>();
        dataBean1 = new ArrayList<>();
        ///checkbox的全选和全不选
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When setAllSelectStatus caused the change, the id strings are not rebuilt; only
                // the adapter redraw below runs.
                if (!isAdapterChange) {
                    if (b) {
                        isAllSelect = "1";
                        if (SelectType == 0) {
                            for (int i = 0; i < dataBeen.size(); i++) {
                                // Appends every loaded goods rec_id plus a comma to whatever recId
                                // already holds, so two rows with ids 5 and 9 add "5,9,".
                                recId += dataBeen.get(i).getRec_id() + ",";
                            }
                        } else if (SelectType == 1) {
                            for (int i = 0; i < dataBean1.size(); i++) {
                                recId1.append(dataBean1.get(i).getId()).append(",");
                            }
                        }
                    } else {
                        // Unchecking empties both id strings, whichever tab is active.
                        isAllSelect = "2";
                        recId = "";
                        recId1.setLength(0);
                    }
                }
                // Either branch redraws the active adapter so that rows pick up the new check
                // state.
                if (SelectType == 0) {
                    rvGoodsAdapter.notifyDataSetChanged();
                } else if (SelectType == 1) {
                    rvStoreAdapter.notifyDataSetChanged();
                }
            }
        });
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh goes back to page 1 of the active tab and hides the delete bar, but it
                // does not flip the rows' edit flags.
                isLoadMore = false;
                page = 1;
                if (SelectType == 0) {
                    loadData();
                } else {
                    loadStore();
                }
                editMode = false;
                clBottom.setVisibility(View.GONE);
            }

            @Override
            public void loadMore() {
                // page is raised before the check; with page_count 3 and page 3, page becomes 4,
                // is set back to 3, a toast is shown and no request is sent.
                isLoadMore = true;
                page++;
                if (page > page_count) {
                    page--;
                    pull_layout.finishLoadMore();
                    ToastUtil.showToast(MyCollectionActivity.this, getString(R.string.no_more_content));
                    return;
                }
                if (SelectType == 0) {
                    loadData();
                } else if (SelectType == 1) {
                    loadStore();
                }

                editMode = false;
                clBottom.setVisibility(View.GONE);
            }
        });
    }

    //获取店铺收藏列表
    private void loadStore() {
        // The store list request carries user_id, page and a page size of 10.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id", BaseApplication.user_id);
        // The TreeMap keeps parameters sorted by key.
        map.put("page", String.valueOf(page));
        map.put("page_size", "10");
        loadingDialog.show();
        api.getShopCollect(map)
           .enqueue(new Callback<ShopStoreBean>() {
               @Override
               public void onResponse(Call<ShopStoreBean> call, Response<ShopStoreBean> response) {
                   if (null != pull_layout) {
                       pull_layout.finishRefresh();
                       pull_layout.finishLoadMore();
                   }
                   if (loadingDialog != null) {
                       loadingDialog.dismiss();
                   }
                   // Only an HTTP 200 response updates the list; any other code only rolls page
                   // back when the call was a load more.
                   if (response.code() == 200) {
                       ShopStoreBean shopStoreBean = response.body();
                       List<ShopStoreBean.DataBean.ListBean> dataBeans = shopStoreBean.getData()
                                                                                      .getList();
                       page_count = Integer.valueOf(shopStoreBean.getData()
                                                                 .getPager()
                                                                 .getPage_count());
                       if (isLoadMore) {
                           dataBean1.addAll(dataBeans);
                           rvStoreAdapter.updatalist(dataBean1);
                       } else {
                           //首次加载时涮新
                           if (dataBeans.size() > 0) {
                               // Clearing and refilling keeps dataBean1 the same object while its
                               // contents change.
                               dataBean1.clear();
                               dataBean1.addAll(dataBeans);
                               rvStoreAdapter.updatalist(dataBean1);
                               pull_layout.showView(0);
                           } else {
                               pull_layout.showView(2);
                           }
                       }
                       setNoContentVisible(false);
                   } else if (isLoadMore) {
                       page--;
                   }
               }

               @Override
               public void onFailure(Call<ShopStoreBean> call, Throwable t) {
                   // A network failure shows a fixed toast, rolls back a load-more page and stops
                   // the refresh indicators.
                   ToastUtil.showToast(MyCollectionActivity.this, "Retrofit Error");
                   if (isLoadMore) {
                       page--;
                   }
                   if (null != pull_layout) {
                       pull_layout.finishRefresh();
                       pull_layout.finishLoadMore();
                   }
                   if (loadingDialog != null) {
                       loadingDialog.dismiss();
                   }
               }
           });
    }

    @Override
    public void onItemClick(int position) {
        // isFastClick gates the tap, so a quick second tap does not open the detail screen twice.
        if (!MyUtil.isFastClick()) {
            //进入商品详情
            Intent intent = new Intent(this, Mall_GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            // Goods detail receives type "0" and the row's goods_id through putExtras.
            bundle.putString("type", "0");
            bundle.putString("goods_id", dataBeen.get(position).getGoods_id());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onItemDeleteClick(final int position) {
        //删除
        loadingDialog.show();
        // Removes one goods collection by its rec_id; position is captured when the tap happens
        // and is reused in the callback to remove the row and animate its removal.
        personalInformationAction.cancelCollection(BaseApplication.user_id, dataBeen.get(position).getRec_id(), getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                dataBeen.remove(position);
                rvGoodsAdapter.notifyItemRemoved(position);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick1(int position) {
        if (!MyUtil.isFastClick()) {
            //进入店铺主页
            Intent intent = new Intent(this, ShopPageActivity.class);
            Bundle bundle = new Bundle();
            // The store page gets shop_id inside a Bundle stored under the extra "data", unlike
            // goods detail, which uses putExtras.
            bundle.putString("shop_id", dataBean1.get(position).getSupplierid());
            intent.putExtra("data", bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onItemDeleteClick1(final int position) {
        //删除
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id", BaseApplication.user_id);
        map.put("collection_id", dataBean1.get(position).getId());
        loadingDialog.show();
        // The callback is raw-typed, so the body is cast to BaseBean; the row is removed only on
        // HTTP 200, while the dialog closes on any response or failure.
        api.dropShopCollect(map)
           .enqueue(new Callback() {
               @Override
               public void onResponse(Call call, Response response) {
                   loadingDialog.dismiss();
                   if (response.code() == 200) {
                       BaseBean baseBean = (BaseBean) response.body();
                       BaseActivity.showToast(MyCollectionActivity.this, baseBean.getMessage());
                       dataBean1.remove(position);
                       rvStoreAdapter.notifyItemRemoved(position);
                   }
               }

               @Override
               public void onFailure(Call call, Throwable t) {
                   loadingDialog.dismiss();
               }
           });
    }

    @Override
    public void setAllSelectStatus(String status) {
        // isAdapterChange brackets setChecked so the checkbox listener skips rebuilding ids; any
        // status other than "1" unchecks the box.
        isAdapterChange = true;
        if (status.equals("1")) {
            cbCheckAll.setChecked(true);
        } else {
            cbCheckAll.setChecked(false);
        }
        isAdapterChange = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the annotated fields stay null
        // until then.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // Batch-deletes the selected ids of the active tab, or shows a toast when nothing has been
        // collected.
        if (SelectType == 0) {
            //删除收藏商品
            if (recId.equals("")) {
                ToastUtil.showToast(this, "请选择要删除的商品");
            } else {
                loadingDialog.show();
                // Sends recId without its final comma, so "5,9," goes out as "5,9".
                personalInformationAction.cancelCollection(BaseApplication.user_id, recId.substring(0, recId.length() - 1), getClass().getSimpleName(), new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        List<Integer> positionsToRemove = new ArrayList<>();

                        for (int i = 0; i < dataBeen.size(); i++) {
                            // An item is removed when its rec_id is one of the ids in recId.
                            if (("," + recId).indexOf("," + dataBeen.get(i).getRec_id() + ",") != -1) {
                                positionsToRemove.add(i);
                            }
                        }
                        // Positions are gathered in ascending order, and each removal shifts later
                        // rows left by one, so count is subtracted; for positions 1 and 4, index 1
                        // is removed and then index 4 - 1 = 3.
                        int count = 0;
                        for (int i = 0; i < positionsToRemove.size(); i++) {
                            dataBeen.remove(positionsToRemove.get(i) - count);
                            count++;
                        }
                        rvGoodsAdapter.notifyDataSetChanged();
                        // The ids are cleared once their rows are gone, and then the screen leaves
                        // edit mode by flipping every remaining row and editMode.
                        recId = "";
                        loadingDialog.dismiss();
                        // This local list is taken from the adapter and hides the field of the
                        // same name inside this callback.
                        List<MyCollectionList.DataBean.ListBean> dataBeen = rvGoodsAdapter.getDatas();
                        for (MyCollectionList.DataBean.ListBean dataBean : dataBeen) {
                            dataBean.setEditMode(!dataBean.isEditMode());
                        }
                        editMode = !editMode;
                        if (editMode)
                            clBottom.setVisibility(View.VISIBLE);
                        else
                            clBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error) {
                        loadingDialog.dismiss();
                    }
                });
            }
        } else if (SelectType == 1) {
            //删除收藏店铺
            if (recId1.length() == 0) {
                ToastUtil.showToast(this, "请选择要删除的商店");
            } else {
                // The trailing comma is dropped only from the sent copy; recId1 itself keeps it
                // for the indexOf matching below.
                String substring = recId1.substring(0, recId1.length() - 1);
                TreeMap<String, String> map = new TreeMap<>();
                map.put("user_id", BaseApplication.user_id);
                map.put("collection_id", substring);
                loadingDialog.show();
                api.dropShopCollect(map)
                   .enqueue(new Callback<BaseBean>() {
                       @Override
                       public void onResponse(@NotNull Call<BaseBean> call, @NotNull Response<BaseBean> response) {
                           loadingDialog.dismiss();
                           // The store batch path changes rows and ids only on HTTP 200; on any
                           // other code, recId1 keeps its ids and edit mode stays on.
                           if (response.code() == 200) {
                               BaseBean baseBean = response.body();
                               showToast(MyCollectionActivity.this, baseBean.getMessage());
                               List<Integer> positionsToRemove = new ArrayList<>();

                               for (int i = 0; i < dataBean1.size(); i++) {
                                   if (("," + recId1).indexOf("," + dataBean1.get(i).getId() + ",") != -1) {
                                       positionsToRemove.add(i);
                                   }
                               }
                               // The same index shift as in the goods path: every earlier removal
                               // lowers the later stored positions by one.
                               int count = 0;
                               for (int i = 0; i < positionsToRemove.size(); i++) {
                                   dataBean1.remove(positionsToRemove.get(i) - count);
                                   count++;
                               }
                               rvStoreAdapter.notifyDataSetChanged();
                               recId1.setLength(0);
                               List<ShopStoreBean.DataBean.ListBean> dataBeen = rvStoreAdapter.getDatas();
                               for (ShopStoreBean.DataBean.ListBean dataBean : dataBeen) {
                                   dataBean.setEditMode(!dataBean.isEditMode());
                               }
                               editMode = !editMode;
                               if (editMode)
                                   clBottom.setVisibility(View.VISIBLE);
                               else
                                   clBottom.setVisibility(View.GONE);
                           }
                       }

                       @Override
                       public void onFailure(Call<BaseBean> call, Throwable t) {
                           loadingDialog.dismiss();
                       }
                   });
            }
        }
    }

    /**
     * Reloads page 1 of the active tab on each matching broadcast; unlike refresh, it leaves the
     * edit state as it is.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isLoadMore = false;
            page = 1;
            if (SelectType == 0) {
                loadData();
            } else {
                loadStore();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in init, so the receiver no longer fires after the
        // activity is destroyed.
        unregisterReceiver(receiver);
    }

    /**
     * Index of the tab last handled; it starts at 0, matching the goods tab that loadData loads in
     * init.
     */
    private int curPostion;
    private int SelectType = 0; //0:商品，1：店铺

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // A position equal to curPostion returns early, so the tab already shown is not reloaded.
        if (position == curPostion) {
            return;
        }
        // A switch resets paging, attaches the new tab's adapter, loads its first page and hides
        // the delete bar; recId and recId1 are left untouched.
        isLoadMore = false;
        page = 1;
        if (position == 0) {
            SelectType = 0;
            rv.setAdapter(rvGoodsAdapter);
            loadData();
        } else if (position == 1) {
            SelectType = 1;
            rv.setAdapter(rvStoreAdapter);
            loadStore();
        }
        editMode = false;
        clBottom.setVisibility(View.GONE);
        curPostion = position;
    }

    /**
     * Leaving a tab needs no work here, because onTabSelected does all the switching for the new
     * tab.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the current tab again does nothing, and no refresh is triggered.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
