/*
 * Main screen that switches between five top-level fragments in a pager, driven by a bottom
 * navigation bar and a separate tool image. init fills the fragment list first, then gives the
 * pager an adapter over that list. The navigation listener maps each menu id to a pager index, and
 * the tool image both follows and drives index 2. setThemDark switches the status bar text between
 * dark and light.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragmentPagerAdapter;
import com.milanix.shilixiaoyuanapp.fragment.community.CommunityFragment;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ShowFragment;
import com.milanix.shilixiaoyuanapp.fragment.message.MessageMainFragment;
import com.milanix.shilixiaoyuanapp.fragment.mine.TeacherMyFragment;
import com.milanix.shilixiaoyuanapp.fragment.tool.TeacherToolFragment;
import com.milanix.shilixiaoyuanapp.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout and action-bar visibility are declared here rather than through an override.
 */
@ActivityInfo(layout = R.layout.activity_main,isShowActionBar = false)
public class MainActivity extends BaseActivity {

    @BindView(R.id.bnve)
    BottomNavigationViewEx bottomNavigationViewEx;

    @BindView(R.id.vp)
    NoScrollViewPager viewPager;
    @BindView(R.id.fab)
    ImageView toolImg;
    /**
     * The position of each fragment in this list is the pager index that the navigation listener
     * and the tool image refer to.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        // Must run before the adapter is set, because getCount and getItem read this list.
        initFragment();
        //取消底部点击时上下浮动现象
        bottomNavigationViewEx.enableAnimation(false);
        bottomNavigationViewEx.enableShiftingMode(false);
        bottomNavigationViewEx.enableItemShiftingMode(false);

        viewPager.setAdapter(new LazyFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        bottomNavigationViewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Any item id not matched below falls back to index 0, the ShowFragment page.
                int position = 0;
                switch (item.getItemId()) {
                    case R.id.menu_message:
                        position = 1;
                        break;
                    case R.id.menu_tool:
                        position = 2;
                        break;
                    case R.id.menu_find:
                        position = 3;
                        break;
                    case R.id.menu_my:
                        position = 4;
                        break;
                }

                // Passing false switches pages without the smooth scroll animation.
                viewPager.setCurrentItem(position, false);
                // The tool image is marked selected only while index 2 is current. For example,
                // choosing menu_find moves to 3 and clears it.
                toolImg.setSelected(position == 2);
                return true;
            }
        });
        // Toggles the image's selected state, then moves both the bottom bar and the pager to
        // index 2 so they stay in step.
        toolImg.setOnClickListener((v) -> {
            toolImg.setSelected(!toolImg.isSelected());
            bottomNavigationViewEx.setCurrentItem(2);
            viewPager.setCurrentItem(2, false);
        });
       bottomNavigationViewEx.setItemIconTintList(null); //不着色，显示图标自身的颜色
    }

    private void initFragment() {
        fragments.add(new ShowFragment());
        fragments.add(new MessageMainFragment());
        fragments.add(new TeacherToolFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new TeacherMyFragment());
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false for every view and event, replacing the BaseActivity decision.
        return false;
    }

    /**
     * 页面顶部变白时状态栏用深色文字
     */
    public void setThemDark(boolean isDark) {
        // The current flags are read and combined so that only the light-status-bar bit changes.
        // OR sets it when isDark is true, and AND with its complement clears it otherwise. All
        // other bits keep their values.
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

}
