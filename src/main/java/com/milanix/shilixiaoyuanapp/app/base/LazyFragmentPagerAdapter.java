/*
 * Fragment pager adapter whose destroyItem does nothing, so pages scrolled out of range are
 * neither detached nor destroyed and keep their state.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * 页面切换时才让 Fragment 可见（setUserVisibleHint），由 Fragment 自己懒加载数据；
 * 加载过的页面一直保留，不随滑远而销毁
 */
public abstract class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
