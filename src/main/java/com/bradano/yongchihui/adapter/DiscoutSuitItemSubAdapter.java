/*
 * Binds each goods entry of a discount bundle to a row with a thumbnail and two extra images,
 * iv_add1 and iv_add2. Which extra image shows depends on the row's 1-based position and on the
 * list size captured at construction. Tapping the card opens Mall_GoodsDetailActivity with the
 * goods id when the network check passes and the tap is not a fast repeat; without a connection it
 * shows a toast instead.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.DiscountSuitBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.MyUtil;
import com.bradano.common.utils.SystemHelper;
import com.bradano.common.utils.ToastUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.Mall_GoodsDetailActivity;

import java.util.List;

public class DiscoutSuitItemSubAdapter extends PullRecylerBaseAdapter<DiscountSuitBean.DataBean.PackageGoodsBean.GoodsListBean> {


    /**
     * List size copied once in the constructor. Later changes to the list do not update it, so the
     * last-row rule below uses the original count.
     */
    int Size = 0;


    public DiscoutSuitItemSubAdapter(Context context, int layoutId, List<DiscountSuitBean.DataBean.PackageGoodsBean.GoodsListBean> datas) {
        super(context, layoutId, datas);
        Size = datas.size();


    }


    @Override
    public void convert(PullRecylerViewHolder holder, DiscountSuitBean.DataBean.PackageGoodsBean.GoodsListBean bean) {
        CardView contentView = holder.getView(R.id.contentView);

        ImageView img_good_pic = holder.getView(R.id.img_good_pic);

        ImageView iv_add1 = holder.getView(R.id.iv_add1);
        ImageView iv_add2 = holder.getView(R.id.iv_add2);


        // Converts to a 1-based position, so the first three rows give pos 1, 2 and 3. A holder
        // with no adapter position (-1) gives pos 0, which counts as a multiple of three.
        int pos = holder.getAdapterPosition() + 1;

        // Every third row hides both images, and every other row shows only iv_add2. For example,
        // pos 3 and pos 6 show neither image, while pos 1, 2 and 4 show iv_add2.
        if (pos % 3 == 0) {
            iv_add2.setVisibility(View.GONE);

            iv_add1.setVisibility(View.GONE);

        } else {

            iv_add2.setVisibility(View.VISIBLE);

            iv_add1.setVisibility(View.GONE);

        }

        // This overrides the rule above for the last row, and only when the size is a multiple of
        // four. With Size 8, pos 8 shows iv_add1 instead of iv_add2. With Size 12, pos 12 shows
        // iv_add1 even though it is a multiple of three.
        if (Size % 4 == 0) {
            if (pos == Size) {
                iv_add1.setVisibility(View.VISIBLE);

                iv_add2.setVisibility(View.GONE);

            }
        }


        String image = "https://shop.example/" + bean.getGoods_thumb();

        ImageUtil.getInstance().loadListImage(image, ((ImageView) holder.getView(R.id.img_good_pic)), false);

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs before the fast-click guard, so an offline tap always
                // shows the toast.
                if (SystemHelper.checkNewWork(context)) {
                    if (!MyUtil.isFastClick()) {
                        Intent intent = new Intent(context, Mall_GoodsDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", bean.getGoods_id());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.NoConnectionError));
                }

            }
        });


    }


}
