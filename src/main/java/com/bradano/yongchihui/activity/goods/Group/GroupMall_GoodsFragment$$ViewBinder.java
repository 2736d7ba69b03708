/*
 * Wires a GroupMall_GoodsFragment to its inflated layout for ButterKnife. bind looks up every id
 * in the source view, casts it to the type of the matching field, stores it on the target, and
 * attaches debounced click listeners that forward to the fragment's handler methods. unbind clears
 * the same fields so the fragment stops referencing the views. bind must run after the layout is
 * inflated and before any field is read. After unbind, the fragment must not read these fields
 * until bind runs again.
 */
package com.bradano.yongchihui.activity.goods.Group;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.common.weiget.MyGridview;
import com.bradano.yongchihui.R;

/**
 * The unchecked warning is suppressed because castView returns a generic type inferred from each
 * assignment target, so every cast in bind is unchecked at compile time.
 */
@SuppressWarnings("unchecked")
public class GroupMall_GoodsFragment$$ViewBinder<T extends GroupMall_GoodsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs all lookups in one pass and reuses the local view for each id, so each listener is
   * attached to the view just found before the variable is overwritten. If any id is absent,
   * findRequiredView throws and binding stops there, leaving every later field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error message that findRequiredView raises
    // when the id is missing from the layout; it has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.viewpager_goods_img, "field 'viewpagerGoodsImg'");
    // castView turns a wrong widget type in the layout into an exception naming this field, rather
    // than a ClassCastException later when the fragment first uses it.
    target.viewpagerGoodsImg = finder.castView(view, R.id.viewpager_goods_img, "field 'viewpagerGoodsImg'");
    view = finder.findRequiredView(source, R.id.layout_imageView, "field 'layoutImageView'");
    target.layoutImageView = finder.castView(view, R.id.layout_imageView, "field 'layoutImageView'");
    view = finder.findRequiredView(source, R.id.tv_pager_index, "field 'tvPagerIndex'");
    target.tvPagerIndex = finder.castView(view, R.id.tv_pager_index, "field 'tvPagerIndex'");
    view = finder.findRequiredView(source, R.id.tv_pager_size, "field 'tvPagerSize'");
    target.tvPagerSize = finder.castView(view, R.id.tv_pager_size, "field 'tvPagerSize'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'");
    target.tvMarketPrice = finder.castView(view, R.id.tv_market_price, "field 'tvMarketPrice'");
    view = finder.findRequiredView(source, R.id.tv_express_price, "field 'tvExpressPrice'");
    target.tvExpressPrice = finder.castView(view, R.id.tv_express_price, "field 'tvExpressPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_comments, "field 'tvGoodsComments'");
    target.tvGoodsComments = finder.castView(view, R.id.tv_goods_comments, "field 'tvGoodsComments'");
    view = finder.findRequiredView(source, R.id.tv_goods_sales, "field 'tvGoodsSales'");
    target.tvGoodsSales = finder.castView(view, R.id.tv_goods_sales, "field 'tvGoodsSales'");
    // goodsCounts is a plain required TextView with no listener; the fragment writes the stock
    // count into it after a string resource.
    view = finder.findRequiredView(source, R.id.goods_counts, "field 'goodsCounts'");
    target.goodsCounts = finder.castView(view, R.id.goods_counts, "field 'goodsCounts'");
    view = finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute'");
    target.tvAttribute = finder.castView(view, R.id.tv_attribute, "field 'tvAttribute'");
    view = finder.findRequiredView(source, R.id.iv_attribute, "field 'ivAttribute'");
    target.ivAttribute = finder.castView(view, R.id.iv_attribute, "field 'ivAttribute'");
    // This id both fills a field and gets a click handler, so the description mentions both. The
    // cast happens first, and the listener is then set on the same view object.
    view = finder.findRequiredView(source, R.id.cl_attribute, "field 'clAttribute' and method 'onViewClicked'");
    target.clAttribute = finder.castView(view, R.id.cl_attribute, "field 'clAttribute'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable has run, so a fast double tap reaches the fragment only once. The override point
    // is doClick, not onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is passed through so onViewClicked can switch on its id. Four ids share
        // this one handler: the comment count, the attribute row, the parameter chooser and the
        // affiliate row.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount' and method 'onViewClicked'");
    target.tvCommentsCount = finder.castView(view, R.id.tv_comments_count, "field 'tvCommentsCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The comment list is only bound here; the fragment gives it an adapter and a layout manager
    // when detail data arrives, so until then it is empty.
    view = finder.findRequiredView(source, R.id.rv_product_page_comment, "field 'rvProductPageComment'");
    target.rvProductPageComment = finder.castView(view, R.id.rv_product_page_comment, "field 'rvProductPageComment'");
    view = finder.findRequiredView(source, R.id.tv_floor_name, "field 'tvFloorName'");
    target.tvFloorName = finder.castView(view, R.id.tv_floor_name, "field 'tvFloorName'");
    // contentView is declared as a plain View, so the found view is stored directly with no cast,
    // and any view type at this id is accepted.
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'");
    target.layoutFloor = finder.castView(view, R.id.layout_floor, "field 'layoutFloor'");
    // rvRecommendGoods is typed as the project's MyGridview, so the layout must put that widget or
    // a subclass at this id, or castView throws.
    view = finder.findRequiredView(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'");
    target.rvRecommendGoods = finder.castView(view, R.id.rv_recommend_goods, "field 'rvRecommendGoods'");
    // scrollView is a NestedScrollView; the fragment turns off nested scrolling on the lists
    // inside it so that this view does the scrolling.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.iv_shop_avatar, "field 'ivShopAvatar'");
    target.ivShopAvatar = finder.castView(view, R.id.iv_shop_avatar, "field 'ivShopAvatar'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_info, "field 'tvShopInfo'");
    target.tvShopInfo = finder.castView(view, R.id.tv_shop_info, "field 'tvShopInfo'");
    view = finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'");
    target.tvShopNum = finder.castView(view, R.id.tv_shop_num, "field 'tvShopNum'");
    view = finder.findRequiredView(source, R.id.tv_shop_num_hint, "field 'tvShopNumHint'");
    target.tvShopNumHint = finder.castView(view, R.id.tv_shop_num_hint, "field 'tvShopNumHint'");
    view = finder.findRequiredView(source, R.id.cl_shop_num, "field 'clShopNum'");
    target.clShopNum = finder.castView(view, R.id.cl_shop_num, "field 'clShopNum'");
    view = finder.findRequiredView(source, R.id.tv_shop_likes, "field 'tvShopLikes'");
    target.tvShopLikes = finder.castView(view, R.id.tv_shop_likes, "field 'tvShopLikes'");
    view = finder.findRequiredView(source, R.id.tv_shop_likes_hint, "field 'tvShopLikesHint'");
    target.tvShopLikesHint = finder.castView(view, R.id.tv_shop_likes_hint, "field 'tvShopLikesHint'");
    view = finder.findRequiredView(source, R.id.cl_shop_likes, "field 'clShopLikes'");
    target.clShopLikes = finder.castView(view, R.id.cl_shop_likes, "field 'clShopLikes'");
    view = finder.findRequiredView(source, R.id.tv_shop_rank, "field 'tvShopRank'");
    target.tvShopRank = finder.castView(view, R.id.tv_shop_rank, "field 'tvShopRank'");
    view = finder.findRequiredView(source, R.id.tv_shop_rank_hint, "field 'tvShopRankHint'");
    target.tvShopRankHint = finder.castView(view, R.id.tv_shop_rank_hint, "field 'tvShopRankHint'");
    view = finder.findRequiredView(source, R.id.cl_shop_rank, "field 'clShopRank'");
    target.clShopRank = finder.castView(view, R.id.cl_shop_rank, "field 'clShopRank'");
    view = finder.findRequiredView(source, R.id.tv_goods_like_shop, "field 'tvGoodsLikeShop'");
    target.tvGoodsLikeShop = finder.castView(view, R.id.tv_goods_like_shop, "field 'tvGoodsLikeShop'");
    // The like-shop row calls a handler that takes no arguments, so the listener discards the view
    // it receives.
    view = finder.findRequiredView(source, R.id.ll_like_shop, "field 'llLikeShop' and method 'onLlLikeShopClicked'");
    target.llLikeShop = finder.castView(view, R.id.ll_like_shop, "field 'llLikeShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlLikeShopClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_go_shop, "field 'tvGoodsGoShop'");
    target.tvGoodsGoShop = finder.castView(view, R.id.tv_goods_go_shop, "field 'tvGoodsGoShop'");
    // Same pattern for the go-to-shop row: the field is set first, then a debounced listener calls
    // the no-argument onLlGoShopClicked.
    view = finder.findRequiredView(source, R.id.ll_go_shop, "field 'llGoShop' and method 'onLlGoShopClicked'");
    target.llGoShop = finder.castView(view, R.id.ll_go_shop, "field 'llGoShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onLlGoShopClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_item_privce, "field 'llItemPrivce'");
    target.llItemPrivce = finder.castView(view, R.id.ll_item_privce, "field 'llItemPrivce'");
    view = finder.findRequiredView(source, R.id.layout_shop_Info, "field 'layout_shop_Info'");
    target.layout_shop_Info = finder.castView(view, R.id.layout_shop_Info, "field 'layout_shop_Info'");
    // The third id routed to onViewClicked; the fragment's switch opens the parameter popup for
    // it.
    view = finder.findRequiredView(source, R.id.tv_choos_goods_parameter, "field 'tv_choos_goods_parameter' and method 'onViewClicked'");
    target.tv_choos_goods_parameter = finder.castView(view, R.id.tv_choos_goods_parameter, "field 'tv_choos_goods_parameter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // groupStart receives the group's start and end time text; it is an ordinary required TextView
    // with no listener.
    view = finder.findRequiredView(source, R.id.group_start, "field 'groupStart'");
    target.groupStart = finder.castView(view, R.id.group_start, "field 'groupStart'");
    // Each of the six promotion rows binds a container, a hint label and a text label. All six ids
    // are required here, so the layout must contain every row even when the data fills fewer.
    view = finder.findRequiredView(source, R.id.ll_item_promotion_1, "field 'LlItemPromotion1'");
    target.LlItemPromotion1 = finder.castView(view, R.id.ll_item_promotion_1, "field 'LlItemPromotion1'");
    view = finder.findRequiredView(source, R.id.tv_promotion_hit1, "field 'tvPromotionHit1'");
    target.tvPromotionHit1 = finder.castView(view, R.id.tv_promotion_hit1, "field 'tvPromotionHit1'");
    view = finder.findRequiredView(source, R.id.tv_promotion_1, "field 'tvPromotion1'");
    target.tvPromotion1 = finder.castView(view, R.id.tv_promotion_1, "field 'tvPromotion1'");
    view = finder.findRequiredView(source, R.id.ll_item_promotion_2, "field 'LlItemPromotion2'");
    target.LlItemPromotion2 = finder.castView(view, R.id.ll_item_promotion_2, "field 'LlItemPromotion2'");
    view = finder.findRequiredView(source, R.id.tv_promotion_hit2, "field 'tvPromotionHit2'");
    target.tvPromotionHit2 = finder.castView(view, R.id.tv_promotion_hit2, "field 'tvPromotionHit2'");
    view = finder.findRequiredView(source, R.id.tv_promotion_2, "field 'tvPromotion2'");
    target.tvPromotion2 = finder.castView(view, R.id.tv_promotion_2, "field 'tvPromotion2'");
    view = finder.findRequiredView(source, R.id.ll_item_promotion_3, "field 'LlItemPromotion3'");
    target.LlItemPromotion3 = finder.castView(view, R.id.ll_item_promotion_3, "field 'LlItemPromotion3'");
    view = finder.findRequiredView(source, R.id.tv_promotion_hit3, "field 'tvPromotionHit3'");
    target.tvPromotionHit3 = finder.castView(view, R.id.tv_promotion_hit3, "field 'tvPromotionHit3'");
    view = finder.findRequiredView(source, R.id.tv_promotion_3, "field 'tvPromotion3'");
    target.tvPromotion3 = finder.castView(view, R.id.tv_promotion_3, "field 'tvPromotion3'");
    view = finder.findRequiredView(source, R.id.ll_item_promotion_4, "field 'LlItemPromotion4'");
    target.LlItemPromotion4 = finder.castView(view, R.id.ll_item_promotion_4, "field 'LlItemPromotion4'");
    view = finder.findRequiredView(source, R.id.tv_promotion_hit4, "field 'tvPromotionHit4'");
    target.tvPromotionHit4 = finder.castView(view, R.id.tv_promotion_hit4, "field 'tvPromotionHit4'");
    view = finder.findRequiredView(source, R.id.tv_promotion_4, "field 'tvPromotion4'");
    target.tvPromotion4 = finder.castView(view, R.id.tv_promotion_4, "field 'tvPromotion4'");
    view = finder.findRequiredView(source, R.id.ll_item_promotion_5, "field 'LlItemPromotion5'");
    target.LlItemPromotion5 = finder.castView(view, R.id.ll_item_promotion_5, "field 'LlItemPromotion5'");
    view = finder.findRequiredView(source, R.id.tv_promotion_hit5, "field 'tvPromotionHit5'");
    target.tvPromotionHit5 = finder.castView(view, R.id.tv_promotion_hit5, "field 'tvPromotionHit5'");
    view = finder.findRequiredView(source, R.id.tv_promotion_5, "field 'tvPromotion5'");
    target.tvPromotion5 = finder.castView(view, R.id.tv_promotion_5, "field 'tvPromotion5'");
    view = finder.findRequiredView(source, R.id.ll_item_promotion_6, "field 'LlItemPromotion6'");
    target.LlItemPromotion6 = finder.castView(view, R.id.ll_item_promotion_6, "field 'LlItemPromotion6'");
    view = finder.findRequiredView(source, R.id.tv_promotion_hit6, "field 'tvPromotionHit6'");
    target.tvPromotionHit6 = finder.castView(view, R.id.tv_promotion_hit6, "field 'tvPromotionHit6'");
    view = finder.findRequiredView(source, R.id.tv_promotion_6, "field 'tvPromotion6'");
    target.tvPromotion6 = finder.castView(view, R.id.tv_promotion_6, "field 'tvPromotion6'");
    // llPromotion is the container the fragment makes visible whenever a points, promotion,
    // purchase-limit, package or commission row is shown.
    view = finder.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion'");
    target.llPromotion = finder.castView(view, R.id.ll_promotion, "field 'llPromotion'");
    view = finder.findRequiredView(source, R.id.tv_consumer_rebate, "field 'tvConsumerRebate'");
    target.tvConsumerRebate = finder.castView(view, R.id.tv_consumer_rebate, "field 'tvConsumerRebate'");
    view = finder.findRequiredView(source, R.id.tv_proxy_rebate, "field 'tvProxyRebate'");
    target.tvProxyRebate = finder.castView(view, R.id.tv_proxy_rebate, "field 'tvProxyRebate'");
    view = finder.findRequiredView(source, R.id.ll_rebate, "field 'llRebate'");
    target.llRebate = finder.castView(view, R.id.ll_rebate, "field 'llRebate'");
    // tv11 and tv22 hold the two commission titles. Their rows ll_tv_11 and ll_tv_22 are looked up
    // separately so the fragment can hide the second row on its own.
    view = finder.findRequiredView(source, R.id.tv11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.tv22, "field 'tv22'");
    target.tv22 = finder.castView(view, R.id.tv22, "field 'tv22'");
    view = finder.findRequiredView(source, R.id.ll_tv_22, "field 'll_tv_22'");
    target.ll_tv_22 = finder.castView(view, R.id.ll_tv_22, "field 'll_tv_22'");
    view = finder.findRequiredView(source, R.id.ll_tv_11, "field 'll_tv_11'");
    target.ll_tv_11 = finder.castView(view, R.id.ll_tv_11, "field 'll_tv_11'");
    // The fourth id routed to onViewClicked; the fragment shows the commission dialog for it.
    view = finder.findRequiredView(source, R.id.ll_affiliate_member, "field 'll_affiliate_member' and method 'onViewClicked'");
    target.ll_affiliate_member = finder.castView(view, R.id.ll_affiliate_member, "field 'll_affiliate_member'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_promotional_points, "field 'll_promotional_points'");
    target.ll_promotional_points = finder.castView(view, R.id.ll_promotional_points, "field 'll_promotional_points'");
    // Like contentView, this divider is held as a plain View and stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_promotional_points_line, "field 'll_promotional_points_line'");
    target.ll_promotional_points_line = view;
    // The group-buying block: a count label, the list of open groups, and the container the
    // fragment hides when there is no group log.
    view = finder.findRequiredView(source, R.id.tv_group_log_count, "field 'mTvGroupLogCount'");
    target.mTvGroupLogCount = finder.castView(view, R.id.tv_group_log_count, "field 'mTvGroupLogCount'");
    view = finder.findRequiredView(source, R.id.rv_group_log_count, "field 'mRvGroupLogCount'");
    target.mRvGroupLogCount = finder.castView(view, R.id.rv_group_log_count, "field 'mRvGroupLogCount'");
    // mLLGroup is the last lookup, so it is bound only if every earlier id was found; a missing id
    // anywhere above leaves it null.
    view = finder.findRequiredView(source, R.id.LLGroup, "field 'mLLGroup'");
    target.mLLGroup = finder.castView(view, R.id.LLGroup, "field 'mLLGroup'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the fragment no longer keeps the
   * destroyed view hierarchy reachable. The click listeners are not removed; they stay on the old
   * views.
   */
  @Override
  public void unbind(T target) {
    target.viewpagerGoodsImg = null;
    target.layoutImageView = null;
    target.tvPagerIndex = null;
    target.tvPagerSize = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvExpressPrice = null;
    target.tvGoodsComments = null;
    target.tvGoodsSales = null;
    target.goodsCounts = null;
    target.tvAttribute = null;
    target.ivAttribute = null;
    target.clAttribute = null;
    target.tvCommentsCount = null;
    target.rvProductPageComment = null;
    target.tvFloorName = null;
    target.contentView = null;
    target.layoutFloor = null;
    target.rvRecommendGoods = null;
    target.scrollView = null;
    target.ivShopAvatar = null;
    target.tvShopName = null;
    target.tvShopInfo = null;
    target.tvShopNum = null;
    target.tvShopNumHint = null;
    target.clShopNum = null;
    target.tvShopLikes = null;
    target.tvShopLikesHint = null;
    target.clShopLikes = null;
    target.tvShopRank = null;
    target.tvShopRankHint = null;
    target.clShopRank = null;
    target.tvGoodsLikeShop = null;
    target.llLikeShop = null;
    target.tvGoodsGoShop = null;
    target.llGoShop = null;
    target.llItemPrivce = null;
    target.layout_shop_Info = null;
    target.tv_choos_goods_parameter = null;
    target.groupStart = null;
    target.LlItemPromotion1 = null;
    target.tvPromotionHit1 = null;
    target.tvPromotion1 = null;
    target.LlItemPromotion2 = null;
    target.tvPromotionHit2 = null;
    target.tvPromotion2 = null;
    target.LlItemPromotion3 = null;
    target.tvPromotionHit3 = null;
    target.tvPromotion3 = null;
    target.LlItemPromotion4 = null;
    target.tvPromotionHit4 = null;
    target.tvPromotion4 = null;
    target.LlItemPromotion5 = null;
    target.tvPromotionHit5 = null;
    target.tvPromotion5 = null;
    target.LlItemPromotion6 = null;
    target.tvPromotionHit6 = null;
    target.tvPromotion6 = null;
    target.llPromotion = null;
    target.tvConsumerRebate = null;
    target.tvProxyRebate = null;
    target.llRebate = null;
    target.tv11 = null;
    target.tv22 = null;
    target.ll_tv_22 = null;
    target.ll_tv_11 = null;
    target.ll_affiliate_member = null;
    target.ll_promotional_points = null;
    target.ll_promotional_points_line = null;
    target.mTvGroupLogCount = null;
    target.mRvGroupLogCount = null;
    // After this, any fragment code that reads a bound field without a null check sees null, such
    // as a network callback arriving late. The fragment's callbacks check getView or a bound field
    // before writing.
    target.mLLGroup = null;
  }
}
