/*
 * Hosts a tabbed pager whose pages come from mFragments and whose tab labels come from mTitles,
 * plus an image button. When onRealLoaded runs, it wires the pager, its adapter and the
 * SlidingTabLayout together. A page listener shows the button only while the page at index 1 is
 * selected, and tapping the button opens SendCircleActivity.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.ui.find.SendCircleActivity;
import com.milanix.shilixiaoyuanapp.ui.main.community.CommunityFragment;

import java.util.ArrayList;

public class FindFragment extends BaseLazyFragment implements View.OnClickListener {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private MyPagerAdapter adapter;
    /**
     * Pages shown by the pager. Its size alone sets the page count, so mTitles must hold at least
     * as many entries, or getPageTitle reads past its end.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "社区", "朋友圈"
    };
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
    @Override
    protected int getResId() {
        return R.layout.fragment_find;
    }

    @BindView(R.id.iv_take_picture)
    ImageView picture;
    @Override
    protected void onRealLoaded() {
        mFragments.add(new CommunityFragment());
        // The child fragment manager is used because the pages live inside this fragment. The
        // adapter is set before setViewPager, because the tab layout builds its tabs from the
        // pager's adapter.
        adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 shows the button; every other index hides it with GONE so it takes no
                // space.
                if (position == 1){
                    picture.setVisibility(View.VISIBLE);
                }else{
                    picture.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This class's onClick serves only this button, so every click routed to it opens
        // SendCircleActivity.
        picture.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(SendCircleActivity.class);
    }
}
