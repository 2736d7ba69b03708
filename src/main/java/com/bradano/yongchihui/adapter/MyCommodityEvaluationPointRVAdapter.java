/*
 * Binds each item of a product-review list: the review time, the text, a star rating, the product
 * thumbnail and attributes, and a nested grid of review photos. The base adapter calls convert
 * once per visible row with that row's bean. Every bind writes the same views again, because rows
 * are recycled. The photo grid is shown only when the bean yields at least one non-null image
 * entry; otherwise it is hidden.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bradano.RetrofitHttpApi.bean.CommodityEvaluationBean;
import com.bradano.common.adapter.PullRecylerBaseAdapter;
import com.bradano.common.adapter.PullRecylerViewHolder;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.weiget.CustomRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MyCommodityEvaluationPointRVAdapter extends PullRecylerBaseAdapter<CommodityEvaluationBean.DataBean.ListBean> {
    private String [] imgUrl;
    public MyCommodityEvaluationPointRVAdapter(Context context, int layoutId, List<CommodityEvaluationBean.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }


    public interface OnActionCallback {
        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }


    @Override
    public void convert(PullRecylerViewHolder holder,CommodityEvaluationBean.DataBean.ListBean bean) {


        // The add time is written into the view with id tv_name. No name field is bound anywhere
        // in this row.
        holder.setText(R.id.tv_name, bean.getAdd_time());
        holder.setText(R.id.tv_content, bean.getContent());
        CustomRatingBar customRatingBar = (CustomRatingBar) holder.getView(R.id.custom_ratingbar);
        // The null and empty checks come first, because isNumber alone accepts an empty string.
        // For example, "4" passes and selects four stars. "4.5" or "" fails, so
        // setItemSelectedNumber is not called and the rating bar keeps whatever it already had.
        if (bean.getComment_rank() != null && !bean.getComment_rank().isEmpty() && isNumber(bean.getComment_rank())) {
            int i = Integer.valueOf(bean.getComment_rank());
            customRatingBar.setItemSelectedNumber(i);
        }

        ImageView img_good_pic= (ImageView) holder.getView(R.id.img_good_pic);
        // The bean holds only a relative path. It is appended to a fixed base URL before loading.
        ImageUtil.getInstance().loadImage("https://shop.example/" + bean.getGoods_thumb(), img_good_pic);
        holder.setText(R.id.tv_goods_arr, bean.getGoods_attr());

        RecyclerView rv_img = (RecyclerView) holder.getView(R.id.rv_img);
        // A new five-column grid manager is attached on every bind. So four photos fill one row,
        // and seven photos wrap into a second row of two.
        rv_img.setLayoutManager(new GridLayoutManager(context, 5));
        if (bean.getShaidan_img() != null && bean.getShaidan_img().size() > 0) {
            List<String> list = new ArrayList<>();
            // Null entries are skipped. A non-empty source list can therefore still produce an
            // empty list, which is handled by the size check below.
            for (int i = 0; i < bean.getShaidan_img().size(); i++) {
                if (bean.getShaidan_img().get(i) != null) {
                    CommodityEvaluationBean.DataBean.ListBean.ShaidanImgBean shaidanImgBean = bean.getShaidan_img().get(i);
                    list.add(shaidanImgBean.getImage());
                }

            }
            if (list.size() > 0) {
                rv_img.setAdapter(new ImgitemListAdapter(context, R.layout.item_home_goods, list));
                rv_img.setVisibility(View.VISIBLE);
            } else {
                rv_img.setVisibility(View.GONE);
            }
        } else {
            rv_img.setVisibility(View.GONE);
        }
    }

    /**
     * The resource id is also stored as the view's tag, so the image currently shown can be read
     * back with getTag.
     */
    private void setIvSelect(ImageView iv, int resId) {
        iv.setImageResource(resId);
        iv.setTag(resId);
    }

    private void setCheckStatus(boolean isShow) {
    }

    /**
     * String.valueOf lets any object be tested. A null argument becomes "null" and fails. The
     * pattern "[0-9]*" matches the whole string, so "12" passes, "-1" and "1a" fail, and ""
     * passes.
     */
    public static boolean isNumber(Object str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(String.valueOf(str)).matches();
    }


}
