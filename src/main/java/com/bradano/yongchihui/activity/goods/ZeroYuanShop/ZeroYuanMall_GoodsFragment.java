/*
 * Shows the content tab of a zero-yuan product detail screen inside
 * ZeroYuanMall_GoodsDetailActivity. After onCreateView binds the views and onViewCreated runs
 * init, the host passes a GoodsInfoBean to fillViews. fillViews fills the image pager, prices,
 * comments, shop block, promotion rows and commission rows, and then asks goodsAction for related
 * goods in the same category. goodsBean, supplier_id and isCollected are shared by fillViews, the
 * click handlers, the follow-shop request and onEventReceived. The parameter popup and the
 * membership dialog rely on fillViews having run first, so the host must call fillViews only after
 * onViewCreated.
 */
package com.bradano.yongchihui.activity.goods.ZeroYuanShop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.ShopBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.SystemHelper;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.MyGridview;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.DiscountSuitActivity;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.login.FreeSecretLoginActivity;
import com.bradano.yongchihui.activity.mine.MyVipActivity;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.bradano.yongchihui.adapter.GoodDetailPagerAdapter;
import com.bradano.yongchihui.adapter.GoodsCommentAdapter;
import com.bradano.yongchihui.adapter.HomeGoodsAdapter;
import com.bradano.yongchihui.adapter.YourLikeGoodsAdapter;
import com.bradano.yongchihui.fragment.HomeFragment;
import com.bradano.yongchihui.uitls.MainListItemDialog;
import com.bradano.yongchihui.weiget.GoodsParameterPopuWindow;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情-图文内容
 */

public class ZeroYuanMall_GoodsFragment extends BaseFragment {


