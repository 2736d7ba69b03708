/*
 * Binds help-center article entries to list rows with thumbnail, title and date, and opens the
 * article in ArticleWebActivity when a row is tapped.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bradano.RetrofitHttpApi.bean.HelpCenterBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;

import java.util.List;

public class HelpAdapter extends PullRecylerBaseAdapter<HelpCenterBean.DataBean.ListBean> {
    public HelpAdapter(Context context, int layoutId, List<HelpCenterBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final HelpCenterBean.DataBean.ListBean listBean) {
        // The thumbnail address comes from ImageUtil.hostimg, given the shop host and the entry's
        // file_url.
        ImageUtil.getInstance().loadImage(ImageUtil.getInstance().hostimg("https://shop.example/", listBean.getFile_url()),
                (ImageView) holder.getView(R.id.iv_article));
        holder.setText(R.id.tv_title, listBean.getTitle());
        holder.setText(R.id.tv_date, listBean.getAdd_time());

        holder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listBean is final, so each row's listener keeps its own entry; the target screen
                // learns which article to show only from the ArticleId extra.
                Intent intent1 = new Intent(context, ArticleWebActivity.class);
                intent1.putExtra("ArticleId",listBean.getArticle_id() );
                context.startActivity(intent1);
            }
        });

    }
}
