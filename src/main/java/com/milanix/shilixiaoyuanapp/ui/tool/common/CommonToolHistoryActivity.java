/*
 * Shows a tool's history as four pages in a `ViewPager` under a sliding tab strip, each page a
 * `CommonToolHistoryFragment`. `init` first copies `toolType` and `netToolType` from the launch
 * intent. It then creates the fragments with those values and a first argument of -1, 0, 1 or 2.
 * The pager adapter serves fragments and titles by position. Tapping the right title action calls
 * `setInSeleteStatu` on the fragment of the page currently shown.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.common;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.example.api.InjectParam;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(title = "历史记录", layout = R.layout.activity_common_tool_history, rightHint = "删除")
public class CommonToolHistoryActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The adapter reads a title for each fragment, so this array needs at least four items, or
     * `getPageTitle` throws `ArrayIndexOutOfBoundsException`.
     */
    @BindArray(R.array.meeting_his_tab)
    String[] titles;

    private List<CommonToolHistoryFragment> fragments = new ArrayList<>();

    LazyFragmentPagerAdapter fragmentPagerAdapter;

    @InjectParam
    int toolType;

    @InjectParam
    int netToolType;

    @Override
    protected void init() {
        // Must run before the fragments are built; otherwise they receive the fields' default 0
        // instead of the intent values.
        CommonToolHistoryActivity__JumpCenter.bind(this);

        fragments.add(CommonToolHistoryFragment.get(-1, toolType, netToolType));
        fragments.add(CommonToolHistoryFragment.get(0, toolType, netToolType));
        fragments.add(CommonToolHistoryFragment.get(1, toolType, netToolType));
        fragments.add(CommonToolHistoryFragment.get(2, toolType, netToolType));

        fragmentPagerAdapter = new LazyFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewpager.setAdapter(fragmentPagerAdapter);
        // The tab strip takes its tab count and labels from the pager adapter, so the adapter must
        // be set first.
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

    @Override
    protected void onRightTitleClick() {
        // Uses the pager's own current item, so this always targets the page on screen.
        fragments.get(viewpager.getCurrentItem()).setInSeleteStatu();
    }

    private int current = 0;
}
