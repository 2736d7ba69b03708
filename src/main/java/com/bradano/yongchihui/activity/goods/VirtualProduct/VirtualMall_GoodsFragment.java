/*
 * Shows one virtual product inside its detail activity: gallery pages, prices, stock, comments,
 * supplier block, promotion and commission rows, and a grid of recommended goods. onCreateView
 * inflates and binds the views; onViewCreated then stores the host activity, and init prepares the
 * goods action, the gallery page listener and the Retrofit service. fillViews receives the product
 * and fills everything, recording goodsBean, the two supplier ids, isCollected and the parameter
 * popup, which the click handlers read later. Before fillViews runs, handlers that need this state
 * return early or fall back to supplier id "0". The follow-shop request, the refresh event and
 * fillViews all feed the follow state into updateShopStoreView.
 */
package com.bradano.yongchihui.activity.goods.VirtualProduct;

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
 * Must be hosted by a VirtualMall_GoodsDetailActivity: onViewCreated casts getActivity to it, and
 * the comment-count click calls its SelectPage.
 */
public class VirtualMall_GoodsFragment extends BaseFragment {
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
    @Bind(R.id.ll_item_privce)
    LinearLayout llItemPrivce;
    @Bind(R.id.layout_shop_Info)
    ConstraintLayout layout_shop_Info;
    @Bind(R.id.tv_choos_goods_parameter)
    TextView tv_choos_goods_parameter;

    private GoodsCommentAdapter goodsCommentAdapter;
    private HomeGoodsAdapter recommendAdapter;
    /**
     * Built by fillViews and still null until product data arrives, which is why the parameter
     * click returns early on null.
     */
    private GoodsParameterPopuWindow goodsParameterPopuWindow;
    private GoodDetailPagerAdapter goodDetailPagerAdapter;
    /**
     * Taken from the product's own supplier id; the go-to-shop click sends it as shop_id, and the
     * value "0" hides the shop block.
     */
    private String Supplier_id = "0";
    /**
     * Taken from the nested supplier object and used for the follow request and the
     * recommended-goods query; it keeps its previous value, initially "0", when the product has no
     * supplier object.
     */
    private String supplier_id = "0";
    /**
     * Created in init; YouMayAlsoLike calls through it, so init must run before fillViews.
     */
    private GoodsActionImpl goodsAction;

    @Bind(R.id.group_start)
    TextView groupStart;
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
    @Bind(R.id.tv_term_of_validity)
    TextView TvTermOfValidity;
    @Bind(R.id.ll_rebate)
    LinearLayout llRebate;
    @Bind(R.id.tv11)
    TextView tv11;
    @Bind(R.id.tv22)
    TextView tv22;
    @Bind(R.id.ll_tv_22)
    LinearLayout ll_tv_22;
    @Bind(R.id.ll_tv_11)
    LinearLayout ll_tv_11;
    @Bind(R.id.ll_promotional_points)
    LinearLayout ll_promotional_points;
    @Bind(R.id.ll_promotional_points_line)
    View ll_promotional_points_line;
    @Bind(R.id.ll_affiliate_member)
    LinearLayout ll_affiliate_member;
    @Bind(R.id.tv_consumer_rebate)
    TextView tvConsumerRebate;
    @Bind(R.id.tv_proxy_rebate)
    TextView tvProxyRebate;

    /**
     * The last product handed to fillViews; it is null until then, and the click handlers check
     * for that.
     */
    GoodsBean goodsBean;
    /**
     * Host activity cast in onViewCreated; its only use is switching the host to page 2 from the
     * comment count.
     */
    private VirtualMall_GoodsDetailActivity mall_goodsDetailActivity;
    /**
     * Retrofit service built in init and used only for the follow-shop request.
     */
    RetrofitHttpService api;