    /**
     * ButterKnife fills these view fields in onCreateView and nulls them in onDestroyView. Any
     * code that runs outside that window, such as a network callback, must check them for null
     * first.
     */
    @Bind(R.id.viewpager_goods_img)
    ViewPager viewpagerGoodsImg;
    @Bind(R.id.layout_imageView)
    RelativeLayout layoutImageView;
    @Bind(R.id.tv_pager_index)
    TextView tvPagerIndex;
    @Bind(R.id.tv_pager_size)
    TextView tvPagerSize;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_market_price)
    TextView tvMarketPrice;
    @Bind(R.id.tv_express_price)
    TextView tvExpressPrice;
    @Bind(R.id.tv_goods_comments)
    TextView tvGoodsComments;
    @Bind(R.id.tv_goods_sales)
    TextView tvGoodsSales;
    @Bind(R.id.goods_counts)
    TextView goodsCounts;
    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.iv_attribute)
    ImageView ivAttribute;
    @Bind(R.id.cl_attribute)
    ConstraintLayout clAttribute;
    @Bind(R.id.tv_comments_count)
    TextView tvCommentsCount;
    @Bind(R.id.rv_product_page_comment)
    RecyclerView rvProductPageComment;
    @Bind(R.id.tv_floor_name)
    TextView tvFloorName;
    @Bind(R.id.contentView)
    View contentView;
    @Bind(R.id.layout_floor)
    ConstraintLayout layoutFloor;
    @Bind(R.id.rv_recommend_goods)
    MyGridview rvRecommendGoods;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.iv_shop_avatar)
    ImageView ivShopAvatar;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_info)
    TextView tvShopInfo;
    @Bind(R.id.tv_shop_num)
    TextView tvShopNum;
    @Bind(R.id.tv_shop_num_hint)
    TextView tvShopNumHint;
    @Bind(R.id.cl_shop_num)
    ConstraintLayout clShopNum;
    @Bind(R.id.tv_shop_likes)
    TextView tvShopLikes;
    @Bind(R.id.tv_shop_likes_hint)
    TextView tvShopLikesHint;
    @Bind(R.id.cl_shop_likes)
    ConstraintLayout clShopLikes;
    @Bind(R.id.tv_shop_rank)
    TextView tvShopRank;
    @Bind(R.id.tv_shop_rank_hint)
    TextView tvShopRankHint;
    @Bind(R.id.cl_shop_rank)
    ConstraintLayout clShopRank;
    @Bind(R.id.tv_goods_like_shop)
    TextView tvGoodsLikeShop;
    @Bind(R.id.ll_like_shop)
    LinearLayout llLikeShop;
    @Bind(R.id.tv_goods_go_shop)
    TextView tvGoodsGoShop;
    @Bind(R.id.ll_go_shop)
    LinearLayout llGoShop;
    @Bind(R.id.layout_shop_Info)
    ConstraintLayout layout_shop_Info;
    @Bind(R.id.tv_choos_goods_parameter)
    TextView tv_choos_goods_parameter;
    @Bind(R.id.layout_shop_Info_line)
    View layout_shop_Info_line;
    /**
     * The promotion rows each have a fixed role. Row 1 always shows the points text, rows 2 and 3
     * show the first two promotion entries, row 4 shows the purchase limit and row 5 shows package
     * goods.
     */
    @Bind(R.id.ll_item_promotion_1)
    LinearLayout LlItemPromotion1;
    @Bind(R.id.tv_promotion_hit1)
    TextView tvPromotionHit1;
    @Bind(R.id.tv_promotion_1)
    TextView tvPromotion1;
    @Bind(R.id.ll_item_promotion_2)
    LinearLayout LlItemPromotion2;
    @Bind(R.id.tv_promotion_hit2)
    TextView tvPromotionHit2;
    @Bind(R.id.tv_promotion_2)
    TextView tvPromotion2;
    @Bind(R.id.ll_item_promotion_3)
    LinearLayout LlItemPromotion3;
    @Bind(R.id.tv_promotion_hit3)
    TextView tvPromotionHit3;
    @Bind(R.id.tv_promotion_3)
    TextView tvPromotion3;
    @Bind(R.id.ll_item_promotion_4)
    LinearLayout LlItemPromotion4;
    @Bind(R.id.tv_promotion_hit4)
    TextView tvPromotionHit4;
    @Bind(R.id.tv_promotion_4)
    TextView tvPromotion4;
    @Bind(R.id.ll_item_promotion_5)
    LinearLayout LlItemPromotion5;
    @Bind(R.id.tv_promotion_hit5)
    TextView tvPromotionHit5;
    @Bind(R.id.tv_promotion_5)
    TextView tvPromotion5;
    @Bind(R.id.ll_item_promotion_6)
    LinearLayout LlItemPromotion6;
    @Bind(R.id.tv_promotion_hit6)
    TextView tvPromotionHit6;
    @Bind(R.id.tv_promotion_6)
    TextView tvPromotion6;
    @Bind(R.id.ll_promotion)
    LinearLayout llPromotion;
    @Bind(R.id.tv_consumer_rebate)
    TextView tvConsumerRebate;
    @Bind(R.id.tv_proxy_rebate)
    TextView tvProxyRebate;
    @Bind(R.id.ll_rebate)
    LinearLayout llRebate;
    /**
     * tv11 and tv22 show the titles of the first and second commission entries. ll_tv_11 and
     * ll_tv_22 wrap them so that a whole entry can be hidden.
     */
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.ll_attribute)
    LinearLayout ll_attribute;
    @Bind(R.id.ll_goods_parameter)
    LinearLayout ll_goods_parameter;
    @Bind(R.id.ll_comments_count)
    LinearLayout ll_comments_count;
    @Bind(R.id.ll_affiliate_member)
    LinearLayout ll_affiliate_member;
    @Bind(R.id.ll_tv_22)
    LinearLayout ll_tv_22;
    @Bind(R.id.ll_tv_11)
    LinearLayout ll_tv_11;
    @Bind(R.id.ll_promotional_points_line)
    View ll_promotional_points_line;
    @Bind(R.id.ll_promotional_points)
    LinearLayout ll_promotional_points;


    private GoodsCommentAdapter goodsCommentAdapter;
    private GoodDetailPagerAdapter goodDetailPagerAdapter;
    private GoodsParameterPopuWindow goodsParameterPopuWindow;
    /**
     * This reference to the host activity is set in onViewCreated. onViewClicked uses it to open
     * the attribute chooser and to change pages, so those clicks depend on the fragment sitting in
     * that activity.
     */
    private ZeroYuanMall_GoodsDetailActivity ZeroYuanMall_GoodsDetailActivity;

    private String Supplier_id = "0";

    /**
     * "0" means there is no shop. fillViews hides the shop block while the value is still "0". The
     * same value is sent with the follow request, the related-goods query and the shop-page
     * intent.
     */
    private String supplier_id = "0";
    private final String Back_consumer = "加盟购买可得返佣%s元";
    private final String Back_proxy = "加盟最高返佣%s元";

    RetrofitHttpService api;



    /**
     * Holds the last non-null data given to fillViews and stays null until then. ToastView, the
     * shop-page intent and the related-goods query all read it.
     */
    GoodsBean goodsBean;

    private HomeGoodsAdapter recommendAdapter;
    private GoodsActionImpl goodsAction;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the view is returned, so onViewCreated and init can use the
        // fields at once.
        View view = inflater.inflate(R.layout.fm_zero_mall_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if this fragment is placed in any other activity.
        ZeroYuanMall_GoodsDetailActivity = (ZeroYuanMall_GoodsDetailActivity) getActivity();
        init();
    }

    /**
     * Left empty because content comes in through fillViews from the host and not from a load
     * started here.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        // goodsAction must exist before fillViews runs, because fillViews ends by calling
        // YouMayAlsoLike, which uses it.
        goodsAction = new GoodsActionImpl(getActivity());
        initBanner("");
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);

    }


    /**
     * Hides the attribute, parameter and comment-count rows; fillViews never shows them again. It
     * also keeps the page counter in step with the pager.
     */
    private void initBanner(String html) {
        ll_attribute.setVisibility(View.GONE);
        ll_goods_parameter.setVisibility(View.GONE);
        ll_comments_count.setVisibility(View.GONE);
        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override

            public void onPageSelected(int position) {
                // Pages are counted from 0 but shown from 1. For example, swiping to the third
                // image (position 2) shows "3", next to the total that fillViews puts in
                // tvPagerSize.
                tvPagerIndex.setText((position + 1) + "");
            }

            @Override

            public void onPageScrollStateChanged(int state) {

            }


        });
    }

    /**
     * If the bean or its data is null, nothing is filled. goodsBean then keeps its value from an
     * earlier call, so the related-goods query at the end can still run with that older category.
     */
    public void fillViews(final GoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean != null && goodsInfoBean.getData() != null) {
            goodsBean = goodsInfoBean.getData();
            final GoodsBean data = goodsInfoBean.getData();
            goodDetailPagerAdapter = new GoodDetailPagerAdapter(getActivity(), data.getGoods_gallery(), true);
            viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);

            // A new adapter starts on the first image, so the counter is reset to "1" here instead
            // of waiting for onPageSelected.
            tvPagerIndex.setText("1");
            tvPagerSize.setText(String.valueOf(data.getGoods_gallery().size()));
            viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());

            tvGoodsName.setText(data.getGoods_name()); //商品名称
            goodsCounts.setText("库存：" + data.getGoods_number());
            tvGoodsSales.setText("销量：" + data.getSelled_count());
            tvGoodsPrice.setText(data.getFormat_shop_price());
            tvMarketPrice.setText(data.getFormat_market_price());
            MyUtil.setTextLine(tvMarketPrice);
            tvExpressPrice.setText(data.getShipping_str());

            tvGoodsComments.setText("评价：" + data.getComment_count());
            tvCommentsCount.setText("商品评论（" + data.getComment_count() + "）");

            goodsCommentAdapter = new GoodsCommentAdapter(getActivity(), R.layout.item_comment, data.getComment());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvProductPageComment.setLayoutManager(linearLayoutManager);
            rvProductPageComment.setAdapter(goodsCommentAdapter);
            rvProductPageComment.setNestedScrollingEnabled(false);


            // 店铺信息
            GoodsInfoBean.SupplierBean supplier = goodsInfoBean.getData().getSupplier();
            // With no supplier, supplier_id keeps its earlier value ("0" on a first call), and the
            // shop block is hidden just below.
            if (supplier != null) {
                ImageUtil.getInstance().setImage("https://shop.example/", supplier.getShop_logo(), ivShopAvatar);
                checkAndSetText(tvShopName, supplier.getSupplier_name());
                checkAndSetText(tvShopInfo, "");
                checkAndSetText(tvShopNum, supplier.getSell_num());
                checkAndSetText(tvShopLikes, supplier.getFensi());
                checkAndSetText(tvShopRank, supplier.getRank_name());

                supplier_id = supplier.getSupplier_id();
                // Only the exact value "1" counts as followed. Any other value, null included,
                // shows the shop as not followed.
                isCollected = "1".equals(supplier.getIs_guanzhu());
                updateShopStoreView(isCollected);


            }
            // For example, a supplier whose id is "0", or no supplier on a first call, hides both
            // the shop block and its divider line.
            if ("0".equals(supplier_id)) {
                layout_shop_Info.setVisibility(View.GONE);
                layout_shop_Info_line.setVisibility(View.GONE);
            }

            // 商品参数
            goodsParameterPopuWindow = new GoodsParameterPopuWindow(getActivity());
            goodsParameterPopuWindow.setDatas(data.getProperties_pro());

            // The promotion area and row 1 (the fixed text "1 yuan spent = 1 point") are shown
            // whenever data is present. The blocks below can only add rows to it; they never hide
            // the area.
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);
            llPromotion.setVisibility(View.VISIBLE);
            LlItemPromotion1.setVisibility(View.VISIBLE);
            tvPromotion1.setText("购买商品1元对应1积分");

            // 其它配置
            if (goodsInfoBean.getData().getPromotion() != null && goodsInfoBean.getData().getPromotion().size() > 0) {
                llPromotion.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);

                // Only the first two entries are used: index 0 fills row 2 and index 1 fills row
                // 3. With three promotions, the third is ignored.
                for (int i = 0; i < goodsInfoBean.getData().getPromotion().size(); i++) {
                    switch (i) {
                        case 0:
                            LlItemPromotion2.setVisibility(View.VISIBLE);
                            tvPromotionHit2.setText(goodsInfoBean.getData().getPromotion().get(0).getAct_type());
                            tvPromotion2.setText(goodsInfoBean.getData().getPromotion().get(0).getAct_name());
                            break;
                        case 1:
                            LlItemPromotion3.setVisibility(View.VISIBLE);
                            tvPromotionHit3.setText(goodsInfoBean.getData().getPromotion().get(1).getAct_type());
                            tvPromotion3.setText(goodsInfoBean.getData().getPromotion().get(1).getAct_name());
                            break;
                    }
                }
            }

            // An empty or null buymax hides row 4, and "0" leaves row 4 as the layout set it. Any
            // other value shows it. For example, "3" gives the text test_buymax1 + "3" +
            // test_buymax2.
            if (!TextUtils.isEmpty(goodsInfoBean.getData().getBuymax())) {
                if (!"0".equals(goodsInfoBean.getData().getBuymax())) {
                    //限购

                    llPromotion.setVisibility(View.VISIBLE);
                    ll_promotional_points_line.setVisibility(View.VISIBLE);
                    ll_promotional_points.setVisibility(View.VISIBLE);
                    LlItemPromotion4.setVisibility(View.VISIBLE);
                    tvPromotionHit4.setText(getString(R.string.test_buymax_hint));
                    tvPromotion4.setText(getString(R.string.test_buymax1) + goodsInfoBean.getData().getBuymax() + getString(R.string.test_buymax2));
                }
            } else {
                LlItemPromotion4.setVisibility(View.GONE);
            }

            if (goodsInfoBean.getData().getPackage_goods() != null && goodsInfoBean.getData().getPackage_goods().size() > 0) {
                //打折套装
                LlItemPromotion5.setVisibility(View.VISIBLE);
                llPromotion.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);

                tvPromotionHit5.setText(getString(R.string.test_package_goods));
                tvPromotion5.setText(getString(R.string.test_package_goods_hit));
                // The click handler reads the goods id from goodsInfoBean when it is clicked and
                // passes it to DiscountSuitActivity under the key "good_id".
                LlItemPromotion5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), DiscountSuitActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", goodsInfoBean.getData().getGoods_id());
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });
            } else {
                LlItemPromotion5.setVisibility(View.GONE);
            }


            // If anything in the commission block throws, the exception is swallowed. The rows
            // already changed keep their state, and fillViews goes on to the related-goods query.
            try {
                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getCommission_info() != null && goodsInfoBean.getData().getCommission_info().size() > 0) {
                    //相关返佣信息
                    llPromotion.setVisibility(View.VISIBLE);
                    llRebate.setVisibility(View.VISIBLE);
                    ll_affiliate_member.setVisibility(View.VISIBLE);


                    List<GoodsBean.CommissionInfoBean> commission_info = goodsInfoBean.getData().getCommission_info();
                    // With two or more entries, entries 0 and 1 fill both rows. With exactly one,
                    // the second row is hidden and only entry 0 is shown. Entries after the second
                    // are not displayed.
                    if (commission_info.size() > 1) {
                        tv11.setText(commission_info.get(0).getTitle());
                        tvConsumerRebate.setText(commission_info.get(0).getContent());
                        tv22.setText(commission_info.get(1).getTitle());
                        tvProxyRebate.setText(commission_info.get(1).getContent());

                        ll_tv_22.setVisibility(View.VISIBLE);
                        ll_tv_11.setVisibility(View.VISIBLE);

                    } else {
                        ll_tv_22.setVisibility(View.GONE);
                        tv11.setText(commission_info.get(0).getTitle());
                        tvConsumerRebate.setText(commission_info.get(0).getContent());
                    }
                } else {
                    ll_affiliate_member.setVisibility(View.GONE);
                }

            } catch (Exception e) {

            }

        }
        // The related-goods query runs only when a category id is known.
        if (goodsBean != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            YouMayAlsoLike(goodsBean.getCat_id());
        }
    }

    private void YouMayAlsoLike(String cat_id) {

        // The query is filtered by the product's category and by supplier_id, so it is limited to
        // the current shop unless supplier_id is still "0".
        goodsAction.goods_list_post(cat_id, supplier_id, "", "", "", "5", "1", "", "", "", "", "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                GoodsListBean resp = (GoodsListBean) data;
                // The view check matters because the response can arrive after onDestroyView has
                // unbound rvRecommendGoods.
                if (rvRecommendGoods != null && resp != null && resp.getData() != null && resp.getData().getList() != null) {
                    final YourLikeGoodsAdapter adapter = new YourLikeGoodsAdapter(resp.getData().getList(), getActivity(), R.layout.item_home_goods);
                    rvRecommendGoods.setAdapter(adapter);
                    rvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // A tap does nothing without a network connection or when it comes too
                            // soon after the last one. Otherwise it opens the tapped product's
                            // detail screen under the key "goods_id".
                            if (SystemHelper.checkNewWork(getActivity()) && !MyUtil.isFastClick()) {
                                Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                String goods_id = ((GoodsBean) adapter.getItem(position)).getGoods_id();
                                bundle.putString("goods_id", goods_id);
                                intent.putExtras(bundle);
                                getActivity().startActivity(intent);

                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String meg) {
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which is why the async callbacks check
        // getActivity() and their views first.
        ButterKnife.unbind(this);
        recommendAdapter = null;
        recommendAdapter = null;
    }


    /**
     * One handler serves four views and picks its action by the clicked view's id.
     */
    @OnClick({R.id.tv_comments_count, R.id.tv_choos_goods_parameter, R.id.ll_affiliate_member, R.id.cl_attribute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_attribute:
                // 商品属性
                ZeroYuanMall_GoodsDetailActivity.chooseProductProperties(view, "0");
                break;

            case R.id.tv_comments_count:

                ZeroYuanMall_GoodsDetailActivity.SelectPage(2);
                break;
            case R.id.tv_choos_goods_parameter:
            /*
             * 底部弹出框
             */
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // Dims the host window to half opacity while the popup is open. The dismiss
                // listener set just after showing restores full opacity. goodsParameterPopuWindow
                // exists only after fillViews has run.
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
                goodsParameterPopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                goodsParameterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
                        lp1.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(lp1);
                    }
                });
                break;

            case R.id.ll_affiliate_member:
                //加盟会员提示
                if (goodsBean == null) {
                    return;
                }
                ToastView(goodsBean);
                break;


        }
    }

    /**
     * Toggles following the shop for a logged-in user; a user who is not logged in only sees a
     * toast. The request sends user_id and supplier_id, and the server's reply decides the new
     * state instead of a local flip.
     */
    @OnClick(R.id.ll_like_shop)
    public void onLlLikeShopClicked() {
        if (LoginUtil.isLogin(getActivity())) {
            onDialogStart();
            TreeMap<String, String> params = new TreeMap<>();
            params.put("user_id", BaseApplication.user_id);
            params.put("supplier_id", supplier_id);
            api.getGuanzhu(params).enqueue(new Callback<ShopBean>() {
                @Override
                public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                    // The response can arrive after the fragment has left its activity or lost its
                    // views. Either case returns early, and the first check returns before the
                    // progress dialog is closed.
                    if (getActivity() == null) {
                        return;
                    }
                    onDialogEnd();
                    if (tvGoodsLikeShop == null) {
                        return;
                    }
                    // Only HTTP 200 updates the state. For any other code the dialog is closed and
                    // the current follow state is kept.
                    if (response.code() == 200) {
                        ShopBean data = response.body();
                        showToast(getActivity(), data.getData().getMessage());

                        // is_add == 1 means the shop is now followed. Any other value shows it as
                        // not followed.
                        isCollected = data.getData().getIs_add() == 1;
                        updateShopStoreView(isCollected);
                    }
                }

                @Override
                public void onFailure(Call<ShopBean> call, Throwable t) {
                    onDialogEnd();
                    showToast(getActivity(), t.getMessage());
                }
            });
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.please_login));
        }
    }

    /**
     * This follow flag is written by fillViews, by the follow response and by the refresh event.
     * Each writer then redraws through updateShopStoreView.
     */
    boolean isCollected = false;

    /**
     * Swaps the icon and label for the follow state. setBounds(1, 1, 48, 48) gives a 47 x 47 px
     * icon (48 - 1 in each direction). It must run only while tvGoodsLikeShop is bound.
     */
    private void updateShopStoreView(boolean isCollected) {
        if (isCollected) {
            Drawable drawable01 = getResources().getDrawable(R.mipmap.shop_collect_icon);
            drawable01.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable01, null, null, null);
            tvGoodsLikeShop.setText("取消关注");

        } else {
            Drawable drawable01 = getResources().getDrawable(R.mipmap.shop_collect_icon1);
            drawable01.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable01, null, null, null);
            tvGoodsLikeShop.setText("关注店铺");
        }
    }

    @OnClick(R.id.ll_go_shop)
    public void onLlGoShopClicked() {
        //跳转到店铺
        Intent intent2 = new Intent(getActivity(), ShopPageActivity.class);
        Bundle bundle1 = new Bundle();
        // The shop extras are packed into a Bundle stored under the extra name "data", not put
        // directly on the intent. Only the first supplier_qq is passed, and cat_id is added only
        // when it is non-empty.
        bundle1.putString("shop_id", supplier_id);
        if (goodsBean != null && goodsBean.getSupplier_qq() != null && goodsBean.getSupplier_qq().size() > 0) {
            bundle1.putString("supplier_qq", goodsBean.getSupplier_qq().get(0));
        }
        if (goodsBean != null && goodsBean.getCat_id() != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            bundle1.putString("cat_id", goodsBean.getCat_id());
        }


        intent2.putExtra("data", bundle1);
        startActivity(intent2);
    }

    /**
     * Opens a centred dialog that cannot be cancelled by Back or an outside tap, so the user must
     * leave through tv_hint_1 or tv_hint_2. The WebView shows commission_desc as HTML. Any
     * exception while building the dialog is printed and not passed on.
     */
    private void ToastView(GoodsBean data) {
        //加载dialog
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View viewdialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_inter3, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        final MainListItemDialog dialog_confirm = new MainListItemDialog(getActivity(), viewdialog, true, Gravity.CENTER, R.style.DialogCenterEnter);
        dialog_confirm.setCancelable(false);
        dialog_confirm.setCanceledOnTouchOutside(false);
        try {
            dialog_confirm.show();
            WebView webView = viewdialog.findViewById(R.id.webview);
            WebViewUtil webViewUtil = new WebViewUtil(getActivity(), webView);
            webView.loadDataWithBaseURL(null, data.getCommission_desc(), "text/html", "UTF-8", null);

            TextView tvhint_1 = viewdialog.findViewById(R.id.tv_hint_1);
            TextView tvhint_2 = viewdialog.findViewById(R.id.tv_hint_2);
            // tv_hint_2 closes the dialog, then opens MyVipActivity for a logged-in user and the
            // login screen otherwise. The after-login callback does nothing, so the user is not
            // taken on to the membership page.
            tvhint_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_confirm.dismiss();
                    Intent intent = new Intent();
                    if (LoginUtil.isLogin(getActivity())) {
                        intent.setClass(getActivity(), MyVipActivity.class);
                        startActivity(intent);
                    } else {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                            @Override
                            public void login() {

                            }
                        });
                    }
                }
            });
            tvhint_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_confirm.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles "Mall_Goods_Refresh" events on the main thread so another screen can change the
     * follow state. "1" sets followed and "0" sets not followed. Any other value keeps the current
     * flag but still redraws the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<String> event) {
        if (event != null) {
            switch (event.getScode()) {
                case "Mall_Goods_Refresh":

                    String data = event.getData();
                    if (data.equals("1")) {
                        isCollected = true;
                    } else if (data.equals("0")) {
                        isCollected = false;
                    }
                    updateShopStoreView(isCollected);

                    break;
            }
        }

    }

    /**
     * Writes an empty string when the value is null or empty, and the value itself otherwise. The
     * parameter name aside, it is used for every shop text field.
     */
    private void checkAndSetText(TextView tvShopName, String supplier_name) {
        if (TextUtils.isEmpty(supplier_name)) {
            tvShopName.setText("");
        } else {
            tvShopName.setText(supplier_name);
        }
    }

    /**
     * Returning true is what opts this fragment into the base class's EventBus registration.
     * onEventReceived receives nothing without it.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
