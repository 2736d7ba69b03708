/*
 * Binds the web view and the title and time text views of the second about screen to the target's
 * fields. unbind nulls those three fields again.
 */
package com.bradano.yongchihui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

public class AboutUsActivity2$$ViewBinder<T extends AboutUsActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes this lookup fail. castView then hands the view over as the
        // com.tencent.smtt WebView type the field declares.
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");

      view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
      target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

      view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
      target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");


    }

    @Override
    public void unbind(T target) {
        // Releases exactly the three references bind assigned.
        target.webView = null;
        target.tvTitle = null;
        target.tvTime = null;
    }
}
