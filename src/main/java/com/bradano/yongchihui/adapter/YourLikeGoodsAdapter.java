/*
 * Binds one goods item in a list backed by BaseAppAdapter: name, formatted price and a thumbnail.
 * The thumbnail shows a default goods icon while it loads and keeps it if loading fails. The class
 * also offers a static check for plain decimal number strings, which convert does not call.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsBean;
import com.bradano.common.adapter.BaseAppAdapter;
import com.bradano.common.adapter.BaseViewHolder;
import com.bradano.common.base.BaseApplication;
import com.bradano.yongchihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YourLikeGoodsAdapter extends BaseAppAdapter<GoodsBean> {

    public YourLikeGoodsAdapter(List<GoodsBean> datas, Context context, int layoutId) {
        super(datas, context, layoutId);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsBean bean,  int position) {



        holder.setText(R.id.tv_goods_name, bean.getGoods_name());

        holder.setText(R.id.tv_goods_price, "" + bean.getFormat_shop_price());
        // The image path is appended to a fixed host prefix, and the listener puts the default
        // icon in place so a reused view does not briefly show the earlier item's image.
        ImageLoader.getInstance().displayImage("https://shop.example/" + bean.getGoods_thumb(), (ImageView) holder.getView(R.id.img_good_pic), BaseApplication.options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                ((ImageView) view).setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((ImageView) view).setImageResource(R.drawable.defult_goods__icon_48dp);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

    }

    /*
     * 判断字符串是否为数字
     * */
    public static boolean isNumber(String str) {

        //1、确定正则表达式
        String regex = "^[0-9]+(\\.[0-9]+)?$";
        // The pattern is compiled on each call. It accepts one or more digits with an optional dot
        // and more digits: "12" and "12.5" match, while "12.", ".5" and "-3" do not.
        Pattern p = Pattern.compile(regex);
        //2、确定要匹配的字符串


        Matcher m = p.matcher(str);


        // matches() needs the whole string to fit the pattern, not just a part of it.
        return m.matches();

    }

}
