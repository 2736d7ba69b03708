/*
 * Copies the web view and the title and time text views of an ArticleWebActivity into its fields,
 * and sets all three back to null on unbind.
 */
package com.bradano.yongchihui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

public class ArticleWebActivity$$ViewBinder<T extends ArticleWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The bound view is the com.tencent.smtt.sdk WebView, so the activity field and the layout
        // view must use that class for the assignment after castView to succeed.
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.webView = null;
        target.tvTitle = null;
        target.tvTime = null;
    }
}
