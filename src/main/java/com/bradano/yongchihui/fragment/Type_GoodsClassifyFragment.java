/*
 * Shows a category's goods in a three-column grid, with an optional advertisement image and type
 * label above it, and an empty-state view that can replace the grid. Views are bound in
 * onCreateView and released in onDestroyView, and onActivityCreated then builds the adapter over
 * datasLists. The host pushes data in through setDatasLists and toggles the empty state with
 * setListVGone. It should call updateAdImg before updateTvType, because the label depends on the
 * ad URL that updateAdImg stores.
 */
package com.bradano.yongchihui.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradano.action.bean.GoodsClassBean;
import com.bradano.common.adapter.ScrollGridLayoutManager;
import com.bradano.common.base.BaseApplication;
import com.bradano.common.base.BaseFragment;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.Type_GoodsClassifyAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class Type_GoodsClassifyFragment extends BaseFragment {
	@Bind(R.id.goodsclassify_list)
	RecyclerView listview;
	@Bind(R.id.nocontent_view)
	View noContent;
	/**
	 * Null until init runs, so setDatasLists only forwards data once the adapter exists.
	 */
	Type_GoodsClassifyAdapter GoodsClassifyAdapter;
	@Bind(R.id.img_type_ad)
	ImageView img_type_ad;
	@Bind(R.id.cl_type_ad)
	ConstraintLayout cl_type_ad;
	@Bind(R.id.tv_type)
	TextView tv_type;
	@Bind(R.id.ll_item)
	LinearLayout ll_item;
	/**
	 * Set by updateAdImg for a non-null image and never cleared, so once any ad has been shown it
	 * stays non-null.
	 */
	private String ad_img_url;
	public Type_GoodsClassifyAdapter getGoodsClassifyAdapter() {
		return GoodsClassifyAdapter;
	}

	public void setGoodsClassifyAdapter(Type_GoodsClassifyAdapter goodsClassifyAdapter) {
		GoodsClassifyAdapter = goodsClassifyAdapter;
	}

	/**
	 * This same list object is handed to the adapter in init, so data stored here before init is
	 * what the grid first shows.
	 */
	List<GoodsClassBean.CatIdBean> datasLists = new ArrayList<GoodsClassBean.CatIdBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_type_goodsclassify, container, false);
		ButterKnife.bind(this,view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// ll_item starts hidden and is shown only by updateAdImg with a non-null image and a
		// non-zero layer.
		ll_item.setVisibility(View.GONE);

		init();
	}

	@Override
	public void loadData() {

	}

	public List<GoodsClassBean.CatIdBean> getDatasLists() {
		return datasLists;
	}

	/**
	 * Replaces the stored list. Before init the adapter does not exist yet, and init picks up the
	 * new list when it builds the adapter.
	 */
	public void setDatasLists(List<GoodsClassBean.CatIdBean> datasLists) {
		this.datasLists = datasLists;
		if (GoodsClassifyAdapter != null) {
			GoodsClassifyAdapter.updatalist(datasLists);
		}
	}

	@Override
	public void init() {

		GoodsClassifyAdapter = new Type_GoodsClassifyAdapter(getActivity(), R.layout.item_brandtype, R.layout.view_class_head,
				datasLists);
		// Three columns per row, with nested scrolling switched off so that an enclosing scrolling
		// parent drives the scrolling.
		listview.setLayoutManager(new ScrollGridLayoutManager(getActivity(), 3));
		listview.setAdapter(GoodsClassifyAdapter);
		listview.setNestedScrollingEnabled(false);


	}
	/**
	 * true shows the empty view and hides the grid, and false does the reverse. It touches bound
	 * views, so it needs a live view.
	 */
	public void setListVGone(Boolean isVisi) {
		if (isVisi) {
			noContent.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		} else {
			noContent.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A non-null image makes the container, the image and ll_item visible and loads the path under
	 * a fixed host prefix, while null hides all three. A layer of 0 then hides the container and
	 * ll_item whatever the image was. For example, updateAdImg("a.jpg", 0) still stores the URL
	 * and loads the image, but leaves its container gone.
	 */
	public void updateAdImg(String adImg, int layer) {
		if (adImg != null) {
			cl_type_ad.setVisibility(View.VISIBLE);
			img_type_ad.setVisibility(View.VISIBLE);
			ll_item.setVisibility(View.VISIBLE);
			ad_img_url = adImg;
			ImageLoader.getInstance().displayImage("https://shop.example/" + adImg, img_type_ad, BaseApplication.options);
		} else {
			img_type_ad.setVisibility(View.GONE);
			cl_type_ad.setVisibility(View.GONE);
			ll_item.setVisibility(View.GONE);
		}
		if (layer == 0) {
			cl_type_ad.setVisibility(View.GONE);
			ll_item.setVisibility(View.GONE);
		}
	}

	/**
	 * Relies on the URL saved by updateAdImg. Without an earlier non-null image the label is
	 * hidden, and nothing in this method makes it visible again.
	 */
	public void updateTvType(String attr_name) {
		if (ad_img_url != null) {
			tv_type.setText(attr_name);
		} else {
			tv_type.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		// Unbinding nulls every bound view field, so the view-touching methods above can only be
		// used between onCreateView and onDestroyView.
		super.onDestroyView();
		//解绑
		ButterKnife.unbind(this);
	}
}
