/*
 * Shows one points-exchange item inside Mall_PointGoodsDetailActivity: an image pager with page
 * index and count, the points price, name and stock, a parameter popup, and a grid of recommended
 * goods. onCreateView inflates and binds the views and creates the GoodsActionImpl. onViewCreated
 * casts the host activity, attaches the pager listener and requests the recommended-goods list.
 * The public fillViews takes a PointsDetails result, fills the item views, stores the item in
 * goodsBean and creates the popup. onViewClicked handles the four bound clicks, and
 * onEventReceived updates isCollected from bus events.
 */
package com.bradano.yongchihui.activity.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.GoodsBean;
import com.bradano.action.bean.GoodsListBean;
import com.bradano.action.bean.PointsDetails;
import com.bradano.action.impl.GoodsActionImpl;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.SystemHelper;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.MyGridview;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;
import com.bradano.yongchihui.adapter.GoodsCommentAdapter;
import com.bradano.yongchihui.adapter.HomeGoodsAdapter;
import com.bradano.yongchihui.adapter.VGoodDetailPagerAdapter;
import com.bradano.yongchihui.fragment.HomeFragment;
import com.bradano.yongchihui.weiget.GoodsParameterPopuWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields marked with Bind are filled by ButterKnife.bind in onCreateView and set back to null
 * by ButterKnife.unbind in onDestroyView.
 */
public class Mall_PointGoodsFragment extends BaseFragment {
    @Bind(R.id.viewpager_goods_img)
    ViewPager viewpagerGoodsImg;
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
    @Bind(R.id.layout_imageView)
    RelativeLayout layoutImageView;
    /**
     * recommendAdapter is created by the first successful list response and reused afterwards, so
     * later responses only swap its list.
     */
    private HomeGoodsAdapter recommendAdapter;
    /**
     * filter is sent with every goods_list_post call in loadData.
     */
    private String filter = "is_new";
    /**
     * mall_goodsDetailActivity is set in onViewCreated by casting getActivity(). It is used to
     * switch the host's page when the comment count is tapped.
     */
    private Mall_PointGoodsDetailActivity mall_goodsDetailActivity;
    private GoodsCommentAdapter goodsCommentAdapter;

    /**
     * goodsParameterPopuWindow stays null until fillViews runs; the parameter click checks for
     * that and does nothing before it.
     */
    private GoodsParameterPopuWindow goodsParameterPopuWindow;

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

    @Bind(R.id.tv_choos_goods_parameter)
    TextView tv_choos_goods_parameter;
    @Bind(R.id.layout_shop_Info)
    ConstraintLayout layout_shop_Info;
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


