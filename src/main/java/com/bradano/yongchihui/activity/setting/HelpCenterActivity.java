/*
 * Help center screen that fetches one list of article categories and turns it into a tab strip
 * over a pager, with one HelpArtcleFragment per category. init creates the Retrofit service and
 * the two empty lists, then calls loadData. The response callback feeds the category list to
 * initParams, which builds the tabs, fragments and adapter. The lists must exist before the
 * callback arrives, since initParams appends to them.
 */
package com.bradano.yongchihui.activity.setting;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.bradano.RetrofitHttpApi.bean.HelpCenterBean;
import com.bradano.RetrofitHttpApi.service.RetrofitHttpService;
import com.bradano.RetrofitHttpApi.utils.RetrofitUtils;
import com.bradano.common.adapter.ViewPagerAdapter;
import com.bradano.common.base.BaseActivity;
import com.bradano.common.base.BaseFragment;
import com.bradano.yongchihui.R;
import com.bradano.yongchihui.fragment.HelpArtcleFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpCenterActivity extends BaseActivity {


    @Bind(R.id.tl)
    TabLayout tl;
    @Bind(R.id.viewPager_help)
    ViewPager viewPagerHelp;
    int page;

    private ViewPagerAdapter fragmentAdapter;//装载fragment的适配器
    private List<BaseFragment> fragment_lists;//存放Fragment的list集合
    private List<String> list_title;//List集合存放Fragment界面的tab名称

    RetrofitHttpService api;

    @Override
    public String setTopTitle() {
        return getString(R.string.helper_center);
    }

    @Override
    public void init() {
        api = RetrofitUtils.getRetrofit().create(RetrofitHttpService.class);
        page = 1;
        fragment_lists = new ArrayList<>();
        list_title = new ArrayList<>();
        loadData();

    }

    @Override
    public void loadData() {
        onDialogStart();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cat_id", "28");
        map.put("page", page + "");
        map.put("page_size", "10");
        api.getHelpCenterList(map).enqueue(new Callback<HelpCenterBean>() {
            @Override
            public void onResponse(Call<HelpCenterBean> call, Response<HelpCenterBean> response) {
                onDialogEnd();
                // Tabs are built only for HTTP 200 with a body whose data and category are all
                // non-null; any other outcome, like onFailure, just closes the dialog and leaves
                // the screen with no tabs.
                if (response.code() == 200) {
                    HelpCenterBean helpCenterBean = response.body();
                    if (helpCenterBean != null && helpCenterBean.getData() != null
                            && helpCenterBean.getData().getCategory() != null) {
                        initParams(helpCenterBean.getData().getCategory());
                    }
                }
            }

            @Override
            public void onFailure(Call<HelpCenterBean> call, Throwable t) {
                onDialogEnd();
            }
        });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    //初始化数据
    private void initParams(List<HelpCenterBean.DataBean.CategoryBean> list) {
        // For each category, in list order: record its name as a title, add a tab, and create a
        // fragment whose arguments carry IndexId and the category id. IndexId is the 1-based
        // position as a string, so the third category gets "3".
        for (int i = 0; i < list.size(); i++) {
            list_title.add(list.get(i).getName());
            TabLayout.Tab tab = tl.newTab();
            tl.addTab(tab.setText(list_title.get(i)));
            Bundle bundle = new Bundle();
            bundle.putString("IndexId", (i + 1) + "");
            bundle.putString("id", list.get(i).getId());
            HelpArtcleFragment communityArticle = new HelpArtcleFragment();
            communityArticle.setArguments(bundle);
            fragment_lists.add(communityArticle);

        }
        tl.setTabMode(TabLayout.MODE_FIXED);
        fragmentAdapter = new ViewPagerAdapter(fragment_lists, getSupportFragmentManager(), list_title);
        viewPagerHelp.setAdapter(fragmentAdapter);
        // Keeps up to two pages on each side of the current one alive.
        viewPagerHelp.setOffscreenPageLimit(2);    //设置2个预加载
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tabs added
        // in the loop are replaced; tab and page order stay correct only while list_title and
        // fragment_lists share the same order.
        tl.setupWithViewPager(viewPagerHelp);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_help_center;
    }
}
