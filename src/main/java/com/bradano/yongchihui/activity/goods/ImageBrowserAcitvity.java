/*
 * Full-screen image pager. init takes the imgUrl array and the starting position from the intent
 * and hands the array to imageBroswerAdapter. A page-change listener keeps the page label in step
 * as the user swipes.
 */
package com.bradano.yongchihui.activity.goods;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.adapter.imageBroswerAdapter;

/**
 * 功能：图片浏览。左右滑动查看，长按图片可保存或转发（在 imageBroswerAdapter 中）。
 * extras: imgUrl 为图片相对路径数组，position 为先显示的那一张。
 */
public class ImageBrowserAcitvity extends NoTitleBaseActivity {
    ViewPager vpImageBrowser;
    TextView tvImageIndex;

    private String[] imgUrl;
    private imageBroswerAdapter broswerAdapter;

    @Override
    public int setLayout() {
        return R.layout.activity_image_browser;
    }

    @Override
    public void init() {
        imgUrl = getIntent().getStringArrayExtra("imgUrl");
        int position = getIntent().getIntExtra("position", 0);
        vpImageBrowser = (ViewPager) findViewById(R.id.vp_image_browser);
        tvImageIndex = (TextView) findViewById(R.id.tv_image_index);
        broswerAdapter = new imageBroswerAdapter(this, imgUrl, true);
        vpImageBrowser.setAdapter(broswerAdapter);
        vpImageBrowser.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        vpImageBrowser.setCurrentItem(position);
        // The label is also set directly, because starting at page 0 causes no page change and so
        // no callback. For example, position 1 with 3 images shows "2/3".
        showIndex(position);
    }

    /**
     * 页码，如 "2/5"
     */
    private void showIndex(int position) {
        // Turns the 0-based page into a 1-based label, which needs imgUrl to have been passed in
        // the intent.
        tvImageIndex.setText((position + 1) + "/" + imgUrl.length);
    }

    @Override
    public void loadData() {

    }
}
