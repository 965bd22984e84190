/*
 * Shows the leave history as four swipeable pages, one AskForLeaveHistoryFragment per status
 * filter, with a sliding tab strip bound to the ViewPager. The title bar's right button, labelled
 * for deletion, tells whichever fragment is visible to enter selection mode. The fragments are
 * created once in init and kept in a list that the adapter indexes by position, so the list order
 * must match the titles array.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.leave;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragmentPagerAdapter;
import com.milanix.shilixiaoyuanapp.fragment.tool.leave.AskForLeaveHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假历史记录：全部 / 待审批 / 未通过 / 已通过
 */
@ActivityInfo(layout = R.layout.activity_common_tool_history)
public class AskForLeaveHistoryActivity extends BaseActivity {

    SlidingTabLayout tablayout;
    ViewPager viewpager;

    /**
     * Tab labels indexed by page position. getPageTitle reads titles[position], so there must be
     * one entry per fragment (four here) or the lookup goes out of bounds.
     */
    String[] titles = {"全部", "待审批", "未通过", "已通过"};
    LazyFragmentPagerAdapter fragmentPagerAdapter;

    private List<AskForLeaveHistoryFragment> fragments = new ArrayList<>();
    private int current = 0;

    @Override
    protected void init() {
        setTitle("历史记录");
        setRightTitle("删除").setOnClickListener(v -> {
            // The page index is read from the ViewPager at click time, so the request follows the
            // page that is visible however the user reached it.
            fragments.get(viewpager.getCurrentItem()).setInSeleteStatu();
        });
        fragments.add(AskForLeaveHistoryFragment.get(AskForLeaveHistoryFragment.TYPE_ALL));
        fragments.add(AskForLeaveHistoryFragment.get(AskForLeaveHistoryFragment.TYPE_NOT_LOOK));
        fragments.add(AskForLeaveHistoryFragment.get(AskForLeaveHistoryFragment.TYPE_REFUSE));
        fragments.add(AskForLeaveHistoryFragment.get(AskForLeaveHistoryFragment.TYPE_OK));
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
        // The tab strip builds its tabs from the adapter's count and page titles, so the adapter
        // is set on the ViewPager first.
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
