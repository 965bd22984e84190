package com.milanix.shilixiaoyuanapp.app.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 页面切换时才让 Fragment 可见（setUserVisibleHint），由 Fragment 自己懒加载数据
 */
public abstract class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
