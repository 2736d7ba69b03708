/*
 * Shows one advance-sale group-buy goods item inside AdvanceSaleMallGoodsDetailActivity. fillViews
 * takes a loaded GoodsInfoBean and fills the image pager, the group prices and time window, the
 * comments, the shop block and the promotion rows, then requests recommended goods from the same
 * category. Clicks go to three places: back to the host activity (attribute chooser, page switch),
 * to a local properties popup, or to the shop page and a follow or unfollow request. isCollected
 * holds the follow state and is updated by fillViews, by that request's response and by EventBus
 * events. Bound views exist only between onCreateView and onDestroyView, so fillViews must be
 * called while the view is alive.
 */
package com.bradano.yongchihui.activity.goods.AdvanceSale;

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
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.MyGridview;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.DiscountSuitActivity;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.activity.shop.ShopPageActivity;
import com.bradano.yongchihui.adapter.GoodDetailPagerAdapter;
import com.bradano.yongchihui.adapter.GoodsCommentAdapter;
import com.bradano.yongchihui.adapter.HomeGoodsAdapter;
import com.bradano.yongchihui.adapter.YourLikeGoodsAdapter;
import com.bradano.yongchihui.fragment.HomeFragment;
import com.bradano.yongchihui.weiget.GoodsParameterPopuWindow;

