/*
 * Binds the detail screen's layout views to the activity's fields and routes their clicks to one
 * handler, in the style of ButterKnife's generated binders. bind looks up each view by id in
 * source, casts it into the matching field on target and, for clickable views, attaches a listener
 * that forwards to target.onViewClicked. unbind later clears the same fields. Because
 * findRequiredView is used for every id, a layout that lacks any of these ids makes bind fail
 * instead of leaving a field null.
 */
package com.bradano.yongchihui.activity.goods.Bargain;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

/**
 * Generic over T, so the same binder also serves subclasses of the detail activity. Each field it
 * writes must be non-private for the direct assignments to compile.
 */
public class BargainMall_GoodsDetailActivity$$ViewBinder<T extends BargainMall_GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. That works because each listener captures target,
        // not view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.common_right_car, "field 'common_right_car' and method 'onViewClicked'");
        target.common_right_car = finder.castView(view, R.id.common_right_car, "field 'common_right_car'");
        // Debouncing listeners suppress clicks that arrive in quick succession, so a double tap
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view funnels into the same onViewClicked, which tells them apart
                // by view id.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.common_iv_logo, "field 'commonIvLogo' and method 'onViewClicked'");
        target.commonIvLogo = finder.castView(view, R.id.common_iv_logo, "field 'commonIvLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.common_righttv, "field 'commonRighttv' and method 'onViewClicked'");
        target.commonRighttv = finder.castView(view, R.id.common_righttv, "field 'commonRighttv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in a single expression, so the shared
        // view local is not needed.
        target.goodsdetailGoods = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_goods, "field 'goodsdetailGoods'"), R.id.goodsdetail_goods, "field 'goodsdetailGoods'");
        target.goodsdetailDetail = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_detail, "field 'goodsdetailDetail'"), R.id.goodsdetail_detail, "field 'goodsdetailDetail'");
        target.goodsdetailPingjia = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_pingjia, "field 'goodsdetailPingjia'"), R.id.goodsdetail_pingjia, "field 'goodsdetailPingjia'");
        target.goodsDetailRadiogroup = finder.castView(finder.findRequiredView(source, R.id.goodsDetail_radiogroup, "field 'goodsDetailRadiogroup'"), R.id.goodsDetail_radiogroup, "field 'goodsDetailRadiogroup'");
        target.underLine1 = finder.castView(finder.findRequiredView(source, R.id.under_line1, "field 'underLine1'"), R.id.under_line1, "field 'underLine1'");
        target.goodsDetailViewpager = finder.castView(finder.findRequiredView(source, R.id.goodsDetail_viewpager, "field 'goodsDetailViewpager'"), R.id.goodsDetail_viewpager, "field 'goodsDetailViewpager'");
        target.imgHomeIcon = finder.castView(finder.findRequiredView(source, R.id.img_home_icon, "field 'imgHomeIcon'"), R.id.img_home_icon, "field 'imgHomeIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
        target.tvHome = finder.castView(view, R.id.tv_home, "field 'tvHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgCollectIcon = finder.castView(finder.findRequiredView(source, R.id.img_collect_icon, "field 'imgCollectIcon'"), R.id.img_collect_icon, "field 'imgCollectIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgCartIcon = finder.castView(finder.findRequiredView(source, R.id.img_cart_icon, "field 'imgCartIcon'"), R.id.img_cart_icon, "field 'imgCartIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
        target.tvCart = finder.castView(view, R.id.tv_cart, "field 'tvCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = finder.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
        target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_cart, "field 'layoutCart' and method 'onViewClicked'");
        target.layoutCart = finder.castView(view, R.id.layout_cart, "field 'layoutCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_store, "field 'layout_store' and method 'onViewClicked'");
        target.layout_store = finder.castView(view, R.id.layout_store, "field 'layout_store'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_ShopCartNum = finder.castView(finder.findRequiredView(source, R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'"), R.id.tv_ShopCartNum, "field 'tv_ShopCartNum'");
        // layout_home and layout_collect only get a click listener and no field. They are
        // therefore absent from unbind.
        view = (View) finder.findRequiredView(source, R.id.layout_home, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last lookup. Its listener shares onViewClicked with tv_collect, so both ids take the
        // same branch there.
        view = (View) finder.findRequiredView(source, R.id.layout_collect, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.common_right_car = null;
        target.commonIvLogo = null;
        target.commonRighttv = null;
        target.goodsdetailGoods = null;
        target.goodsdetailDetail = null;
        target.goodsdetailPingjia = null;
        target.goodsDetailRadiogroup = null;
        target.underLine1 = null;
        target.goodsDetailViewpager = null;
        target.imgHomeIcon = null;
        target.tvHome = null;
        target.imgCollectIcon = null;
        target.tvCollect = null;
        target.imgCartIcon = null;
        target.tvCart = null;
        target.tvBuyNow = null;
        target.tvAddCart = null;
        target.layoutCart = null;
        target.layout_store = null;
        target.tv_ShopCartNum = null;
    }
}
