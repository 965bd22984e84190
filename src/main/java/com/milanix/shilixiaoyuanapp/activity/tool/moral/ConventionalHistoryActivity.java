/*
 * Shows the history of moral-conduct entries as two tabbed pages. Each page is a
 * ConventionalHistoryFragment created with its own integer argument. A lazy pager adapter serves
 * the fragments, takes page titles from titles, and is attached to the ViewPager and then to the
 * sliding tab strip. The selected tab index is tracked in current.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragmentPagerAdapter;
import com.milanix.shilixiaoyuanapp.fragment.tool.moral.ConventionalHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 德育常规历史
 */
@ActivityInfo(layout = R.layout.activity_tool_conventional_history)
public class ConventionalHistoryActivity extends BaseActivity {

    SlidingTabLayout tabLayout;
    ViewPager viewpager;
    LinearLayout statelayout;

    BaseQuickAdapter adapter;
    LazyFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Filled by the view binding from a string array resource; getPageTitle indexes it by
     * position, so it needs an entry for each page.
     */
    String[] titles;
    List<String> datas = new ArrayList<>();

    private List<ConventionalHistoryFragment> fragments = new ArrayList<>();
    private int current = 0;

    @Override
    protected void init() {
        setTitle("历史记录");

        // Page 0 is built with argument 2 and page 1 with argument 1, so this order decides which
        // list each tab shows.
        fragments.add(ConventionalHistoryFragment.get(2));
        fragments.add(ConventionalHistoryFragment.get(1));
        fragmentPagerAdapter = new LazyFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);

        // The tab strip reads its tabs from the pager's adapter, so the adapter must be set first.
        tabLayout.setViewPager(viewpager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Records the tapped tab, while tapping the tab already selected does nothing.
                current = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
}
