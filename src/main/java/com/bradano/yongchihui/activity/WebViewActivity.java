/*
 * Shows a web page whose address and screen title arrive as the url and title intent extras. The
 * base class asks this activity for its layout, title and reload listener. init configures the
 * bound WebView through WebViewUtil, loads the page and copies a stored user id into the
 * application-wide field.
 */
package com.bradano.yongchihui.activity;

import butterknife.Bind;

import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.ShareUtil;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewActivity extends BaseActivity {

    String title_webview = "";
    String url = "";

    @Bind(R.id.webview)
    WebView webview;
    WebViewUtil webViewUtil;

    @Override
    public int setLayout() {
        return R.layout.activity_webview;
    }

    @Override
    public String setTopTitle() {
        return title_webview;
    }


    @Override
    public void init() {
        url = getIntent().getStringExtra("url");
        title_webview = getIntent().getStringExtra("title");

        webViewUtil = new WebViewUtil(this, webview);
        webViewUtil.setDialogshow(true);
        webViewUtil.setWebView();
        webview.loadUrl(url);

        loadAagin();
        setTop_Title(title_webview);
        if (activity != null) {
            ShareUtil shareUtil = new ShareUtil(activity);
            String id = shareUtil.GetContent("userid");
            // An absent or empty stored id leaves the existing global value untouched.
            if (id != null && !id.equals("")) {
                BaseApplication.user_id = id;
            }
        }
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void loadData() {

    }
}
