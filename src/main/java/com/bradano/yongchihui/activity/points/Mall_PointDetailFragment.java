/*
 * Displays a points-mall item's HTML description in a WebView. The view is set up in onCreateView,
 * stays blank until the host calls fillViews, and is destroyed together with the fragment's view.
 */
package com.bradano.yongchihui.activity.points;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradano.action.bean.PointsDetails;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.yongchihui.R;
import com.tencent.smtt.sdk.WebView;

/**
 * 积分商品详情页：在 WebView 中显示商品描述 HTML。
 */
public class Mall_PointDetailFragment extends BaseFragment {
    WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_mall_detail, container, false);
        webView = (WebView) view.findViewById(R.id.goods_webview);
        // The WebView is configured through WebViewUtil before any content is loaded.
        new WebViewUtil(getActivity(), webView).setWebView();
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void loadData() {

    }

    /**
     * 由宿主页面在积分商品详情返回后调用
     */
    public void fillViews(PointsDetails result) {
        if (result != null && result.getData() != null) {
            // The description passes through WebViewUtil.getNewContent first, and is loaded as
            // UTF-8 HTML with no base URL; a null result or null data leaves the page as it was.
            webView.loadDataWithBaseURL(null, WebViewUtil.getNewContent(result.getData().getGoods_desc()), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView belongs to this view, so fillViews may only be called while the view exists.
        webView.destroy();
    }
}
