/*
 * Hosts one tab per art subcategory in a ViewPager. get stores the category list in the arguments
 * and onCreate reads it back. onRealLoaded turns each entry into a title and a chart fragment from
 * ChartFragmentFactory, keyed by its sign and towArtId, then attaches them to the pager and the
 * tab strip.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;

import com.flyco.tablayout.SlidingTabLayout;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseFragmentPageAdapter;
import com.milanix.shilixiaoyuanapp.app.base.RxLazyFragment;
import com.milanix.shilixiaoyuanapp.model.home.SearchArtModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ShowItemFragment extends RxLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager_message)
    ViewPager viewpagerMessage;

    private List<SearchArtModel.TowArtsBean> data = new ArrayList<>();

    /**
     * The list is stored by casting it to Serializable, so it must be a Serializable List such as
     * ArrayList or the cast throws.
     */
    public static ShowItemFragment get(List<SearchArtModel.TowArtsBean> data) {
        ShowItemFragment fragment = new ShowItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getArguments() != null)) {
            data = (List<SearchArtModel.TowArtsBean>) getArguments().getSerializable("data");
        }
    }

    @Override
    protected void onRealLoaded() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();

        // Up to four tabs share the width equally; five or more use tabs of fixed width 70.
        if (data.size() < 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
            tabLayout.setTabWidth(70f);
        }
        for (int i = 0; i < data.size(); i++) {
            fragmentList.add(Pair.create(data.get(i).getTowArtName(), ChartFragmentFactory.getShowFragment(data.get(i).getSign(), data.get(i).getTowArtId())));
        }
        // setViewPager reads tab titles from the pager's adapter, so the adapter is set first.
        MessageAdapter adapter = new MessageAdapter(getChildFragmentManager(), fragmentList);
        viewpagerMessage.setAdapter(adapter);
        tabLayout.setViewPager(viewpagerMessage);
        tabLayout.setTextsize(12f);

    }

    private List<Pair<String, Fragment>> fragmentList;

    class MessageAdapter extends BaseFragmentPageAdapter {

        /**
         * Same list object as fragmentList, not a copy; a position indexes it for both the
         * fragment and the title.
         */
        private List<Pair<String, Fragment>> mFragmentPair;

        public MessageAdapter(FragmentManager fm, List<Pair<String, Fragment>> mFragmentPair) {
            super(fm);
            this.mFragmentPair = mFragmentPair;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position).second;
        }

        @Override
        public int getCount() {
            return mFragmentPair.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentPair.get(position).first;
        }
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_show_ideol;
    }

    @Override
    public void onRefresh() {

    }
}
