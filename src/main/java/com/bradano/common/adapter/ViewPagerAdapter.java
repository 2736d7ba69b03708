/*
 * Pages through a fixed list of BaseFragment objects in a ViewPager, with optional tab titles.
 */
package com.bradano.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bradano.common.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 装载 Fragment 的适配器，可带标签标题
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private List<String> titles;

    public ViewPagerAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        // Without titles, getPageTitle returns null for every page.
        this(fragments, fm, null);
    }

    public ViewPagerAdapter(List<BaseFragment> fragments, FragmentManager fm, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // This returns the fragment at position from the list given to the constructor.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, there must be at least as many as fragments, or this throws.
        return titles == null ? null : titles.get(position);
    }
}
