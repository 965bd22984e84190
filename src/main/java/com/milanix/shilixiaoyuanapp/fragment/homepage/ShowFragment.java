/*
 * Home page that shows one tab per first-level art category, each tab being a ShowItemFragment,
 * for the currently chosen class. Loading first requests the school's class list. The first grade
 * that has a class sets the label and ChartFragment.classId, and only then are the categories
 * fetched and the pager and tabs built. Picking another class rebuilds the page fragments; the
 * adapter returns POSITION_NONE, so the pager recreates them. Child chart pages call
 * setViewpagerLocation to slide the pager by height as they scroll.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.homepage.ClassMagnifierActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseFragmentPageAdapter;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.home.SearchArtModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SelectClassModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

public class ShowFragment extends BaseLazyFragment {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager_message)
    ViewPager viewpagerMessage;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.ll_choose_class)
    LinearLayout ll_choose_class;
    @BindView(R.id.tv_className)
    TextView tv_className;
    @BindView(R.id.iv_triangle)
    ImageView iv_triangle;
    @BindView(R.id.rl_toClass)
    RelativeLayout rl_toClass;

    /**
     * Tab titles, kept parallel by index to fragmentList, since getPageTitle and getItem read the
     * same position.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Categories from the last successful searchArt response, kept so a class change can rebuild
     * pages without a new request.
     */
    private List<SearchArtModel> data = new ArrayList<>();
    FragmentStatePagerAdapter fragmentPagerAdapter;
    /**
     * Created on first use and then reused; each one moves the pager between 0 and -height over
     * 1000 ms.
     */
    ObjectAnimator showAnimator, hideAnimator;
    /**
     * 40.5 dp in pixels, computed on load. The animators capture it once when they are created.
     */
    int height;

    /**
     * Null until a class list with at least one class arrives; until then, selectClass and toClass
     * do nothing.
     */
    private List<SelectClassModel> classModels;

    @Override
    protected void onRealLoaded() {
        if (fragmentList == null)
            fragmentList = new ArrayList<>();
        // Reload restarts the whole chain from the class list, not just the categories.
        statelayout.setOnReLoadListener(() -> getClassItem());
        height = DisplayUtil.dip2px(getContext(), 40.5f);
        getClassItem();
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_show;
    }

    private void getClassItem() {
        HttpHeper.get().showService().getClassItem(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<List<SelectClassModel>>(statelayout) {
            @Override
            public void onCallBackSuccess(List<SelectClassModel> selectClassModels) {
                // Skips grades with no classes. For example, sizes [0, 0, 3] leave grade at 2 and
                // select that grade's first class. A null list, or one with only empty grades,
                // shows the empty view, and categories are never requested.
                int grade = 0;
                while (selectClassModels != null && grade < selectClassModels.size() && selectClassModels.get(grade).getClaseeData().size() < 1)
                    grade++;
                if (selectClassModels != null && grade < selectClassModels.size()) {
                    SelectClassModel.ClaseeData claseeData = selectClassModels.get(grade).getClaseeData().get(0);
                    // The label is the grade's picker text followed by the class name.
                    tv_className.setText(selectClassModels.get(grade).getPickerViewText() + claseeData.getName());
                    ChartFragment.setClassId(claseeData.getId());
                    classModels = selectClassModels;
                    // Categories are fetched only after classId is set, so pages built from them
                    // see a chosen class.
                    getTitle();
                } else {
                    statelayout.showEmptyView();
                }
            }
        });
    }

    @OnClick({R.id.ll_choose_class})
    void selectClass() {
        if (classModels != null) {
            List<List<SelectClassModel.ClaseeData>> list = new ArrayList<>();

            // One class list per grade, in classModels order, so options1 indexes the grade and
            // options2 indexes the class in both lists.
            for (int i = 0; i < classModels.size(); i++)
                list.add(classModels.get(i).getClaseeData());

            PickerViewProvider.getWinTypePicker(getContext(), classModels, list, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tv_className.setText(classModels.get(options1).getPickerViewText() + list.get(options1).get(options2).getName());
                            ChartFragment.setClassId(list.get(options1).get(options2).getId());
                            // Pages are rebuilt from the cached categories without a new request.
                            // titles is left as is because the categories do not depend on the
                            // class.
                            fragmentList.clear();
                            for (int i = 0; i < data.size(); i++)
                                fragmentList.add(ShowItemFragment.get(data.get(i).getTowArts()));
                            // If categories have not loaded yet, data is empty and the adapter is
                            // null, so nothing else happens here.
                            if (fragmentPagerAdapter != null)
                                fragmentPagerAdapter.notifyDataSetChanged();
                        }
                    }, o -> iv_triangle.setImageResource(R.mipmap.triangle_black)).show();
            iv_triangle.setImageResource(R.mipmap.triangle_black_top);
        }
    }

    private void getTitle() {
        statelayout.showLoadingView();
        HttpHeper.get().showService().searchArt(UserRequest.getInstance().getUser().getSchoolId()).compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<SearchArtModel>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(List<SearchArtModel> searchArtModels) {
                        // A null or empty response shows the empty view and leaves the pager
                        // without an adapter.
                        if (searchArtModels == null || searchArtModels.size() == 0)
                            statelayout.showEmptyView();
                        else {
                            statelayout.showContentView();
                            // data is replaced by the response, and titles and fragmentList each
                            // gain one entry per category in the same order.
                            data.clear();
                            data.addAll(searchArtModels);
                            for (int i = 0; i < data.size(); i++) {
                                titles.add(data.get(i).getOneArtName());
                                fragmentList.add(ShowItemFragment.get(data.get(i).getTowArts()));
                            }
                            fragmentPagerAdapter = new BaseFragmentPageAdapter(getChildFragmentManager()) {
                                @Override
                                public Fragment getItem(int position) {
                                    return fragmentList.get(position);
                                }

                                @Override
                                public int getCount() {
                                    return fragmentList.size();
                                }

                                @Override
                                public CharSequence getPageTitle(int position) {
                                    return titles.get(position);
                                }

                                @Override
                                public int getItemPosition(Object object) {
                                    // POSITION_NONE makes notifyDataSetChanged drop and recreate
                                    // every page, so the fragments rebuilt after a class change
                                    // actually appear.
                                    return POSITION_NONE;
                                }
                            };
                            viewpagerMessage.setAdapter(fragmentPagerAdapter);
                            tabLayout.setViewPager(viewpagerMessage);
                            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                                @Override
                                public void onTabSelect(int position) {
                                    // Records the index of the tab the user last selected.
                                    current = position;
                                }

                                @Override
                                public void onTabReselect(int position) {
                                }
                            });
                            // The link to the class screen appears only after categories have
                            // loaded.
                            rl_toClass.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The base callback handles the error first; then the error view replaces
                        // the loading view.
                        statelayout.showErrorView();
                    }
                });
    }

    @OnClick({R.id.rl_toClass})
    void toClass() {
        // The intent carries the label as displayed, the shared classId and the grade list as an
        // ArrayList extra.
        if (classModels != null && classModels.size() >= 1) {
            Intent intent = new Intent(getContext(), ClassMagnifierActivity.class);
            intent.putExtra("className", tv_className.getText().toString());
            intent.putExtra("classId", ChartFragment.classId);
            intent.putExtra("class", (ArrayList<SelectClassModel>) classModels);
            startActivity(intent);
        }
    }


    private int current = 0;

    /**
     * true slides the pager back to translationY 0, and false moves it to -height. The call is
     * skipped if the pager is already at the target or the matching animator is running. For
     * example, with height 120 px, hiding animates from 0 to -120 over one second. After unbind
     * the pager field is null, so the call returns at once.
     */
    public void setViewpagerLocation(boolean scrollUp) {
        if (viewpagerMessage == null)
            return;
        if (scrollUp) {
            if (viewpagerMessage.getTranslationY() == 0) return;
            if (showAnimator == null)
                showAnimator = ObjectAnimator.ofFloat(viewpagerMessage, "translationY", -height, 0).setDuration(1000);
            if (showAnimator.isRunning())
                return;
            showAnimator.start();
        } else {
            if (viewpagerMessage.getTranslationY() == -height) return;
            if (hideAnimator == null)
                hideAnimator = ObjectAnimator.ofFloat(viewpagerMessage, "translationY", 0, -height).setDuration(1000);
            if (hideAnimator.isRunning())
                return;
            hideAnimator.start();
        }
    }
}
