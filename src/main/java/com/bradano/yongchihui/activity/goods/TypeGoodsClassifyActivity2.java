/*
 * Shows a two-pane goods category screen. The narrow left list holds the server's categories,
 * headed by an extra brand entry. The right RecyclerView switches between a three-column brand
 * grid and a list holding a single category. init first builds the empty lists and adapters, then
 * requests the category tree with cat_id and supplier_id of "0"; a code 200 response fills the
 * shared lists and creates the left adapter. Left-row taps swap the right pane's layout manager
 * and adapter and move the highlight flag, while header taps go back, open search, or open
 * messages after login.
 */
package com.bradano.yongchihui.activity.goods;

import android.content.Intent;
import android.util.Log;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.CategoryBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.ShareUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;
import com.bradano.yongchihui.adapter.Classification1GoodsAdapter;
import com.bradano.yongchihui.adapter.ClassificationbrandLstGoodsAdapter;
import com.bradano.yongchihui.adapter.Type_TypesListAdapter2;
import com.bradano.yongchihui.uitls.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//说明;左边是分类，右边是有品牌列表
public class TypeGoodsClassifyActivity2 extends NoTitleBaseActivity {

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
    /**
     * Full category list from the server; left row p (p >= 1) maps to index p - 1 here, because
     * the left list has the brand entry at row 0.
     */
    private List<CategoryBean.DataBean.CategoryListBean> categoryListBeanList;
    /**
     * Left-pane rows: the brand entry at index 0, followed by the same categories as
     * categoryListBeanList.
     */
    private List<CategoryBean.DataBean.CategoryListBean> categoryListBeanListlLeft;
    private List<CategoryBean.DataBean.BrandListBean> brandListBeans;
    /**
     * Holds the one category shown on the right after a tap; it is cleared and reused on each tap.
     */
    private List<CategoryBean.DataBean.CategoryListBean> categoryListBeanList1;
    private ShareUtil shareUtil;

    @Override
    public void init() {
        // intView must run first, because the response handler started by initData writes into the
        // lists and adapters created there.
        intView();
        initData();
    }

    @Override
    public void loadData() {

    }

