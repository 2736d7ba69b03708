/*
 * Pages a goods gallery as images, creating one ImageView per page on demand and storing it in
 * arrays indexed by position. The constructor sizes those arrays from the gallery list and copies
 * the original-image paths into imgUrl. When touchImg is true, tapping a page opens the image
 * browser with that array and the tapped position. destroyItem removes the stored view for a
 * position from the container.
 */
package com.bradano.yongchihui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradano.action.bean.GoodsInfoBean;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.activity.goods.ImageBrowserAcitvity;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailPagerAdapter extends PagerAdapter {
	private Context context;
	private List<GoodsInfoBean.GoodsGalleryBean> banners = new ArrayList<>();
	/**
	 * Both arrays hold the same ImageView for each created position; a slot stays null until its
	 * page is instantiated.
	 */
	private View[] bannerViews;
	private ImageView[] bannerImagViews;

	private View banner;

	private boolean touchImg=false;  // 能否点击图片预览
	private String[] imgUrl;

	/**
	 * The arrays are sized once from the list here, so the list must not grow afterwards or
	 * instantiateItem would index past their end.
	 */
	public GoodDetailPagerAdapter(Context context, List<GoodsInfoBean.GoodsGalleryBean> proImage, boolean touchImg) {
		this.context = context;
		this.banners = proImage;
		bannerViews = new View[banners.size()];
		bannerImagViews = new ImageView[banners.size()];

		this.touchImg=touchImg;
		set_imgurl(this.banners);
	}

	private void set_imgurl(List<GoodsInfoBean.GoodsGalleryBean> proImage) {
		imgUrl=new String[proImage.size()];
		for (int i = 0; i < proImage.size(); i++) {
			// imgUrl keeps raw paths without the shop host prefix that instantiateItem adds when
			// loading.
			imgUrl[i]=proImage.get(i).getImg_original();
		}
	}

	@Override
	public int getCount() {
		return banners.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This identity check works because instantiateItem returns the page view itself as the
		// page key.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(bannerViews[position]);
	}

	/**
	 * Returns the ImageView array, with null entries for pages not yet created.
	 */
	public ImageView[] getBannerViews() {
		return bannerImagViews;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		ImageUtil.getInstance().loadImage("https://shop.example/" + banners.get(position).getImg_original(), imageView);

		bannerViews[position] = imageView;
		bannerImagViews[position] =  imageView;

		container.addView(bannerViews[position]);

		if (touchImg) {
			bannerViews[position].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent=new Intent(context,ImageBrowserAcitvity.class);
					intent.putExtra("imgUrl",imgUrl);
					intent.putExtra("position",position);
					context.startActivity(intent);
				}
			});
		}

		return bannerViews[position];
	}
}
