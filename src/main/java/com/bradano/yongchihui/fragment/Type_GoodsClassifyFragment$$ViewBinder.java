/*
 * Binds the goods-classify fragment's views for ButterKnife: bind looks up six views by id in the
 * source and assigns each to the matching fragment field, and unbind sets the same six fields back
 * to null.
 */
package com.bradano.yongchihui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;

public class Type_GoodsClassifyFragment$$ViewBinder<T extends Type_GoodsClassifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Required lookups fail with an error naming the field when the layout lacks the id, and
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.goodsclassify_list, "field 'listview'");
    target.listview = finder.castView(view, R.id.goodsclassify_list, "field 'listview'");
    view = finder.findRequiredView(source, R.id.nocontent_view, "field 'noContent'");
    // noContent is declared as a plain View, so it is assigned without a cast.
    target.noContent = view;
    view = finder.findRequiredView(source, R.id.img_type_ad, "field 'img_type_ad'");
    target.img_type_ad = finder.castView(view, R.id.img_type_ad, "field 'img_type_ad'");
    view = finder.findRequiredView(source, R.id.cl_type_ad, "field 'cl_type_ad'");
    target.cl_type_ad = finder.castView(view, R.id.cl_type_ad, "field 'cl_type_ad'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.noContent = null;
    target.img_type_ad = null;
    target.cl_type_ad = null;
    target.tv_type = null;
    target.ll_item = null;
  }
}
