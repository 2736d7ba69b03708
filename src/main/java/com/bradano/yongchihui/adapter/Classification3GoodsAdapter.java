/*
 * Fills a grid cell for a third-level goods category with its name and image. When the cell is
 * tapped, it opens GoodsListActivity with that category's id in the "cat_id" extra.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradano.RetrofitHttpApi.bean.CategoryBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.GoodsListActivity;

import java.util.List;

public class Classification3GoodsAdapter extends PullRecylerBaseAdapter<CategoryBean.DataBean.CategoryListBean.CatIdBeanX.CatIdBean> {

    public Classification3GoodsAdapter(Context context, int layoutId, List<CategoryBean.DataBean.CategoryListBean.CatIdBeanX.CatIdBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(final PullRecylerViewHolder holder, CategoryBean.DataBean.CategoryListBean.CatIdBeanX.CatIdBean data) {
        ImageView img_type_ad = holder.getView(R.id.img_type_ad);
        holder.setText(R.id.tv_type, data.getName());
        // The image path comes from getCat_nameimg and gets the same fixed host prefix as the
        // other adapters before loading.
        String url = "https://shop.example/"+data.getCat_nameimg();
        ImageUtil.getInstance().loadImage(url, img_type_ad);

        LinearLayout content = holder.getView(R.id.content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                Bundle bundle = new Bundle();
                // The id is read at click time from datas by the holder's current adapter
                // position, not taken from the bound bean. The click therefore follows whichever
                // item now sits at that position.
                String cat_id = datas.get(holder.getAdapterPosition()).getId();
                bundle.putString("cat_id", cat_id);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
