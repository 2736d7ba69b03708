/*
 * Configures one WebView: setWebView turns on JavaScript, DOM storage and fit-to-screen layout. It
 * also installs a client that keeps navigation inside the view and can show a loading dialog while
 * a page loads. getNewContent separately wraps an HTML fragment so its images fit the screen. The
 * dialog flag is read at each page start, so setDialogshow works before or after setWebView.
 */
package com.bradano.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bradano.common.weiget.LoadingDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * WebView 通用设置：开启JS、自适应屏幕、页面内跳转；可选加载中对话框
 */
public class WebViewUtil {
    private Context context;
    private WebView webView;
    private boolean dialogshow = false;
    /**
     * Created on the first page start that needs it, then reused for later pages.
     */
    private LoadingDialog loadingDialog;

    public WebViewUtil(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /** 页面加载时是否显示加载中对话框 */
    public void setDialogshow(boolean dialogshow) {
        this.dialogshow = dialogshow;
    }

    public void setWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps links inside this view instead of
                // passing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (dialogshow) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(context);
                    }
                    loadingDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismissed whether or not dialogshow is set, so turning the flag off during a
                // load still closes an open dialog.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /** 富文本图片宽度适配屏幕 */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            // A null input gives an empty string, not an empty HTML page.
            return "";
        }
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + htmltext + "</body></html>";
    }
}
