/*
 * Adapter base that maps ViewPager page positions to item views supplied by a subclass. It wraps
 * positions onto the item count and uses each view itself as the page key.
 */
package com.milanix.shilixiaoyuanapp.view.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 画廊式 ViewPager 的适配器：子类给出条目数量和每一页的 View
 */
public abstract class GallerAdapter extends PagerAdapter {

    /**
     * 实际的条目数量
     */
    public abstract int getGallerSize();

    /**
     * 第 position 个条目的 View
     */
    public abstract View getItemView(int position);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int size = getGallerSize();
        // Wraps positions, e.g. size 5 and position 7 give index 2; a size of 0 passes the
        // position through unchanged.
        int index = size > 0 ? position % size : position;
        View view = getItemView(index);
        // A view can have only one parent, so a view already attached elsewhere is detached before
        // it is added.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
