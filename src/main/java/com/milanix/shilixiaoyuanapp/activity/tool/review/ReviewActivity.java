/*
 * Shows a tabbed review screen: init builds four ReviewFragment pages, serves them through a
 * LazyFragmentPagerAdapter, and ties a SlidingTabLayout to the ViewPager so tabs and pages stay in
 * step. The views and the titles array are filled by ReviewActivity_ViewBinding, so init needs
 * them set before it runs.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.review;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragmentPagerAdapter;
import com.milanix.shilixiaoyuanapp.fragment.tool.review.ReviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我 审核
 */

@ActivityInfo(layout = R.layout.activity_common_tool_history)
public class ReviewActivity extends BaseActivity {

    SlidingTabLayout tablayout;
    ViewPager viewpager;
    LazyFragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Page order here is tab order; getItem and getCount read this list directly.
     */
    private List<ReviewFragment> fragments = new ArrayList<>();
    /**
     * Index of the last tab picked through the tab listener; starts at the first tab.
     */
    private int current = 0;
    String[] titles;

    @Override
    protected void init() {
        setTitle("审核");
        fragments.add(ReviewFragment.get(-1));
        fragments.add(ReviewFragment.get(3));
        fragments.add(ReviewFragment.get(5));
        fragments.add(ReviewFragment.get(4));


        fragmentPagerAdapter = new LazyFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are looked up by page position, so the bound array needs at least as many
                // entries as there are fragments.
                return titles[position];
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager first.
        tablayout.setViewPager(viewpager);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                current = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

}
