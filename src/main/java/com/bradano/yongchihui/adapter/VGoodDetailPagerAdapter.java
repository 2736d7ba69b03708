/*
 * Pages through a goods image list in a ViewPager, creating one stretched ImageView per page when
 * the pager asks for it. Arrays sized at construction keep the created views by position, and
 * destroyItem removes the view stored at that position. When touchImg is set, a tap opens a
 * full-screen image browser, passing all original image paths and the tapped index.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradano.action.bean.PointsDetails;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.activity.goods.ImageBrowserAcitvity;

import java.util.ArrayList;
import java.util.List;

public class VGoodDetailPagerAdapter extends PagerAdapter {

    private List<PointsDetails.DataBean.ImgListBean> banners = new ArrayList<>(); // 图片列表
    private View[] bannerViews; // view 列表
    private ImageView[] bannerImagViews; // image 列表
    private Context context; // 上下文对象
    private View banner; // 整个广告栏
    private String[] imgUrl; // 图片地址列表
    private boolean touchImg = false; // 点击图片是否打开大图浏览

    public VGoodDetailPagerAdapter(Context context, List<PointsDetails.DataBean.ImgListBean> banners,boolean touchImg) {
        this.context = context;
        this.banners = banners;
        // Sized once from the list, while getCount reads the same list, so the list size has to
        // stay the same.
        bannerViews = new View[banners.size()];
        bannerImagViews = new ImageView[banners.size()];
        this.touchImg = touchImg;
        // imgUrl is built once here and passed whole to the browser on every tap.
        set_imgurl(this.banners);
    }
    private void set_imgurl(List<PointsDetails.DataBean.ImgListBean> banners) {
        imgUrl = new String[banners.size()];
        for (int i = 0; i < banners.size(); i++) {
            imgUrl[i] = banners.get(i).getImg_original();
        }
    }
    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(bannerViews[position]);
    }
    /**
     * Entries stay null for pages the pager has not created yet.
     */
    public ImageView[] getBannerViews() {
        return bannerImagViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView bannerThumb = new ImageView(context);
        bannerThumb.setScaleType(ImageView.ScaleType.FIT_XY);
        // The original image path is appended to a fixed host prefix.
        ImageUtil.getInstance().loadImage("https://shop.example/" + banners.get(position).getImg_original(), bannerThumb);
        bannerViews[position] = bannerThumb;
        bannerImagViews[position] = bannerThumb;
        // 将图片控件添加到 ViewPager 中
        container.addView(bannerViews[position]);
        if (touchImg){
            bannerViews[position].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageBrowserAcitvity.class);
                    intent.putExtra("imgUrl",imgUrl);
                    // The browser receives the page index, so it opens at the tapped image.
                    intent.putExtra("position",position);
                    context.startActivity(intent);
                }
            });
        }
        return bannerViews[position];
    }
}
