/*
 * Binds each message row: title, receive time and an unread marker. It reports delete taps to the
 * hosting screen and opens the message detail on a row tap. The host context has two roles: it is
 * the OnActionCallback that receives delete requests, and it is the Activity that starts the
 * detail screen for a result. A row tap marks the message read locally before navigating.
 */
package com.bradano.yongchihui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.MessageBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.mine.MyMessageDetailActivity;

import java.util.List;

public class MyMessageRVAdapter extends PullRecylerBaseAdapter<MessageBean.DataBean.ListBean> {

    public MyMessageRVAdapter(Context context, int layoutId, List<MessageBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
        // The context passed in must implement OnActionCallback; otherwise this cast throws while
        // the adapter is being built.
        onActionCallback = (OnActionCallback) context;
    }

    OnActionCallback onActionCallback;

    public interface OnActionCallback {
        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }


    @Override
    public void convert(PullRecylerViewHolder holder,MessageBean.DataBean.ListBean bean) {


        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_date,bean.getReceive_time());

        ImageView iv_new_message= (ImageView) holder.getView(R.id.iv_new_message);
        // Only the exact value "1" counts as read. Any other value shows the marker. INVISIBLE
        // keeps the marker's space, so the row layout does not shift between read and unread.
        if (bean.getReaded().equals("1")){
            iv_new_message.setVisibility(View.INVISIBLE);
        }else {
            iv_new_message.setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken when the tap happens, not when the row was bound. This
                // keeps it correct after earlier rows are removed or inserted.
                onActionCallback.onItemDeleteClick(holder.getAdapterPosition());
            }
        });
        holder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is updated and the row is re-bound before the detail opens, so the
                // unread marker is already hidden when the user returns.
                MessageBean.DataBean.ListBean listBean = (MessageBean.DataBean.ListBean) datas.get(holder.getAdapterPosition());
                listBean.setReaded("1");
                notifyItemChanged(holder.getAdapterPosition());
                Intent intent = new Intent(context, MyMessageDetailActivity.class);
                intent.putExtra("message_id",listBean.getL_id());
                ((Activity)context).startActivityForResult(intent,2);

            }
        });


    }


}
