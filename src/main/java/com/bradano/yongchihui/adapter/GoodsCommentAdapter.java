/*
 * Binds each product review: avatar, user name, star rating, time, text, purchased attributes and
 * an optional nested grid of review photos. The photo grid is a RecyclerView inside each row. On a
 * row's first bind it gets a divider decoration and a CommentPicRVAdapter. Later binds of that
 * recycled row reuse the adapter and only hand it the new photo list.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradano.action.bean.GoodsCommentBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.weiget.CircleImageView;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.uitls.recycleviewTools.decoration.NormalVerGLRVDecoration;
import com.bradano.yongchihui.weiget.CustomRatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Function: 商品评论
 */
public class GoodsCommentAdapter extends PullRecylerBaseAdapter<GoodsCommentBean.DataBean.CommentListBean> {

    public GoodsCommentAdapter(Context context, int mLayoutId, List<GoodsCommentBean.DataBean.CommentListBean> datas) {
        super(context, mLayoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final GoodsCommentBean.DataBean.CommentListBean bean) {

        CircleImageView touxiang = (CircleImageView) holder.getView(R.id.civ_head_icon);
        // Only avatars starting with "http:" or "https:" are used as-is. Anything else gets the shop host
        // prefix.
        if (bean.getHeadimg().startsWith("http:") || bean.getHeadimg().startsWith("https:")) {
            ImageLoader.getInstance().displayImage(bean.getHeadimg(), touxiang, BaseApplication.options);
        } else {
            ImageLoader.getInstance().displayImage("https://shop.example/" + bean.getHeadimg(), touxiang, BaseApplication.options);
        }

        TextView tv_user_name = holder.getView(R.id.tv_user_name);
        tv_user_name.setText(bean.getUser_name());

        // comment_rank must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. For example, "4" selects four stars.
        int start_num = Integer.parseInt(bean.getComment_rank());
        CustomRatingBar custom_ratingbar = ((CustomRatingBar) holder.getView(R.id.custom_ratingbar));
        custom_ratingbar.setItemSelectedNumber(start_num);

        TextView tv_commnet_times = holder.getView(R.id.tv_commnet_times);
        tv_commnet_times.setText(bean.getAdd_time_str());

        TextView tv_commnets = holder.getView(R.id.tv_commnets);
        tv_commnets.setText(bean.getContent());

        // Line breaks in the attribute text are stripped to keep it on one line. A null or empty
        // value sets an empty string, so no text is left over from a recycled row.
        if (!TextUtils.isEmpty(bean.getGoods_attr())) {
            String replace = bean.getGoods_attr().replace("\n", "");
            holder.setText(R.id.tv_goods_type, replace);
        } else {
            holder.setText(R.id.tv_goods_type, "");
        }


        RecyclerView rv_show_pic = holder.getView(R.id.rv_show_pic);
        // A null or empty photo list hides the grid entirely.
        if (bean.getShaidan_imgs() != null && bean.getShaidan_imgs().size() > 0) {
            rv_show_pic.setVisibility(View.VISIBLE);
            // Checking for an existing adapter keeps the decoration from being added on every
            // rebind, since each added item decoration contributes its own spacing.
            if (rv_show_pic.getAdapter() == null) {
                rv_show_pic.addItemDecoration(new
                        NormalVerGLRVDecoration(context.getResources().getDimensionPixelSize(R.dimen.spacing_line),
                        new ColorDrawable(ContextCompat.getColor(context, R.color.white))));
                rv_show_pic.setAdapter(new CommentPicRVAdapter(context, R.layout.item_comment_pic, bean.getShaidan_imgs()));
            }else {
                CommentPicRVAdapter adapter = (CommentPicRVAdapter) rv_show_pic.getAdapter();
                adapter.updatalist(bean.getShaidan_imgs());
            }
        }else {
            rv_show_pic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null data list is reported as zero rows.
        return datas == null ? 0 : datas.size();
    }
}
