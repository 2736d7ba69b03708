/*
 * Shop info tab: fills the logo, name, rank, follower count and notice from the ShopBean in its
 * arguments, with no request besides the logo image.
 */
package com.bradano.yongchihui.activity.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradano.action.bean.ShopBean;
import com.bradano.common.utils.ImageUtil;
import com.bradano.yongchihui.R;

/**
 * 店铺——店铺信息：店标、店名、等级、粉丝数、公告。参数 "data" 为 ShopBean。
 */
public class ShopInfoFragment extends Fragment {

    public static ShopInfoFragment newInstance() {
        return new ShopInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_info, container, false);
        // The arguments must hold a ShopBean under "data"; newInstance does not set them.
        ShopBean shopBean = (ShopBean) getArguments().getSerializable("data");
        // The logo field holds a relative path, which is appended to a fixed base address before
        // loading.
        ImageUtil.getInstance().loadImage("https://shop.example/" + shopBean.getLogo(), (ImageView) rootView.findViewById(R.id.iv_shop_logo));
        ((TextView) rootView.findViewById(R.id.tv_shop_name)).setText(shopBean.getSupplier_name());
        ((TextView) rootView.findViewById(R.id.tv_shop_rank)).setText(shopBean.getRank());
        ((TextView) rootView.findViewById(R.id.tv_shop_fensi)).setText(shopBean.getFensi());
        ((TextView) rootView.findViewById(R.id.tv_shop_notice)).setText(shopBean.getShop_notice());
        return rootView;
    }
}
