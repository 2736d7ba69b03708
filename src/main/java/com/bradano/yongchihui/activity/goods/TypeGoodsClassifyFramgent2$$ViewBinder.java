/*
 * Connects the fragment's layout views to its fields and sends their clicks to one handler. bind
 * looks up each required view by id in source and casts it into the matching field on target. It
 * also gives four of those views a DebouncingOnClickListener that calls target.onViewClicked, so a
 * burst of rapid taps is handled once. unbind clears the eight view fields after the fragment's
 * view is destroyed.
 */
package com.bradano.yongchihui.activity.goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradano.yongchihui.R;

public class TypeGoodsClassifyFramgent2$$ViewBinder<T extends TypeGoodsClassifyFramgent2> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is kept in the shared local so the same instance is both stored in the
        // field and given the listener. The description string is what findRequiredView reports if
        // the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.home_search_tv_title, "field 'homeSearchTvTitle' and method 'onViewClicked'");
        target.homeSearchTvTitle = finder.castView(view, R.id.home_search_tv_title, "field 'homeSearchTvTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so each needs only a single find-and-cast into its
        // field.
        target.homeSearchTvLayout = finder.castView(finder.findRequiredView(source, R.id.home_search_tv_layout, "field 'homeSearchTvLayout'"), R.id.home_search_tv_layout, "field 'homeSearchTvLayout'");
        target.tvMessageNum = finder.castView(finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'"), R.id.tv_message_num, "field 'tvMessageNum'");
        target.imgMessage = finder.castView(finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'"), R.id.img_message, "field 'imgMessage'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_t = finder.castView(finder.findRequiredView(source, R.id.rv_t, "field 'rv_t'"), R.id.rv_t, "field 'rv_t'");
        view = finder.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onViewClicked'");
        target.tv_scan = finder.castView(view, R.id.tv_scan, "field 'tv_scan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsclassifyList = finder.castView(finder.findRequiredView(source, R.id.goodsclassify_list, "field 'goodsclassifyList'"), R.id.goodsclassify_list, "field 'goodsclassifyList'");
        // layout_home_message only gets a click listener and is stored in no field, which is why
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.layout_home_message, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are nulled here; the listeners attached in bind stay on the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.homeSearchTvTitle = null;
        target.homeSearchTvLayout = null;
        target.tvMessageNum = null;
        target.imgMessage = null;
        target.iv_back = null;
        target.rv_t = null;
        target.tv_scan = null;
        target.goodsclassifyList = null;
    }
}