    private void initData() {
        onDialogStart();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cat_id","0");
        treeMap.put("supplier_id","0");
        RetrofitUtils.getRetrofit().create(RetrofitHttpService.class)
                .getcategory(treeMap)
                .enqueue(new Callback<CategoryBean>() {
                    @Override
                    public void onResponse(Call<CategoryBean> call, Response<CategoryBean> response) {
                        // The dialog is closed before parsing, so it closes even if handling the
                        // body throws.
                        onDialogEnd();
                        // Any exception while handling the response is logged, and the page
                        // stays empty.
                        try {
                            // A body whose code is not 200 shows its message as a toast; a null
                            // body does nothing beyond closing the dialog.
                            if (response.body() != null && response.body().getCode()==200){
                                if (response.body() != null && response.body().getData() != null) {
                                    iniview(response.body().getData());
                                }
                            }else if (response.body() != null) {
                                ToastUtil.showToast(activity,response.body().getMessage());
                            }
                        } catch (Exception e) {
                            Log.e("TypeGoodsClassify", "handling category response failed", e);
                        }
                    }

                    @Override
                    public void onFailure(Call<CategoryBean> call, Throwable t) {
                        try {
                            onDialogEnd();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private Classification1GoodsAdapter classification1GoodsAdapter;
    CategoryBean.DataBean dataBean;

    private Type_TypesListAdapter2 listAdapter;
    private ClassificationbrandLstGoodsAdapter classificationbrandLstGoodsAdapter;

    /**
     * Clears and refills the lists built in intView rather than creating new ones; the right pane
     * keeps showing the brand grid it started with.
     */
    private void iniview(CategoryBean.DataBean data) {
        dataBean = data;
        categoryListBeanList.clear();
        categoryListBeanList.addAll(data.getCategory_list());
        categoryListBeanListlLeft.clear();

        // The extra entry carries only a name and shifts every real category down one row: with
        // three categories the left list has four rows, and row 2 is category index 1.
        CategoryBean.DataBean.CategoryListBean categoryListBean = new CategoryBean.DataBean.CategoryListBean();
        categoryListBean.setName("品牌分类");
        categoryListBeanListlLeft.add(0, categoryListBean);

        categoryListBeanListlLeft.addAll(data.getCategory_list());
        classification1GoodsAdapter.updatalist(categoryListBeanList);

        // listAdapter exists only after the first successful response; the click listener uses it,
        // which holds because the list has no rows to tap before then.
        listAdapter = new Type_TypesListAdapter2(categoryListBeanListlLeft, activity, R.layout.item_typelist_item);
        goodsclassifyList.setAdapter(listAdapter);

        brandListBeans.clear();
        brandListBeans.addAll(data.getBrand_list());
        classificationbrandLstGoodsAdapter.updatalist(brandListBeans);


        // Marks the brand row as selected to match the brand grid that intView leaves on the
        // right.
        listAdapter.getdatalist().get(0).setClick(true);

        listAdapter.notifyDataSetChanged();

    }

    private void intView() {
        shareUtil = new ShareUtil(activity);
        categoryListBeanList = new ArrayList<>();
        categoryListBeanListlLeft = new ArrayList<>();
        categoryListBeanList1 = new ArrayList<>();
        brandListBeans = new ArrayList<>();
        // This linear manager and category adapter are replaced right below by the brand grid, so
        // the screen opens on the brand view.
        rv_t.setLayoutManager(new LinearLayoutManager(this));
        classification1GoodsAdapter = new Classification1GoodsAdapter(activity, R.layout.item_classification1, categoryListBeanList);
        rv_t.setAdapter(classification1GoodsAdapter);

        rv_t.setLayoutManager(new GridLayoutManager(activity, 3));
        classificationbrandLstGoodsAdapter = new ClassificationbrandLstGoodsAdapter(activity, R.layout.item_classification_b, brandListBeans);
        rv_t.setAdapter(classificationbrandLstGoodsAdapter);


        RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) goodsclassifyList.getLayoutParams();
        // The left list takes a quarter of the screen width; the cast requires the list's parent
        // to be a RelativeLayout, otherwise it throws ClassCastException.
        frameParams.width = BaseApplication.screenWidth / 4;
        goodsclassifyList.setLayoutParams(frameParams);


        goodsclassifyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the brand entry and shows brands in a three-column grid; any other row
                // shows a single category in a vertical list.
                if (position == 0) {//品牌
                    rv_t.setLayoutManager(new GridLayoutManager(activity, 3));
                    rv_t.setAdapter(classificationbrandLstGoodsAdapter);
                } else {
                    rv_t.setLayoutManager(new LinearLayoutManager(activity));
                    rv_t.setAdapter(classification1GoodsAdapter);

                    // position - 1 is in range because the left list is the category list plus one
                    // row, so category rows run from 1 to its size.
                    if (categoryListBeanList != null && categoryListBeanList.size() > 0) {

                        categoryListBeanList1.clear();

                        // Only the tapped category is shown: tapping row 3 puts index 2 of
                        // categoryListBeanList alone into categoryListBeanList1.
                        categoryListBeanList1.add(categoryListBeanList.get(position - 1));
                        classification1GoodsAdapter.updatalist(categoryListBeanList1);
                    }
                }

                // Exactly one row, the tapped one, ends up with its click flag set;
                // notifyDataSetChanged then redraws the highlight.
                for (int i = 0; i < listAdapter.getdatalist().size(); i++) {

                    if (i == position) {
                        listAdapter.getdatalist().get(i).setClick(true);
                    } else {
                        listAdapter.getdatalist().get(i).setClick(false);
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    public int setLayout() {
        return R.layout.activity_type_goods_classify2;
    }


    /**
     * The ids here match the ones the binder attaches debouncing listeners to.
     */
    @OnClick({R.id.iv_back, R.id.home_search_tv_title, R.id.layout_home_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
          finish();
                break;
            case R.id.home_search_tv_title://搜索
                Intent intent = new Intent();
                intent.setClass(activity, SearchProductActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_home_message:
                // A logged-in user goes straight to messages; otherwise the login screen opens
                // with a callback that opens messages once login completes.
                if (LoginUtil.isLogin(activity)) {
                    Intent messageIntent = new Intent();
                    messageIntent.setClass(activity, MyMessageActivity.class);
                    startActivity(messageIntent);
                } else {
                    LoginUtil.openLoginActivity(activity, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                        @Override
                        public void login() {
                            Intent loginIntent = new Intent();
                            loginIntent.setClass(activity, MyMessageActivity.class);
                            startActivity(loginIntent);
                        }
                    });
                }
                break;
        }
    }
}