import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceSaleMallGoodsFragment extends BaseFragment {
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
    @Bind(R.id.ll_promotional_points_line)
    View ll_promotional_points_line;
    @Bind(R.id.ll_promotional_points)
    LinearLayout ll_promotional_points;
    //商家id
    private String Supplier_id = "0";
    /**
     * The Retrofit service is created in init. Until init runs it stays null, and the follow
     * request depends on it.
     */
    RetrofitHttpService api;

    /**
     * The popup is rebuilt on every fillViews call. The tv_choos_goods_parameter branch of
     * onViewClicked uses it, so fillViews must have run before that row is tapped.
     */
    private GoodsParameterPopuWindow goodsParameterPopuWindow;

    private GoodDetailPagerAdapter goodDetailPagerAdapter;

    private HomeGoodsAdapter recommendAdapter;

    /**
     * The host is cast in onViewCreated. Attaching this fragment to any other activity type throws
     * ClassCastException there.
     */
    private AdvanceSaleMallGoodsDetailActivity mall_goodsDetailActivity;

    private GoodsCommentAdapter goodsCommentAdapter;
    private GoodsActionImpl goodsAction;

    /**
     * goodsBean holds the goods data from the latest successful fillViews. It is later read for
     * the category id and for the shop page extras.
     */
    GoodsBean goodsBean;
    /**
     * supplier_id is taken from the supplier object, not the goods record. It drives the follow
     * request and the recommendation query, and when it is "0" the shop block is hidden.
     * Supplier_id, filled from the goods record, is used only for the shop page intent.
     */
    private String supplier_id = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_advance_sale_mall_goods, container, false);
        // Binding here makes every @Bind field usable as soon as onViewCreated runs init.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host reference is stored before init so the click handlers can call
        // chooseProductProperties and SelectPage on it.
        mall_goodsDetailActivity = ((AdvanceSaleMallGoodsDetailActivity) getActivity());
        init();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment into EventBus registration through the base class,
        // which onEventReceived needs in order to be called.
        return true;
    }

    @Override
    public void init() {
        // Everything here touches only objects created in this method or views already bound.
        // Pager content arrives later, through fillViews.
        goodsAction = new GoodsActionImpl(getActivity());
        initBanner("");
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
    }

    /**
     * Left empty because all content arrives through fillViews rather than being loaded by the
     * fragment itself.
     */
    @Override
    public void loadData() {

    }

    /**
     * Only attaches the page-change listener; the array argument is not read. The adapter itself
     * is set later, in fillViews.
     */
    private void initBanner(String array) {
        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are zero-based, so position 0 shows "1". Next to tvPagerSize
                // this reads as, for example, 3 of 5.
                tvPagerIndex.setText((position + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Everything that reads goodsInfoBean sits inside the null guard. The recommendation request
     * after it uses goodsBean instead, so a null argument after an earlier successful call reloads
     * recommendations for the earlier category.
     */
    public void fillViews(final GoodsInfoBean goodsInfoBean) {
        if (goodsInfoBean != null && goodsInfoBean.getData() != null) {
            goodsBean = goodsInfoBean.getData();
            // getGoods_gallery must not be null, because its size() is read two lines later. The
            // index is reset to "1" because the new adapter starts at page 0.
            goodDetailPagerAdapter = new GoodDetailPagerAdapter(getActivity(), goodsInfoBean.getData().getGoods_gallery(),true);
            viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);
            tvPagerIndex.setText("1");
            tvPagerSize.setText(String.valueOf(goodsInfoBean.getData().getGoods_gallery().size()));
            viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());
            tvGoodsName.setText(goodsInfoBean.getData().getGoods_name());
            goodsCounts.setText(getString(R.string.goods_counts) + goodsInfoBean.getData().getGoods_number());

            // Group-buy values come from getGroup_info, which must not be null. The market price
            // shows the regular shop price and the main price shows the group price.
            tvGoodsSales.setText(getString(R.string.t_grouped) + ":" + goodsInfoBean.getData().getGroup_info().getJoin_num());
            groupStart.setText(getString(R.string.group_time) + goodsInfoBean.getData().getGroup_info().getFormat_start_time() + "——" + goodsInfoBean.getData().getGroup_info().getFormat_end_time());
            tvMarketPrice.setText(goodsInfoBean.getData().getGroup_info().getFormat_shop_price());
            tvGoodsPrice.setText(goodsInfoBean.getData().getGroup_info().getFormat_group_price());
            MyUtil.setTextLine(tvMarketPrice);

            tvExpressPrice.setText(goodsInfoBean.getData().getShipping_str() );
            tvGoodsComments.setText(getString(R.string.test_comment) + goodsInfoBean.getData().getComment_count() );

            // The count is wrapped in full-width parentheses, for example a count of 12 appears as
            // the label followed by （12）.
            tvCommentsCount.setText(getString(R.string.goods_comments) + "（" + goodsInfoBean.getData().getComment_count() + "）");

            goodsCommentAdapter = new GoodsCommentAdapter(getActivity(), R.layout.item_comment, goodsInfoBean.getData().getComment());
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rvProductPageComment.setAdapter(goodsCommentAdapter);
            rvProductPageComment.setLayoutManager(manager);
            // Nested scrolling is turned off so the list does not scroll separately inside the
            // outer ScrollView.
            rvProductPageComment.setNestedScrollingEnabled(false);

            //店铺信息
            tvShopName.setText(goodsInfoBean.getData().getSupplier_name());
            // The shop-info text is always cleared, and checkAndSetText below clears it again.
            tvShopInfo.setText("");
            GoodsInfoBean.SupplierBean supplier = goodsInfoBean.getData().getSupplier();
            // Supplier_id is set whether or not a supplier object exists, so the go-to-shop button
            // always has the goods record's value.
            Supplier_id = goodsInfoBean.getData().getSupplier_id();
            // When supplier is null, the shop counts keep their previous text and supplier_id
            // keeps its last value, which starts as "0".
            if (supplier != null) {
                tvShopNum.setText(supplier.getSell_num());
                tvShopLikes.setText(supplier.getFensi());
                tvShopRank.setText(supplier.getRank_name());
                ImageUtil.getInstance().loadImage("https://shop.example/"+supplier.getShop_logo(),ivShopAvatar);
                ImageUtil.getInstance().setImage("https://shop.example/",supplier.getShop_logo(), ivShopAvatar);
                // checkAndSetText repeats the plain setText calls above but turns null or empty
                // values into "", so those fields never keep a null from the getters.
                checkAndSetText(tvShopName, supplier.getSupplier_name());
                checkAndSetText(tvShopInfo,"" );
                checkAndSetText(tvShopNum,supplier.getSell_num() );
                checkAndSetText(tvShopLikes, supplier.getFensi());
                checkAndSetText(tvShopRank,supplier.getRank_name() );
                supplier_id = supplier.getSupplier_id();
                // Only the exact string "1" counts as followed; null or any other value means not
                // followed.
                isCollected = "1".equals(supplier.getIs_guanzhu());
                // 根据收藏状态设置视图的背景或图片
                updateShopStoreView(isCollected);
            }

            // The shop block is only ever hidden, never shown again, so once it is hidden a later
            // fillViews call with a real supplier does not bring it back.
            if ("0".equals(supplier_id)) {
                layout_shop_Info.setVisibility(View.GONE);
            }

            //选择商品属性
            goodsParameterPopuWindow = new GoodsParameterPopuWindow(getActivity());
            goodsParameterPopuWindow.setDatas(goodsInfoBean.getData().getProperties_pro());

            //促销
            ll_promotional_points_line.setVisibility(View.VISIBLE);
            ll_promotional_points.setVisibility(View.VISIBLE);
            llPromotion.setVisibility(View.VISIBLE);
            LlItemPromotion1.setVisibility(View.VISIBLE);
            tvPromotion1.setText("购买商品1元对应1积分");

            // Only the first two promotion entries are shown, in rows 2 and 3. For example, with
            // three entries, index 2 matches no case and is dropped. Rows 2 and 3 are never hidden
            // here.
            if (goodsInfoBean.getData().getPromotion() != null && goodsInfoBean.getData().getPromotion().size() > 0) {
                llPromotion.setVisibility(View.VISIBLE);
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

            // Buymax has three outcomes. Empty hides row 4. "0" leaves row 4 untouched. Any other
            // value, for example "5", shows row 4 with that number placed between the two limit
            // strings.
            if (!TextUtils.isEmpty(goodsInfoBean.getData().getBuymax())) {
                if (!goodsInfoBean.getData().getBuymax().equals("0")) {
                    llPromotion.setVisibility(View.VISIBLE);
                    ll_promotional_points_line.setVisibility(View.VISIBLE);
                    ll_promotional_points.setVisibility(View.VISIBLE);
                    LlItemPromotion4.setVisibility(View.VISIBLE);
                    tvPromotionHit4.setText(getString(R.string.test_buymax_hint));
                    tvPromotion4.setText(getString(R.string.test_buymax1) + goodsInfoBean.getData().getBuymax() + getString(R.string.test_buymax2));
                }
            }else{
                LlItemPromotion4.setVisibility(View.GONE);
            }

            // When package goods exist, row 5 opens DiscountSuitActivity. The listener captures
            // goodsInfoBean, so it sends the goods id from this call under the key "good_id".
            if (goodsInfoBean.getData().getPackage_goods() != null && goodsInfoBean.getData().getPackage_goods().size() > 0) {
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
            }else {
                LlItemPromotion5.setVisibility(View.GONE);
            }


        }

        // This check sits outside the null guard, so it works from whatever goodsBean was last
        // stored.
        if(goodsBean!=null&&!TextUtils.isEmpty(goodsBean.getCat_id())){
            YouMayAlsoLike(goodsBean.getCat_id());
        }

    }

    //您可能也喜欢
    private void YouMayAlsoLike(String goods_cat_id) {
        // The request passes the category and supplier_id plus fixed positional arguments whose
        // meanings are defined by GoodsActionImpl.goods_list_post.
        goodsAction.goods_list_post(goods_cat_id,
                supplier_id, "", "", "",
                "5", "1", "", "", "", "", "",
                new ActionCallbackListener() {
                    @Override
                    public void onSuccess(final Object obj) {
                        // The success object is assumed to be a GoodsListBean; any other type
                        // would throw ClassCastException here.
                        GoodsListBean goodsListBean = (GoodsListBean) obj;
                        // rvRecommendGoods is checked because the reply can arrive after
                        // onDestroyView has unbound the views.
                        if (rvRecommendGoods != null && goodsListBean != null && goodsListBean.getData() != null
                                && goodsListBean.getData().getList() != null) {
                            final YourLikeGoodsAdapter yourLikeGoodsAdapter = new YourLikeGoodsAdapter(goodsListBean.getData().getList(), getActivity(), R.layout.item_home_goods);
                            rvRecommendGoods.setAdapter(yourLikeGoodsAdapter);
                            rvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // A tap opens a goods detail only when the network check
                                    // passes and MyUtil.isFastClick reports no recent click.
                                    if (SystemHelper.checkNewWork(getActivity())) {
                                        // 防止用户快速频繁多次操作
                                        if (!MyUtil.isFastClick()) {
                                            Intent intent = new Intent(getActivity(),Mall_GoodsDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The adapter item at the tapped position is cast to
                                            // GoodsBean, and its id is passed under "goods_id".
                                            bundle.putString("goods_id", ((GoodsBean)yourLikeGoodsAdapter.getItem(position)).getGoods_id());
                                            intent.putExtras(bundle);
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    // Errors are ignored, so the grid keeps whatever adapter it had before.
                    @Override
                    public void onError(String result) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound field is null; the async callbacks rely on this by checking
        // views or getActivity() before touching the UI.
        ButterKnife.unbind(this);
        recommendAdapter = null;
        recommendAdapter = null;
    }



    /**
     * Three views share this handler, and the view id picks the action.
     */
    @OnClick({R.id.cl_attribute, R.id.tv_choos_goods_parameter, R.id.tv_comments_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_attribute:
                // Hands the attribute choice to the host activity with the clicked view and a
                // fixed "0" argument.
                mall_goodsDetailActivity.chooseProductProperties(view,"0");
                break;
                case R.id.tv_choos_goods_parameter:
                // Dims the whole window to half opacity while the popup is showing. The dismiss
                // listener set right after restores full opacity, so any way of closing the popup
                // brightens the window again.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
                goodsParameterPopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

                goodsParameterPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
                break;
            case R.id.tv_comments_count:
                // Asks the host activity to switch to its page index 2.
                mall_goodsDetailActivity.SelectPage(2);
                break;
        }
    }


    @OnClick(R.id.ll_like_shop)
    public void onLlLikeShopClicked() {
        // Not logged in produces a toast and no request; otherwise a progress dialog opens and is
        // closed by either callback.
        if (!LoginUtil.isLogin(getActivity())){
            ToastUtil.showToast(getActivity(), getString(R.string.please_login));
            return;
        }
        onDialogStart();
        // TreeMap keeps the parameters sorted by key, so they are always sent with supplier_id
        // ahead of user_id.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("user_id", BaseApplication.user_id);
        params.put("supplier_id", supplier_id);
        // The call runs asynchronously, and Retrofit delivers both callbacks on the Android main
        // thread, so the views can be updated directly.
        api.getGuanzhu(params)
                .enqueue(new Callback<ShopBean>() {
                    @Override
                    public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                        // A null activity means the fragment is detached; the method returns
                        // before onDialogEnd in that case.
                        if (getActivity() == null) {
                            return;
                        }
                        onDialogEnd();
                        if (tvGoodsLikeShop == null) {
                            return;
                        }
                        // Only HTTP 200 updates the state. The body and its getData are then
                        // assumed to be present, and getIs_add equal to 1 marks the shop as
                        // followed.
                        if (response.code() == 200) {
                            ShopBean bean = response.body();
                            showToast(getActivity(), bean.getData().getMessage());

                            isCollected = bean.getData().getIs_add()==1;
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
     * Sets the follow button's left icon and label from the follow state. setCompoundDrawables
     * needs explicit bounds, and 1,1,48,48 draws each icon at 47 by 47 pixels.
     */
    private void updateShopStoreView(final boolean isCollect) {
        if (isCollect) {
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_collect_icon);
            drawable.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable, null, null, null);
            tvGoodsLikeShop .setText("取消关注");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.shop_collect_icon1);
            drawable.setBounds(1, 1, 48, 48);
            tvGoodsLikeShop.setCompoundDrawables(drawable, null, null, null);
            tvGoodsLikeShop .setText("关注店铺");
        }
    }

    @OnClick(R.id.ll_go_shop)
    public void onLlGoShopClicked() {
        // The shop page receives its extras as a Bundle nested under the "data" key rather than as
        // top-level extras. shop_id comes from Supplier_id.
        Intent intent = new Intent(getActivity(), ShopPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", Supplier_id);
        // Only the first supplier_qq entry is passed, and only when the list is non-empty.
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
     * Maps null or "" to an empty string and passes any other value through unchanged.
     */
    private void checkAndSetText(TextView textView, String str) {
        if (TextUtils.isEmpty(str)) {
            textView.setText("");
        } else {
            textView.setText(str);
        }
    }

    /**
     * isCollected is shared by fillViews, the follow response and onEventReceived, and every
     * change is followed by updateShopStoreView.
     */
    boolean isCollected = false;


    /**
     * MAIN thread mode lets the handler update the follow button directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<String> event) {
        if (event != null) {
            switch (event.getScode()) {
                // For Mall_Goods_Refresh, "1" sets followed and "0" sets not followed. Any other
                // data leaves isCollected unchanged but still redraws the button.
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
}
