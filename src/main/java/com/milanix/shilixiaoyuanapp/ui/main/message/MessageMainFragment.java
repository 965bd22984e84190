/*
 * Hosts the message section as two swipeable tabs, with notices first and contacts second, and
 * takes the tab titles from a string array resource. The pages are created when the fragment is
 * first really loaded. The ViewPager then gets an adapter over them, and the tab strip is attached
 * to the pager last.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageMainFragment extends LazyFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Titles are indexed by page position, so the array needs at least as many entries as there
     * are pages.
     */
    @BindArray(R.array.main_message_tab)
    String[] titles;

    private List<Fragment> fragments=new ArrayList<>();

    FragmentPagerAdapter fragmentPagerAdapter;


    @Override
    protected int getResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onRealLoaded() {
        // The order of these adds sets the tab order and the title index each page uses.
        fragments.add(new MessageNoticeFragment());
        fragments.add(new MessageContactsFragment());
         // Uses the child fragment manager because the pages are nested inside this fragment.
         // getItem hands back the same two instances every time.
         fragmentPagerAdapter=new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // The tab strip reads the page count and the titles from the pager's adapter, so the
        // adapter is set first.
        tablayout.setViewPager(viewpager);
    }
}
