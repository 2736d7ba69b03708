/*
 * Shows one bargain product inside its host detail activity: images, name, prices, a countdown to
 * the bargain's end, shop stats, promotion and rebate rows, comments and a grid of related goods.
 * Data arrives through fillViews. It takes a loaded GoodsInfoBean, writes each section, keeps the
 * product in goodsBean for the click handlers and then requests related goods by category. Views
 * are bound in onCreateView and cleared in onDestroyView, and both network callbacks check a bound
 * field before touching the UI. Follow state lives in isCollected. The follow request, the
 * supplier data in fillViews and the Mall_Goods_Refresh event each change it and redraw it through
 * updateShopStoreView.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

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
import com.bradano.action.bean.PromotionBean;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.LoginUtil;
import com.bradano.common.utils.MyTime;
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
import com.bradano.yongchihui.uitls.countdownUtil.CountDownView2;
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
 * Des：砍价商品详情页
 */
public class BargainMall_GoodsFragment extends BaseFragment {

    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.tv22)
    TextView tv22;
    /**
     * The host activity, cast in onViewCreated. onViewClicked uses it for SelectPage and
     * chooseProductProperties.
     */
    private BargainMall_GoodsDetailActivity mall_goodsDetailActivity;
    /**
     * Created in init; YouMayAlsoLike sends the related-goods request through it.
     */
    private GoodsActionImpl goodsAction;
    @Bind(R.id.viewpager_goods_img)
    ViewPager viewpagerGoodsImg;
    @Bind(R.id.layout_imageView)
    RelativeLayout layoutImageView;
    @Bind(R.id.rl_item)
    RelativeLayout rlItem;
    @Bind(R.id.tv_pager_index)
    TextView tvPagerIndex;
    @Bind(R.id.tv_pager_size)
    TextView tvPagerSize;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.goods_counts)
    TextView goodsCounts;
    @Bind(R.id.tv_goods_sales)
    TextView tvGoodsSales;
    @Bind(R.id.tv_comments_count)
    TextView tvCommentsCount;
    @Bind(R.id.iv_shop_avatar)
    ImageView ivShopAvatar;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_info)
    TextView tvShopInfo;
    @Bind(R.id.tv_goods_go_shop)
    TextView tvGoodsGoShop;
    @Bind(R.id.tv_floor_name)
    TextView tvFloorName;
    @Bind(R.id.contentView)
    View contentView;

    @Bind(R.id.scrollView)
    ScrollView scrollView;


    @Bind(R.id.rv_recommend_goods)
    MyGridview rvRecommendGoods;
    @Bind(R.id.layout_floor)
    ConstraintLayout layoutFloor;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_market_price)
    TextView tvMarketPrice;
    @Bind(R.id.tv_express_price)
    TextView tvExpressPrice;
    @Bind(R.id.tv_goods_comments)
    TextView tvGoodsComments;
    @Bind(R.id.rv_product_page_comment)
    RecyclerView rvProductPageComment;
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
    @Bind(R.id.ll_go_shop)
    LinearLayout llGoShop;
    @Bind(R.id.tv_bra_p)
    TextView tvbrap;
    @Bind(R.id.tv_bra_p2)
    TextView tvbrap2;
    @Bind(R.id.tv_bra_action_hit)
    TextView tvbraactionhit;
    @Bind(R.id.ll_item_privce)
    LinearLayout llItemPrivce;
    @Bind(R.id.layout_shop_Info)
    ConstraintLayout layout_shop_Info;
    @Bind(R.id.tv_choos_goods_parameter)
    TextView tv_choos_goods_parameter;

    /**
     * Built anew on each fillViews call with the product's property list. onViewClicked shows it,
     * so the parameter button depends on fillViews having run first.
     */
    private GoodsParameterPopuWindow goodsParameterPopuWindow;
    private GoodDetailPagerAdapter goodDetailPagerAdapter;


    private GoodsCommentAdapter goodsCommentAdapter;

    private HomeGoodsAdapter recommendAdapter;

    @Bind(R.id.layout_shop_Info_line)
    View layout_shop_Info_line;
    @Bind(R.id.cv_endHint)
    CountDownView2 cvEndHint;
    @Bind(R.id.tv_peopleb_count)
    TextView tvPeoplebCount;
    @Bind(R.id.tv_peoplec_count)
    TextView tvPeoplecCount;
    @Bind(R.id.tv_people_count)
    TextView tvPeopleCount;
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
    @Bind(R.id.ll_rebate)
    LinearLayout llRebate;
    @Bind(R.id.tv_consumer_rebate)
    TextView tvConsumerRebate;
    @Bind(R.id.tv_proxy_rebate)
    TextView tvProxyRebate;
    @Bind(R.id.ll_tv_22)
    LinearLayout ll_tv_22;
    @Bind(R.id.ll_tv_11)
    LinearLayout ll_tv_11;
    @Bind(R.id.ll_promotional_points)
    LinearLayout ll_promotional_points;
    @Bind(R.id.ll_promotional_points_line)
    View ll_promotional_points_line;
    @Bind(R.id.iv_attribute)
    ImageView ivAttribute;
    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.cl_attribute)
    ConstraintLayout clAttribute;
    @Bind(R.id.ll_affiliate_member)
    LinearLayout ll_affiliate_member;
    /**
     * Set from the product's top-level supplier id in fillViews and sent as shop_id by
     * onLlGoShopClicked. Its "0" value also hides the shop block together with its divider.
     */
    private String Supplier_id = "0";//店铺ID
    /**
     * Set only from the nested supplier object. It is used for the follow request and the
     * related-goods query, and while it holds "0" the shop block is hidden.
     */
    private String supplier_id = "0";//店铺ID
    /**
     * Whether the user follows this shop; updateShopStoreView draws the follow button from it.
     */
    boolean isCollected = false;
    /**
     * The product from the latest fillViews call. It is null until then, which the go-shop handler
     * and the commission row check.
     */
    GoodsBean goodsBean;
    /**
     * Created in init; onLlGoShopClicked does not use it, but the follow request in
     * onLlLikeShopClicked does.
     */
    RetrofitHttpService api;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_bar_mall_goods, container, false);
        // Binding here, before the view is returned, makes every @Bind field usable from
        // onViewCreated onward. ButterKnife.unbind in onDestroyView undoes it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if this fragment is attached to any other activity,
        // so it can only be hosted by BargainMall_GoodsDetailActivity.
        mall_goodsDetailActivity = (BargainMall_GoodsDetailActivity) getActivity();
        init();


    }

    /**
     * Empty; the product data comes in through fillViews.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void init() {
        // The goods action, the page listener and the Retrofit service are set up once, before any
        // fillViews call needs them.
        goodsAction = new GoodsActionImpl(getActivity());

        initBanner("");
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Attaches the page listener that keeps the index label in step with the pager. It runs once
     * from init, before any adapter is set.
     */
    private void initBanner(String image) {

        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Pages are zero-based, so one is added. Because i + 1 is evaluated before the
                // string concatenation, selecting index 2 shows "3", not "21".
                tvPagerIndex.setText(i + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Fills every section from one response. It must be called after the views are bound.
     * getData(), its gallery and bargain info are read without null checks; a null supplier only
     * skips the shop stats.
     */
    public void fillViews(final GoodsInfoBean goodsInfoBean) {
        // Kept for later use: the go-shop handler, the commission dialog and the related-goods
        // request read it.
        goodsBean = goodsInfoBean.getData();
        //商品图片
        goodDetailPagerAdapter = new GoodDetailPagerAdapter(getActivity(), goodsInfoBean.getData().getGoods_gallery(), true);
        viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);
        // A new adapter starts at page 0, so the index label is reset to "1". With a gallery of 4
        // images the labels read 1 and 4 until the user swipes.
        tvPagerIndex.setText("1");
        tvPagerSize.setText(String.valueOf(goodsInfoBean.getData().getGoods_gallery().size()));
        viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());
        //商品名称
        tvGoodsName.setText(goodsInfoBean.getData().getGoods_name());
        // Counts are appended to a string-resource prefix, so a stock of 12 shows as that prefix
        // followed by 12.
        goodsCounts.setText(getString(R.string.goods_counts) + goodsInfoBean.getData().getGoods_number());

        //商品销量
        tvGoodsSales.setText(getString(R.string.test_goods_sales) + goodsInfoBean.getData().getSelled_count());
        //商品价格 原价价格
        tvGoodsPrice.setText(goodsInfoBean.getData().getFormat_shop_price());
        tvMarketPrice.setText(goodsInfoBean.getData().getFormat_market_price());
        //删除线
        MyUtil.setTextLine(tvMarketPrice);
        //包邮
        tvExpressPrice.setText(goodsInfoBean.getData().getShipping_str());
        //评论数
        tvGoodsComments.setText(getString(R.string.test_comment) + goodsInfoBean.getData().getComment_count());
        //商品评价
        tvCommentsCount.setText(getString(R.string.goods_comments) + "（" + goodsInfoBean.getData().getComment_count() + "）");
        //砍价信息
        tvPeopleCount.setText(goodsInfoBean.getData().getBargain_info().getGuanzhu_num());
        tvPeoplebCount.setText(goodsInfoBean.getData().getBargain_info().getBargain_num());
        tvPeoplecCount.setText(goodsInfoBean.getData().getBargain_info().getJoin_num());

        goodsCommentAdapter = new GoodsCommentAdapter(getActivity(), R.layout.item_comment, goodsInfoBean.getData().getComment());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvProductPageComment.setAdapter(goodsCommentAdapter);
        rvProductPageComment.setLayoutManager(manager);
        // Turning off nested scrolling lets the comment list move with the outer ScrollView
        // instead of taking scroll gestures itself.
        rvProductPageComment.setNestedScrollingEnabled(false);


        tvShopName.setText(goodsInfoBean.getData().getSupplier_name());
        tvShopInfo.setText("");//店铺介绍
        // The top-level supplier id. It drives the go-shop extra and the first hide check below.
        Supplier_id = goodsInfoBean.getData().getSupplier_id();
        // The nested supplier supplies the counts and logo here, while tvShopName above came from
        // the top-level supplier_name.
        if (goodsInfoBean.getData().getSupplier() != null) {
            tvShopNum.setText(goodsInfoBean.getData().getSupplier().getSell_num());
            tvShopLikes.setText(goodsInfoBean.getData().getSupplier().getFensi());
            tvShopRank.setText(goodsInfoBean.getData().getSupplier().getRank_name());
            ImageUtil.getInstance().loadImage("https://shop.example/" + goodsInfoBean.getData().getSupplier().getShop_logo(), ivShopAvatar);
        }

        // A supplier id of "0" hides both the shop block and its divider line.
        if ("0".equals(Supplier_id)) {
            layout_shop_Info.setVisibility(View.GONE);
            layout_shop_Info_line.setVisibility(View.GONE);
        }

        GoodsInfoBean.SupplierBean supplier = goodsInfoBean.getData().getSupplier();
        // A second pass over the same supplier. checkAndSetText turns null or empty values into
        // "", tvShopName is overwritten with the nested name, is_guanzhu of "1" marks the shop as
        // followed (any other value as not followed), and the follow button is redrawn.
        if (supplier != null) {
            ImageUtil.getInstance().setImage("https://shop.example/", supplier.getShop_logo(), ivShopAvatar);
            checkAndSetText(tvShopName, supplier.getSupplier_name());
            checkAndSetText(tvShopInfo, "");//店铺介绍
            checkAndSetText(tvShopNum, supplier.getSell_num());
            checkAndSetText(tvShopLikes, supplier.getFensi());
            checkAndSetText(tvShopRank, supplier.getRank_name());
            supplier_id = supplier.getSupplier_id();
            isCollected = "1".equals(supplier.getIs_guanzhu());
            updateShopStoreView(isCollected);
        }
        // Checks the nested id, which keeps its previous value when supplier is null. On a first
        // call that value is still "0", so the shop block is hidden, but unlike the check above
        // the divider line is left as it was.
        if ("0".equals(supplier_id)) {
            layout_shop_Info.setVisibility(View.GONE);
        }
        //规格布局
        goodsParameterPopuWindow = new GoodsParameterPopuWindow(getActivity());
        // Each call replaces the popup, so the parameter button always opens the latest property
        // list.
        goodsParameterPopuWindow.setDatas(goodsInfoBean.getData().getProperties_pro());
        //设置砍价价格
        if (goodsInfoBean.getData().getIs_bargain().equals("1")) {
            // A bargain product swaps the normal price row for the bargain row, showing the low
            // price and the shop price.
            llItemPrivce.setVisibility(View.GONE);
            rlItem.setVisibility(View.VISIBLE);
            tvbrap.setText(goodsInfoBean.getData().getBargain_info().getFormat_low_price() + "");
            tvbrap2.setText(goodsInfoBean.getData().getBargain_info().getFormat_shop_price() + "");
            tvbraactionhit.setText("距离结束:");
            String last = MyTime.getTime();
            // The gap between now and the bargain's end time. The countdown starts only for a
            // positive gap, so an ended bargain leaves the countdown view unstarted.
            long timeDifference = MyTime.getTimeDifference(last, goodsInfoBean.getData().getBargain_info().getFormat_end_time());
            if (timeDifference > 0) {
                cvEndHint.setLeftTime(timeDifference);

                cvEndHint.start();
            }
        }
        // 促销
        {
            // The points row is always shown with fixed text, so llPromotion is visible even when
            // none of the checks below matches.
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);
            llPromotion.setVisibility(View.VISIBLE);
            {//购买商品1元对应1积分
                LlItemPromotion1.setVisibility(View.VISIBLE);
                tvPromotion1.setText("购买商品1元对应1积分");
            }
            //别的优惠促销
            if (goodsInfoBean.getData().getPromotion() != null && goodsInfoBean.getData().getPromotion().size() > 0) {
                llPromotion.setVisibility(View.VISIBLE);
                // Only the first two promotions are shown, in rows 2 and 3. With three promotions
                // the third is dropped, because the switch has no case for index 2.
                for (int i = 0; i < goodsInfoBean.getData().getPromotion().size(); i++) {
                    switch (i) {
                        case 0:
                            LlItemPromotion2.setVisibility(View.VISIBLE);
                            tvPromotionHit2.setText(((PromotionBean) goodsInfoBean.getData().getPromotion().get(0)).getAct_type());
                            tvPromotion2.setText(((PromotionBean) goodsInfoBean.getData().getPromotion().get(0)).getAct_name());
                            break;
                        case 1:
                            LlItemPromotion3.setVisibility(View.VISIBLE);
                            tvPromotionHit3.setText(((PromotionBean) goodsInfoBean.getData().getPromotion().get(1)).getAct_type());
                            tvPromotion3.setText(((PromotionBean) goodsInfoBean.getData().getPromotion().get(1)).getAct_name());
                            break;
                    }
                }
            }
            //限购
            if (!TextUtils.isEmpty(goodsInfoBean.getData().getBuymax())) {

                // A buymax of "0" keeps llPromotion visible but leaves row 4 as it was. A
                // non-empty, non-zero value such as "3" shows row 4 with the limit placed between
                // two string resources. An empty or null value hides row 4.
                llPromotion.setVisibility(View.VISIBLE);
                if (!goodsInfoBean.getData().getBuymax().equals("0")) {
                    LlItemPromotion4.setVisibility(View.VISIBLE);

                    tvPromotionHit4.setText(getString(R.string.test_buymax_hint));
                    tvPromotion4.setText(getString(R.string.test_buymax1) + goodsInfoBean.getData().getBuymax() + getString(R.string.test_buymax2));
                }
            } else {
                LlItemPromotion4.setVisibility(View.GONE);
            }
            //超值套餐
            if (goodsInfoBean.getData().getPackage_goods() != null && goodsInfoBean.getData().getPackage_goods().size() > 0) {
                // Row 5 is shown and made clickable only when package goods exist. The click opens
                // DiscountSuitActivity with the product id under the key good_id, passed as
                // top-level extras.
                LlItemPromotion5.setVisibility(View.VISIBLE);
                llPromotion.setVisibility(View.VISIBLE);
                tvPromotionHit5.setText(getString(R.string.test_package_goods));
                tvPromotion5.setText(getString(R.string.test_package_goods_hit));
                LlItemPromotion5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        }
        // 返利
        try {
            // Any exception in this rebate block is caught and ignored, so a malformed commission
            // list cannot stop the related-goods request below.
            if (goodsInfoBean.getData() != null && goodsInfoBean.getData().getCommission_info() != null && goodsInfoBean.getData().getCommission_info().size() > 0) {
                llPromotion.setVisibility(View.VISIBLE);
                llRebate.setVisibility(View.VISIBLE);
                ll_affiliate_member.setVisibility(View.VISIBLE);
                List<GoodsBean.CommissionInfoBean> commission_info = goodsInfoBean.getData().getCommission_info();
                {
                    // With two or more entries, both rebate lines are filled from entries 0 and 1,
                    // and any later entry is ignored. With a single entry, the second line is
                    // hidden and only the first is filled.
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
                }
            } else {
                ll_affiliate_member.setVisibility(View.GONE);

            }
        } catch (Exception e) {

        }


        // Related goods are requested only when the product has a category id.
        if (goodsBean != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            YouMayAlsoLike(goodsBean.getCat_id());
        }
    }

    /**
     * The result arrives asynchronously, possibly after the view has been destroyed. The callback
     * first checks that the grid is still bound, then that the response holds a list, and only
     * then installs an adapter and a click listener.
     */
    private void YouMayAlsoLike(String cat_id) {

        goodsAction.goods_list_post(cat_id, supplier_id, "", "", "", "5", "1", "", "", "", "", "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                if (rvRecommendGoods == null) {
                    return;
                }
                GoodsListBean data1 = (GoodsListBean) data;
                if (data1 == null || data1.getData() == null || data1.getData().getList() == null) {
                    return;
                }
                YourLikeGoodsAdapter recommendAdapter = new YourLikeGoodsAdapter(data1.getData().getList(), getActivity(), R.layout.item_home_goods);
                rvRecommendGoods.setAdapter(recommendAdapter);
                rvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // A tap navigates only when a network connection is present and the tap is
                        // not a rapid repeat. The tapped item's goods id is passed to
                        // Mall_GoodsDetailActivity.
                        if (SystemHelper.checkNewWork(getActivity()) && !MyUtil.isFastClick()) {

                            Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", ((GoodsBean) recommendAdapter.getItem(position)).getGoods_id());
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    }
                });

            }

            // Failures are ignored, and the grid keeps whatever adapter it had.
            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, which is what the null checks in the network
        // callbacks test for.
        ButterKnife.unbind(this);
        recommendAdapter = null;
        recommendAdapter = null;
    }


    /**
     * One handler for four views, told apart by id; the binder connects these same ids to it.
     */
    @OnClick({R.id.tv_comments_count, R.id.tv_choos_goods_parameter, R.id.cl_attribute, R.id.ll_affiliate_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comments_count:
                // Asks the host activity to switch to its page at index 2.
                mall_goodsDetailActivity.SelectPage(2);
                break;
            case R.id.tv_choos_goods_parameter:

                // The window is dimmed to half opacity while the popup shows, and the dismiss
                // listener restores full opacity. The listener is set again on each tap, replacing
                // the previous one.
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                goodsParameterPopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                goodsParameterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                        attributes.alpha = 1f;
                        getActivity().getWindow().setAttributes(attributes);
                    }
                });
                break;
            case R.id.ll_affiliate_member:
                // Nothing happens before fillViews has supplied a product.
                if (goodsBean == null) {
                    return;
                }
                ToastView(goodsBean);
                break;
            case R.id.cl_attribute:
                // Hands the tapped view to the host activity's property chooser.
                mall_goodsDetailActivity.chooseProductProperties(view, "0");
                break;
        }
    }

    @OnClick(R.id.ll_like_shop)
    public void onLlLikeShopClicked() {
        // Following requires login; a logged-out user only sees a toast.
        if (!LoginUtil.isLogin(getActivity())) {
            ToastUtil.showToast(getActivity(), getString(R.string.please_login));
            return;
        }
        // The progress dialog opened here is closed in both onResponse and onFailure, so a
        // finished request never leaves it showing.
        onDialogStart();
        TreeMap<String, String> params = new TreeMap<>();
        // TreeMap iterates its keys in sorted order, so supplier_id comes before user_id whatever
        // order they are put in.
        params.put("user_id", BaseApplication.user_id);
        params.put("supplier_id", supplier_id);
        api.getGuanzhu(params).enqueue(new Callback<ShopBean>() {
            @Override
            public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                onDialogEnd();
                // Only HTTP 200 updates the state. The server's message is shown, and is_add of 1
                // means the shop is now followed while any other value means it is not. Other
                // codes only close the dialog.
                if (response.code() == 200) {
                    ShopBean data = response.body();
                    showToast(getActivity(), data.getData().getMessage());
                    isCollected = data.getData().getIs_add() == 1;
                    // The view may have been unbound while the request ran, so the button is
                    // redrawn only if it still exists.
                    if (tvGoodsLikeShop != null) {
                        updateShopStoreView(isCollected);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopBean> call, Throwable t) {
                onDialogEnd();
                showToast(getActivity(), t.getMessage());
            }
        });


    }

    private void updateShopStoreView(boolean isCollected) {
        if (isCollected) {
            Drawable nav_up = getResources().getDrawable(R.mipmap.shop_collect_icon);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first.
            // (1,1,48,48) gives a 47 by 47 pixel icon to the left of the text.
            nav_up.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(nav_up, null, null, null);
            tvGoodsLikeShop.setText("取消关注");
        } else {
            Drawable nav_up = getResources().getDrawable(R.mipmap.shop_collect_icon1);
            nav_up.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(nav_up, null, null, null);
            tvGoodsLikeShop.setText("关注店铺");
        }
    }


    @OnClick(R.id.ll_go_shop)
    public void onLlGoShopClicked() {
        Intent intent = new Intent(getActivity(), ShopPageActivity.class);
        Bundle bundle = new Bundle();
        //传入店铺id
        bundle.putString("shop_id", Supplier_id);
        // Only the first supplier_qq entry is passed, and only when the list is non-empty.
        if (goodsBean != null && goodsBean.getSupplier_qq() != null && goodsBean.getSupplier_qq().size() > 0) {
            //传入客服qq
            bundle.putString("supplier_qq", goodsBean.getSupplier_qq().get(0));
        }
        if (goodsBean != null && goodsBean.getCat_id() != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            //商品分类
            bundle.putString("cat_id", goodsBean.getCat_id());
        }
        // The extras sit inside a Bundle stored under the single key "data", so a receiver finds
        // them in that Bundle rather than among the top-level extras.
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    /**
     * Shows the commission description as HTML in a centered dialog that back presses and outside
     * taps cannot cancel. The two buttons wired below are the shown ways to close it.
     */
    private void ToastView(GoodsBean goodsBean) {
        LayoutInflater.from(getActivity());// 调用getActivity()获得一个LayoutInflater实例
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_inter3, null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final MainListItemDialog dialog = new MainListItemDialog(getActivity(), view, true, Gravity.CENTER, R.style.DialogCenterEnter);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
            WebView webview = (WebView) view.findViewById(R.id.webview);
            WebViewUtil webViewUtil = new WebViewUtil(getActivity(), webview);
            // The description string is loaded as UTF-8 HTML with no base URL and no history URL.
            webview.loadDataWithBaseURL(null, goodsBean.getCommission_desc(), "text/html", "UTF-8", null);
            TextView tv_hint_1 = (TextView) view.findViewById(R.id.tv_hint_1);
            TextView tv_hint_2 = (TextView) view.findViewById(R.id.tv_hint_2);

            // The second button closes the dialog, then sends a logged-out user to login and a
            // logged-in user to the membership screen.
            tv_hint_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    //判断是否登录
                    if (!LoginUtil.isLogin(getActivity())) {
                        //没有登录，去登录
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                            @Override
                            public void login() {

                            }
                        });
                    } else {
                        //已经登录
                        intent.setClass(getActivity(), MyVipActivity.class);// 跳转到会员中心界面;
                        startActivity(intent);
                    }

                }
            });
            // The first button only closes the dialog.
            tv_hint_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
        } catch (Exception e) {
            // Failures while showing or wiring the dialog are printed and otherwise ignored.
            e.printStackTrace();
        }


    }

    /**
     * Delivered on the main thread, so the handler can redraw the follow button directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<String> event) {
        if (event == null) {
            return;
        }
        switch (event.getScode()) {
            case "Mall_Goods_Refresh":
                String data = event.getData();
                // The event's data sets the follow state, with "1" meaning followed and "0" not
                // followed. Any other value keeps the current state, but the button is redrawn
                // either way.
                if (data.equals("1")) {
                    isCollected = true;
                } else if (data.equals("0")) {
                    isCollected = false;
                }
                updateShopStoreView(isCollected);
                break;
        }
    }


    /**
     * TextUtils.isEmpty treats null as empty, so both a null and an empty value leave the view
     * showing "".
     */
    private void checkAndSetText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText("");
        } else {
            view.setText(text);
        }
    }
}
