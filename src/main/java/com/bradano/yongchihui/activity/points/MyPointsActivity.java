/*
 * Shows the user's points balance in a collapsing app bar above three tabbed lists of point
 * records, and opens the points goods list from a recharge button. init runs initView first, which
 * wires the toolbar and the app-bar offset listener. loadData then builds the fragments, the tab
 * titles and the pager. balance_num is shared state: setBalance, the ISetBalance callback, stores
 * it and shows it as the collapsing title. The offset listener reads it each time the bar settles
 * expanded or collapsed, and when it leaves collapsed.
 */
package com.bradano.yongchihui.activity.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseFragment;
import com.bradano.common.base.NoTitleBaseActivity;
import com.bradano.common.utils.MyUtil;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.myinterface.ISetBalance;

import java.util.ArrayList;
import java.util.List;

public class MyPointsActivity extends NoTitleBaseActivity implements ISetBalance {

    /**
     * These view fields are filled by MyPointsActivity$$ViewBinder.bind and set back to null by
     * its unbind.
     */
    @Bind(R.id.CollapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarlayout;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_balance_num)
    TextView tvBalanceNum;
    @Bind(R.id.btn_recharge)
    TextView btnRecharge;

    @Bind(R.id.banner_layout)
    ConstraintLayout bannerLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabs_layout)
    TabLayout tabsLayout;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The two lists run in parallel: index i holds the fragment created with LogType i and the
     * title of its tab.
     */
    private List<BaseFragment> fragment_lists = new ArrayList<>();//fragmentList
    private List<String> list_title = new ArrayList<>();//list_title

    private ViewPagerAdapter fragmentAdapter;

    /**
     * It starts as "0", so the titles show 0 until setBalance supplies a value.
     */
    private String balance_num = "0";


    @Override
    public int setLayout() {
        return R.layout.activity_my_points;
    }

    @Override
    public void init() {
        initView();
        loadData();
    }


    /**
     * The null check lets this be called once the views have been unbound.
     */
    public void appBarOpen() {
        if (appBar != null) {
            appBar.setExpanded(true);
        }
    }


    private static enum CollapsingToolbarLayoutState {
        EXPANDED,//扩张
        COLLAPSED,//折叠
        INTERNEDIATE//中间
    }

    /**
     * It is null until the first offset callback, so that first callback always counts as a state
     * change and sets the titles.
     */
    private CollapsingToolbarLayoutState state;

    private void initView() {
        //(@id/toolbar是toolbar在布局中的id)
        //设置返回图片
        toolbar.setNavigationIcon(R.drawable.back_icon);
        //返回键监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener(
        ) {
            @Override
            public void onClick(View view) {
                // Toolbar back navigation closes the screen through MyUtil.FinishWithAnim.
                MyUtil.FinishWithAnim(MyPointsActivity.this);
            }
        });

        //设置Title显示
        toolbar_title.setText(getString(R.string.my_points));
        //设置扩展后的字体颜色,这一行可以不要
        collapsingToolbarlayout.setExpandedTitleColor(getResources().getColor(R.color.white));
        //设置收缩后Toolbar上字体的颜色,这一行可以不要
        collapsingToolbarlayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));

        //监听CollapsingToolbarLayout状态改变
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. With a total scroll range of 300, 0 is expanded, -150 is intermediate
                // and -300 is collapsed.
                if (i == 0) {
                    //完全展开
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        collapsingToolbarlayout.setTitle("EXPANDED");
                        toolbar_title.setText(getString(R.string.my_points));

                        // Expanded, the collapsing title is the balance alone, for example "120".
                        collapsingToolbarlayout.setTitle(balance_num + "");
                    }
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    //关闭状态(隐藏状态)
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        // Collapsed, the label and the balance move into one title, for example
                        // "<my_points text> : 120". The separate toolbar_title is emptied so the
                        // label does not appear twice.
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        String string = getString(R.string.my_points);
                        collapsingToolbarlayout.setTitle(string + " : " + balance_num);//设置收缩后Toolbar上的Title
                        toolbar_title.setText("");

                    }
                } else {
                    //中间状态
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // The titles are restored only when leaving collapsed. Coming from
                        // expanded, they already hold the balance and the label.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {//中间状态需要设置一下的逻辑
                            //显示工具栏(结合上面隐藏工具栏时的逻辑）
                            collapsingToolbarlayout.setTitle(balance_num + "");
                            toolbar_title.setText(getString(R.string.my_points));
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });

    }

    @Override
    public void loadData() {

        // The loop index doubles as the LogType argument, "0", "1" or "2". Each value matches the
        // title added in the same pass: all, income, expense.
        for (int i = 0; i < 3; i++) {
            Me_PointsFragment fragment = new Me_PointsFragment();

            Bundle bundle = new Bundle();
            bundle.putString("LogType", i + "");
            fragment.setArguments(bundle);

            // Fragments are added in index order, so the pager's page order matches LogType.
            fragment_lists.add(fragment);

            if (i == 0) {
                list_title.add("全部");
            }
            if (i == 1) {
                list_title.add("收入");
            }
            if (i == 2) {
                list_title.add("支出");
            }

            tabsLayout.addTab(tabsLayout.newTab().setText(list_title.get(0)));

        }
        //tab模式
        tabsLayout.setTabMode(TabLayout.MODE_FIXED);

        //2.fragmentAdapter的适配器
        fragmentAdapter = new ViewPagerAdapter(fragment_lists, getSupportFragmentManager(), list_title);

        //3.viewpager的缓存页面
        viewpager.setOffscreenPageLimit(2);
        //4.viewpager的适配器
        viewpager.setAdapter(fragmentAdapter);
        //5.关联
        tabsLayout.setupWithViewPager(viewpager);
    }


    /**
     * The ViewBinder also routes clicks on btn_recharge here, through its debouncing listener.
     */
    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        startActivity(new Intent(MyPointsActivity.this, PointsGoodsListActivity.class));
    }

    @Override
    public void setBalance(String balance) {

        // The value is kept so later offset changes rebuild their titles from the new balance.
        balance_num = balance;
        // The collapsing title becomes the bare balance in every state. While collapsed it stays
        // that way until the bar moves to another state.
        collapsingToolbarlayout.setTitle(balance_num);

    }
}
