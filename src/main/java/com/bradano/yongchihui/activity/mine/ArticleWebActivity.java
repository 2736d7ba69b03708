/*
 * Shows one article as HTML in a WebView, with its title and time above it. init reads the intent
 * extras, then loadData picks one of two requests: an article by ArticleId, or, when no ArticleId
 * was passed, a fixed article by the typeId extra. Both callbacks close the loading dialog, fill
 * the text views and load the returned content into the web view. The top title is set in several
 * places, and whichever runs last wins, usually the asynchronous callback.
 */
package com.bradano.yongchihui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bradano.action.ActionCallbackListener;
import com.bradano.action.bean.ArticleDetails;
import com.bradano.action.bean.FixedArticleDetails;
import com.bradano.action.impl.MessageActionImpl;
import com.bradano.action.impl.MineInfoActionImpl;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.common.weiget.LoadingDialog;
import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

public class ArticleWebActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private MessageActionImpl messageAction;
    private String articleId;
    /**
     * Empty unless the intent carries MenuName; when set, it replaces the top title in init.
     */
    private String MenuName="";///菜单名称
    /**
     * Empty unless passed; only the value "1" makes the time view visible.
     */
    private String ArticleType="";///是否显示发布时间

    @Override
    public void init() {
        loadAagin();
        messageAction = new MessageActionImpl(this, BaseApplication.user_id);
        // WebViewUtil configures the web view before any content is loaded into it.
        new WebViewUtil(this,webView).setWebView();

        Intent intent = getIntent();
        articleId = intent.getStringExtra("ArticleId");
        String title = intent.getStringExtra("Title");
        if(title!=null){
            // First source of the top title; the MenuName check below and the request callbacks
            // can replace it.
            top_title.setText(title);
        }
        if(intent.getStringExtra("MenuName")!=null){
            MenuName=intent.getStringExtra("MenuName");
        }

        if(intent.getStringExtra("ArticleType")!=null){
            ArticleType=intent.getStringExtra("ArticleType");
        }

        // Returns before the data arrives, so the lines below run first and the callbacks later
        // override the views they share.
        loadData();

        // For this id the heading text view is hidden right away, before the request finishes.
        if(!TextUtils.isEmpty(articleId)&&articleId.equals("189")){
            tvTitle.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(MenuName)){
            top_title.setText(MenuName);
        }

    }

    public void loadData() {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Only a missing ArticleId extra selects the fixed-article request; an empty string still
        // goes to articleDetails.
        if(articleId==null){
            MineInfoActionImpl mineInfoAction = new MineInfoActionImpl(this, BaseApplication.user_id);
            mineInfoAction.fixedArticleDetails(getIntent().getStringExtra("typeId"),getClass().getSimpleName(),new ActionCallbackListener() {
                @Override
                public void onSuccess(Object obj) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    FixedArticleDetails articleDetails= (FixedArticleDetails) obj;
                    FixedArticleDetails.DataBean data = articleDetails.getData();
                    tvTitle.setText(data.getTitle());
                    tvTime.setText("时间: "+data.getAdd_time());

                    if(!TextUtils.isEmpty(data.getTitle())){
                        top_title.setText(data.getTitle());
                    }

                    // A null base URL leaves relative links in the HTML without a base to resolve
                    // against; the content is read as UTF-8 text/html.
                    webView.loadDataWithBaseURL(null,articleDetails.getData().getContent(),"text/html","UTF-8",null);
                }

                @Override
                public void onError(String msg) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });

        }else{
            messageAction.articleDetails(articleId, getClass().getSimpleName(), new ActionCallbackListener() {
                @Override
                public void onSuccess(Object obj) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    ArticleDetails articleDetails= (ArticleDetails) obj;
                    tvTitle.setText(articleDetails.getData().getTitle());
                    tvTime.setText("时间: "+articleDetails.getData().getAdd_time());


                    // Id 6 moves the article title into the top bar and hides the separate
                    // heading.
                    if(!TextUtils.isEmpty(articleId)&& articleId.equals("6")){
                        top_title.setText(articleDetails.getData().getTitle());
                        tvTitle.setVisibility(View.GONE);
                    }


                    if(!TextUtils.isEmpty(articleId)&& articleId.equals("189")){
                        top_title.setText(articleDetails.getData().getTitle());
                    }

                    // Any other ArticleType leaves the time view's visibility as the layout set
                    // it.
                    if(!TextUtils.isEmpty(ArticleType)&&ArticleType.equals("1")){
                        tvTime.setVisibility(View.VISIBLE);
                    }

                    webView.loadDataWithBaseURL(null, articleDetails.getData().getContent(), "text/html", "UTF-8", null);
                }

                @Override
                public void onError(String msg) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });
        }

    }

    private void getDoArticlePraise() {

    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        // Returns no reload listener, so this screen supplies no retry action.
        return null;
    }


    @Override
    public int setLayout() {
        return R.layout.activity_article_web;
    }

    /**
     * setting activity title
     */
    @Override
    public String setTopTitle() {
        return "文章详情";
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed after the base onDestroy; the null check covers a field that
        // was never bound.
        super.onDestroy();
        if(webView!=null){
            webView.destroy();
        }

    }
}
