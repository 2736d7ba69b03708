/*
 * Shows a supplier's categories as a left-hand list a quarter of the screen wide and a
 * three-column grid on the right that shows the category picked on the left. The init step reads
 * cat_id and supplier_id from the bundle, builds the lists and adapters, then asks the server for
 * the categories. The response fills both lists from the same data, so a left-hand row index also
 * picks the matching category for the grid. An event bus message closes the page once category
 * filtering is done elsewhere.
 */
package com.bradano.yongchihui.activity.goods;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.StoreBeanC;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;
import com.bradano.yongchihui.adapter.Classification1StoreAdapter;
import com.bradano.yongchihui.adapter.Type_StoreTypesListAdapter2;
import com.bradano.yongchihui.uitls.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TypeStoreClassifyActivity extends NoTitleBaseActivity {

    @Bind(R.id.home_search_tv_title)
    TextView homeSearchTvTitle;
    @Bind(R.id.home_search_tv_layout)
    FrameLayout homeSearchTvLayout;
    @Bind(R.id.tv_message_num)
    TextView tvMessageNum;
    @Bind(R.id.img_message)
    ImageView imgMessage;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rv_t)
    MaxRecyclerView rv_t;
    @Bind(R.id.goodsclassify_list)
    ListView goodsclassifyList;
    private Type_StoreTypesListAdapter2 listAdapter;
    /**
     * Last category list received from the server.
     */
    private List<StoreBeanC.DataBean> dataBean;
    /**
     * Full copy of the response, indexed by the position of the clicked left-hand row.
     */
    private List<StoreBeanC.DataBean> categoryListBeanList;
    /**
     * Holds only the selected category; this one-element list is what the grid adapter displays.
     */
    private List<StoreBeanC.DataBean> categoryListBeanList1;
    /**
     * Backing list of the left-hand adapter, filled from the same response as categoryListBeanList
     * so that their indices line up.
     */
    private List<StoreBeanC.DataBean> categoryListBeanListlLeft;
    private Classification1StoreAdapter classification1GoodsAdapter;
    /**
     * The "0" defaults stay only when no bundle arrives; a bundle without the key makes getString
     * return null instead.
     */
    private String cat_id = "0";
    private String supplier_id = "0";

    /**
     * Returning true registers this page with the event bus, so onEventReceived is called.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_type_store_classify2;
    }

    @Override
    public void init() {
        if (bundle != null) {
            cat_id = bundle.getString("cat_id");
            supplier_id = bundle.getString("supplier_id");
        }

        // intView must run first, because iniview clears the lists and updates the grid adapter
        // that intView creates.
        intView();
        initData();
    }

    @Override
    public void loadData() {

    }

    private void initData() {
        // The loading dialog opened here is closed in both onResponse and onFailure.
        onDialogStart();
        // TreeMap keeps the request parameters sorted by key, so cat_id comes before supplier_id.
        TreeMap<String, String> dataMap = new TreeMap<>();
        dataMap.put("cat_id", cat_id);
        dataMap.put("supplier_id", supplier_id);
        RetrofitUtils.getRetrofit().create(RetrofitHttpService.class)
                .getSupplierCategory(dataMap).enqueue(new Callback<StoreBeanC>() {
            @Override
            public void onResponse(Call<StoreBeanC> call, Response<StoreBeanC> response) {
                onDialogEnd();
                try {
                    // Retrofit leaves the body null for a non-success HTTP status, so the HTTP
                    // status message is shown instead.
                    if (response.body() == null) {
                        ToastUtil.showToast(activity, response.message());
                    } else if (response.body().getCode() == 200) {
                        if (response.body() != null && response.body().getData() != null) {
                            iniview(response.body().getData());
                        }
                    } else {
                        // A body with any code other than 200 shows the server's own message;
                        // exceptions thrown while handling the response are swallowed by the catch
                        // below.
                        ToastUtil.showToast(activity, response.body().getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<StoreBeanC> call, Throwable throwable) {
                // A network failure only closes the dialog and shows no message.
                try {
                    onDialogEnd();
                } catch (Exception e) {
                }
            }
        });
    }


    private void iniview(List<StoreBeanC.DataBean> dataBean) {
        this.dataBean = dataBean;
        categoryListBeanListlLeft.clear();
        categoryListBeanListlLeft.addAll(this.dataBean);

        categoryListBeanList.clear();
        categoryListBeanList.addAll(this.dataBean);

        // A new adapter is created for every response and replaces the one on the list.
        listAdapter = new Type_StoreTypesListAdapter2(categoryListBeanListlLeft, activity, R.layout.item_typelist_item);
        goodsclassifyList.setAdapter(listAdapter);

        // Marks the first row as selected, matching the grid, which also starts on the first
        // category; this needs at least one category in the adapter.
        listAdapter.getdatalist().get(0).setClick(true);
        listAdapter.notifyDataSetChanged();

        if (categoryListBeanList != null && categoryListBeanList.size() > 0) {
            categoryListBeanList1.clear();
            // For example, with categories A, B and C, the grid shows a list holding only A until
            // another row is tapped.
            categoryListBeanList1.add(categoryListBeanList.get(0));
            classification1GoodsAdapter.updatalist(categoryListBeanList1);
        }
    }

    private void intView() {
        categoryListBeanList = new ArrayList<>();
        categoryListBeanListlLeft = new ArrayList<>();
        categoryListBeanList1 = new ArrayList<>();
        // Three columns per grid row.
        rv_t.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter starts on the full list, but updatalist later gives it the one-element
        // selection instead.
        classification1GoodsAdapter = new Classification1StoreAdapter(activity, R.layout.item_classificationb_store, categoryListBeanList);
        rv_t.setAdapter(classification1GoodsAdapter);

        // The cast needs the list's parent to be a RelativeLayout; on a 1080-pixel-wide screen the
        // width becomes 270.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsclassifyList.getLayoutParams();
        layoutParams.width = BaseApplication.screenWidth / 4;
        goodsclassifyList.setLayoutParams(layoutParams);


        goodsclassifyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (categoryListBeanList != null && categoryListBeanList.size() > 0) {
                    categoryListBeanList1.clear();
                    // Row i of the left list corresponds to index i here because both lists were
                    // filled from the same response.
                    categoryListBeanList1.add(categoryListBeanList.get(i));
                    classification1GoodsAdapter.updatalist(categoryListBeanList1);
                }

                // Sets the click flag on the tapped row and clears it on all the others, so only
                // one row is highlighted.
                for (int position = 0; position < listAdapter.getdatalist().size(); position++) {
                    if (position == i) {
                        listAdapter.getdatalist().get(position).setClick(true);
                    } else {
                        listAdapter.getdatalist().get(position).setClick(false);
                    }
                }
                listAdapter.notifyDataSetChanged();

            }
        });
    }

    @OnClick({R.id.home_search_tv_title, R.id.iv_back, R.id.layout_home_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the product search page.
            case R.id.home_search_tv_title: {//搜索
                Intent intent = new Intent();
                intent.setClass(activity, SearchProductActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_home_message:
                // A user who is not logged in goes to the login page first, and the callback opens
                // the message page after login; a logged-in user goes straight to the message
                // page.
                if (!LoginUtil.isLogin(activity)) {
                    LoginUtil.openLoginActivity(activity, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                        @Override
                        public void login() {
                            Intent intent = new Intent();
                            intent.setClass(activity, MyMessageActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.setClass(activity, MyMessageActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * MAIN delivers the event on the UI thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        if (event != null) {
            switch (event.getScode()) {
                // Finishing category filtering closes this page; any other code is ignored.
                case "store_classification_screening"://商家商品分类筛选完成，关闭此页面
                    finish();
                    break;
            }
        }
    }
}