    private VGoodDetailPagerAdapter goodDetailPagerAdapter;
    /**
     * supplier_id is passed as the second argument of the recommended-goods request.
     */
    private String supplier_id = "-1";
    private GoodsActionImpl goodsAction;
    /**
     * goodsBean holds the last item given to fillViews with non-null data. It is null before that,
     * and the affiliate-member click checks it.
     */
    PointsDetails.DataBean goodsBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container receives
        // it separately.
        View view = inflater.inflate(R.layout.fm_mall_goods_points, container, false);
        // bind must run before any field is used; it fills the fields through
        // Mall_PointGoodsFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        goodsAction = new GoodsActionImpl(getActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This cast throws ClassCastException if the fragment is hosted by any other activity
        // type.
        mall_goodsDetailActivity = (Mall_PointGoodsDetailActivity) getActivity();
        init();
        loadData();
    }

    @Override
    public void init() {

        // The pager listener is attached here, before loadData and before fillViews sets an
        // adapter, so the index label follows the first page change.
        initBanner("");

    }

    private void initBanner(String s) {

        viewpagerGoodsImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager's position is 0-based and the label is 1-based. Selecting the third
                // image (position 2) shows "3".
                tvPagerIndex.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void fillViews(PointsDetails result) {
        // A null result or null data returns before any view changes, leaving goodsBean and the
        // popup as they were.
        if (result == null) {
            return;
        }
        if (result.getData() == null) {
            return;
        }
        goodsBean = result.getData();
        PointsDetails.DataBean goodsDetailBean = result.getData();

        goodDetailPagerAdapter = new VGoodDetailPagerAdapter(getActivity(), goodsDetailBean.getImg_list(), true);

        viewpagerGoodsImg.setAdapter(goodDetailPagerAdapter);

//        PagerIndex
        tvPagerIndex.setText("1");

        // With four images the size label reads "4", next to the index label reset to "1".
        tvPagerSize.setText(String.valueOf(goodsDetailBean.getImg_list().size()));

        viewpagerGoodsImg.setPageTransformer(false, new HomeFragment.ScaleTransformer());

        // The popup exists only from here on, as in Mall_GoodsFragment.fillViews.
        goodsParameterPopuWindow = new GoodsParameterPopuWindow(getActivity());
        goodsParameterPopuWindow.setDatas(goodsDetailBean.getProperties_pro());

        // The price label shows the exchange points after a fixed "积分：" prefix rather than a money
        // amount.
        tvGoodsPrice.setText("积分："+goodsDetailBean.getExchange_integral());

        //设置商品名字
        tvGoodsName.setText(goodsDetailBean.getGoods_name());
        // The stock count is shown after a fixed "库存：" prefix.
        goodsCounts.setText("库存：" + goodsDetailBean.getGoods_number());

    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so either case clears the TextView instead
     * of passing null to setText.
     */
    private void checkAndSetText(TextView tv, String text) {
        if (TextUtils.isEmpty(text)) {
            tv.setText("");
            return;
        }
        tv.setText(text);
    }

    @Override
    public void loadData() {
        // The recommended-goods request runs once per view creation; its result arrives in the
        // callback below.
        goodsAction.goods_list_post("0", supplier_id, "", "", "", "10", String.valueOf(1), "", "", filter, "", "", new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                // The callback can arrive after onDestroyView has unbound the views and set
                // rvRecommendGoods to null; returning here avoids touching them.
                if (rvRecommendGoods == null) {
                    return;
                }
                GoodsListBean goodsListBean = (GoodsListBean) data;

                // A response without data or list changes nothing, so the grid keeps whatever it
                // showed before.
                if (goodsListBean.getData() == null || goodsListBean.getData().getList() == null) {

                } else {
                    // Only the first good response creates the adapter and the item click
                    // listener. Later ones call setNewList, and the listener reads items from the
                    // same adapter, so it always sees the current list.
                    if (recommendAdapter == null) {
                        recommendAdapter = new HomeGoodsAdapter(goodsListBean.getData().getList(), getActivity(), R.layout.item_home_goods);
                        rvRecommendGoods.setAdapter(recommendAdapter);
                        rvRecommendGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                // Tapping an item opens its detail only with a network connection;
                                // offline it shows the NoConnectionError toast.
                                if (SystemHelper.checkNewWork(getActivity())) {
                                    // MyUtil.isFastClick returning true drops the tap, so a quick
                                    // repeat does not start a second activity.
                                    if (MyUtil.isFastClick()) {
                                        return;
                                    }
                                    Intent intent = new Intent(getActivity(), Mall_GoodsDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The goods id is read from the adapter at the tapped position
                                    // and passed under "goods_id" to Mall_GoodsDetailActivity.
                                    bundle.putString("goods_id", ((GoodsBean) recommendAdapter.getItem(position)).getGoods_id());
                                    intent.putExtras(bundle);
                                    getActivity().startActivity(intent);
                                } else {
                                    ToastUtil.showToast(getActivity(), getActivity().getString(R.string.NoConnectionError));
                                }
                            }
                        });
                    } else {
                        recommendAdapter.setNewList(goodsListBean.getData().getList());
                    }
                }
            }

            // Request errors are ignored, and the grid stays as it was.
            @Override
            public void onError(String e) {

            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound field to null through the view binder; callbacks that run later
        // must check for that.
        ButterKnife.unbind(this);
        recommendAdapter = null;
        recommendAdapter = null;
    }

    /**
     * These ids match the four views the binder gives debounced listeners, so each click arrives
     * here with its view.
     */
    @OnClick({R.id.tv_choos_goods_parameter, R.id.ll_affiliate_member, R.id.tv_comments_count,R.id.cl_attribute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choos_goods_parameter:
                if (goodsParameterPopuWindow == null) {
                    break;
                }
                // The window is dimmed to alpha 0.5 while the popup shows; the dismiss listener
                // below sets it back to 1.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.5f;
                getActivity().getWindow().setAttributes(lp);
                // The popup is shown at the bottom of the window, with no offset, using the
                // clicked view only as its anchor.
                goodsParameterPopuWindow.showAtLocation(view, Gravity.BOTTOM,
                        0, 0);
                // The dismiss listener is set on each open, so every dismissal restores the window
                // alpha.
                goodsParameterPopuWindow.setOnDismissListener(
                        new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                                lp.alpha = 1f;
                                getActivity().getWindow().setAttributes(lp);
                            }
                        });
                break;
            case R.id.ll_affiliate_member:
                if (goodsBean == null){
                    return;
                }
                break;
            case R.id.tv_comments_count:
                mall_goodsDetailActivity.SelectPage(2);
                //在父activity选中3页
                break;
        }
    }

    /**
     * Runs on the main thread. A null event is ignored, and only the "Mall_Goods_Refresh" code is
     * handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event<String> json) {
        if (json == null) {
            return;
        }
        switch (json.getScode()) {
            case "Mall_Goods_Refresh":
                String data = json.getData();
                // Data "1" sets isCollected to true and "0" sets it to false; any other value
                // leaves it unchanged.
                if (data.equals("1")) {
                    isCollected = true;
                } else if (data.equals("0")) {
                    isCollected = false;
                }
                break;
        }
    }

    /**
     * isCollected starts false and changes only through onEventReceived.
     */
    boolean isCollected = false;

}