    /**
     * Binding here, before onViewCreated, is what lets init attach the page listener to
     * viewpagerGoodsImg.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_virtual_mall_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Left empty; product content reaches this fragment through fillViews.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        mall_goodsDetailActivity = (VirtualMall_GoodsDetailActivity) getActivity();
        init();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init() {
        // The order matters only in that goodsAction and api must exist before fillViews and the
        // follow click use them.
        goodsAction = new GoodsActionImpl(getActivity());
        initBanner("");
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);

    }


    /**
     * Attaches the gallery page listener; the pager gets its adapter later, in fillViews.
     */
    private void initBanner(String url) {

        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page to a one-based label: page 0 shows "1" and page 3
                // shows "4".
                tvPagerIndex.setText((position + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fills the page from one product response. If the response or its data is null, nothing
     * inside the guard changes, but the recommendation step at the end still runs whenever
     * goodsBean holds a category id from an earlier call.
     */
    public void fillViews(final GoodsInfoBean goodsInfoBean) {
        if (null != goodsInfoBean && null != goodsInfoBean.getData()) {

            // Kept for the click handlers and for the recommendation step at the end of this
            // method.
            goodsBean = goodsInfoBean.getData();
            goodDetailPagerAdapter = new GoodDetailPagerAdapter(getActivity(), goodsInfoBean.getData().getGoods_gallery(), true);
            viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);
            // Written here so the label reads "1" for the first page before any swipe triggers the
            // page listener.
            tvPagerIndex.setText("1");
            // The page count comes straight from the gallery size; for example, four images show
            // "4" beside the index.
            tvPagerSize.setText(String.valueOf(goodsInfoBean.getData().getGoods_gallery().size()));
            viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());

            tvGoodsName.setText(goodsInfoBean.getData().getGoods_name());
            // Each count label is a string resource followed directly by the raw value, with no
            // separator added.
            goodsCounts.setText(getString(R.string.goods_counts) + goodsInfoBean.getData().getGoods_number());//库存
            tvGoodsSales.setText(getString(R.string.test_goods_sales) + goodsInfoBean.getData().getSelled_count());//销量

            tvMarketPrice.setText(goodsInfoBean.getData().getFormat_market_price());
            tvGoodsPrice.setText(goodsInfoBean.getData().getFormat_shop_price());
            MyUtil.setTextLine(tvMarketPrice);

            tvExpressPrice.setText(goodsInfoBean.getData().getShipping_str());
            tvGoodsComments.setText(getString(R.string.test_comment) + goodsInfoBean.getData().getComment_count());
            // Wraps the count in full-width parentheses after the label; for example, 12 comments
            // give label + "（12）".
            tvCommentsCount.setText(getString(R.string.goods_comments) + "（" + goodsInfoBean.getData().getComment_count() + "）");
            goodsCommentAdapter = new GoodsCommentAdapter(getActivity(), R.layout.item_comment, goodsInfoBean.getData().getComment());
            LinearLayoutManager commentManager = new LinearLayoutManager(getActivity());
            rvProductPageComment.setAdapter(goodsCommentAdapter);
            rvProductPageComment.setLayoutManager(commentManager);
            // Turned off so the comment list does not scroll on its own and instead moves with the
            // enclosing ScrollView.
            rvProductPageComment.setNestedScrollingEnabled(false);
            tvShopName.setText(goodsInfoBean.getData().getSupplier_name());
            tvShopInfo.setText("");
            // Taken from the product itself; the shop block is hidden just below when this value
            // is "0".
            Supplier_id = goodsInfoBean.getData().getSupplier_id();
            // The counts and logo set here are written again by the supplier block further down,
            // so that block's values are the ones left on screen.
            if (goodsInfoBean.getData().getSupplier() != null) {
                tvShopNum.setText(goodsInfoBean.getData().getSupplier().getSell_num());
                tvShopLikes.setText(goodsInfoBean.getData().getSupplier().getFensi());
                tvShopRank.setText(goodsInfoBean.getData().getSupplier().getRank_name());
                ImageUtil.getInstance().loadImage("https://shop.example/" + goodsInfoBean.getData().getSupplier().getShop_logo(), ivShopAvatar);
            }

            // Nothing in the fragment sets layout_shop_Info back to visible, so once it is hidden
            // it stays hidden for this view.
            if ("0".equals(Supplier_id)) {
                layout_shop_Info.setVisibility(View.GONE);
            }
            TvTermOfValidity.setText(getString(R.string.test_term_of_validity)+goodsInfoBean.getData().getFormat_valid_date());
            // A new popup is built on every call and fed with the product's property list; the
            // parameter click shows whichever instance is current.
            goodsParameterPopuWindow = new GoodsParameterPopuWindow(getActivity());
            goodsParameterPopuWindow.setDatas(goodsInfoBean.getData().getProperties_pro());

            final GoodsInfoBean.SupplierBean supplier = goodsInfoBean.getData().getSupplier();
            if (supplier != null) {
                ImageUtil.getInstance().setImage("https://shop.example/", supplier.getShop_logo(), ivShopAvatar);
                checkAndSetText(tvShopName, supplier.getSupplier_name());
                checkAndSetText(tvShopInfo, "");
                checkAndSetText(tvShopNum, supplier.getSell_num());
                checkAndSetText(tvShopLikes, supplier.getFensi());
                checkAndSetText(tvShopRank, supplier.getRank_name());
                supplier_id = supplier.getSupplier_id();
                // The supplier's follow flag counts as followed only when it equals "1"; any other
                // value, including null, means not followed.
                isCollected = "1".equals(supplier.getIs_guanzhu());
                updateShopStoreView(isCollected);
            }
            // Also checked against supplier_id, so a product whose nested supplier id is "0" loses
            // the shop block too.
            if ("0".equals(supplier_id)) {
                layout_shop_Info.setVisibility(View.GONE);
            }

            // The points rows and the first promotion row are shown for every product, whatever
            // the data holds.
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);

            llPromotion.setVisibility(View.VISIBLE);
            LlItemPromotion1.setVisibility(View.VISIBLE);
            tvPromotion1.setText("购买商品1元对应1积分");
            //促销
            if (goodsInfoBean.getData().getPromotion() != null && goodsInfoBean.getData().getPromotion().size() > 0) {
                llPromotion.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);
                // Only the first two promotions are shown: item 0 fills row 2 and item 1 fills row
                // 3, so with three promotions the third is dropped.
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
            //限购
            if (!TextUtils.isEmpty(goodsInfoBean.getData().getBuymax())) {
                // A limit of "0" leaves row 4 untouched. Any other value shows row 4 with the
                // limit between two label parts; for example, "3" becomes prefix + "3" + suffix.
                if (!goodsInfoBean.getData().getBuymax().equals("0")) {
                    llPromotion.setVisibility(View.VISIBLE);
                    ll_promotional_points_line.setVisibility(View.VISIBLE);
                    ll_promotional_points.setVisibility(View.VISIBLE);
                    LlItemPromotion4.setVisibility(View.VISIBLE);
                    tvPromotionHit4.setText(getString(R.string.test_buymax_hint));
                    tvPromotion4.setText(getString(R.string.test_buymax1) + goodsInfoBean.getData().getBuymax() + getString(R.string.test_buymax2));
                }
            } else {
                // Only an empty or null limit hides row 4; the "0" case above neither shows nor
                // hides it.
                LlItemPromotion4.setVisibility(View.GONE);
            }

            //套装
            if (goodsInfoBean.getData().getPackage_goods() != null && goodsInfoBean.getData().getPackage_goods().size() > 0) {
                // Row 5 appears only when the product has package goods, and only then does it get
                // a click listener.
                LlItemPromotion5.setVisibility(View.VISIBLE);
                llPromotion.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);
                tvPromotionHit5.setText(getString(R.string.test_package_goods));
                tvPromotion5.setText(getString(R.string.test_package_goods_hit));
                LlItemPromotion5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the package page for this product; the id travels under the key
                        // "good_id", which the receiving activity must read under that exact name.
                        Intent intent = new Intent(getActivity(), DiscountSuitActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", goodsInfoBean.getData().getGoods_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }else {
                LlItemPromotion5.setVisibility(View.GONE);
            }

            // Any exception thrown while filling the commission rows is caught and dropped,
            // leaving those rows as far as they got.
            try {
                //佣金
                if (null != goodsInfoBean.getData() &&
                        null != goodsInfoBean.getData().getCommission_info() &&
                        goodsInfoBean.getData().getCommission_info().size() > 0) {
                    llPromotion.setVisibility(View.VISIBLE);
                    llRebate.setVisibility(View.VISIBLE);
                    ll_affiliate_member.setVisibility(View.VISIBLE);
                    List<GoodsBean.CommissionInfoBean> commission_info = goodsInfoBean.getData().getCommission_info();
                    // With two or more entries, the first two fill the two rows and any further
                    // entries are ignored; with exactly one, row two is hidden and only the first
                    // is filled.
                    if(commission_info.size()>1){
                        tv11.setText(commission_info.get(0).getTitle());
                        tvConsumerRebate.setText(commission_info.get(0).getContent());
                        tv22.setText(commission_info.get(1).getTitle());
                        tvProxyRebate.setText(commission_info.get(1).getContent());
                        ll_tv_22.setVisibility(View.VISIBLE);
                        ll_tv_11.setVisibility(View.VISIBLE);
                    }else {
                        ll_tv_22.setVisibility(View.GONE);
                        tv11.setText(commission_info.get(0).getTitle());
                        tvConsumerRebate.setText(commission_info.get(0).getContent());
                    }
                } else {
                    // With no commission entries, the affiliate row that opens the commission
                    // dialog is hidden.
                    ll_affiliate_member.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        // Runs outside the null guard above, so it depends only on goodsBean having a non-empty
        // category id.
        if (goodsBean != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            YouMayAlsoLike(goodsBean.getCat_id());
        }
    }

    //你可能也喜欢
    private void YouMayAlsoLike(String cat_id) {
        // Queries goods of the same category using whatever supplier_id fillViews last stored,
        // which is "0" if no supplier object has been seen yet.
        goodsAction.goods_list_post(cat_id, supplier_id, "", "", "", "5", "1",
                "", "", "", "", "", new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        final GoodsListBean goodsListBean = (GoodsListBean) data;
                        // rvRecommendGoods is null once onDestroyView has unbound the views, so a
                        // response that arrives after teardown is ignored here.
                        if (null != rvRecommendGoods && null != goodsListBean && null != goodsListBean.getData() && null != goodsListBean.getData().getList()) {
                            final YourLikeGoodsAdapter yourLikeGoodsAdapter = new YourLikeGoodsAdapter(goodsListBean.getData().getList(),getActivity(), R.layout.item_home_goods);
                            rvRecommendGoods.setAdapter(yourLikeGoodsAdapter);
                            rvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {//item点击
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // A tap opens the regular goods detail page for the tapped
                                    // item, but only when a network is available and the tap is
                                    // not a rapid repeat.
                                    if (SystemHelper.checkNewWork(getActivity())) {
                                        if (!MyUtil.isFastClick()) {
                                            Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("goods_id",yourLikeGoodsAdapter.getItem(position).getGoods_id() );
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    // Failures are ignored, and the recommendation grid keeps whatever it showed
                    // before.
                    @Override
                    public void onError(String err) {
                    }
                });
    }


    /**
     * After unbind every bound field is null; that is why the recommendation callback and the
     * follow response check their views for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        recommendAdapter = null;
        recommendAdapter = null;
    }

    /**
     * One handler serves four ids, so it needs the clicked view to tell them apart.
     */
    @OnClick({R.id.cl_attribute, R.id.tv_comments_count, R.id.tv_choos_goods_parameter,R.id.ll_affiliate_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The affiliate row and the attribute row both open the commission dialog, and both do
            // nothing until fillViews has set goodsBean.
            case R.id.ll_affiliate_member://联盟会员
                if(goodsBean == null){
                    return;
                }
                ToastView(goodsBean);
                break;
            case R.id.cl_attribute:
                if (goodsBean == null) {
                    return;
                }
                ToastView(goodsBean);
                break;
            case R.id.tv_comments_count:
                // Asks the host activity to switch to its page 2.
                mall_goodsDetailActivity.SelectPage(2);
                break;
            case R.id.tv_choos_goods_parameter:
                if (goodsParameterPopuWindow == null) {
                    return;
                }
                // Dims the whole activity window to half opacity while the popup is up; the
                // dismiss listener below restores full opacity.
                final WindowManager.LayoutParams params1 = getActivity().getWindow().getAttributes();
                params1.alpha = 0.5f;
                getActivity().getWindow().setAttributes(params1);
                goodsParameterPopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                goodsParameterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        WindowManager.LayoutParams params11 = getActivity().getWindow().getAttributes();
                        params11.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(params11);
                    }
                });
                break;

        }
    }

    /**
     * Follow state shared by fillViews, the follow response and the refresh event; each of these
     * writers then calls updateShopStoreView.
     */
    boolean isCollected = false;

    //关注店铺
    @OnClick(R.id.ll_like_shop)
    public void onLlLikeShopClicked() {
        // Users who are not logged in get a login prompt, and no request is sent.
        if (!LoginUtil.isLogin(getActivity())) {
            ToastUtil.showToast(getActivity(), getString(R.string.please_login));
            return;
        }
        // Starts the base class's progress dialog; both callbacks call onDialogEnd first, so it
        // closes on success and on failure alike.
        onDialogStart();
        // The TreeMap keeps the request parameters ordered by key.
        TreeMap<String,String> param = new TreeMap<>();
        param.put("user_id",BaseApplication.user_id);
        param.put("supplier_id",supplier_id);
        api.getGuanzhu(param).enqueue(new Callback<ShopBean>() {
            @Override
            public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                onDialogEnd();
                // The response can arrive after the fragment is detached or its views are unbound;
                // either case stops here, before any UI work.
                if (getActivity() == null || tvGoodsLikeShop == null) {
                    return;
                }
                // Only HTTP 200 updates the state; any other code leaves isCollected and the icon
                // unchanged.
                if (response.code() == 200) {
                    // An is_add of 1 from the server means followed, and any other number means
                    // not followed; the button is then redrawn to match.
                    ShopBean shopBean = response.body();
                    showToast(getActivity(),shopBean.getData().getMessage());
                    //是否关注状态 1 是0 否
                    isCollected = shopBean.getData().getIs_add() == 1;
                    //已收藏 取消收藏
                    updateShopStoreView(isCollected);
                }
            }

            @Override
            public void onFailure(Call<ShopBean> call, Throwable t) {
                onDialogEnd();
                showToast(getActivity(),t.getMessage());
            }
        });

    }

    /**
     * 更新店铺收藏视图
     *
     * @param isCollected true已收藏
     */
    private void updateShopStoreView(boolean isCollected) {
        // Picks the icon and label for the followed or the not-followed state; the caller's flag
        // decides the branch, and the field is not read here.
        if (isCollected) {
        // setCompoundDrawables draws with the drawable's existing bounds, so without setBounds the
        // icon would have zero size; these bounds give a 47 by 47 pixel box.
        Drawable drawable = getResources().getDrawable(R.mipmap.shop_collect_icon);
        // 一定要加setBounds这句代码.
        drawable.setBounds(1, 1, 48, 48);
        tvGoodsLikeShop.setCompoundDrawables(drawable, null, null, null);
            tvGoodsLikeShop.setText("取消关注");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_collect_icon1);
            // 一定要加setBounds这句代码.
            drawable.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable, null, null, null);
            tvGoodsLikeShop.setText("关注店铺");
        }
    }

