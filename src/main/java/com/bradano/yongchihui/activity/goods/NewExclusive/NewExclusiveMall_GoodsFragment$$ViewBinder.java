/*
 * Looks up each view the goods fragment uses in its inflated layout by resource id, casts it to
 * the type of the matching field and stores it on the target fragment. Four of those views also
 * get click listeners that call the fragment's shared onViewClicked handler, and two more call
 * their own handlers. bind runs against the inflated root view and unbind sets the same fields
 * back to null, so the layout ids and the field types in the fragment must agree. ButterKnife's
 * findRequiredView throws when an id is absent, and castView throws when the view's class does not
 * fit the field, so any mismatch surfaces as soon as the fragment inflates.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.common.weiget.MyGridview;
import com.bradano.yongchihui.R;

/**
 * Binder for the fragment's view fields. The fields are declared without an access modifier, so
 * this class can assign them only because it sits in the same package as the fragment.
 */
public class NewExclusiveMall_GoodsFragment$$ViewBinder<T extends NewExclusiveMall_GoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted string only labels the field in the exception message when the id is missing
        // or the view has the wrong class; it does not affect a successful lookup.
        target.viewpagerGoodsImg = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_goods_img, "field 'viewpagerGoodsImg'"), R.id.viewpager_goods_img, "field 'viewpagerGoodsImg'");
        target.layoutImageView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_imageView, "field 'layoutImageView'"), R.id.layout_imageView, "field 'layoutImageView'");
        target.tvPagerIndex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pager_index, "field 'tvPagerIndex'"), R.id.tv_pager_index, "field 'tvPagerIndex'");
        target.tvPagerSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pager_size, "field 'tvPagerSize'"), R.id.tv_pager_size, "field 'tvPagerSize'");
        target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvMarketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'"), R.id.tv_market_price, "field 'tvMarketPrice'");
        target.tvExpressPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_express_price, "field 'tvExpressPrice'"), R.id.tv_express_price, "field 'tvExpressPrice'");
        target.tvGoodsComments = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_comments, "field 'tvGoodsComments'"), R.id.tv_goods_comments, "field 'tvGoodsComments'");
        target.tvGoodsSales = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_sales, "field 'tvGoodsSales'"), R.id.tv_goods_sales, "field 'tvGoodsSales'");
        target.goodsCounts = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_counts, "field 'goodsCounts'"), R.id.goods_counts, "field 'goodsCounts'");
        target.tvAttribute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute'"), R.id.tv_attribute, "field 'tvAttribute'");
        target.ivAttribute = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_attribute, "field 'ivAttribute'"), R.id.iv_attribute, "field 'ivAttribute'");
        // A view that is both a field and a click target is looked up once and reused for the cast
        // and the listener. Its description names both the field and the method, so a failure
        // message points at both.
        View view = (View) finder.findRequiredView(source, R.id.cl_attribute, "field 'clAttribute' and method 'onViewClicked'");
        target.clAttribute = (ConstraintLayout) finder.castView(view, R.id.cl_attribute, "field 'clAttribute'");
        // ButterKnife's debouncing listener ignores a second tap that arrives before the first one
        // has been handled, so a double tap on the attribute row triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // The clicked view is passed through so the fragment can switch on its id. The
                // attribute row, the comment count, the parameter chooser and the affiliate member
                // row all route into this same method.
                target.onViewClicked(clicked);
            }
        });
        // The comment count text is the click target that moves the host activity to its comment
        // page.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount' and method 'onViewClicked'");
        target.tvCommentsCount = (TextView) finder.castView(view2, R.id.tv_comments_count, "field 'tvCommentsCount'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvProductPageComment = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_product_page_comment, "field 'rvProductPageComment'"), R.id.rv_product_page_comment, "field 'rvProductPageComment'");
        target.tvFloorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_floor_name, "field 'tvFloorName'"), R.id.tv_floor_name, "field 'tvFloorName'");
        // contentView is declared as a plain View, so no cast is needed and the found view is
        // assigned directly.
        target.contentView = (View) finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.layoutFloor = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'");
        // The recommendation grid is a custom MyGridview from the common widgets package. The cast
        // succeeds only if the layout declares that exact widget class or a subclass of it.
        target.rvRecommendGoods = (MyGridview) finder.castView((View) finder.findRequiredView(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'"), R.id.rv_recommend_goods, "field 'rvRecommendGoods'");
        target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.ivShopAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shop_avatar, "field 'ivShopAvatar'"), R.id.iv_shop_avatar, "field 'ivShopAvatar'");
        target.tvShopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_info, "field 'tvShopInfo'"), R.id.tv_shop_info, "field 'tvShopInfo'");
        target.tvShopNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_num, "field 'tvShopNum'"), R.id.tv_shop_num, "field 'tvShopNum'");
        target.tvShopNumHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_num_hint, "field 'tvShopNumHint'"), R.id.tv_shop_num_hint, "field 'tvShopNumHint'");
        target.clShopNum = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_shop_num, "field 'clShopNum'"), R.id.cl_shop_num, "field 'clShopNum'");
        target.tvShopLikes = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_likes, "field 'tvShopLikes'"), R.id.tv_shop_likes, "field 'tvShopLikes'");
        target.tvShopLikesHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_likes_hint, "field 'tvShopLikesHint'"), R.id.tv_shop_likes_hint, "field 'tvShopLikesHint'");
        target.clShopLikes = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_shop_likes, "field 'clShopLikes'"), R.id.cl_shop_likes, "field 'clShopLikes'");
        target.tvShopRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_rank, "field 'tvShopRank'"), R.id.tv_shop_rank, "field 'tvShopRank'");
        target.tvShopRankHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_rank_hint, "field 'tvShopRankHint'"), R.id.tv_shop_rank_hint, "field 'tvShopRankHint'");
        target.clShopRank = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_shop_rank, "field 'clShopRank'"), R.id.cl_shop_rank, "field 'clShopRank'");
        target.tvGoodsLikeShop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_like_shop, "field 'tvGoodsLikeShop'"), R.id.tv_goods_like_shop, "field 'tvGoodsLikeShop'");
        // The follow-shop row calls a handler that takes no arguments, so the clicked view is not
        // forwarded.
        View view3 = (View) finder.findRequiredView(source, R.id.ll_like_shop, "field 'llLikeShop' and method 'onLlLikeShopClicked'");
        target.llLikeShop = (LinearLayout) finder.castView(view3, R.id.ll_like_shop, "field 'llLikeShop'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // onLlLikeShopClicked checks login, then posts the follow request with the
                // fragment's current supplier id.
                target.onLlLikeShopClicked();
            }
        });
        target.tvGoodsGoShop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_go_shop, "field 'tvGoodsGoShop'"), R.id.tv_goods_go_shop, "field 'tvGoodsGoShop'");
        // The go-shop row opens the shop page using whatever supplier id the fragment holds when
        // it is tapped.
        View view4 = (View) finder.findRequiredView(source, R.id.ll_go_shop, "field 'llGoShop' and method 'onLlGoShopClicked'");
        target.llGoShop = (LinearLayout) finder.castView(view4, R.id.ll_go_shop, "field 'llGoShop'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // Like the follow handler, this one takes no view argument.
                target.onLlGoShopClicked();
            }
        });
        target.layout_shop_Info = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_shop_Info, "field 'layout_shop_Info'"), R.id.layout_shop_Info, "field 'layout_shop_Info'");
        // The parameter chooser text opens the goods parameter popup through onViewClicked. That
        // popup exists only after the fragment has been filled with goods data.
        View view5 = (View) finder.findRequiredView(source, R.id.tv_choos_goods_parameter, "field 'tv_choos_goods_parameter' and method 'onViewClicked'");
        target.tv_choos_goods_parameter = (TextView) finder.castView(view5, R.id.tv_choos_goods_parameter, "field 'tv_choos_goods_parameter'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The shop info divider is declared as a plain View, so it is assigned without a cast,
        // like contentView.
        target.layout_shop_Info_line = (View) finder.findRequiredView(source, R.id.layout_shop_Info_line, "field 'layout_shop_Info_line'");
        // Six promotion rows follow, each made of a row layout, a hint label and a text label. The
        // fragment decides per row whether it is visible.
        target.LlItemPromotion1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_promotion_1, "field 'LlItemPromotion1'"), R.id.ll_item_promotion_1, "field 'LlItemPromotion1'");
        target.tvPromotionHit1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_hit1, "field 'tvPromotionHit1'"), R.id.tv_promotion_hit1, "field 'tvPromotionHit1'");
        target.tvPromotion1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_1, "field 'tvPromotion1'"), R.id.tv_promotion_1, "field 'tvPromotion1'");
        target.LlItemPromotion2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_promotion_2, "field 'LlItemPromotion2'"), R.id.ll_item_promotion_2, "field 'LlItemPromotion2'");
        target.tvPromotionHit2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_hit2, "field 'tvPromotionHit2'"), R.id.tv_promotion_hit2, "field 'tvPromotionHit2'");
        target.tvPromotion2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_2, "field 'tvPromotion2'"), R.id.tv_promotion_2, "field 'tvPromotion2'");
        target.LlItemPromotion3 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_promotion_3, "field 'LlItemPromotion3'"), R.id.ll_item_promotion_3, "field 'LlItemPromotion3'");
        target.tvPromotionHit3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_hit3, "field 'tvPromotionHit3'"), R.id.tv_promotion_hit3, "field 'tvPromotionHit3'");
        target.tvPromotion3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_3, "field 'tvPromotion3'"), R.id.tv_promotion_3, "field 'tvPromotion3'");
        target.LlItemPromotion4 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_promotion_4, "field 'LlItemPromotion4'"), R.id.ll_item_promotion_4, "field 'LlItemPromotion4'");
        target.tvPromotionHit4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_hit4, "field 'tvPromotionHit4'"), R.id.tv_promotion_hit4, "field 'tvPromotionHit4'");
        target.tvPromotion4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_4, "field 'tvPromotion4'"), R.id.tv_promotion_4, "field 'tvPromotion4'");
        target.LlItemPromotion5 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_promotion_5, "field 'LlItemPromotion5'"), R.id.ll_item_promotion_5, "field 'LlItemPromotion5'");
        target.tvPromotionHit5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_hit5, "field 'tvPromotionHit5'"), R.id.tv_promotion_hit5, "field 'tvPromotionHit5'");
        target.tvPromotion5 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_5, "field 'tvPromotion5'"), R.id.tv_promotion_5, "field 'tvPromotion5'");
        target.LlItemPromotion6 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item_promotion_6, "field 'LlItemPromotion6'"), R.id.ll_item_promotion_6, "field 'LlItemPromotion6'");
        target.tvPromotionHit6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_hit6, "field 'tvPromotionHit6'"), R.id.tv_promotion_hit6, "field 'tvPromotionHit6'");
        target.tvPromotion6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_promotion_6, "field 'tvPromotion6'"), R.id.tv_promotion_6, "field 'tvPromotion6'");
        // llPromotion wraps the promotion rows. The rebate section and its two title and amount
        // pairs follow it.
        target.llPromotion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion'"), R.id.ll_promotion, "field 'llPromotion'");
        target.tvConsumerRebate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consumer_rebate, "field 'tvConsumerRebate'"), R.id.tv_consumer_rebate, "field 'tvConsumerRebate'");
        target.tvProxyRebate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_proxy_rebate, "field 'tvProxyRebate'"), R.id.tv_proxy_rebate, "field 'tvProxyRebate'");
        target.llRebate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rebate, "field 'llRebate'"), R.id.ll_rebate, "field 'llRebate'");
        target.tv11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv11, "field 'tv11'"), R.id.tv11, "field 'tv11'");
        target.tv22 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv22, "field 'tv22'"), R.id.tv22, "field 'tv22'");
        target.ll_attribute = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attribute, "field 'll_attribute'"), R.id.ll_attribute, "field 'll_attribute'");
        target.ll_goods_parameter = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_goods_parameter, "field 'll_goods_parameter'"), R.id.ll_goods_parameter, "field 'll_goods_parameter'");
        target.ll_comments_count = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_comments_count, "field 'll_comments_count'"), R.id.ll_comments_count, "field 'll_comments_count'");
        // The affiliate member row is the fourth view routed to onViewClicked. There it opens the
        // commission dialog once goods data is present.
        View view6 = (View) finder.findRequiredView(source, R.id.ll_affiliate_member, "field 'll_affiliate_member' and method 'onViewClicked'");
        target.ll_affiliate_member = (LinearLayout) finder.castView(view6, R.id.ll_affiliate_member, "field 'll_affiliate_member'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two rebate line containers are bound here so the fragment can hide the second line
        // when there is only one commission entry.
        target.ll_tv_22 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tv_22, "field 'll_tv_22'"), R.id.ll_tv_22, "field 'll_tv_22'");
        target.ll_tv_11 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tv_11, "field 'll_tv_11'"), R.id.ll_tv_11, "field 'll_tv_11'");
        target.ll_promotional_points_line = (View) finder.findRequiredView(source, R.id.ll_promotional_points_line, "field 'll_promotional_points_line'");
        // This is the last binding. If bind reaches this point without an exception, every field
        // in the fragment is non-null.
        target.ll_promotional_points = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_promotional_points, "field 'll_promotional_points'"), R.id.ll_promotional_points, "field 'll_promotional_points'");
    }

    /**
     * Only the fields are cleared here. The click listeners set in bind stay attached to the views
     * themselves. The fragment calls ButterKnife.unbind from onDestroyView, so asynchronous
     * callbacks that finish after that point must check these fields for null before using them.
     */
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound, one assignment for each field set
        // in bind.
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
        target.layout_shop_Info = null;
        target.tv_choos_goods_parameter = null;
        target.layout_shop_Info_line = null;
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
        target.ll_attribute = null;
        target.ll_goods_parameter = null;
        target.ll_comments_count = null;
        target.ll_affiliate_member = null;
        target.ll_tv_22 = null;
        target.ll_tv_11 = null;
        target.ll_promotional_points_line = null;
        target.ll_promotional_points = null;
    }
}
