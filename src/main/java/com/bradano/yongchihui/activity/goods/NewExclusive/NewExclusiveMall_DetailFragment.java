/*
 * Shows a product's HTML description in a web view. The view is configured once its layout exists,
 * and the owning screen later pushes product data in through fillViews.
 */
package com.bradano.yongchihui.activity.goods.NewExclusive;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

public class NewExclusiveMall_DetailFragment extends BaseFragment {
    @Bind(R.id.goods_webview)
    WebView webView;
    private WebViewUtil webViewUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_mall_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView("");
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Does nothing when the bean or its data is null. Otherwise the description is passed through
     * WebViewUtil.getNewContent and loaded as UTF-8 HTML with a null base URL.
     */
    public void fillViews(GoodsInfoBean infoBean) {
        if (infoBean != null && infoBean.getData() != null) {
            webView.loadDataWithBaseURL(null, WebViewUtil.getNewContent(infoBean.getData().getGoods_desc()), "text/html", "UTF-8", null);
        }
    }

    private void initWebView(String content){

        // WebViewUtil applies its settings to the bound view, so this must run after
        // ButterKnife.bind has filled webView.
        webViewUtil = new WebViewUtil(getActivity(),webView);
        webViewUtil.setWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The web view is destroyed before unbind because unbind sets the field to null.
        webView.destroy();
        ButterKnife.unbind(this);
    }


}
