/*
 * Shows one goods item inside its detail activity: an image pager with a page counter, price,
 * stock and sales texts, comments, a seller block, promotion rows, commission info and a grid of
 * related goods. The host hands a loaded GoodsInfoBean to fillViews, which fills each section,
 * builds the parameter popup and then requests related goods through goodsAction. Because of that,
 * fillViews must run after onViewCreated has bound the views and called init. goodsBean,
 * supplier_id and isCollected are set by fillViews and read by the click handlers, the follow
 * request and the event subscriber. Asynchronous callbacks check for a missing activity or null
 * view because onDestroyView unbinds every field.
 */
package com.bradano.yongchihui.activity.goods;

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
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.SystemHelper;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.MyGridview;
import com.bradano.yongchihui.R;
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

public class Mall_GoodsFragment extends BaseFragment {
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
    @Bind(R.id.ll_affiliate_member)
    LinearLayout ll_affiliate_member;
    @Bind(R.id.ll_tv_22)
    LinearLayout ll_tv_22;
    @Bind(R.id.ll_tv_11)
    LinearLayout ll_tv_11;
    @Bind(R.id.ll_promotional_points)
    LinearLayout ll_promotional_points;
    @Bind(R.id.ll_promotional_points_line)
    View ll_promotional_points_line;
    /**
     * "0" means no seller. It stays that way until fillViews sees a supplier, and while it is
     * still "0" fillViews hides the shop block. The value is also sent in follow requests,
     * related-goods queries and the shop page intent.
     */
    private String supplier_id = "0";
    /**
     * The goods passed to the last fillViews call. It is null before that, which the affiliate
     * branch and onLlGoShopClicked check for.
     */
    GoodsBean goodsBean;

    private final String Back_consumer = "加盟购买可得返佣%s元";
    private final String Back_proxy = "加盟最高返佣%s元";

