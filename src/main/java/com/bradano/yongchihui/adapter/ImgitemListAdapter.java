/*
 * Shows each image path as a thumbnail loaded from a fixed base URL and hides the row layout's
 * name and price views. A tap opens ImageBrowserAcitvity with every path and the tapped position.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.activity.goods.ImageBrowserAcitvity;

import java.util.List;

public class ImgitemListAdapter extends PullRecylerBaseAdapter<String> {
    private String Phone;
    private String CacheSize;
    /**
     * Filled once by set_imgurl from the constructor's list; later changes to that list do not
     * reach it.
     */
    private String[] imgUrl;

    public ImgitemListAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        set_imgurl(datas);
    }


    @Override
    public void convert(final PullRecylerViewHolder holder, String ImgUrl) {
        // 设置数据
        if (ImgUrl == null) {
            return;
        }

        final ImageView img_good_pic = (ImageView) holder.getView(R.id.img_good_pic);
        holder.getView(R.id.tv_goods_name).setVisibility(View.GONE);
        holder.getView(R.id.tv_goods_price).setVisibility(View.GONE);
        ImageUtil.getInstance().loadImage("https://shop.example/" + ImgUrl, img_good_pic);
        img_good_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is rebuilt from datas at tap time, so the browser sees the list as it
                // is then. The position indexes this same array, so tapping the third image opens
                // the browser at index 2.
                String[] objects = new String[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    objects[i] = datas.get(i);
                }
                Intent i_img = new Intent(context, ImageBrowserAcitvity.class);
                // 启动图片浏览器
                i_img.putExtra("imgUrl", objects);
                i_img.putExtra("position", holder.getAdapterPosition());
                context.startActivity(i_img);

            }
        });

    }

    private void set_imgurl(List list) {
        imgUrl = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            imgUrl[i] = (String) list.get(i);
        }
    }


}
