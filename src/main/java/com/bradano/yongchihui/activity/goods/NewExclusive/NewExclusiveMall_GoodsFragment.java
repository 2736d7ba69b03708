/*
 * Shows one product's detail page inside the host goods detail activity. fillViews takes a
 * GoodsInfoBean and fills the image pager, prices, comments, shop card, promotion rows and
 * commission block. It also stores the goods bean and supplier id, then asks for recommended goods
 * in the same category. The click handlers read that stored state: following a shop posts the
 * supplier id and flips isCollected, the shop row opens the shop page, and the parameter row shows
 * the popup that fillViews built. Event-bus messages can also change the follow state. The views
 * are valid only between onCreateView and onDestroyView, and the popup and goodsBean exist only
 * after fillViews has run.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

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

public class NewExclusiveMall_GoodsFragment extends BaseFragment {
    /**
     * Bound fields have no access modifier so the generated binder in this package can set them.
     * They are null before onCreateView binds them and again after onDestroyView unbinds them.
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
    /**
     * Set by fillViews from the response data. It is null until then, which is why the commission
     * dialog and the shop page handler check it first.
     */
    GoodsBean goodsBean;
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


    private GoodDetailPagerAdapter goodDetailPagerAdapter;

    private HomeGoodsAdapter recommendAdapter;

    private GoodsParameterPopuWindow goodsParameterPopuWindow;
    private GoodsCommentAdapter goodsCommentAdapter;
    /**
     * The host activity, cast in onViewCreated. Hosting this fragment in any other activity makes
     * that cast throw a ClassCastException.
     */
    private NewExclusiveMall_GoodsDetailActivity newExclusiveMall_goodsDetailActivity;
    private GoodsActionImpl goodsAction;
    private String Supplier_id = "0";
    /**
     * Starts as "0" and is replaced by fillViews only when the response carries a supplier. The
     * value "0" hides the shop card. The current value is sent with the recommendation query and
     * the follow request, and is passed as shop_id to the shop page.
     */
    private String supplier_id = "0";

    private final String Back_consumer = "加盟购买可得返佣%s元";
    private final String Back_proxy = "加盟最高返佣%s元";
    /**
     * Created in init. The follow handler relies on it, so it is null only if a click reaches that
     * handler before init has run.
     */
    RetrofitHttpService api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after inflation matters because init, which runs next from onViewCreated,
        // already touches bound views in initBanner.
        View view = inflater.inflate(R.layout.fm_zero_mall_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host is captured before init so that later click handlers can call back into it.
        newExclusiveMall_goodsDetailActivity = (NewExclusiveMall_GoodsDetailActivity) getActivity();
        init();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init() {
        // goodsAction must exist before fillViews triggers YouMayAlsoLike. api is built last and
        // is needed only when the user follows a shop.
        goodsAction = new GoodsActionImpl(getActivity());
        initBanner("");
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
    }

    @Override
    public void loadData() {

    }


    /**
     * The attribute, parameter and comment-count sections are hidden here, and nothing in
     * fillViews shows them again, so they stay hidden on this page.
     */
    private void initBanner(String value) {
        ll_attribute.setVisibility(View.GONE);
        ll_goods_parameter.setVisibility(View.GONE);
        ll_comments_count.setVisibility(View.GONE);
        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The pager reports a zero-based page while the label is one-based. For example,
                // page 0 shows "1" and page 3 shows "4".
                tvPagerIndex.setText("" + (i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 填充控件数据
     *
     * @param goodsInfoBean
     */
    public void fillViews(final GoodsInfoBean goodsInfoBean) {
        // If the bean or its data is null, nothing on the page is refilled. The recommendation
        // step further down still runs if an earlier call left goodsBean set.
        if (goodsInfoBean != null && goodsInfoBean.getData() != null) {
            goodsBean = goodsInfoBean.getData();
            GoodsBean data = goodsInfoBean.getData();
            goodDetailPagerAdapter = new GoodDetailPagerAdapter(getActivity(), data.getGoods_gallery(), true);
            viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);
            // A new adapter starts at the first page, so the index is reset to "1". With five
            // gallery images, the labels read "1" and "5".
            tvPagerIndex.setText("1");
            tvPagerSize.setText(String.valueOf(data.getGoods_gallery().size()));
            viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());

            tvGoodsName.setText(data.getGoods_name());
            goodsCounts.setText("库存：" + data.getGoods_number());
            tvGoodsSales.setText("销量：" + data.getSelled_count());
            tvGoodsPrice.setText(data.getFormat_shop_price());
            tvMarketPrice.setText(data.getFormat_market_price());
            MyUtil.setTextLine(tvMarketPrice);
            tvExpressPrice.setText(data.getShipping_str());
            tvGoodsComments.setText("评价：" + data.getComment_count());
            // The same comment count feeds both the summary label and the heading of the comment
            // list.
            tvCommentsCount.setText("商品评论（" + data.getComment_count() + "）");

            //商品评论
            goodsCommentAdapter = new GoodsCommentAdapter(getActivity(), R.layout.item_comment, data.getComment());
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rvProductPageComment.setLayoutManager(manager);
            rvProductPageComment.setAdapter(goodsCommentAdapter);
            // Nested scrolling is switched off so the comment list moves with the outer ScrollView
            // instead of scrolling on its own.
            rvProductPageComment.setNestedScrollingEnabled(false);


            //店铺信息
            GoodsInfoBean.SupplierBean supplier = goodsInfoBean.getData().getSupplier();
            if (supplier != null) {
                ImageUtil.getInstance().setImage("https://shop.example/", supplier.getShop_logo(), ivShopAvatar);
                checkAndSetText(tvShopName, supplier.getSupplier_name());
                // The shop info line is always cleared. checkAndSetText turns empty or null values
                // into blank text for the other shop fields.
                checkAndSetText(tvShopInfo, "");
                checkAndSetText(tvShopNum, supplier.getSell_num());
                checkAndSetText(tvShopLikes, supplier.getFensi());
                checkAndSetText(tvShopRank, supplier.getRank_name());
                // supplier_id changes only when a supplier is present. Otherwise it keeps its
                // previous value, which is "0" on first fill.
                supplier_id = supplier.getSupplier_id();
                // Comparing against the literal means a null is_guanzhu counts as not followed
                // instead of throwing. Only the value "1" counts as followed.
                isCollected = "1".equals(supplier.getIs_guanzhu());
                updateShopStoreView(isCollected);
            }
            // A "0" supplier hides the shop card and its divider. This method never makes them
            // visible again.
            if ("0".equals(supplier_id)) {
                layout_shop_Info.setVisibility(View.GONE);
                layout_shop_Info_line.setVisibility(View.GONE);
            }
            // A fresh popup is built on every fill, and the parameter click handler shows
            // whichever popup was built last.
            goodsParameterPopuWindow = new GoodsParameterPopuWindow(getActivity());
            goodsParameterPopuWindow.setDatas(data.getProperties_pro());


            // The points row and its fixed text are shown for every product before the
            // promotion-specific rows are decided.
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);
            llPromotion.setVisibility(View.VISIBLE);
            LlItemPromotion1.setVisibility(View.VISIBLE);
            tvPromotion1.setText("购买商品1元对应1积分");

            // 促销 优惠 开始
            if (goodsInfoBean.getData().getPromotion() != null &&
                    goodsInfoBean.getData().getPromotion().size() > 0) {
                llPromotion.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);

                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);
                // Only the first two promotions are displayed: index 0 fills row 2 and index 1
                // fills row 3. With three promotions, the third is visited by the loop but matches
                // no case.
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
            // buymax
            if (!TextUtils.isEmpty(goodsInfoBean.getData().getBuymax())) {
                if (!"0".equals(goodsInfoBean.getData().getBuymax())) {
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

            //套装优惠
            if (goodsInfoBean.getData().getPackage_goods() != null &&
                    goodsInfoBean.getData().getPackage_goods().size() > 0) {
                LlItemPromotion5.setVisibility(View.VISIBLE);
                llPromotion.setVisibility(View.VISIBLE);
                ll_promotional_points_line.setVisibility(View.VISIBLE);
                ll_promotional_points.setVisibility(View.VISIBLE);
                tvPromotionHit5.setText(getString(R.string.test_package_goods));
                tvPromotion5.setText(getString(R.string.test_package_goods_hit));
                LlItemPromotion5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewExclusiveMall_GoodsFragment.this.getActivity(), DiscountSuitActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", goodsInfoBean.getData().getGoods_id());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            } else {
                LlItemPromotion5.setVisibility(View.GONE);
            }
            //分销返佣金
            try {
                if (goodsInfoBean.getData() != null &&
                        goodsInfoBean.getData().getCommission_info() != null &&
                        goodsInfoBean.getData().getCommission_info().size() > 0) {
                    llPromotion.setVisibility(View.VISIBLE);
                    llRebate.setVisibility(View.VISIBLE);
                    ll_affiliate_member.setVisibility(View.VISIBLE);

                    List<GoodsBean.CommissionInfoBean> commission_info = goodsInfoBean.getData().getCommission_info();
                    // With two or more entries, the first fills the upper line and the second
                    // fills the lower one, and later entries are ignored. With exactly one entry,
                    // the second line is hidden.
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
                    // With no commission data, the affiliate member row is hidden, so its dialog
                    // cannot be opened.
                    ll_affiliate_member.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }

        //猜你喜欢
        if (goodsBean != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            YouMayAlsoLike(goodsBean.getCat_id());
        }
    }


    /**
     * 猜你喜欢
     */
    private void YouMayAlsoLike(String goodsId) {
        goodsAction.goods_list_post(goodsId, supplier_id, "", "", "", "5", "1", "",
                "", "", "", "", new ActionCallbackListener() {
                    @Override
                    public void onSuccess(Object result) {
                        final GoodsListBean goodslist = (GoodsListBean) result;
                        // The callback may arrive after the view is destroyed. Unbinding nulls
                        // rvRecommendGoods, so that check stops work on a dead view.
                        if (rvRecommendGoods != null && goodslist != null && goodslist.getData() != null &&
                                goodslist.getData().getList() != null) {
                            final YourLikeGoodsAdapter yourLikeGoodsAdapter = new YourLikeGoodsAdapter(goodslist.getData().getList(), getActivity(),
                                    R.layout.item_home_goods);
                            rvRecommendGoods.setAdapter(yourLikeGoodsAdapter);
                            rvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The tap is ignored when there is no network or when it
                                    // follows too quickly after a previous tap. Otherwise the
                                    // tapped product's goods id is passed to the detail activity.
                                    if (SystemHelper.checkNewWork(getActivity())) {
                                        if (MyUtil.isFastClick()) return;
                                        Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("goods_id", ((GoodsBean) yourLikeGoodsAdapter.getItem(position)).getGoods_id());
                                        intent.putExtras(bundle);
                                        getActivity().startActivity(intent);
                                    }

                                }
                            });
                        }
                    }

                    // Request errors are ignored, and the recommendation grid stays empty.
                    @Override
                    public void onError(String error) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null. Pending callbacks check these fields,
        // or getActivity(), before using them.
        ButterKnife.unbind(this);
        recommendAdapter = null;
    }

    /**
     * These four ids match the views that the binder wires to this method.
     */
    @OnClick({R.id.cl_attribute, R.id.ll_affiliate_member, R.id.tv_choos_goods_parameter, R.id.tv_comments_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_attribute:
                // The attribute row asks the host activity to open its property chooser, passing
                // "0".
                newExclusiveMall_goodsDetailActivity.chooseProductProperties(view, "0");
                break;
            case R.id.ll_affiliate_member:
                // goodsBean is null until fillViews has run, so the commission dialog has nothing
                // to show and the tap is dropped.
                if (goodsBean == null) {
                    return;
                }
                ToastView(goodsBean);
                break;
            case R.id.tv_choos_goods_parameter:
                // The window is dimmed to half opacity while the popup is shown, and the dismiss
                // listener restores full opacity. The popup field is null until fillViews has
                // built it.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);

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
            case R.id.tv_comments_count:
                // The comment count switches the host activity to its page number 2.
                newExclusiveMall_goodsDetailActivity.SelectPage(2);
                break;
            default:
                break;
        }
    }

    /**
     * Shared follow state. fillViews sets it from the response, the follow request's reply updates
     * it, and incoming events can overwrite it. Each of these then redraws the follow button.
     */
    boolean isCollected = false;

    @OnClick(R.id.ll_like_shop)
    public void onLlLikeShopClicked() {
        // Following requires login. Without it, a toast is shown and no request is sent.
        if (!LoginUtil.isLogin(getActivity())) {
            ToastUtil.showToast(getActivity(), getString(R.string.please_login));
            return;
        }
        onDialogStart();
        // The TreeMap orders the request parameters by key, so supplier_id is placed before
        // user_id.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("user_id", BaseApplication.user_id);
        map.put("supplier_id", supplier_id);
        api.getGuanzhu(map).enqueue(new Callback<ShopBean>() {
            @Override
            public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                // If the fragment has been detached, the method returns before touching the
                // loading dialog or any views. A destroyed view is caught separately by the null
                // check on tvGoodsLikeShop.
                if (getActivity() == null) {
                    return;
                }
                onDialogEnd();
                if (tvGoodsLikeShop == null) {
                    return;
                }
                // Only HTTP 200 updates the follow state. Other status codes just close the
                // loading dialog, with no toast.
                if (response.code() == 200) {
                    ShopBean bean = response.body();
                    showToast(getActivity(), bean.getData().getMessage());
                    // The server's is_add flag decides the new state: 1 means followed, and any
                    // other value means not followed.
                    isCollected = bean.getData().getIs_add() == 1;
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
     * setCompoundDrawables draws nothing unless bounds are set first. The bounds run from 1 to 48
     * pixels, giving a 47-pixel square icon beside the text.
     */
    private void updateShopStoreView(boolean isCollected) {
        if (isCollected) {
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_collect_icon);
            drawable.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable, null, null, null);
            tvGoodsLikeShop.setText("取消关注");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_collect_icon1);
            drawable.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable, null, null, null);
            tvGoodsLikeShop.setText("关注店铺");
        }
    }

    @OnClick(R.id.ll_go_shop)
    public void onLlGoShopClicked() {
        Intent intent = new Intent(getActivity(), ShopPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", supplier_id);
        // Only the first supplier contact entry is passed on, and only when the list is non-empty.
        if (goodsBean != null && goodsBean.getSupplier_qq() != null && goodsBean.getSupplier_qq().size() > 0) {
            bundle.putString("supplier_qq", goodsBean.getSupplier_qq().get(0));
        }
        if (goodsBean != null && goodsBean.getCat_id() != null && !TextUtils.isEmpty(goodsBean.getCat_id())) {
            bundle.putString("cat_id", goodsBean.getCat_id());
        }
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    /**
     * 分销返佣金
     */
    private void ToastView(GoodsBean goodsBean) {
        LayoutInflater.from(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout_inter3, null, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final MainListItemDialog dialog = new MainListItemDialog(getActivity(), contentView, true, Gravity.CENTER, R.style.DialogCenterEnter);
        // The dialog cannot be cancelled by back press or by touching outside, so only the two
        // hint buttons close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
            WebView webview = (WebView) contentView.findViewById(R.id.webview);
            WebViewUtil webViewUtil = new WebViewUtil(getActivity(), webview);
            // With a null base URL, relative links in the commission HTML have no origin to
            // resolve against.
            webview.loadDataWithBaseURL(null, goodsBean.getCommission_desc(), "text/html", "UTF-8", null);
            TextView id_tv_hint_1 = (TextView) contentView.findViewById(R.id.tv_hint_1);
            TextView id_tv_hint_2 = (TextView) contentView.findViewById(R.id.tv_hint_2);
            id_tv_hint_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    // A user who is not logged in is sent to the login flow, and the after-login
                    // callback here does nothing. A logged-in user goes straight to MyVipActivity.
                    if (!LoginUtil.isLogin(getActivity())) {
                        LoginUtil.openLoginActivity(getActivity(), FreeSecretLoginActivity.class,
                                new LoginUtil.onLoginAfterToDoListener() {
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
            id_tv_hint_1.setOnClickListener(new View.OnClickListener() {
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
    public void onEventReceived(Event<String> stringEvent) {
        if (stringEvent != null) {
            String flag = "-1";
            switch (stringEvent.getScode()) {
                case "Mall_Goods_Refresh":
                    flag = "0";
                    break;
                default:
                    break;
            }
            switch (flag) {
                case "0":
                    String data = stringEvent.getData();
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
     * Null and empty strings both become blank text, so a missing shop field shows nothing.
     */
    private void checkAndSetText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
    }
}