    //进入店铺
    @OnClick(R.id.ll_go_shop)
    public void onLlGoShopClicked() {
        // Opens the shop page with Supplier_id as shop_id, adding the first getSupplier_qq entry
        // and the category id when goodsBean has them.
        Intent intent=new Intent(getActivity(), ShopPageActivity.class);
        //传参数
        Bundle bundle=new Bundle();
        bundle.putString("shop_id",Supplier_id);
        if (goodsBean != null) {
            if (goodsBean.getSupplier_qq() != null && goodsBean.getSupplier_qq().size() > 0) {
                bundle.putString("supplier_qq", goodsBean.getSupplier_qq().get(0));
            }
        }
        if (goodsBean != null) {
            if (goodsBean.getCat_id() != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
                bundle.putString("cat_id", goodsBean.getCat_id());
            }
        }
        // The values go inside a nested Bundle under "data", not as top-level extras, so the shop
        // page has to read that bundle first.
        intent.putExtra("data",bundle);
        startActivity(intent);
    }

    /**
     * Shows a dialog with the product's commission description rendered as HTML; the parameter is
     * the whole product, not a supplier.
     */
    private void ToastView(GoodsBean supplier) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_inter3,
                null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final MainListItemDialog dialog = new MainListItemDialog(getActivity(), view, true, Gravity.CENTER,
                R.style.DialogCenterEnter);

