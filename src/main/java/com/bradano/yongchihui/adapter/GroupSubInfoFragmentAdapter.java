/*
 * Fills one row of a group-buy list from a GroupLogBean with avatar, user name, how many people
 * are still missing and a countdown to the group's end. Tapping join posts an event carrying the
 * group id instead of opening a screen here. The countdown depends on the reshtag flag shared by
 * all rows: setReshtag changes it and redraws the list, and convert clears and restarts each row's
 * timer only while the flag is set.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.bradano.action.bean.GroupLogBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.MyTime;
import com.bradano.common.utils.bean.Event;
import com.bradano.common.weiget.CircleImageView;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GroupSubInfoFragmentAdapter extends PullRecylerBaseAdapter<GroupLogBean> {
    /**
     * Shared by every row; while it is false, convert leaves each CountdownView untouched.
     */
    boolean reshtag=false;

    public boolean isReshtag() {
        return reshtag;
    }

    public void setReshtag(boolean reshtag) {
        this.reshtag = reshtag;
        // Redrawing makes convert run again for the rows on screen, so a change of the flag
        // reaches their timers at once.
        notifyDataSetChanged();
    }

    public GroupSubInfoFragmentAdapter(Context context, int layoutId, List<GroupLogBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, GroupLogBean bean) {
        //头像
        CircleImageView av_avatar = (CircleImageView) holder.getView(R.id.civ_head_icon);
        // The stored headimg is a path relative to the shop host, so it is prefixed here.
        ImageLoader.getInstance().displayImage("https://shop.example/" + bean.getHeadimg(), av_avatar, BaseApplication.options);
        //用户名
        TextView av_username = (TextView) holder.getView(R.id.tv_user_name);
        av_username.setText(bean.getUser_name());
        //缺少多少人
        TextView av_content = (TextView) holder.getView(R.id.TvGroupCount);
        av_content.setText("还差"+bean.getDiffer_num()+"人");
        //团购结束时间
        CountdownView mCvEndMsg = (CountdownView) holder.getView(R.id.TvEndHint);
        //我要拼团
        TextView av_Join = (TextView) holder.getView(R.id.TvGoingGroup);
        av_Join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers on the event bus receive this key and this group's id; the adapter
                // itself does nothing else on tap.
                EventBusUtil.sendEvent(new Event<>("GroupMall_GoodsDetailActivity_Group", bean.getId()));
            }
        });

        // Both the flag and an end time are needed to start the timer. With the flag set, a row
        // first has its countdown cleared, so rows without an end time show no timer.
        if (reshtag) {
            mCvEndMsg.stop();
            mCvEndMsg.allShowZero();
        }
        if(reshtag && bean.getFormat_end_time()!=null){
            /**
             * 团购活动结束时间
             */
            long  sub_time = MyTime.getTimeDifference(MyTime.getTime(), bean.getFormat_end_time());
            // A zero or negative difference means the end time has passed, so the timer stays at
            // the zeros set above.
            if (sub_time > 0)
                mCvEndMsg.start(sub_time);
        }



    }
}
