/*
 * Renders frequently asked questions, each as a title row with an HTML answer in a Tencent smtt
 * WebView inside a UMExpandLayout. Tapping the title asks that layout to update its expanded view.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;

import com.bradano.RetrofitHttpApi.bean.AnswerBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.WebViewUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.weiget.UMExpandLayout;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class CommonProblemRVAdapter extends PullRecylerBaseAdapter<AnswerBean.DataBean> {


    public CommonProblemRVAdapter(Context context, int layoutId, List<AnswerBean.DataBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    public void convert(PullRecylerViewHolder holder, AnswerBean.DataBean data) {
        holder.getAdapterPosition();
        holder.setText(R.id.tv_title,data.getTitle());
        final UMExpandLayout ul = holder.getView(R.id.ul);
        WebView wv = holder.getView(R.id.wv);
        // WebViewUtil configures the view before any content is loaded, so its settings apply to
        // this answer. The setup runs again on every bind.
        new WebViewUtil(context, wv).setWebView();
        // The content is HTML text passed to loadDataWithBaseURL so it is not URL-decoded. UTF-8 is
        // declared as the encoding so non-ASCII text renders.
        wv.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);
        holder.setOnclickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // ul is final so the title listener reaches the expand layout of this same row; the
               // toggling itself is done inside onClickUpdateView.
               ul.onClickUpdateView();
            }
        });
    }


}
