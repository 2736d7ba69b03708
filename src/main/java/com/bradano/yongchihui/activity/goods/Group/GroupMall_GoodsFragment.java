/*
 * Shows the group-buy goods detail page inside GroupMall_GoodsDetailActivity. loadData fetches
 * goods info for the goods, bargain and group ids set beforehand through the setters. fillViews
 * then writes the gallery, prices, comments, shop card, promotion rows, commission rows and
 * open-group list into views bound by ButterKnife, and starts a second request for recommended
 * goods of the same category. Click handlers open the parameter popup, ask the host activity to
 * switch pages or pick properties, toggle following the shop through a Retrofit call, or open the
 * shop page. An event-bus subscription keeps the follow button in step with changes made
 * elsewhere.
 */
package com.bradano.yongchihui.activity.goods.Group;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.RetrofitHttpApi.bean.ShopBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.BonusBean;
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
import com.bradano.yongchihui.adapter.GroupSubInfoFragmentAdapter;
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

public class GroupMall_GoodsFragment extends BaseFragment {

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
    NestedScrollView scrollView;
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
    @Bind(R.id.tv_consumer_rebate)
    TextView tvConsumerRebate;
    @Bind(R.id.tv_proxy_rebate)
    TextView tvProxyRebate;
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
    @Bind(R.id.ll_affiliate_member)
    LinearLayout ll_affiliate_member;
    @Bind(R.id.ll_promotional_points)
    LinearLayout ll_promotional_points;
    @Bind(R.id.ll_promotional_points_line)
    View ll_promotional_points_line;
    @Bind(R.id.tv_group_log_count)
    TextView mTvGroupLogCount;
    @Bind(R.id.rv_group_log_count)
    RecyclerView mRvGroupLogCount;
    @Bind(R.id.LLGroup)
    LinearLayout mLLGroup;
    /**
     * Created in init and used for both the detail request and the recommendation request. It is
     * null before init, so loadData depends on init having run first.
     */
    private GoodsActionImpl goodsAction;
    private GoodDetailPagerAdapter goodDetailPagerAdapter;
    /**
     * Created on the first fillViews call that has a non-empty group log, then reused, so later
     * refreshes only replace its list.
     */
    private GroupSubInfoFragmentAdapter groupSubInfoFragmentAdapter;
    private GoodsCommentAdapter goodsCommentAdapter;
    private HomeGoodsAdapter recommendAdapter;
    /**
     * The host activity, cast in onViewCreated. Clicks use it to switch pages and to choose
     * product properties.
     */
    private GroupMall_GoodsDetailActivity mall_goodsDetailActivity;
    private GoodsParameterPopuWindow goodsParameterPopuWindow;
    /**
     * Taken from the goods data itself and sent as shop_id when the shop page opens; the value "0"
     * hides the shop card.
     */
    private String Supplier_id = "0";
    /**
     * Taken from the nested supplier object and sent with both the follow request and the
     * recommendation request; the value "0" also hides the shop card.
     */
    private String supplier_id = "0";
    private List<BonusBean> bonusBeansList;
    /**
     * These three ids are sent with the detail request. They start empty and must be set through
     * the setters before loadData runs.
     */
    private String goods_id = "";
    private String bargain_id = "";
    private String group_id = "";
    /**
     * Retrofit service created in init and used for the follow-shop call.
     */
    RetrofitHttpService api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields right after inflating, so they can be used from onViewCreated
        // onward.
        View view = inflater.inflate(R.layout.fm_group_mall_goods, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the fragment to be hosted by GroupMall_GoodsDetailActivity; any other
        // host throws ClassCastException here.
        mall_goodsDetailActivity = (GroupMall_GoodsDetailActivity) getActivity();
        init();
    }

