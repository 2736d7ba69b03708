/*
 * Shows a two-pane goods category screen: a narrow list of top-level categories on the left and,
 * in an embedded fragment, the selected category's subcategories, advert image and title. The
 * category query is sent from init and again from loadData. Each successful response is cached as
 * JSON under "CLASSJson" and turned into screen state by initFirstClass, and a failed request
 * falls back to rebuilding from that cache. initFirstClass puts a synthetic brand group before the
 * categories and a header entry before each subcategory list, then selects the first category.
 * Header buttons open search or messages, or close the screen.
 */
package com.bradano.yongchihui.activity.goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.BrandBean;
import com.bradano.action.bean.GoodClassifyBean;
import com.bradano.action.bean.GoodsClassBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.DialogUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.common.utils.ShareUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;
import com.bradano.yongchihui.adapter.Type_TypesListAdapter;
import com.bradano.yongchihui.fragment.Type_GoodsClassifyFragment;

import java.util.ArrayList;
import java.util.List;

public class TypeGoodsClassifyActivity extends NoTitleBaseActivity {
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

    @Bind(R.id.goodsclassify_list)
    ListView goodsclassifyList;
    /**
     * Looked up by id in intView; initFirstClass and the item click handler both push
     * subcategories, advert image and title into it, so intView must run before either.
     */
    private Type_GoodsClassifyFragment goodclassify_fragment;
    private Type_TypesListAdapter listAdapter;
    private ShareUtil shareUtil;

    @Override
    public int setLayout() {
        return R.layout.activity_type_goods_classify;
    }

    @Override
    public void init() {
        // intView must come first: it creates shareUtil and looks up the fragment, and both
        // callbacks of the request started by initData use them.
        intView();
        initData();
    }

