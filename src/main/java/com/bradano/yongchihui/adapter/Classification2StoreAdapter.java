/*
 * Shows each store sub-category with its name and picture. A tap on the row does not navigate; it
 * sends an event through EventBusUtil keyed "store_classification_screening" and carrying the
 * category id, for whichever screen handles that key to act on.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradano.RetrofitHttpApi.bean.StoreBeanC;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.EventBusUtil;
import com.bradano.common.utils.ImageUtil;
import com.bradano.common.utils.bean.Event;
import com.bradano.yongchihui.R;

import java.util.List;

public class Classification2StoreAdapter extends PullRecylerBaseAdapter<StoreBeanC.DataBean.CatTreeBean> {

    public Classification2StoreAdapter(Context context, int layoutId, List<StoreBeanC.DataBean.CatTreeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(PullRecylerViewHolder holder, final StoreBeanC.DataBean.CatTreeBean data) {
        final ImageView img = holder.getView(R.id.img_type_ad);
        holder.setText(R.id.tv_type, data.getName());
        // The picture path from the bean is relative, so a fixed host prefix is put in front of it
        // before loading.
        String url = "https://shop.example/" + data.getCat_pic_url();
        ImageUtil.getInstance().loadImage(url, img);

        LinearLayout content = holder.getView(R.id.content);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data is declared final so the listener captures this row's bean. The event pairs
                // the string key with that bean's cat id at click time.
                EventBusUtil.sendEvent(new Event<String>("store_classification_screening", data.getCat_id()));
            }
        });
    }
}
