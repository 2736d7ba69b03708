/*
 * Fills WebViewActivity's webview field from the view with id webview, failing if that view is
 * absent, and clears the field again on unbind.
 */
package com.bradano.yongchihui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
