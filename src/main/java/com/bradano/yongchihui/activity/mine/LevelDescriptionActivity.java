/*
 * Shows a rules page as HTML fetched from the server. init creates the Retrofit service and calls
 * loadData, which shows a progress dialog and requests a fixed article id through
 * getArticleDefault. Every outcome closes the dialog; a 200 code renders the returned content in
 * the WebView, and any other code toasts the server's message.
 */
package com.bradano.yongchihui.activity.mine;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.ArticleDefaultBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.utils.ToastUtil;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LevelDescriptionActivity extends BaseActivity {
    RetrofitHttpService retrofitHttpService;
    @Bind(R.id.wv)
    WebView wv;

    @Override
    public int setLayout() {
        return R.layout.activity_level_description;
    }

    @Override
    public String setTopTitle() {
        return "\u7b49\u7ea7\u89c4\u5219";
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return null;
    }

    @Override
    public void init() {
        retrofitHttpService = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        loadData();
    }

    @Override
    public void loadData() {
        onDialogStart();
        retrofitHttpService.getArticleDefault(142).enqueue(new Callback<ArticleDefaultBean>() {
            @Override
            public void onResponse(Call<ArticleDefaultBean> call, Response<ArticleDefaultBean> response) {
                onDialogEnd();
                // Retrofit leaves the body null for a non-2xx HTTP status, so that case just
                // returns after the dialog is closed.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    // The WebView is set up through WebViewUtil before the content is loaded, on
                    // each successful response.
                    new WebViewUtil(LevelDescriptionActivity.this, wv).setWebView();
                    // With no base URL and no history URL, the content is loaded as standalone
                    // HTML text in UTF-8.
                    wv.loadDataWithBaseURL(null, response.body().getData().getContent(), "text/html", "UTF-8", null);
                } else {
                    ToastUtil.showToast(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ArticleDefaultBean> call, Throwable t) {
                // On a network failure only the dialog is closed, and nothing is shown to the
                // user.
                onDialogEnd();
            }
        });
    }
}
