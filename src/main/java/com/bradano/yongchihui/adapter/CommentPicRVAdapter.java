/*
 * Shows the pictures attached to one goods comment, one image per item. Images are loaded with
 * Universal Image Loader, using the app-wide display options held in BaseApplication.options.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsCommentBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CommentPicRVAdapter extends PullRecylerBaseAdapter<GoodsCommentBean.DataBean.CommentListBean.ShaidanImgsBean> {

    public CommentPicRVAdapter(Context context, int layoutId, List<GoodsCommentBean.DataBean.CommentListBean.ShaidanImgsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, GoodsCommentBean.DataBean.CommentListBean.ShaidanImgsBean data) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        // The relative image path gets the fixed host prefix before display.
        ImageLoader.getInstance().displayImage("https://shop.example/"+data.getImage(), iv_pic, BaseApplication.options);
    }
    @Override
    public int getItemCount() {
        // Reports zero items when the list is null, so the RecyclerView can lay out with no data
        // instead of throwing a NullPointerException on size().
        return datas == null ? 0 : datas.size();
    }
}
