/*
 * Shows coupons on three swipeable pages, each a Me_QuansFragment told which set to show by its
 * "is_used" argument. init builds the fragments in page order, attaches them to the ViewPager, and
 * sets up Dtab to draw the indicator on vline and colour the tab labels. Swiping and tapping a tab
 * both go through changeTab, so the pager and the tab highlight stay on the same index. The add
 * icon in the title bar opens AddQuansActivity.
 */
package com.bradano.yongchihui.activity.mine;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseFragment;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.fragment.Me_QuansFragment;
import com.bradano.yongchihui.uitls.Dtab;

import java.util.ArrayList;
import java.util.List;

public class MyQuansActivity extends BaseActivity {

    /**
     * Filled in init in page order; the adapter serves pages from this list by index.
     */
    List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();

    @Bind(R.id.tv_neverUser)
    TextView tvNeverUser;
    @Bind(R.id.layout_never_use)
    LinearLayout layoutNeverUse;
    @Bind(R.id.tv_is_no_User)
    TextView tvIsNoUser;
    @Bind(R.id.layout_is_no_use)
    LinearLayout layoutIsUse;
    @Bind(R.id.quans_pager)
    ViewPager quansPager;
    @Bind(R.id.tv_alreadyUser)
    TextView tvAlreadyUser;
    @Bind(R.id.layout_already_use)
    LinearLayout layoutAlreadyUse;
    @Bind(R.id.vline)
    View vline;
    @Bind(R.id.llline)
    LinearLayout llline;
    ViewPagerAdapter viewPagerAdapter;
    Dtab tab;

    @Override
    public String setTopTitle() {
        return getString(R.string.my_quans);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_quans;
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    @Override
    public void init() {
        getRight_img().setVisibility(View.VISIBLE);
        getRight_img().setImageResource(R.mipmap.ic_add);

        // Page 0 gets "1", page 1 gets "3" and page 2 gets "2". The label order given to Dtab and
        // the indices in onViewClicked follow this order.
        Me_QuansFragment allFragment1 = new Me_QuansFragment();
        Bundle allBundle = new Bundle();
        allBundle.putString("is_used", "1");
        allFragment1.setArguments(allBundle);
        fragmentList.add(allFragment1);

        Me_QuansFragment allFragment2 = new Me_QuansFragment();
        Bundle allBundle2 = new Bundle();
        allBundle2.putString("is_used", "3");
        allFragment2.setArguments(allBundle2);
        fragmentList.add(allFragment2);

        Me_QuansFragment noticeFragment = new Me_QuansFragment();
        Bundle noticeBundle = new Bundle();
        noticeBundle.putString("is_used", "2");
        noticeFragment.setArguments(noticeBundle);
        fragmentList.add(noticeFragment);

        viewPagerAdapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        quansPager.setAdapter(viewPagerAdapter);
        quansPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Reads tab, which is set further down in init.
                tab.changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Dtab gets the screen width and a count of 3 tabs, the pager with an accent colour and
        // .20f, the labels in page order, and a grey normal colour with the accent as the selected
        // colour. changeTab(0) then highlights the first tab.
        tab = Dtab.init(vline)

                .setTab1_WidthAndNum(
                        getResources().getDisplayMetrics().widthPixels, 3)

                .setTab2_Indicator(quansPager,
                        getResources().getColor(R.color.colorAccent), .20f)

                .setTab3_TextViews(new TextView[]{tvNeverUser, tvAlreadyUser, tvIsNoUser})

                .setTab4_TextColor(0XFF333333,
                        getResources().getColor(R.color.colorAccent)).changeTab(0);

        getRight_img().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openActivity comes from BaseActivity and starts the screen for adding a coupon.
                openActivity(AddQuansActivity.class);
            }
        });
    }

    /**
     * Nothing is fetched here; each page's content depends on its fragment and that fragment's
     * "is_used" argument.
     */
    @Override
    public void loadData() {

    }

    /**
     * Each tab moves the highlight and the pager to the same index. layout_is_no_use maps to index
     * 2 and layout_already_use to index 1, matching the page order built in init.
     */
    @OnClick({R.id.layout_never_use, R.id.layout_is_no_use, R.id.layout_already_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_never_use:
                tab.changeTab(0);
                quansPager.setCurrentItem(0);
                break;
            case R.id.layout_is_no_use:
                tab.changeTab(2);
                quansPager.setCurrentItem(2);
                break;
            case R.id.layout_already_use:
                tab.changeTab(1);
                quansPager.setCurrentItem(1);
                break;
        }
    }
}