        // Back press and outside touches are both disabled, so hint1 and hint2 are the only ways
        // to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
            WebView webView = view.findViewById(R.id.webview);
            WebViewUtil webViewUtil = new WebViewUtil(getActivity(),webView);
            // The description is loaded as UTF-8 HTML with no base URL, so relative paths in it
            // have nothing to resolve against.
            webView.loadDataWithBaseURL(null, supplier.getCommission_desc(), "text/html", "UTF-8", null);
            TextView hint1 = view.findViewById(R.id.tv_hint_1);
            final TextView hint2 = view.findViewById(R.id.tv_hint_2);

            hint2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hint2 closes the dialog, then sends a user who is not logged in to login
                    // with an empty after-login action, or a logged-in user to the VIP page.
                    dialog.dismiss();
                    Intent intent = new Intent();
                    if (!LoginUtil.isLogin((getActivity()))) {
                        LoginUtil.openLoginActivity((getActivity()), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {

                            @Override
                            public void login() {
                            }
                        });
                    }else {
                        intent.setClass(getActivity(), MyVipActivity.class);
                        startActivity(intent);
                    }
                }
            });
            hint1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // hint1 only closes the dialog.
                    dialog.dismiss();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread, so it can update the follow button directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<String> event) {
        if (event != null) {
            String scode = event.getScode();
            switch (scode) {
                case "Mall_Goods_Refresh":
                    String data = event.getData();
                    // "1" marks the shop as followed and "0" as not followed; any other payload
                    // keeps the current state, but the button is still redrawn.
                    if (data.equals("1")) {
                        isCollected = true;
                    }
                    else if (data.equals("0")) {
                        isCollected = false;
                    }
                    updateShopStoreView(isCollected);
                    break;
            }
        }
    }

    /**
     * Null and empty strings both end up as an empty label.
     */
    private void checkAndSetText(TextView textView, String str) {
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
        } else {
            textView.setText(str);
        }
    }

}
