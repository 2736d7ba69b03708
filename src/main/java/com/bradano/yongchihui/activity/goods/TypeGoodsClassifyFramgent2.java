/*
 * Shows a two-pane goods category browser and handles scanned QR codes. Once the activity exists,
 * it sets up a left ListView and a right MaxRecyclerView, then requests the category tree. The
 * response fills the left list with a leading "recommended" entry followed by every category. The
 * right pane shows either a three-column brand grid or the single category picked on the left.
 * Header clicks open search, messages, or a camera scanner after a permission prompt, and the scan
 * result is matched by substring to choose which screen to launch. EventBus events update the
 * unread-message badge.
 */
package com.bradano.yongchihui.activity.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.bradano.RetrofitHttpApi.bean.CategoryBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.utils.ShareUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Bargain.BargainGoodsListActivity;
import com.bradano.yongchihui.activity.goods.Bargain.BargainMall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.Bargain.BargainMall_GoodsDetailSubActivity;
import com.bradano.yongchihui.activity.goods.Group.GroupMallGoodsListActivity;
import com.bradano.yongchihui.activity.goods.Group.GroupMall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.Spike.SpikeGoodsListActivity;
import com.bradano.yongchihui.activity.goods.ZeroYuanShop.ZeroYuanMall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.goods.ZeroYuanShop.ZeroYuanShopIndexActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.ArticleActivity;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.bradano.yongchihui.activity.mine.MyMessageActivity;
import com.bradano.yongchihui.activity.setting.HelpCenterActivity;
import com.bradano.yongchihui.adapter.Classification1GoodsAdapter;
import com.bradano.yongchihui.adapter.ClassificationbrandLstGoodsAdapter;
import com.bradano.yongchihui.adapter.Type_TypesListAdapter2;
import com.bradano.yongchihui.fragment.HomeFragment;
import com.bradano.yongchihui.uitls.MaxRecyclerView;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The right pane holds one of two adapters at a time, and the left list's click listener swaps
 * them. The brand grid is the starting state and matches the highlighted left item at index 0.
 */
