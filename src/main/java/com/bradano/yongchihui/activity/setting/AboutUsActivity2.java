/*
 * Shows a fixed article as the about page, requested through MineInfoActionImpl and rendered in a
 * web view. init configures the web view and then calls loadData. loadData shows a loading dialog
 * and requests the article for the current user id. On success it loads the returned HTML into the
 * web view. Both callbacks dismiss the dialog. onDestroy destroys the web view.
 */
package com.bradano.yongchihui.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.FixedArticleDetails;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

public class AboutUsActivity2 extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;

    @Override
    public void init() {
        // The web view is configured before loadData runs, so its settings are in place when
        // content arrives.
        new WebViewUtil(this, webView).setWebView();
        loadData();
    }

    @Override
    public void loadData() {
        // 初始化进度条 进度条对话框
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Passes the literal article id "6" and this class's simple name, AboutUsActivity2, with
        // the callback.
        new MineInfoActionImpl(this, BaseApplication.user_id).fixedArticleDetails("6", getClass().getSimpleName(), new ActionCallbackListener() {
            @Override
            public void onSuccess(Object data) {
                loadingDialog.dismiss();
                FixedArticleDetails fixedArticleDetails = (FixedArticleDetails) data;

                fixedArticleDetails.getData();
                // A null base URL and the text/html MIME type make the content string render as
                // UTF-8 markup. Relative links in it have no base to resolve against.
                webView.loadDataWithBaseURL(null, fixedArticleDetails.getData().getContent(), "text/html", "UTF-8", null);
            }

            @Override
            public void onError(String message) {
                // On error the dialog closes, the message is not shown, and the page stays empty.
                loadingDialog.dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the view was never bound.
        super.onDestroy();
        if (webView!=null) {
            webView.destroy();
        }
    }

    @Override
    public String setTopTitle() {
        return "关于我们";
    }


    @Override
    public int setLayout() {
        return R.layout.activity_article_web;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Returns no reload listener, so the base activity gets null here.
        return null;
    }
}
