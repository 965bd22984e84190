/*
 * Base class for chart pages shown inside ShowFragment. When started, it attaches a scroll
 * listener to the first child of its root view and relays the scroll direction to the grandparent
 * ShowFragment, which slides its pager out of or into view. classId is static and shared by every
 * instance; ShowFragment sets it whenever a class is picked. towArtId is set on each instance by
 * ChartFragmentFactory. onStart expects this fragment to have a parent that itself has a parent.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.milanix.shilixiaoyuanapp.app.base.RxLazyFragment;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;

public class ChartFragment extends RxLazyFragment {

    /**
     * Second-level id assigned by the factory after construction, so it is still 0 inside
     * constructors.
     */
    public int towArtId;
    /**
     * Shared by all chart pages, so changing it affects every page at once.
     */
    public static int classId;

    public static void setClassId(int classId) {
        ChartFragment.classId = classId;
    }

    @Override
    protected void onRealLoaded() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached again on every start, which replaces the earlier one.
        setSrcollLisener();
        Fragment showFragment = this.getParentFragment().getParentFragment();
        if (showFragment instanceof ShowFragment) {
            ((ShowFragment) showFragment).setViewpagerLocation(true);
        }
    }

    public void setScrollShow(boolean show) {
        Fragment showFragment = this.getParentFragment().getParentFragment();
        if (showFragment instanceof ShowFragment) {
            ((ShowFragment) showFragment).setViewpagerLocation(show);
        }
    }

    public void setSrcollLisener() {
        // A null or non-ViewGroup rootView means no listener is attached.
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        View mScrollView = ((ViewGroup) rootView).getChildAt(0);
        if (mScrollView instanceof NestedScrollView) {
            ((NestedScrollView)mScrollView).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Offsets under 10 dp, converted by DisplayUtil, are ignored, so small
                    // movements near the top leave the pager alone.
                    if (scrollY < DisplayUtil.dip2px(getContext(), 10)) {
                        return;
                    }
                    // A growing scrollY (content moving down the page) hides the pager header, and
                    // a shrinking one shows it again.
                    if (scrollY > oldScrollY) {
                        Log.e("=====", "下滑");
                        setScrollShow(false);
                    }
                    if (scrollY < oldScrollY) {
                        Log.e("=====", "上滑");
                        setScrollShow(true);
                    }

                    if (scrollY == 0) {
                        Log.e("=====", "滑倒顶部");
                        setScrollShow(true);
                    }
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; this case only logs.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        Log.e("=====", "滑倒底部");
                    }
                }
            });
        }
    }

    @Override
    protected int getResId() {
        // Returns a layout id of 0; the factory's fallback case creates this class directly.
        return 0;
    }
}
