/*
 * Binds balance-change rows with a description, time and signed amount. Type 0 is shown as a debit
 * with a minus sign in the view's original colour; any other type is shown as a credit with a plus
 * sign in green.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.bradano.action.bean.MyScores;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.yongchihui.R;

import java.util.List;

public class BalanceAdapter extends PullRecylerBaseAdapter<MyScores.DataBean.ListBean> {
    /**
     * Original text colours of the amount view, captured on the first bind of the adapter, before
     * any view has been turned green.
     */
    private ColorStateList defaultMoneyColors;
    public BalanceAdapter(Context context, int layoutId, List<MyScores.DataBean.ListBean>list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, MyScores.DataBean.ListBean bean) {
        holder.setText(R.id.tv_type_name, bean.getChange_desc());
        holder.setText(R.id.tv_type_time, bean.getChange_time());
        TextView moneyView = holder.getView(R.id.tv_type_money);
        // Recycled views may already be green from a credit row, so debits restore this saved
        // colour set instead of relying on the layout default.
        if (defaultMoneyColors == null) {
            defaultMoneyColors = moneyView.getTextColors();
        }
        if (bean.getType() == 0) {
            holder.setText(R.id.tv_type_money, "-" + bean.getUser_money());
            moneyView.setTextColor(defaultMoneyColors);
        } else {
            // This is the same view as moneyView, fetched a second time.
            TextView tv_type_money = holder.getView(R.id.tv_type_money);
            tv_type_money.setText("+" + bean.getUser_money());
            tv_type_money.setTextColor(context.getResources().getColor(R.color.holo_green_light));
        }
    }
}
