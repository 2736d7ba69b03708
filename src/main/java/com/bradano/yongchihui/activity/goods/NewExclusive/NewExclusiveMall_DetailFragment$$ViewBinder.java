/*
 * Generated ButterKnife binder that fills the detail fragment's web view field from the layout by
 * id on bind and nulls it on unbind.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

public class NewExclusiveMall_DetailFragment$$ViewBinder<T extends NewExclusiveMall_DetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.webView = finder.castView((View) finder.findRequiredView(source, R.id.goods_webview, "field 'webView'"), R.id.goods_webview, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
    }
}
