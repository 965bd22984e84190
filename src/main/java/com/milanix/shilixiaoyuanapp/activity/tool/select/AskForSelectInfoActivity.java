/*
 * Builds a two-tab selection screen from the "data" intent extra: the same AskForSelectTitleModel
 * goes to a course-info fragment and a class-info fragment, which sit in a ViewPager whose tab
 * strip shows the titles array.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.select;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragmentPagerAdapter;
import com.milanix.shilixiaoyuanapp.fragment.tool.select.AskForClassInfoFragment;
import com.milanix.shilixiaoyuanapp.fragment.tool.select.AskForSelectInfoFragment;
import com.milanix.shilixiaoyuanapp.model.tool.AskForSelectTitleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选课进行中/已结束：我开的课程 与 班级学生的选课
 */
@ActivityInfo(layout = R.layout.activity_tool_ask_for_select_info)
public class AskForSelectInfoActivity extends BaseActivity {

    SlidingTabLayout tablayout;
    ViewPager viewpager;

    /**
     * Index-matched with fragments; both hold exactly two entries, so getPageTitle stays in range.
     */
    private String[] titles = {"我的课程", "班级学生"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("选课");
        AskForSelectTitleModel data = (AskForSelectTitleModel) getIntent().getSerializableExtra("data");
        fragments.add(AskForSelectInfoFragment.get(data));
        fragments.add(AskForClassInfoFragment.get(data));
        // LazyFragmentPagerAdapter keeps pages once created, so both fragments stay alive while
        // this screen is open.
        viewpager.setAdapter(new LazyFragmentPagerAdapter(getSupportFragmentManager()) {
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
        });
        // Attached after setAdapter because the tab strip reads the page count and titles from the
        // pager's adapter.
        tablayout.setViewPager(viewpager);
    }
}