public class TypeGoodsClassifyFramgent2 extends BaseFragment {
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
    @Bind(R.id.tv_scan)
    TextView tv_scan;
    //逛商品左侧标签
    @Bind(R.id.goodsclassify_list)
    ListView goodsclassifyList;
    private ShareUtil shareUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.framgent_type_goods_classify2, container, false);
        // Binding has to finish before init touches any bound field, and init only runs later in
        // onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init builds the lists and adapters and also starts the category request, so the data
        // arrives through the callback rather than through loadData.
        init();
        loadData();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void init() {
        // The order matters. intView must create the lists and adapters before initData starts the
        // request, because the asynchronous iniview calls updatalist on
        // classification1GoodsAdapter and clears brandListBeans. The dialog opened by
        // onDialogStart is closed in both response paths.
        intView();
        onDialogStart();
        initData();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null again.
        ButterKnife.unbind(this);
    }

    /**
     * listAdapter is created only in iniview. Until the first successful response the left
     * ListView has no adapter, so no item click can reach the listener that reads listAdapter.
     */
    private Type_TypesListAdapter2 listAdapter;
    private Classification1GoodsAdapter classification1GoodsAdapter;
    private ClassificationbrandLstGoodsAdapter classificationbrandLstGoodsAdapter;

    private void initData() {
        // A TreeMap keeps the request parameters ordered by key, so cat_id comes before
        // supplier_id.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cat_id", "0");
        map.put("supplier_id", "0");
        RetrofitUtils.getRetrofit().create(RetrofitHttpService.class).getcategory(map).enqueue(new Callback<CategoryBean>() {
            @Override
            public void onResponse(Call<CategoryBean> call, Response<CategoryBean> response) {
                // The progress dialog is closed first, so it goes away whatever the body contains.
                onDialogEnd();
                // Any exception while handling the body is caught and silently dropped. That
                // includes a null body, whose getCode call throws before any later check runs.
                try {
                    // On code 200 with data, the lists are rebuilt. Any other code shows the
                    // server's message as a toast.
                    if (response.body().getCode() == 200) {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                iniview(response.body().getData());
                            }
                        }
                    } else {
                        ToastUtil.showToast(getActivity(), response.body().getMessage());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<CategoryBean> call, Throwable t) {
                try {
                    // A failed request only closes the dialog. No message appears, and the lists
                    // keep whatever they held before.
                    onDialogEnd();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Holds the most recent response data that was passed to iniview.
     */
    CategoryBean.DataBean dataBean;
    /**
     * categoryListBeanList backs classification1GoodsAdapter with the full category list.
     * categoryListBeanListlLeft is that same list with one synthetic entry in front, for the left
     * ListView. categoryListBeanList1 holds the single category shown after a left-side selection.
     * brandListBeans backs the brand grid.
     */
    private List<CategoryBean.DataBean.CategoryListBean> categoryListBeanList;
    private List<CategoryBean.DataBean.CategoryListBean> categoryListBeanListlLeft;
    private List<CategoryBean.DataBean.CategoryListBean> categoryListBeanList1;
    private List<CategoryBean.DataBean.BrandListBean> brandListBeans;

    /**
     * Rebuilds both panes from one response. For example, if the server returns categories A, B
     * and C, the left list becomes [recommended, A, B, C] at indices 0 to 3, the right-side list
     * becomes [A, B, C], and left index 2 maps to B at right index 1.
     */
    private void iniview(CategoryBean.DataBean dataBean) {
        this.dataBean = dataBean;
        // intView normally creates both lists already. These guards make iniview work even if it
        // runs without that setup.
        if (categoryListBeanList == null) {
            categoryListBeanList = new ArrayList<>();
        }
        if (categoryListBeanListlLeft == null) {
            categoryListBeanListlLeft = new ArrayList<>();
        }
        // Clearing before addAll stops a repeated response from appending duplicates, and the list
        // instance stays the same one the adapter already holds.
        categoryListBeanList.clear();
        categoryListBeanList.addAll(dataBean.getCategory_list());

        categoryListBeanListlLeft.clear();
        // The synthetic entry carries only a name and is pinned at index 0. That offset is why the
        // click listener uses position - 1 for real categories.
        CategoryBean.DataBean.CategoryListBean categoryListBean = new CategoryBean.DataBean.CategoryListBean();
        categoryListBean.setName("推荐分类");
        categoryListBeanListlLeft.add(0, categoryListBean);
        categoryListBeanListlLeft.addAll(dataBean.getCategory_list());

        classification1GoodsAdapter.updatalist(categoryListBeanList);
        // A fresh adapter on every response resets all selection flags, and the lines below then
        // mark index 0.
        listAdapter = new Type_TypesListAdapter2(categoryListBeanListlLeft, getActivity(), R.layout.item_typelist_item);
        goodsclassifyList.setAdapter(listAdapter);

        // brandListBeans must already exist, since it has no null guard here; it is created in
        // intView.
        brandListBeans.clear();
        brandListBeans.addAll(dataBean.getBrand_list());
        classificationbrandLstGoodsAdapter.updatalist(brandListBeans);

        // Highlighting index 0 matches the right pane, which intView leaves holding the brand
        // grid.
        listAdapter.getdatalist().get(0).setClick(true);
        listAdapter.notifyDataSetChanged();
    }

    private void intView() {
        // These lists are created before the adapters below receive them, so each adapter and this
        // fragment share the same list instances.
        shareUtil = new ShareUtil(getActivity());
        categoryListBeanList = new ArrayList<>();
        categoryListBeanListlLeft = new ArrayList<>();
        categoryListBeanList1 = new ArrayList<>();
        brandListBeans = new ArrayList<>();
        //右侧类别
        rv_t.setLayoutManager(new LinearLayoutManager(getActivity()));
        classification1GoodsAdapter = new Classification1GoodsAdapter(getActivity(), R.layout.item_classification1, categoryListBeanList);
        rv_t.setAdapter(classification1GoodsAdapter);
        //右侧品牌列表
        rv_t.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        classificationbrandLstGoodsAdapter = new ClassificationbrandLstGoodsAdapter(getActivity(), R.layout.item_classification_b, brandListBeans);
        rv_t.setAdapter(classificationbrandLstGoodsAdapter);

        //设置左侧标签属性
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) goodsclassifyList.getLayoutParams();
        // The left list is a quarter of the screen width, using integer division. For example, a
        // screenWidth of 1080 gives 270.
        params.width = BaseApplication.screenWidth / 4;
        goodsclassifyList.setLayoutParams(params);
        //左侧标签点击事件
        goodsclassifyList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            //parent：listview,view：你点击的itemView,position：你点击的item的位置，id：你点击的item的行号。
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                //第一项为“推荐分类”，其余项对应 categoryListBeanList 中的 position-1
                if (position == 0) {
                    // Each swap creates a new layout manager, because the previous one is still
                    // attached to the RecyclerView as it changes adapters.
                    rv_t.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                    rv_t.setAdapter(classificationbrandLstGoodsAdapter);
                } else {
                    rv_t.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_t.setAdapter(classification1GoodsAdapter);
                    // Shows only the clicked category. For example, position 3 picks
                    // categoryListBeanList.get(2), which goes into the reused one-item list passed
                    // to updatalist.
                    if (categoryListBeanList != null && categoryListBeanList.size() > 0) {
                        categoryListBeanList1.clear();
                        categoryListBeanList1.add(categoryListBeanList.get(position - 1));
                        classification1GoodsAdapter.updatalist(categoryListBeanList1);
                    }
                }
                // Exactly one left item ends up flagged, the one at the clicked position, and
                // notifyDataSetChanged redraws the highlight.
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

    /**
     * One handler serves all four clickable ids and chooses its action from the view id.
     */
    @OnClick({R.id.home_search_tv_title, R.id.iv_back, R.id.layout_home_message, R.id.tv_scan})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.home_search_tv_title:
                intent = new Intent();
                // The search title opens SearchProductActivity with no extras.
                intent.setClass(getActivity(), SearchProductActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                break;
            case R.id.layout_home_message:
                //消息
                intent = new Intent();
                // The message layout opens MyMessageActivity with no extras.
                intent.setClass(getActivity(), MyMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_scan:
                // Asks for camera and storage-read permissions together. start() launches the
                // request, and exactly one of the two callbacks decides what happens next.
                AndPermission.with(getActivity())
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {

                            @Override
                            public void onAction(List<String> permissions) {

                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                /*ZxingConfig是配置类
                                 *可以设置是否显示底部布局，闪光灯，相册，
                                 * 是否播放提示音  震动
                                 * 设置扫描框颜色等
                                 */
                                ZxingConfig config = new ZxingConfig();
                                // Beep and vibration are turned off, and the config travels to the
                                // scanner under the key "zxingConfig".
                                config.setPlayBeep(false);
                                config.setShake(false);
                                intent.putExtra("zxingConfig", config);
                                // Starting from the fragment sends the result back to this
                                // fragment's onActivityResult with HomeFragment.REQUEST_CODE_SCAN.
                                startActivityForResult(intent, HomeFragment.REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action() {

                            @Override
                            public void onAction(List<String> permissions) {
                                // The package: URI points the system settings screen at this app's
                                // details page, where the user can grant the permissions.
                                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                Toast.makeText(getActivity(), "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        }).start();
                break;
        }
    }

    /**
     * MAIN thread mode means the badge views are updated on the main thread, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<Object> event) {
        if (event != null) {
            // Events are told apart by their scode string, and any other code is ignored.
            switch (event.getScode()) {
                case "MainActivity_TypeGoodsClassifyFramgent2"://主页过来的
                    loadData();
                    break;
                case "MineFragment"://消息数量过来的
                    // The payload is cast to String, so a non-String payload throws
                    // ClassCastException. A null value or "0" hides the badge; "5" shows it with
                    // the text 5.
                    String num = (String) event.getData();
                    if (num != null && !num.equals("0")) {
                        tvMessageNum.setVisibility(View.VISIBLE);
                        tvMessageNum.setText(num);
                    } else {
                        tvMessageNum.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result is first passed to UMShareAPI, whatever its request code, and only then
        // checked for a scan result.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == HomeFragment.REQUEST_CODE_SCAN) {
            //处理扫描结果
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    // The decoded text arrives under "codedContent".
                    String content = intent.getStringExtra("codedContent");
                    // Only text containing one of the two recognised host strings is parsed.
                    // Anything else shows the "not this platform" dialog at the end.
                    if (content.contains("mall-test.example") || content.contains("mall.example")) {
                        //解析分享码
                        if (content.contains("/u/")) {
                            // The lazy group captures the text between "/u/" and the next slash,
                            // for example "abc" from ".../u/abc/...". Each non-empty match is
                            // stored under recommendId, so the last one wins.
                            Pattern pattern = Pattern
                                .compile("/u/(.*?)/");
                            Matcher matcher = pattern.matcher(content);
                            String recommendId = "";
                            while (matcher.find()) {
                                if (!TextUtils.isEmpty(matcher.group(1))) {
                                    recommendId = matcher.group(1);
                                    new ShareUtil(getActivity()).SetContent("recommendId", recommendId);
                                }
                            }
                            if (TextUtils.isEmpty(recommendId)) {
                                // The fallback covers an id at the very end with no trailing
                                // slash. For example, ".../u/abc" yields "abc", taken from 3
                                // characters after the last "/u/".
                                recommendId = content.substring(content.lastIndexOf("/u/") + 3);
                                if (!TextUtils.isEmpty(recommendId)) {
                                    new ShareUtil(getActivity()).SetContent("recommendId", recommendId);
                                }
                            }
                        }

                        //解析种类
                        if (content.contains("category")) {
                            // The checks that follow are separate ifs, not an else-chain, so one
                            // scanned text can start more than one activity.
                            startActivity(new Intent(getContext(), TypeGoodsClassifyActivity.class));
                        }
                        //解析商品列表
                        if (content.contains("cat_id") && !content.contains("goods_id") && !content.contains("details")) {
                            Pattern r = Pattern
                                .compile("cat_id/(.*?)/");
                            Matcher m = r.matcher(content);
                            String cat_id = "";
                            while (m.find()) {
                                if (!TextUtils.isEmpty(m.group(1))) {
                                    cat_id = m.group(1);
                                }
                            }
                            Intent intentDetail = new Intent(getActivity(), GoodsListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("cat_id", cat_id);
                            intentDetail.putExtras(bundle);
                            startActivity(intentDetail);

                        } else {//解析商品详情
                            // Without "details", the keyword is checked in the order free,
                            // seckill, group, bargain, and the first match wins. A text matching
                            // none of them launches nothing here.
                            if (!content.contains("details")) {
                                if (content.contains("free")) {
                                    Intent intent1;
                                    intent1 = new Intent();
                                    intent1.setClass(getActivity(), ZeroYuanShopIndexActivity.class);
                                    startActivity(intent1);
                                } else {
                                    if (content.contains("seckill")) {
                                        Intent intent1;
                                        intent1 = new Intent();
                                        intent1.setClass(getActivity(), SpikeGoodsListActivity.class);
                                        startActivity(intent1);
                                    } else {
                                        if (content.contains("group")) {
                                            Intent intent1;
                                            Bundle bundle;
                                            intent1 = new Intent();
                                            bundle = new Bundle();
                                            intent1.setClass(getActivity(), GroupMallGoodsListActivity.class);
                                            bundle.putString("ListType", "GroupMall");
                                            intent1.putExtras(bundle);
                                            // The two-argument startActivity passes the bundle as
                                            // start options as well, while ListType is already
                                            // carried in the extras.
                                            startActivity(intent1, bundle);
                                        } else {
                                            if (content.contains("bargain")) {
                                                Intent intent1;
                                                Bundle bundle;
                                                intent1 = new Intent();
                                                bundle = new Bundle();
                                                intent1.setClass(getActivity(), BargainGoodsListActivity.class);
                                                bundle.putString("ListType", "Bargain");
                                                intent1.putExtras(bundle);
                                                startActivity(intent1, bundle);

                                            }
                                        }

                                    }
                                }
                            } else {//解析活动商品详情
                                // Detail links are checked in the order bargain, group, act_cat,
                                // free, and anything else falls through to the plain goods detail
                                // screen.
                                if (content.contains("details")) {
                                    if (content.contains("bargain")) {
                                        //砍价
                                        Pattern r = Pattern.compile("bargain_id/(.*?)/");
                                        Matcher m = r.matcher(content);
                                        String bargain_id = "";
                                        while (m.find()) {
                                            if (!TextUtils.isEmpty(m.group(1))) {
                                                bargain_id = m.group(1);
                                            }
                                        }
                                        Pattern r1 = Pattern.compile("goods_id/(.*?)/");
                                        Matcher m1 = r1.matcher(content);
                                        String goods_id = "";
                                        while (m1.find()) {
                                            if (!TextUtils.isEmpty(m1.group(1))) {
                                                goods_id = m1.group(1);
                                            }
                                        }
                                        // A bargain link with a goods_id opens the goods detail
                                        // screen. Without one, the sub-screen opens with only
                                        // bargain_id, which may be "" if no match was found.
                                        if (!TextUtils.isEmpty(goods_id)) {
                                            Intent intentDetail = new Intent(getActivity(), BargainMall_GoodsDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("goods_id", goods_id);
                                            bundle.putString("bargain_id", bargain_id);
                                            intentDetail.putExtras(bundle);
                                            startActivity(intentDetail);
                                        } else {
                                            Intent intentDetail = new Intent(getActivity(), BargainMall_GoodsDetailSubActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("bargain_id", bargain_id);
                                            intentDetail.putExtras(bundle);
                                            startActivity(intentDetail);
                                        }
                                    } else {
                                        if (content.contains("group")) {
                                            //团购
                                            Pattern r = Pattern.compile("group_id/(.*?)/");
                                            Matcher m = r.matcher(content);
                                            String group_id = "";
                                            while (m.find()) {
                                                if (!TextUtils.isEmpty(m.group(1))) {
                                                    group_id = m.group(1);
                                                }
                                            }
                                            Pattern r1 = Pattern.compile("goods_id/(.*?)/");
                                            Matcher m1 = r1.matcher(content);
                                            String goods_id = "";
                                            while (m1.find()) {
                                                if (!TextUtils.isEmpty(m1.group(1))) {
                                                    goods_id = m1.group(1);
                                                }
                                            }
                                            // The group detail screen opens even if either id is
                                            // empty, because neither is checked.
                                            Intent intentDetail = new Intent(getActivity(), GroupMall_GoodsDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("goods_id", goods_id);
                                            bundle.putString("group_id", group_id);
                                            intentDetail.putExtras(bundle);
                                            startActivity(intentDetail);
                                        } else {
                                            if (content.contains("act_cat")) {
                                                Pattern r1 = Pattern.compile("goods_id/(.*?)/");
                                                Matcher m1 = r1.matcher(content);
                                                String goods_id = "";
                                                while (m1.find()) {
                                                    if (!TextUtils.isEmpty(m1.group(1))) {
                                                        goods_id = m1.group(1);
                                                    }
                                                }
                                                Intent intentDetail = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("goods_id", goods_id);
                                                intentDetail.putExtras(bundle);
                                                startActivity(intentDetail);
                                            } else {
                                                if (content.contains("free")) {//0元试用
                                                    Pattern r = Pattern.compile("free_id/(.*?)/");
                                                    Matcher m = r.matcher(content);
                                                    String free_id = "";
                                                    while (m.find()) {
                                                        if (!TextUtils.isEmpty(m.group(1))) {
                                                            free_id = m.group(1);
                                                        }
                                                    }
                                                    Pattern r1 = Pattern.compile("goods_id/(.*?)/");
                                                    Matcher m1 = r1.matcher(content);
                                                    String goods_id = "";
                                                    while (m1.find()) {
                                                        if (!TextUtils.isEmpty(m1.group(1))) {
                                                            goods_id = m1.group(1);
                                                        }
                                                    }
                                                    // This fallback handles a goods id at the end of the
                                                    // text. For example, ".../goods_id/88" gives "88",
                                                    // taken from 10 characters after the last
                                                    // "/goods_id/".
                                                    if (TextUtils.isEmpty(goods_id) && content.contains("/goods_id/")) {
                                                        goods_id = content.substring(content.lastIndexOf("/goods_id/") + 10);
                                                    }
                                                    Intent intentDetail = new Intent(getActivity(), ZeroYuanMall_GoodsDetailActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("goods_id", goods_id);
                                                    bundle.putString("free_id", free_id);
                                                    intentDetail.putExtras(bundle);
                                                    startActivity(intentDetail);
                                                } else {
                                                    Pattern r1 = Pattern.compile("goods_id/(.*?)/");
                                                    Matcher m1 = r1.matcher(content);
                                                    String goods_id = "";
                                                    while (m1.find()) {
                                                        if (!TextUtils.isEmpty(m1.group(1))) {
                                                            goods_id = m1.group(1);
                                                        }
                                                    }
                                                    // The same trailing-id fallback as in the free-trial
                                                    // branch, here for the plain goods detail screen.
                                                    if (TextUtils.isEmpty(goods_id) && content.contains("/goods_id/")) {
                                                        goods_id = content.substring(content.lastIndexOf("/goods_id/") + 10);
                                                    }
                                                    Intent intentDetail = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("goods_id", goods_id);
                                                    intentDetail.putExtras(bundle);
                                                    startActivity(intentDetail);
                                                }
                                            }

                                        }
                                    }

                                }
                            }
                        }
                        //解析个人主页
                        if (content.contains("user")) {
                            // Personal page links need a login: logged-out users go to
                            // FreeSecretLoginActivity, and logged-in users get the "ScanQRCode5" event.
                            if (!LoginUtil.isLogin(getActivity())) {
                                //请先登录
                                Intent intentDetail = new Intent();
                                intentDetail.setClass(getActivity(), FreeSecretLoginActivity.class);
                                startActivity(intentDetail);
                            } else {
                                //切换到我的界面
                                Event<Object> data = new Event<Object>("ScanQRCode5", "Refresh");
                                // The event is only posted here, and the screen switch happens in
                                // whatever subscribes to "ScanQRCode5".
                                EventBusUtil.sendEvent(data);
                            }
                        } else {//解析新闻,帮助中心
                            // News and help are only checked when the text does not contain
                            // "user".
                            if (content.contains("news")) {
                                // The unanchored pattern also matches the end of longer segments
                                // such as "goods_id/". The last non-empty capture wins.
                                Pattern r1 = Pattern.compile("id/(.*?)/");
                                Matcher m1 = r1.matcher(content);
                                String ArticleId = "";
                                while (m1.find()) {
                                    if (!TextUtils.isEmpty(m1.group(1))) {
                                        ArticleId = m1.group(1);
                                    }
                                }
                                if (TextUtils.isEmpty(ArticleId)) {
                                    // If "/id/" is absent, lastIndexOf returns -1, so the
                                    // substring starts at index 3 (-1 + 4) of the whole text.
                                    ArticleId = content.substring(content.lastIndexOf("/id/") + 4);
                                }
                                // matches() requires the whole id to be digits. For example, "12"
                                // opens the article detail screen, while "12?x" falls back to the
                                // article list.
                                Pattern pattern = Pattern.compile("[0-9]*");
                                if (!TextUtils.isEmpty(ArticleId) && pattern.matcher(ArticleId).matches()) {
                                    //文章详情
                                    Intent intentArticle = new Intent(getActivity(), ArticleWebActivity.class);
                                    intentArticle.putExtra("ArticleId", ArticleId);
                                    startActivity(intentArticle);
                                } else {
                                    //文章列表
                                    Intent intentArticle = new Intent(getActivity(), ArticleActivity.class);
                                    startActivity(intentArticle);
                                }
                            } else {
                                if (content.contains("help")) {
                                    // This mirrors the news branch, except that a non-numeric id
                                    // opens HelpCenterActivity.
                                    Pattern r1 = Pattern.compile("id/(.*?)/");
                                    Matcher m1 = r1.matcher(content);
                                    String ArticleId = "";
                                    while (m1.find()) {
                                        if (!TextUtils.isEmpty(m1.group(1))) {
                                            ArticleId = m1.group(1);
                                        }
                                    }
                                    if (TextUtils.isEmpty(ArticleId)) {
                                        // The same trailing "/id/" fallback as in the news branch,
                                        // with the same index-3 start when "/id/" is absent.
                                        ArticleId = content.substring(content.lastIndexOf("/id/") + 4);
                                    }
                                    Pattern pattern = Pattern.compile("[0-9]*");
                                    if (!TextUtils.isEmpty(ArticleId) && pattern.matcher(ArticleId).matches()) {
                                        //帮助中心详情
                                        Intent intentArticle = new Intent(getActivity(), ArticleWebActivity.class);
                                        intentArticle.putExtra("ArticleId", ArticleId);
                                        startActivity(intentArticle);
                                    } else {
                                        //帮助中心
                                        Intent intentArticle = new Intent(getActivity(), HelpCenterActivity.class);
                                        startActivity(intentArticle);
                                    }
                                }
                            }
                        }
                    } else {
                        // A one-button dialog tells the user the code does not belong to this
                        // platform. replace turns any literal backslash-r-backslash-n sequences
                        // into real line breaks.
                        final NormalDialog dialogRequest = new NormalDialog(getActivity());
                        dialogRequest.content(("此码不属于本平台商品").replace("\\r\\n", "\n"))
                            .contentTextSize(16f)
                            .style(1)
                            .titleTextSize(16f)
                            .btnTextSize(16f, 16f)
                            .btnNum(1)
                            .btnText("确定")
                            .show();

                    }

                }
            }
        }

    }
}
