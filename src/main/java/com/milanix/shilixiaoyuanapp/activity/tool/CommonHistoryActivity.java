/*
 * Shows a history screen with four tabs, each a CommonHistoryFragment made with the same toolType
 * from the launching Intent but a different first argument. The fragments are created once in init
 * and kept in a list. That list feeds a LazyFragmentPagerAdapter, and the SlidingTabLayout follows
 * the pager. The toolbar's right-hand button acts on whichever fragment the ViewPager is showing.
 */
package com.milanix.shilixiaoyuanapp.activity.tool;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragmentPagerAdapter;
import com.milanix.shilixiaoyuanapp.fragment.tool.CommonHistoryFragment;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_common_tool_history)
public class CommonHistoryActivity extends BaseActivity {

    SlidingTabLayout tablayout;
    ViewPager viewpager;


    /**
     * Tab labels are read by getPageTitle at the same index as the fragment list, so the two must
     * stay the same length and order.
     */
    String[] titles = {"全部", "待审批", "未通过", "已通过"};
    LazyFragmentPagerAdapter fragmentPagerAdapter;

    private List<CommonHistoryFragment> fragments = new ArrayList<>();
    private int current = 0;

    /**
     * Defaults to -1 when the Intent carries no toolType extra.
     */
    private int toolType = -1;

    @Override
    protected void init() {
        toolType = getIntent().getIntExtra("toolType", -1);
        setTitle("历史记录");
        setRightTitle("删除").setOnClickListener(v -> {
            // Indexes the fragment list by the ViewPager's current item, which works because the
            // adapter returns the list entry at that same position.
            fragments.get(viewpager.getCurrentItem()).setInSeleteStatu();
        });
        fragments.add(CommonHistoryFragment.get(-1, toolType));
        fragments.add(CommonHistoryFragment.get(3, toolType));
        fragments.add(CommonHistoryFragment.get(5, toolType));
        fragments.add(CommonHistoryFragment.get(4, toolType));
        // getItem hands back the pre-built instance instead of making a new one, so the delete
        // button above reaches the same fragment that is displayed.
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