    /**
     * Created in init and used only for the follow request in onLlLikeShopClicked.
     */
    RetrofitHttpService api;
    /**
     * Host activity, cast in onViewCreated; the attribute and comment-count clicks call into it.
     */
    private Mall_GoodsDetailActivity mall_goodsDetailActivity;
    private GoodDetailPagerAdapter goodDetailPagerAdapter;
    private GoodsCommentAdapter goodsCommentAdapter;
    private HomeGoodsAdapter recommendAdapter;
    /**
     * Created in init and used by YouMayAlsoLike to fetch related goods.
     */
    private GoodsActionImpl goodsAction;
    /**
     * Null until fillViews builds it. The parameter click does nothing while it is null.
     */
    private GoodsParameterPopuWindow goodsParameterPopuWindow;
    boolean isCollected = false; // 是否关注该店铺

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_mall_goods, container, false);
        // Assigns every @Bind field from the inflated tree before returning it, so the fields are
        // non-null from here until onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment. The
        // attribute and comment-count branches depend on this type.
        mall_goodsDetailActivity = (Mall_GoodsDetailActivity) getActivity();
        // Must follow binding, because initBanner adds a listener to viewpagerGoodsImg.
        init();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void init() {
        initBanner("");
        // Both are created here, after the views are bound, and both are used later by click
        // handlers and by fillViews.
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        goodsAction = new GoodsActionImpl(getActivity());
    }

    /**
     * Only attaches the page listener that keeps the counter in step with the pager; the argument
     * is not read.
     */
    private void initBanner(String belowImageUrl) {

        // 上图Banner监听事件
        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are numbered from 0 and the counter from 1. For example, selecting
                // position 2 in a 4-image gallery shows 3 next to the 4 set by fillViews.
                tvPagerIndex.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void fillViews(final GoodsInfoBean goodsInfoBean) {
        // A null response or missing data leaves every view as it was.
        if (goodsInfoBean == null || goodsInfoBean.getData() == null)
            return;

        // Stored for the click handlers; data below refers to the same object.
        goodsBean = goodsInfoBean.getData();
        GoodsBean data = goodsInfoBean.getData();

        //上图
        goodDetailPagerAdapter = new GoodDetailPagerAdapter(getActivity(), data.getGoods_gallery(), true);
        viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);
        // Set by hand to match the first page of the new adapter.
        tvPagerIndex.setText("1");
        // getGoods_gallery must be non-null here. Its size becomes the right-hand number of the
        // counter.
        tvPagerSize.setText(String.valueOf(data.getGoods_gallery().size()));
        viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());
        //商品信息
        tvGoodsName.setText(data.getGoods_name());
        goodsCounts.setText("库存：" + data.getGoods_number());
        tvGoodsSales.setText("销量：" + data.getSelled_count());
        tvGoodsPrice.setText(data.getFormat_shop_price());
        tvMarketPrice.setText(data.getFormat_market_price());
        MyUtil.setTextLine(tvMarketPrice);
        tvExpressPrice.setText(data.getShipping_str());
        tvGoodsComments.setText("评价：" + data.getComment_count());
        tvCommentsCount.setText("商品评论（" + data.getComment_count() + "）");
        //评论
        goodsCommentAdapter = new GoodsCommentAdapter(getActivity(), R.layout.item_comment, data.getComment());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvProductPageComment.setLayoutManager(layoutManager);
        rvProductPageComment.setAdapter(goodsCommentAdapter);
        // Turning off nested scrolling lets the outer scroll view move the comment list together
        // with the page.
        rvProductPageComment.setNestedScrollingEnabled(false);
        //店铺信息
        GoodsInfoBean.SupplierBean supplier = data.getSupplier();
        // With no supplier, the shop texts and supplier_id keep their old values. On a first fill,
        // that leaves supplier_id at "0" and hides the shop block below.
        if (supplier != null) {
            ImageUtil.getInstance().setImage("https://shop.example/", supplier.getShop_logo(), ivShopAvatar);
            checkAndSetText(tvShopName, data.getSupplier_name());
            checkAndSetText(tvShopInfo, "");
            checkAndSetText(tvShopNum, supplier.getSell_num());
            checkAndSetText(tvShopLikes, supplier.getFensi());
            checkAndSetText(tvShopRank, supplier.getRank_name());
            supplier_id = data.getSupplier_id();
            // "1".equals tolerates a null flag, and a null flag counts as not followed.
            isCollected = "1".equals(supplier.getIs_guanzhu());
            updateShopStoreView(isCollected);
        }

        if ("0".equals(supplier_id)) {
            layout_shop_Info.setVisibility(View.GONE);
            layout_shop_Info_line.setVisibility(View.GONE);
        }

        // A new popup is built on every fill from the goods properties, and the parameter click
        // shows this instance.
        goodsParameterPopuWindow = new GoodsParameterPopuWindow(getActivity());
        goodsParameterPopuWindow.setDatas(data.getProperties_pro());


        // The points section and row 1, with its fixed points text, are shown for every goods. The
        // branches below only add rows or, for rows 4 and 5, hide them.
        ll_promotional_points_line.setVisibility(View.VISIBLE);
        ll_promotional_points.setVisibility(View.VISIBLE);

        llPromotion.setVisibility(View.VISIBLE);
        LlItemPromotion1.setVisibility(View.VISIBLE);
        tvPromotion1.setText("购买商品1元对应1积分");

        // Only the first two promotions are shown, in rows 2 and 3. With three promotions the loop
        // reaches i = 2, which no case matches. When there are fewer than two, rows 2 and 3 are
        // not hidden, so the layout's own visibility applies.
        if (goodsInfoBean.getData().getPromotion() != null && goodsInfoBean.getData().getPromotion().size() > 0) {
            llPromotion.setVisibility(View.VISIBLE);
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);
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

        // An empty buymax hides row 4, and "0" leaves the row as it is. Any other value, say "5",
        // shows row 4 with that number placed between two string resources.
        if (TextUtils.isEmpty(goodsInfoBean.getData().getBuymax())) {
            LlItemPromotion4.setVisibility(View.GONE);
        } else {
            if (!"0".equals(goodsInfoBean.getData().getBuymax())) {
                llPromotion.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);
                LlItemPromotion4.setVisibility(View.VISIBLE);
                tvPromotionHit4.setText(getString(R.string.test_buymax_hint));
                tvPromotion4.setText(getString(R.string.test_buymax1) + goodsInfoBean.getData().getBuymax() + getString(R.string.test_buymax2));
            }

        }
        // Row 5 shows the package offer. A tap opens DiscountSuitActivity with the goods id under
        // the key good_id.
        if (goodsInfoBean.getData().getPackage_goods() == null || goodsInfoBean.getData().getPackage_goods().size() <= 0) {
            LlItemPromotion5.setVisibility(View.GONE);
        } else {
            LlItemPromotion5.setVisibility(View.VISIBLE);
            llPromotion.setVisibility(View.VISIBLE);
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);
            tvPromotionHit5.setText(getString(R.string.test_package_goods));
            tvPromotion5.setText(getString(R.string.test_package_goods_hit));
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
        }
        // Any exception in the commission block is swallowed, so the related-goods request below
        // still runs.
        try {
            if (goodsInfoBean.getData() != null) {
                // Commission info also makes row 5 visible, even when the package branch above hid
                // it.
                if (goodsInfoBean.getData().getCommission_info() != null && goodsInfoBean.getData().getCommission_info().size() > 0) {
                    llPromotion.setVisibility(View.VISIBLE);
                    LlItemPromotion5.setVisibility(View.VISIBLE);
                    llRebate.setVisibility(View.VISIBLE);
                    ll_affiliate_member.setVisibility(View.VISIBLE);
                    //加盟会员
                    List<GoodsBean.CommissionInfoBean> rlist = goodsInfoBean.getData().getCommission_info();
                    // Two or more entries fill both title and content pairs, and entries past
                    // index 1 are ignored. Exactly one entry fills only the first pair and hides
                    // the second row.
                    if (rlist.size() > 1) {
                        tv11.setText(rlist.get(0).getTitle());
                        tvConsumerRebate.setText(rlist.get(0).getContent());

                        tv22.setText(rlist.get(1).getTitle());
                        tvProxyRebate.setText(rlist.get(1).getContent());

                        ll_tv_22.setVisibility(View.VISIBLE);
                        ll_tv_11.setVisibility(View.VISIBLE);


                    } else {
                        ll_tv_22.setVisibility(View.GONE);
                        tv11.setText(rlist.get(0).getTitle());
                        tvConsumerRebate.setText(rlist.get(0).getContent());
                    }
                } else {
                    ll_affiliate_member.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {

        }
        // data is non-null by the check at the top. Without a category id, no related goods are
        // requested.
        if (data != null && !TextUtils.isEmpty(data.getCat_id())) {
            YouMayAlsoLike(data.getCat_id());
        }
    }

    /**
     * 你可能也会喜欢
     */
    private void YouMayAlsoLike(String catId) {
        goodsAction.goods_list_post(catId, supplier_id, "", "", "", "5", "1", "", "", "", "", "",
                new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object object) {
                        GoodsListBean goodsListBean = (GoodsListBean) object;
                        // rvRecommendGoods is null once onDestroyView has unbound the views, so a
                        // reply that arrives after that is dropped.
                        if (rvRecommendGoods == null || goodsListBean == null || goodsListBean.getData() == null || goodsListBean.getData().getList() == null)
                            return;

                        final YourLikeGoodsAdapter yourLikeGoodsAdapter = new YourLikeGoodsAdapter(goodsListBean.getData().getList(), getActivity(), R.layout.item_home_goods);
                        rvRecommendGoods.setAdapter(yourLikeGoodsAdapter);
                        rvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens another detail page for the tapped item only if the
                                // network check passes and the tap is not judged too soon after
                                // the previous one.
                                if (SystemHelper.checkNewWork(getActivity()) && !MyUtil.isFastClick()) {
                                    Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("goods_id", ((GoodsBean) yourLikeGoodsAdapter.getItem(position)).getGoods_id());
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Null and empty text both end up as an empty string on the view.
     */
    private void checkAndSetText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. Callbacks that arrive later must check a view or the activity
        // before touching it.
        ButterKnife.unbind(this);
        recommendAdapter = null;
        recommendAdapter = null;
    }


    /**
     * One handler serves four views and dispatches on view id; each branch stands alone.
     */
    @OnClick({R.id.cl_attribute, R.id.tv_comments_count,R.id.ll_affiliate_member, R.id.tv_choos_goods_parameter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_affiliate_member:
                // goodsBean is set only by fillViews, so a tap before the data arrives does
                // nothing.
                if (goodsBean==null){
                    return;
                }
                ToastView(goodsBean);
                break;
            case R.id.cl_attribute:
                mall_goodsDetailActivity.chooseProductProperties(view, "0");
                break;
            case R.id.tv_comments_count:
                // Asks the host to switch to its page at index 2.
                mall_goodsDetailActivity.SelectPage(2);
                break;
            case R.id.tv_choos_goods_parameter:
                //商品参数
                if (goodsParameterPopuWindow == null) {
                    break;
                }
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // Dims the whole window while the popup is open. The dismiss listener below
                // restores alpha to 1.
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
                goodsParameterPopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                // Registered after the popup is shown and replaced on each opening rather than
                // added to.
                goodsParameterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
                break;
        }
    }

    @OnClick(R.id.ll_like_shop)
    public void onLlLikeShopClicked() {
        // When not logged in, only a toast appears and no request is sent.
        if (!LoginUtil.isLogin(getActivity())) {
            ToastUtil.showToast(getActivity(), getString(R.string.please_login));
            return;
        }
        // Every later path ends the dialog, except when the activity is gone: in that case the
        // response returns before onDialogEnd.
        onDialogStart();
        // A TreeMap keeps the request parameters sorted by key.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", BaseApplication.user_id);
        params.put("supplier_id", supplier_id);
        api.getGuanzhu(params).enqueue(new Callback<ShopBean>() {
            @Override
            public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                if (getActivity() == null) {
                    return;
                }
                onDialogEnd();
                // Views already unbound, so there is nothing left to redraw.
                if (tvGoodsLikeShop == null) {
                    return;
                }
                // Only HTTP 200 is handled. An is_add of 1 means the shop is now followed, any
                // other value means it is not, and the button is redrawn from that.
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
     * 更新关注店铺视图样式
     */
    private void updateShopStoreView(boolean isCollected) {
        // setCompoundDrawables draws with the drawable's current bounds, so they are set first.
        // Bounds from 1 to 48 give a 47 by 47 pixel icon.
        if (isCollected) {
            //已关注
            Drawable collect = getResources().getDrawable(R.mipmap.shop_collect_icon);
            collect.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(collect, null, null, null);
            // The label names what the next tap does: unfollow when the shop is followed, follow
            // otherwise.
            tvGoodsLikeShop.setText("取消关注");
        } else {
            //未关注
            Drawable collect = getResources().getDrawable(R.mipmap.shop_collect_icon1);
            collect.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(collect, null, null, null);
            tvGoodsLikeShop.setText("关注店铺");
        }
    }

    @OnClick(R.id.ll_go_shop)
    public void onLlGoShopClicked() {
        Intent intent = new Intent(getActivity(), ShopPageActivity.class);
        Bundle bundle = new Bundle();
        // The extras go into a nested Bundle stored under "data", so the receiver reaches them
        // through getBundleExtra("data") and not through the intent's top-level extras.
        bundle.putString("shop_id", supplier_id);
        if (goodsBean != null && goodsBean.getSupplier_qq() != null) {
            // Only the first contact entry is passed. cat_id is added only when it is non-empty.
            if (goodsBean.getSupplier_qq().size() > 0) {
                bundle.putString("supplier_qq", goodsBean.getSupplier_qq().get(0));
            }
        }
        if (goodsBean != null && goodsBean.getCat_id() != null) {
            if (!TextUtils.isEmpty(goodsBean.getCat_id())) {
                bundle.putString("cat_id", goodsBean.getCat_id());
            }
        }
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    /**
     * Shows a dialog that cannot be cancelled by back or outside taps. Its web view renders the
     * goods' commission description as HTML. One text view closes the dialog; the other closes it
     * and leads to the member page, through login first when needed.
     */
    private void ToastView(GoodsBean goodsBean) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.from(getActivity()).inflate(R.layout.dialog_layout_inter3, null, false);
        FrameLayout.LayoutParams wlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        final MainListItemDialog dialog = new MainListItemDialog(getActivity(), view, true, Gravity.CENTER, R.style.DialogCenterEnter);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
            WebView webView = (WebView) view.findViewById(R.id.webview);
            WebViewUtil webViewUtil = new WebViewUtil(getActivity(), webView);
            webView.loadDataWithBaseURL(null, goodsBean.getCommission_desc(), "text/html", "UTF-8", null);
            TextView textView_1 = (TextView) view.findViewById(R.id.tv_hint_1);
            TextView textView_2 = (TextView) view.findViewById(R.id.tv_hint_2);

            textView_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    // The after-login action is empty, so the member page does not open by itself
                    // after login.
                    if (!LoginUtil.isLogin(getActivity())) {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class, new LoginUtil.onLoginAfterToDoListener() {
                            @Override
                            public void login() {

                            }
                        });
                    } else {
                        intent.setClass(getActivity(), MyVipActivity.class);
                        startActivity(intent);
                    }
                }
            });
            textView_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<String> event) {
        if (event == null)
            return;
        // For Mall_Goods_Refresh, "1" means followed and "0" means not. Any other value keeps the
        // current state and only redraws the button.
        switch (event.getScode()) {
            case "Mall_Goods_Refresh":
                String isLike = event.getData();
                if (isLike.equals("1")) {
                    isCollected = true;
                } else if (isLike.equals("0")) {
                    isCollected = false;
                }
                updateShopStoreView(isCollected);
                break;

        }
    }
}
