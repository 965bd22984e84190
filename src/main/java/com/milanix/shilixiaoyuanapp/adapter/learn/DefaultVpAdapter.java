/*
 * Serves a fixed list of fragments to a ViewPager, with optional page titles.
 */
package com.milanix.shilixiaoyuanapp.adapter.learn;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器：一组 Fragment，可带标题（titles 为 null 时没有标题）
 */
public class DefaultVpAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public DefaultVpAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount, which is 0 when fragments is null.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null titles, or fewer titles than pages, give a null title; for example three fragments
        // with two titles leave the third page untitled.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