    private void initData() {
        final LoadingDialog loadingDialog = DialogUtil.loadingDialog(activity);
        loadingDialog.show();
        // Requests categories with both arguments "0". The dialog is dismissed in either callback,
        // so it closes whether the request succeeds or fails.
        new GoodsActionImpl(activity).category_query_get("0", "0", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                // Any exception while building the screen is caught here; a message is shown and
                // the screen is rebuilt from the cached response, if any.
                try {
                    if (data == null) {
                        Toast.makeText(activity, getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    GoodClassifyBean bean = (GoodClassifyBean) data;
                    // The bean is serialized before initFirstClass changes it, so the cached JSON
                    // holds the server's data without the brand group and header entries. Caching
                    // it afterwards would make a later rebuild from cache add them a second time.
                    String json = new Gson().toJson(bean);
                    initFirstClass(bean);
                    // Runs after initFirstClass, so a response that throws while the screen is
                    // being built is never cached, and the earlier cached copy stays in place.
                    shareUtil.SetContent("CLASSJson", json);
                } catch (Exception e) {
                    Toast.makeText(activity, getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                    // Reuses the failure path below; its message argument is not read there, so
                    // only the rebuild from cache takes effect.
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                // With no cached string nothing is rebuilt, and a cached string Gson cannot parse
                // is ignored, leaving the list as it was.
                try {
                    String json = shareUtil.GetContent("CLASSJson");
                    if (!TextUtils.isEmpty(json)) {
                        GoodClassifyBean bean = new Gson().fromJson(json, GoodClassifyBean.class);
                        initFirstClass(bean);
                    }
                } catch (JsonSyntaxException e) {

                }
            }
        });
    }

    private void intView() {
        shareUtil = new ShareUtil(activity);
        //获取fragment
        goodclassify_fragment = (Type_GoodsClassifyFragment) getSupportFragmentManager().findFragmentById(R.id.goodclassify_fragmen);

        //设置左侧列表的宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goodsclassifyList.getLayoutParams();
        // The category list takes a quarter of the screen width, e.g. 270 pixels on a
        // 1080-pixel-wide screen.
        layoutParams.width = BaseApplication.screenWidth / 4;
        goodsclassifyList.setLayoutParams(layoutParams);

        goodsclassifyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //将选中的listview项滚动到顶部
                goodsclassifyList.smoothScrollToPositionFromTop(position, 0);

                //改变listview的样式
                for (int i = 0; i < listAdapter.getdatalist().size(); i++) {
                    // Only the clicked row keeps its click flag set, so only that row is flagged
                    // when the adapter redraws.
                    if (i == position) {
                        listAdapter.getdatalist().get(i).setClick(true);
                    } else {
                        listAdapter.getdatalist().get(i).setClick(false);
                    }
                }
                listAdapter.notifyDataSetChanged();

                //加载二级标题
                List<GoodsClassBean.CatIdBean> data = listAdapter.getdatalist().get(position).getCat_id();
                // Replaces the fragment's subcategory list with the clicked category's cat_id
                // entries; the fragment's list is hidden when there are none.
                goodclassify_fragment.getGoodsClassifyAdapter().updatalist(data);

                if (data.isEmpty()) {
                    goodclassify_fragment.setListVGone(true);
                } else {
                    goodclassify_fragment.setListVGone(false);
                }

                //广告图
                if (!listAdapter.getdatalist().get(position).getCat_ad().isEmpty()) {
                    // Only the category's first advert is shown; null tells the fragment there is
                    // none, and the clicked position is passed along with it.
                    goodclassify_fragment.updateAdImg(listAdapter.getdatalist().get(position).getCat_ad().get(0).getImg_url(),position);
                }else {
                    goodclassify_fragment.updateAdImg(null,position);
                }

                //大标题
                if (!listAdapter.getdatalist().get(position).getName().isEmpty()) {
                    goodclassify_fragment.updateTvType(listAdapter.getdatalist().get(position).getName());
                } else {
                    goodclassify_fragment.updateTvType(null);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Sends the same query as initData and shares its cache key, but has no try block. An
        // exception while building the screen is therefore not routed to the cache fallback here.
        final LoadingDialog loadingDialog = DialogUtil.loadingDialog(activity);
        loadingDialog.show();
        new GoodsActionImpl(activity).category_query_get("0", "0", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                if (data == null) {
                    Toast.makeText(activity, getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                GoodClassifyBean bean = (GoodClassifyBean) data;
                // As in initData, the JSON is taken before initFirstClass alters the bean; here it
                // is cached even if building the screen then fails.
                shareUtil.SetContent("CLASSJson", new Gson().toJson(bean));
                initFirstClass(bean);
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                try {
                    String json = shareUtil.GetContent("CLASSJson");
                    if (!TextUtils.isEmpty(json)) {
                        GoodClassifyBean bean = new Gson().fromJson(json, GoodClassifyBean.class);
                        initFirstClass(bean);
                    }
                } catch (JsonSyntaxException e) {

                }
            }
        });
    }

    /**
     * Turns a response into screen state by changing the bean's own lists, which is why callers
     * cache the JSON before calling it. It returns early, showing nothing new, when the bean, its
     * brand list or its category list is null.
     */
    private void initFirstClass(GoodClassifyBean bean) {
        if (bean == null){
            return;
        }
        List<GoodsClassBean> category_list = bean.getData().getCategory_list();
        List<BrandBean> brand_list = bean.getData().getBrand_list();


        if (brand_list == null) {
            return;
        }
        //添加品牌分类
        List<GoodsClassBean.CatIdBean> brandData = new ArrayList<>();
        // A synthetic category with no adverts and one entry per brand. Each entry is flagged as a
        // brand and carries the brand's logo, id and name, so brands fit the same list structure
        // as subcategories.
        GoodsClassBean brandGoodsClass = new GoodsClassBean();
        for (int i = 0; i < brand_list.size(); i++) {
            GoodsClassBean.CatIdBean brandBean = new GoodsClassBean.CatIdBean();
            brandBean.setCat_nameimg(brand_list.get(i).getBrand_logo());
            brandBean.setId(brand_list.get(i).getBrand_id());
            brandBean.setName(brand_list.get(i).getBrand_name());
            brandBean.setBrand(true);
            brandData.add(brandBean);
        }
        brandGoodsClass.setCat_id(brandData);
        brandGoodsClass.setCat_ad(new ArrayList<GoodsClassBean.CatAdBean>());
        brandGoodsClass.setName(getString(R.string.brand_class));
        brandGoodsClass.setBrand(true);

        if (category_list == null) {
            return;
        }
        // The brand group goes in front, so it is the first item and the one selected by default.
        // Its advert list is empty, so the first screen shows no advert image.
        category_list.add(0, brandGoodsClass);

        // Each category, the brand group included, gets a header entry at the front of its
        // subcategory list carrying the category name and, if present, its first advert image.
        // With three brands, for example, the brand group's list ends up with four entries: the
        // header, then the three brands.
        for (int i = 0; i < category_list.size(); i++) {
            GoodsClassBean.CatIdBean dataBean = new GoodsClassBean.CatIdBean();
            if (category_list.get(i).getCat_ad() != null && category_list.get(i).getCat_ad().size() > 0) {
                dataBean.setCat_nameimg(category_list.get(i).getCat_ad().get(0).getImg_url());
            }
            dataBean.setName(category_list.get(i).getName());
            category_list.get(i).getCat_id().add(0, dataBean);
        }

        //设置第一个为选中状态
        category_list.get(0).setClick(true);
        //加载一级标题
        listAdapter = new Type_TypesListAdapter(category_list, activity, R.layout.item_typelist_item);
        goodsclassifyList.setAdapter(listAdapter);
        //加载二级标题
        goodclassify_fragment.getGoodsClassifyAdapter().updatalist(category_list.get(0).getCat_id());
        //广告
        if (!category_list.get(0).getCat_ad().isEmpty()) {
            goodclassify_fragment.updateAdImg(category_list.get(0).getCat_ad().get(0).getImg_url(),0);
        }else {
            goodclassify_fragment.updateAdImg(null,0);
        }
        //大标题
        if (!listAdapter.getdatalist().get(0).getName().isEmpty()) {
            goodclassify_fragment.updateTvType(listAdapter.getdatalist().get(0).getName());
        } else {
            goodclassify_fragment.updateTvType(null);
        }
    }


    @OnClick({R.id.home_search_tv_title, R.id.iv_back, R.id.layout_home_message})
    public void onViewClicked(View view) {
        Intent intent;
        // The three bound click targets all arrive here; any other id is ignored.
        switch (view.getId()) {
            case R.id.home_search_tv_title:
                intent = new Intent();
                intent.setClass(activity, SearchProductActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_home_message:
                if (!LoginUtil.isLogin(activity)) {
                    // When not logged in, the login screen opens first and the message screen is
                    // started from the callback passed to it.
                    LoginUtil.openLoginActivity(activity, FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                        @Override
                        public void login() {
                            Intent intent = new Intent();
                            intent.setClass(activity, MyMessageActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    intent = new Intent();
                    intent.setClass(activity, MyMessageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_back:
                // The back icon simply closes this screen.
                finish();
                break;
        }
    }
}
