/*
 * Shows a four-page swipeable introduction and then hands off to MainActivity. initView fills the
 * image list, wires both text buttons to this activity's onClick, and gives the ViewPager an
 * adapter that inflates one image page per list entry. A page-change listener keeps the bottom
 * button clickable only while the last page is shown. Either button starts MainActivity and
 * finishes this screen.
 */
package com.bradano.yongchihui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradano.yongchihui.MainActivity;
import com.bradano.yongchihui.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener {
    ViewPager viewPager;
    /**
     * Drawable ids of the guide pages; the adapter's page count and each page's image come from
     * this list, so its order is the page order.
     */
    List<Integer> ImgResource = new ArrayList<>();
    private TextView mTextToprightbutton;
    private TextView mTextBotombutton;

    @Override
    public void onClick(View v) {
        // Both buttons do the same thing; finishing after the start keeps Back from returning to
        // the guide.
        switch (v.getId()) {
            case R.id.text_botombutton:
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.text_toprightbutton:
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }

    public void initView() {
        DisplayMetrics disPlay = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getRealMetrics(disPlay);
        int heightPixels = disPlay.heightPixels;
        int widthPixels = disPlay.widthPixels;
        // Clearing first keeps the list at four entries if initView runs more than once.
        if (ImgResource != null) {
            ImgResource.clear();
        } else {
            ImgResource = new ArrayList<Integer>();
        }
        ImgResource.add(R.mipmap.one);
        ImgResource.add(R.mipmap.two);
        ImgResource.add(R.mipmap.three);
        ImgResource.add(R.mipmap.four);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        mTextToprightbutton = (TextView) findViewById(R.id.text_toprightbutton);
        mTextToprightbutton.setOnClickListener(this);
        mTextBotombutton = (TextView) findViewById(R.id.text_botombutton);
        mTextBotombutton.setOnClickListener(this);
        // Starts unclickable because the pager opens on page 0; onPageSelected turns it on for the
        // last page.
        mTextBotombutton.setClickable(false);
        viewPager.setAdapter(new MyAdapter());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the last of the four pages: swiping to page 3 enables the button, and
                // swiping back to page 2 disables it again. Adding or removing images needs this
                // number changed to match.
                if (position == 3) {
                    mTextBotombutton.setClickable(true);
                } else {
                    mTextBotombutton.setClickable(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Looks up the internal status_bar_height dimension id by reflection and converts it to pixels
     * for this context; any failure along the way is printed and 0 is returned.
     */
    public static int getTitleBarHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //---------------------数据适配器内部类----------------------
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ImgResource.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflating with a null parent and adding the view by hand below is how this adapter
            // supplies pages; the returned view doubles as the page key, which isViewFromObject
            // checks by identity.
            View v = getLayoutInflater().inflate(R.layout.item_banner_image, null);
            ImageView imgView = (ImageView) v.findViewById(R.id.imageView1);
            Glide.with(GuideActivity.this)
                    .load(ImgResource.get(position))
                    .into(imgView);

            container.addView(v);
            imgView.setTag(position);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal errors are swallowed so a page teardown does not interrupt paging.
            try {
                ((ViewPager) container).removeView((View) object);
            } catch (Exception e) {
            }
        }
    }
}