    /**
     * Answers true so that onEventReceived below can receive the refresh event.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init() {
        // Runs from onViewCreated, after binding, so initBanner can add its listener to the bound
        // ViewPager.
        goodsAction = new GoodsActionImpl(getActivity());
        initBanner("");
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
    }

    private void initBanner(String s1) {
        // Only onPageSelected does any work: it keeps the index label in step with the visible
        // gallery page.
        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based and the label is one-based, so position 2 shows "3". The
                // addition runs before the string concatenation.
                tvPagerIndex.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    GoodsBean goodsBean;

    /**
     * Fills the page from one detail response and returns without changes when the response or its
     * data is null. Sections that have an else branch set visibility both ways, so a later call
     * with different data can hide them again.
     */
    public void fillViews(final GoodsInfoBean answer) {
        if (answer == null || answer.getData() == null)
            return;
        // Kept for later use by the affiliate dialog, the go-to-shop extras and the recommendation
        // category check at the end.
        goodsBean = answer.getData();
        goodDetailPagerAdapter = new GoodDetailPagerAdapter(getActivity(), answer.getData().getGoods_gallery(), true);
        viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);
        // The index resets to 1 for the new adapter, and the size label comes from the gallery
        // count. For example, 4 images show "1" and "4" until the user swipes.
        tvPagerIndex.setText("1");
        tvPagerSize.setText(String.valueOf(answer.getData().getGoods_gallery().size()));
        viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());//设置页面切换效果
        tvGoodsName.setText(answer.getData().getGoods_name());
        goodsCounts.setText(getString(R.string.goods_counts) + answer.getData().getGoods_number());
        // The sales label shows the joined-group count from group_info. This line and the next two
        // read group_info, so it must be present.
        tvGoodsSales.setText(getString(R.string.t_grouped) + ":" + answer.getData().getGroup_info().getJoin_num());
        groupStart.setText(getString(R.string.group_time) + answer.getData().getGroup_info().getFormat_start_time() + "——" + answer.getData().getGroup_info().getFormat_end_time());
        tvMarketPrice.setText(answer.getData().getFormat_market_price());
        tvGoodsPrice.setText(answer.getData().getGroup_info().getFormat_group_price());
        MyUtil.setTextLine(tvMarketPrice);
        tvExpressPrice.setText(answer.getData().getShipping_str());
        //评论数
        tvGoodsComments.setText(getString(R.string.test_comment) + answer.getData().getComment_count());
        //底部评论
        tvCommentsCount.setText(getString(R.string.goods_comments) + "（" + answer.getData().getComment_count() + "）");
        // The comment adapter is rebuilt on every call. Nested scrolling is turned off so the list
        // moves with the outer NestedScrollView instead of scrolling by itself.
        goodsCommentAdapter = new GoodsCommentAdapter(getActivity(), R.layout.item_comment, answer.getData().getComment());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvProductPageComment.setAdapter(goodsCommentAdapter);
        rvProductPageComment.setLayoutManager(manager);
        rvProductPageComment.setNestedScrollingEnabled(false);
        //店铺名
        tvShopName.setText(answer.getData().getSupplier_name());
        tvShopInfo.setText("");
        Supplier_id = answer.getData().getSupplier_id();
        // First pass over the supplier: sets the counts, rank and logo from the raw values.
        if (answer.getData().getSupplier() != null) {
            tvShopNum.setText(answer.getData().getSupplier().getSell_num());
            tvShopLikes.setText(answer.getData().getSupplier().getFensi());
            tvShopRank.setText(answer.getData().getSupplier().getRank_name());
            ImageUtil.getInstance().loadImage("https://img.shop.example/" + answer.getData().getSupplier().getShop_logo(), ivShopAvatar);
        }
        // The shop card is hidden when the goods' own supplier id is "0".
        if ("0".equals(Supplier_id)) {
            layout_shop_Info.setVisibility(View.GONE);
        }

        // Second pass over the same supplier object. It writes the shop name from the supplier's
        // own name rather than the goods' supplier name, rewrites the counts and rank through
        // checkAndSetText, and reads the follow state.
        GoodsInfoBean.SupplierBean supplier = answer.getData().getSupplier();
        if (supplier != null) {
            ImageUtil.getInstance().setImage("https://img.shop.example/", supplier.getShop_logo(), ivShopAvatar);
            checkAndSetText(tvShopName, supplier.getSupplier_name());
            checkAndSetText(tvShopInfo, "");
            checkAndSetText(tvShopNum, supplier.getSell_num());
            checkAndSetText(tvShopLikes, supplier.getFensi());
            checkAndSetText(tvShopRank, supplier.getRank_name());
            supplier_id = supplier.getSupplier_id();
            // The follow flag is true only for "1"; any other value, including null, counts as not
            // followed.
            isCollected = "1".equals(supplier.getIs_guanzhu());
            updateShopStoreView(isCollected);
        }
        // Also hidden when the supplier object's id is "0".
        if ("0".equals(supplier_id)) {
            layout_shop_Info.setVisibility(View.GONE);
        }
        // The popup is rebuilt with this response's property list. Until this line it is null, and
        // tapping the parameter chooser does nothing.
        goodsParameterPopuWindow = new GoodsParameterPopuWindow(getActivity());
        goodsParameterPopuWindow.setDatas(answer.getData().getProperties_pro());
        // The points row and promotion row 1 are shown every time with a fixed text, so the
        // promotion block is visible for every goods item.
        ll_promotional_points_line.setVisibility(View.VISIBLE);
        ll_promotional_points.setVisibility(View.VISIBLE);
        llPromotion.setVisibility(View.VISIBLE);
        LlItemPromotion1.setVisibility(View.VISIBLE);
        tvPromotion1.setText("购买商品1元对应1积分");
        if (answer.getData().getPromotion() != null && answer.getData().getPromotion().size() > 0) {
            llPromotion.setVisibility(View.VISIBLE);
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);
            // Only the first two promotions are mapped, to rows 2 and 3. In a list of three, i = 2
            // matches no case and that promotion is not shown.
            for (int i = 0; i < answer.getData().getPromotion().size(); i++) {
                switch (i) {
                    case 0:
                        LlItemPromotion2.setVisibility(View.VISIBLE);
                        tvPromotionHit2.setText(answer.getData().getPromotion().get(0).getAct_type());
                        tvPromotion2.setText(answer.getData().getPromotion().get(0).getAct_name());
                        break;
                    case 1:
                        LlItemPromotion3.setVisibility(View.VISIBLE);
                        tvPromotionHit3.setText(answer.getData().getPromotion().get(1).getAct_type());
                        tvPromotion3.setText(answer.getData().getPromotion().get(1).getAct_name());
                        break;
                }
            }
        }
        // Row 4 shows the purchase limit. An empty buymax hides it, "0" leaves it as it was, and
        // any other value such as "5" shows it with that number between the two string resources.
        if (!TextUtils.isEmpty(answer.getData().getBuymax())) {
            if (!answer.getData().getBuymax().equals("0")) {
                llPromotion.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);
                LlItemPromotion4.setVisibility(View.VISIBLE);
                tvPromotionHit4.setText(getString(R.string.test_buymax_hint));
                tvPromotion4.setText(getString(R.string.test_buymax1) + answer.getData().getBuymax() + getString(R.string.test_buymax2));
            }
        } else {
            LlItemPromotion4.setVisibility(View.GONE);
        }
        // Row 5 appears when there are package goods. Tapping it opens DiscountSuitActivity with
        // the goods id under the key "good_id".
        if (answer.getData().getPackage_goods() != null && answer.getData().getPackage_goods().size() > 0) {
            llPromotion.setVisibility(View.VISIBLE);
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);
            LlItemPromotion5.setVisibility(View.VISIBLE);
            tvPromotionHit5.setText(getString(R.string.test_package_goods));
            tvPromotion5.setText(getString(R.string.test_package_goods_hit));
            LlItemPromotion5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GroupMall_GoodsFragment.this.getActivity(), DiscountSuitActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", answer.getData().getGoods_id());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } else {
            LlItemPromotion5.setVisibility(View.GONE);
        }
        // Commission section. Exceptions inside this block are caught, so the group section below
        // still runs.
        try {
            if (answer.getData() != null && answer.getData().getCommission_info() != null && answer.getData().getCommission_info().size() > 0) {
                llPromotion.setVisibility(View.VISIBLE);
                llRebate.setVisibility(View.VISIBLE);
                ll_affiliate_member.setVisibility(View.VISIBLE);
                List<GoodsBean.CommissionInfoBean> commission_info = answer.getData().getCommission_info();
                // With two or more entries, the first two fill both rows. With exactly one, the
                // second row is hidden and only the first is filled.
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
        // The count text uses group_num, while the list itself shows group_log.
        if (answer.getData().getGroup_log() != null && answer.getData().getGroup_log().size() > 0) {
            mLLGroup.setVisibility(View.VISIBLE);
            mTvGroupLogCount.setText(answer.getData().getGroup_num() + "人在拼单");
            // On a refresh the existing adapter is updated in place. On the first call, a layout
            // manager that refuses vertical scrolling is installed so the outer scroll view
            // handles all scrolling.
            if (groupSubInfoFragmentAdapter != null) {
                groupSubInfoFragmentAdapter.updatalist(answer.getData().getGroup_log());
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mRvGroupLogCount.setLayoutManager(layoutManager);
                mRvGroupLogCount.setNestedScrollingEnabled(false);
                groupSubInfoFragmentAdapter = new GroupSubInfoFragmentAdapter(getActivity(), R.layout.item_group_sub_info, answer.getData().getGroup_log());
                mRvGroupLogCount.setAdapter(groupSubInfoFragmentAdapter);
                groupSubInfoFragmentAdapter.setReshtag(true);
            }
        } else {
            mLLGroup.setVisibility(View.GONE);
        }
        //猜你喜欢
        if (goodsBean != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            YouMayAlsoLike(goodsBean.getCat_id());
        }
    }

    /**
     * Requests goods of the given category, passing supplier_id (set by fillViews) with fixed
     * remaining arguments, and fills the recommendation grid on success. onError leaves the grid
     * unchanged.
     */
    private void YouMayAlsoLike(String catID) {
        goodsAction.goods_list_post(catID, supplier_id
                , "", "", "", "5", "1", "", "", "", "", "", new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        GoodsListBean answer = (GoodsListBean) data;
                        // Checking the grid matters because the reply can arrive after
                        // onDestroyView has nulled the bound fields.
                        if (rvRecommendGoods != null && answer != null && answer.getData() != null && answer.getData().getList() != null) {
                            YourLikeGoodsAdapter yourLikeGoodsAdapter = new YourLikeGoodsAdapter(answer.getData().getList(), getActivity(), R.layout.item_home_goods);
                            rvRecommendGoods.setAdapter(yourLikeGoodsAdapter);
                            rvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // A tap is dropped when there is no network or when
                                    // MyUtil.isFastClick reports a rapid repeat. Otherwise the
                                    // tapped item's goods id opens the regular
                                    // Mall_GoodsDetailActivity.
                                    if (!SystemHelper.checkNewWork(getActivity())) {
                                        return;
                                    }
                                    if (MyUtil.isFastClick()) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goods_id", ((GoodsBean) yourLikeGoodsAdapter.getItem(position)).getGoods_id());
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    @Override
    public void loadData() {
        // The logged-in user id is sent first, followed by goods_id, bargain_id and group_id as
        // set through the setters.
        String socket_id = BaseApplication.user_id;
        goodsAction.goods_detail_info_get(socket_id, goods_id,bargain_id,group_id, "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // getView is null once the view is destroyed, and returning here keeps fillViews
                // from writing to nulled fields.
                if (getView() == null) {
                    return;
                }
                fillViews(((GoodsInfoBean) data));
            }

            @Override
            public void onError(String error) {
                // On failure the error text is shown as a short toast, and the page keeps its
                // previous content.
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every @Bind field is null, which is why the async callbacks check getView
        // or a bound field first.
        ButterKnife.unbind(this);

        recommendAdapter = null;

    }

    @OnClick({R.id.tv_comments_count,
            R.id.tv_choos_goods_parameter,
            R.id.cl_attribute,
            R.id.ll_affiliate_member
    })
    public void onViewClicked(View view) {
        // The four ids bound to this method are told apart by the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_comments_count:
                // Asks the host activity to switch to page index 2.
                mall_goodsDetailActivity.SelectPage(2);
                //底部评论盒子
                break;
            case R.id.tv_choos_goods_parameter: {
                // The popup exists only after fillViews; until then the tap is ignored.
                if (goodsParameterPopuWindow == null) {
                    break;
                }
                // Dim the window while the parameter popup is shown
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                // The window dims to half alpha while the popup shows, and the dismiss listener
                // restores 1.0. Both steps must stay paired, or the screen stays dim.
                attributes.alpha = 0.5f;
                getActivity().getWindow().setAttributes(attributes);
                goodsParameterPopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                goodsParameterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        params.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(params);
                    }
                });
                break;
            }
            case R.id.cl_attribute:
                // Passes property selection to the host activity, along with the tapped view.
                mall_goodsDetailActivity.chooseProductProperties(view, "0");
                break;
            case R.id.ll_affiliate_member:
                // Before detail data arrives there is nothing for the commission dialog to show,
                // so the tap is ignored.
                if (goodsBean == null) {
                    return;
                }
                ToastView(goodsBean);
                break;
        }
    }

    @OnClick(R.id.ll_like_shop)
    public void onLlLikeShopClicked() {
        // When the user is not logged in, a toast is shown and no request is sent.
        if (!LoginUtil.isLogin(getActivity())) {
            ToastUtil.showToast(getActivity(), getString(R.string.please_login));
            return;
        }
        // A progress dialog opens before the request. The failure path closes it, and so does the
        // response path unless the activity is already gone.
        onDialogStart();
        // TreeMap keeps the request parameters sorted by key.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id", BaseApplication.user_id);
        map.put("supplier_id", supplier_id);
        api.getGuanzhu(map).enqueue(new Callback<ShopBean>() {
            @Override
            public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                // A null activity means the fragment has been detached, so nothing below runs.
                if (getActivity() == null) {
                    return;
                }
                onDialogEnd();
                if (tvGoodsLikeShop == null) {
                    return;
                }
                // Only HTTP 200 updates the state. An is_add of 1 means the shop is now followed
                // and anything else means not followed; the toast shows the server's message.
                if (response.code() == 200) {
                    ShopBean shopBean = response.body();
                    showToast(getActivity(), shopBean.getData().getMessage());
                    isCollected = shopBean.getData().getIs_add() == 1;
                    updateShopStoreView(isCollected);
                }
            }

            @Override
            public void onFailure(Call<ShopBean> call, Throwable t) {
                onDialogEnd();
                showToast(getActivity(), t.getMessage());
            }
        });
    }

    /**
     * Swaps the icon and label between the followed and not-followed states. Bounds from 1 to 48
     * give a 47 by 47 pixel drawable at the left. setCompoundDrawables draws nothing useful
     * without bounds, so setBounds must come first.
     */
    private void updateShopStoreView(boolean isShopLike) {
        if (isShopLike) {
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.shop_collect_icon);
            drawable.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable, null, null, null);
            tvGoodsLikeShop.setText("取消关注");
        } else {
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.shop_collect_icon1);
            drawable.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable, null, null, null);
            tvGoodsLikeShop.setText("关注店铺");
        }
    }

    /**
     * Opens the shop page with Supplier_id as shop_id, plus the first supplier_qq entry and the
     * category id when they are present.
     */
    @OnClick(R.id.ll_go_shop)
    public void onLlGoShopClicked() {
        Intent intent = new Intent(getActivity(), ShopPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", Supplier_id);
        if (goodsBean != null && goodsBean.getSupplier_qq() != null && goodsBean.getSupplier_qq().size() > 0) {
            bundle.putString("supplier_qq", goodsBean.getSupplier_qq().get(0));
        }
        if (goodsBean != null && goodsBean.getCat_id() != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            bundle.putString("cat_id", goodsBean.getCat_id());
        }
        // The extras travel as a nested Bundle under "data", not as top-level extras, so the
        // receiving activity must read that key.
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    /**
     * Shows a centered dialog with the commission description in a WebView. tv_hint_1 only closes
     * it. tv_hint_2 closes it and then opens either the login screen or MyVipActivity, depending
     * on the login state.
     */
    private void ToastView(final GoodsBean answer) {
        LayoutInflater.from(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_inter3, null, false);
        FrameLayout.LayoutParams paramsStore = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        final MainListItemDialog dailog = new MainListItemDialog(getActivity(), view, true, Gravity.CENTER, R.style.DialogCenterEnter);
        // The dialog cannot be closed by back or by an outside touch, so the two hint buttons are
        // the only ways out.
        dailog.setCancelable(false);
        dailog.setCanceledOnTouchOutside(false);
        try {
            dailog.show();
            WebView webview = (WebView) view.findViewById(R.id.webview);
            WebViewUtil webViewUtil = new WebViewUtil(getActivity(), webview);
            // The description is loaded as HTML text with a null base URL, so it is rendered
            // against about:blank.
            webview.loadDataWithBaseURL(null, answer.getCommission_desc(), "text/html", "UTF-8", null);
            TextView tv_hint_1 = (TextView) view.findViewById(R.id.tv_hint_1);
            TextView tv_hint_2 = (TextView) view.findViewById(R.id.tv_hint_2);
            tv_hint_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dailog.dismiss();
                    Intent intent = new Intent();
                    // When logged out, the login screen opens with an empty after-login callback,
                    // so nothing follows a successful login.
                    if (!LoginUtil.isLogin(GroupMall_GoodsFragment.this.getActivity())) {
                        LoginUtil.openLoginActivity(GroupMall_GoodsFragment.this.getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                            @Override
                            public void login() {

                            }
                        });
                    } else {
                        intent.setClass(GroupMall_GoodsFragment.this.getActivity(), MyVipActivity.class);
                        startActivity(intent);
                    }
                }
            });
            tv_hint_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dailog.dismiss();
                }
            });
        } catch (Exception e) {
            // Any exception while showing the dialog or wiring its views is printed, and the
            // fragment carries on.
            e.printStackTrace();
        }
    }

    /**
     * The current follow state, set from fillViews, the follow request and the refresh event.
     */
    boolean isCollected = false;

    /**
     * Delivered on the main thread, so the label can be updated directly. Only
     * "Mall_Goods_Refresh" is handled: data "1" sets followed, "0" clears it, and any other value
     * keeps the previous state, but the label is redrawn in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<String> event) {
        if (event != null) {
            String scode = event.getScode();
            switch (scode) {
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
     * Null or empty text is written as an empty string; anything else is written as given.
     */
    private void checkAndSetText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
    }

    /**
     * Setters for the ids sent in loadData. Call them before the detail request is made, or the
     * empty defaults are sent.
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setBargain_id(String bargain_id) {
        this.bargain_id = bargain_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id =  group_id;
    }
}
