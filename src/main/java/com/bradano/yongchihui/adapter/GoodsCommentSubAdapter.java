/*
 * Binds replies to a review, showing the reply text under a header built from the replier's name
 * and formatted reply time.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;

import com.bradano.action.bean.GoodsCommentBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

/**
 * Function: 商品评论回复adapter
 */
public class GoodsCommentSubAdapter extends PullRecylerBaseAdapter<GoodsCommentBean.DataBean.CommentListBean.CommentRepsBean> {

    public GoodsCommentSubAdapter(Context context, int mLayoutId, List<GoodsCommentBean.DataBean.CommentListBean.CommentRepsBean> datas) {
        super(context, mLayoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final GoodsCommentBean.DataBean.CommentListBean.CommentRepsBean bean) {
        // Concatenating with "" shows a null content as the text "null" rather than throwing.
        holder.setText(R.id.tv_commnets,""+bean.getContent());
        // The header joins the name and time with fixed Chinese text, in the form name于time回复：.
        holder.setText(R.id.tv_users_name,bean.getUser_name()+"于"+bean.getFormat_add_time()+"回复：");
    }

    @Override
    public int getItemCount() {
        // A null data list is reported as zero rows.
        return datas == null ? 0 : datas.size();
    }
}
