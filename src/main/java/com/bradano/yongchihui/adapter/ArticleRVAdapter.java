/*
 * Binds an article list row (cover image, title, date) and opens the article page when the row is
 * tapped. The cover goes through ImageLoader with the app's shared display options and a listener
 * that swaps in a default icon while loading and when loading fails.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.ArticleList;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.mine.ArticleWebActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ArticleRVAdapter extends PullRecylerBaseAdapter<ArticleList.DataBean.ListBean> {
    public ArticleRVAdapter(Context context, int layoutId, List<ArticleList.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final ArticleList.DataBean.ListBean s) {

        //加载中和加载失败时显示默认图
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                ((ImageView) view).setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((ImageView) view).setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            // Nothing is done on success, since ImageLoader itself puts the loaded bitmap into the
            // view.
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            // A cancelled load keeps whatever the start callback set, which is the default icon.
            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        };
        // The article's file_url is relative and is joined to the shop's base URL before loading.
        ImageLoader.getInstance().displayImage("https://shop.example/" + s.getFile_url(), (ImageView) holder.getView(R.id.iv_article), BaseApplication.options, imageLoadingListener);
        holder.setText(R.id.tv_title,s.getTitle());
        holder.setText(R.id.tv_date,s.getAdd_time());
        // The click handler captures this bind's bean, so a recycled view gets a new handler with
        // the new article on its next bind.
        holder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context,ArticleWebActivity.class);
                intent.putExtra("ArticleId",s.getArticle_id());
                // The type extra is always "1" here; the article id comes from the bound row.
                intent.putExtra("ArticleType","1");
                context.startActivity(intent);
            }
        });
    }
}
