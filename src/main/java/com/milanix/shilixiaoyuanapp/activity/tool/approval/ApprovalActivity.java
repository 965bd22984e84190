/*
 * Shows the user's approvals as four tabs, each a pager page holding an ApprovalFragment built
 * with a status value (-1, 3, 5, 4 in tab order). init first fills the fragment list, then creates
 * the adapter that serves it, then links the tab strip to the pager. The list and the titles array
 * must therefore keep the same length and order.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.approval;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragmentPagerAdapter;
import com.milanix.shilixiaoyuanapp.fragment.tool.approval.ApprovalFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

@ActivityInfo(layout = R.layout.activity_common_tool_history)
public class ApprovalActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<ApprovalFragment> fragments = new ArrayList<>();//存放各标签页fragment的集合
    /**
     * The binding replaces this array with a string-array resource. That resource then needs at
     * least as many entries as there are fragments, because getPageTitle indexes it by position.
     */
    String[] titles = {"全部", "待审批", "未通过", "已通过"};
    LazyFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Index of the tab the user last selected, updated by the tab listener; it starts at the first
     * tab.
     */
    private int current = 0;

    @Override
    protected void init() {
        setTitle("我的审批");
        fragments.add(ApprovalFragment.get(-1));
        fragments.add(ApprovalFragment.get(3));
        fragments.add(ApprovalFragment.get(5));
        fragments.add(ApprovalFragment.get(4));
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
        // The tab strip builds its tabs from the pager's adapter, so this call must come after
        // setAdapter.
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
