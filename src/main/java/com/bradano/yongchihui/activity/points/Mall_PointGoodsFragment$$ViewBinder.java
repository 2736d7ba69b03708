/*
 * Connects the views of a Mall_PointGoodsFragment to its fields and sends the clicks of four views
 * to its onViewClicked method. bind looks up each view by resource id under source through the
 * finder, casts it to the field's type and stores it in the target. unbind sets the same fields
 * back to null, so bind must come first and the layout holding all these ids must already exist.
 * Between the two calls the fragment's view fields point into the inflated view tree.
 */
package com.bradano.yongchihui.activity.points;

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
 * The type parameter lets this binder serve Mall_PointGoodsFragment or any subclass of it, because
 * every access goes only through the target's package-visible fields.
 */
public class Mall_PointGoodsFragment$$ViewBinder<T extends Mall_PointGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView gets the same id and description as the lookup, so a view whose type does not
        // match the field is reported by name. Here that would be a layout whose
        // viewpager_goods_img is not a ViewPager.
        target.viewpagerGoodsImg = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_goods_img, "field 'viewpagerGoodsImg'"), R.id.viewpager_goods_img, "field 'viewpagerGoodsImg'");
        target.layoutImageView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_imageView, "field 'layoutImageView'"), R.id.layout_imageView, "field 'layoutImageView'");
        // tvPagerIndex and tvPagerSize are the two labels the fragment rewrites when the pager's
        // page changes and when images are loaded.
        target.tvPagerIndex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pager_index, "field 'tvPagerIndex'"), R.id.tv_pager_index, "field 'tvPagerIndex'");
        target.tvPagerSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pager_size, "field 'tvPagerSize'"), R.id.tv_pager_size, "field 'tvPagerSize'");
        target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvMarketPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market_price, "field 'tvMarketPrice'"), R.id.tv_market_price, "field 'tvMarketPrice'");
        target.tvExpressPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_express_price, "field 'tvExpressPrice'"), R.id.tv_express_price, "field 'tvExpressPrice'");
        target.tvGoodsComments = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_comments, "field 'tvGoodsComments'"), R.id.tv_goods_comments, "field 'tvGoodsComments'");
        target.tvGoodsSales = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_sales, "field 'tvGoodsSales'"), R.id.tv_goods_sales, "field 'tvGoodsSales'");
        // goodsCounts receives the stock text written by fillViews.
        target.goodsCounts = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_counts, "field 'goodsCounts'"), R.id.goods_counts, "field 'goodsCounts'");
        target.tvAttribute = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attribute, "field 'tvAttribute'"), R.id.tv_attribute, "field 'tvAttribute'");
        target.ivAttribute = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_attribute, "field 'ivAttribute'"), R.id.iv_attribute, "field 'ivAttribute'");
        // Each clickable view is fetched once into a local. The same instance then both fills the
        // field and gets the click listener. Its description mentions the field and the method, so
        // a failed lookup names both.
        View view = (View) finder.findRequiredView(source, R.id.cl_attribute, "field 'clAttribute' and method 'onViewClicked'");
        target.clAttribute = (ConstraintLayout) finder.castView(view, R.id.cl_attribute, "field 'clAttribute'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The clicked view is passed through so onViewClicked can switch on its id, here
                // cl_attribute.
                target.onViewClicked(view2);
            }
        });
        // tv_comments_count is the second clickable view and gets the same debounced listener
        // pattern.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_comments_count, "field 'tvCommentsCount' and method 'onViewClicked'");
        target.tvCommentsCount = (TextView) finder.castView(view2, R.id.tv_comments_count, "field 'tvCommentsCount'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                // For this view the fragment's switch reaches its tv_comments_count case and asks
                // the host activity to change page.
                target.onViewClicked(view3);
            }
        });
        // The comment list is bound as a RecyclerView, but nothing in the fragment shown sets an
        // adapter on it.
        target.rvProductPageComment = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_product_page_comment, "field 'rvProductPageComment'"), R.id.rv_product_page_comment, "field 'rvProductPageComment'");
        target.tvFloorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_floor_name, "field 'tvFloorName'"), R.id.tv_floor_name, "field 'tvFloorName'");
        // contentView is a plain View field, so the found view is stored without a castView call;
        // any view type satisfies it.
        target.contentView = (View) finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.layoutFloor = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_floor, "field 'layoutFloor'"), R.id.layout_floor, "field 'layoutFloor'");
        // rvRecommendGoods is bound as MyGridview. The fragment calls setAdapter and
        // setOnItemClickListener on it in its loadData callback.
        target.rvRecommendGoods = (MyGridview) finder.castView((View) finder.findRequiredView(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'"), R.id.rv_recommend_goods, "field 'rvRecommendGoods'");
        // scrollView is bound as a NestedScrollView and takes part in no click handling here.
        target.scrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        // The shop block binds an avatar, name and info text, then three counters. Each counter is
        // a value text, a hint text and the ConstraintLayout that contains them.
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
        // The like-shop and go-shop entries are bound as text plus LinearLayout, but neither gets
        // a click listener in this binder.
        target.tvGoodsLikeShop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_like_shop, "field 'tvGoodsLikeShop'"), R.id.tv_goods_like_shop, "field 'tvGoodsLikeShop'");
        target.llLikeShop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_like_shop, "field 'llLikeShop'"), R.id.ll_like_shop, "field 'llLikeShop'");
        target.tvGoodsGoShop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_go_shop, "field 'tvGoodsGoShop'"), R.id.tv_goods_go_shop, "field 'tvGoodsGoShop'");
        target.llGoShop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_go_shop, "field 'llGoShop'"), R.id.ll_go_shop, "field 'llGoShop'");
        // layout_shop_Info keeps its underscored field name; the lookup and the cast use that
        // exact name in their descriptions.
        target.layout_shop_Info = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_shop_Info, "field 'layout_shop_Info'"), R.id.layout_shop_Info, "field 'layout_shop_Info'");
        // tv_choos_goods_parameter is the third clickable view; its click opens the goods
        // parameter popup in the fragment.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_choos_goods_parameter, "field 'tv_choos_goods_parameter' and method 'onViewClicked'");
        target.tv_choos_goods_parameter = (TextView) finder.castView(view3, R.id.tv_choos_goods_parameter, "field 'tv_choos_goods_parameter'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                // The handler runs only when the fragment has already created its popup in
                // fillViews; otherwise the switch case breaks without effect.
                target.onViewClicked(view4);
            }
        });
        // layout_shop_Info_line is stored as a plain View with no cast, like contentView.
        target.layout_shop_Info_line = (View) finder.findRequiredView(source, R.id.layout_shop_Info_line, "field 'layout_shop_Info_line'");
        // Six promotion rows follow, each a LinearLayout with a hit TextView and a promotion
        // TextView. The ids and fields are numbered 1 to 6 in step, so a row added to the layout
        // needs three matching lines here and in unbind.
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
        // llPromotion is the container for the six rows, bound after them. Order does not matter
        // because each lookup is independent.
        target.llPromotion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion'"), R.id.ll_promotion, "field 'llPromotion'");
        // The rebate block binds two texts and their LinearLayout container.
        target.tvConsumerRebate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consumer_rebate, "field 'tvConsumerRebate'"), R.id.tv_consumer_rebate, "field 'tvConsumerRebate'");
        target.tvProxyRebate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_proxy_rebate, "field 'tvProxyRebate'"), R.id.tv_proxy_rebate, "field 'tvProxyRebate'");
        target.llRebate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_rebate, "field 'llRebate'"), R.id.ll_rebate, "field 'llRebate'");
        // tv11 and tv22 are bound by their ids as they stand.
        target.tv11 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv11, "field 'tv11'"), R.id.tv11, "field 'tv11'");
        target.tv22 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv22, "field 'tv22'"), R.id.tv22, "field 'tv22'");
        // ll_affiliate_member is the fourth and last clickable view. Its lookup description
        // mentions onViewClicked like the other three.
        View view4 = (View) finder.findRequiredView(source, R.id.ll_affiliate_member, "field 'll_affiliate_member' and method 'onViewClicked'");
        target.ll_affiliate_member = (LinearLayout) finder.castView(view4, R.id.ll_affiliate_member, "field 'll_affiliate_member'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                // Any click here reaches onViewClicked. That method only checks the fragment's
                // goodsBean for this id and otherwise leaves it.
                target.onViewClicked(view5);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this point any fragment code that touches these fields, such as a late network
        // callback, sees null. loadData's callback checks rvRecommendGoods for that reason.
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
        // Clearing clAttribute does not detach its debounced listener, which still references the
        // target fragment.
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
        // The four click-bound fields are cleared among the others, with no separate handling.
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
        // The last field cleared matches the last one bound, so bind and unbind cover the same
        // set.
        target.ll_affiliate_member = null;
    }
}
