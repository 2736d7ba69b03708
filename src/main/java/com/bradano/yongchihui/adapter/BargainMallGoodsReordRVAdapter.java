/*
 * Binds bargain-help records: the helper's avatar, the date, and a sentence saying how much that
 * user cut and what the price is afterwards. The sentence is built as an HTML string and rendered
 * with Html.fromHtml, so the cut amount shows in blue and the new price in red inside one
 * TextView.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.bean.BargainReordListBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

import java.util.List;

public class BargainMallGoodsReordRVAdapter extends PullRecylerBaseAdapter<BargainReordListBean.DataBean.ListBean> {

    public interface OnActionCallback {
        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }

    OnActionCallback onActionCallback;


    public BargainMallGoodsReordRVAdapter(Context context, int layoutId, List<BargainReordListBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final BargainReordListBean.DataBean.ListBean bean) {
        // Bean values are inserted into the markup as they are, so any "<" or "&" in a user name
        // is read as HTML by Html.fromHtml.
        String htmlDesc = bean.getUser_name() + "帮你砍了<font color='#1369b6'>" + bean.getFormat_bargain_price() + "</font>，砍价后为 <font color='#C01414'>" + bean.getFormat_now_price() + "</font>";
        holder.setText(R.id.tv_date, bean.getFormat_add_time());
        TextView textView = holder.getView(R.id.tv_title);
        textView.setText(Html.fromHtml(htmlDesc));
        ImageView ivNewMessage = (ImageView) holder.getView(R.id.iv_new_message);
        // The avatar path is relative and joined to the shop's base URL; the loader is called
        // without a placeholder flag, unlike the goods lists.
        ImageUtil.getInstance().loadImage("https://shop.example/" + bean.getHeadimg(), ivNewMessage);

    }
}
