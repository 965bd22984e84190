/*
 * Shows a swipeable pager of full-screen images, one ImageDetailFragment per
 * ExtraLargeImageInfoModel from the launching intent, with a title bar, an index-of-count
 * indicator and a caption bar. initData reads the list, start index and operate type from the
 * intent. initView builds the fragments and the pager, and each page change updates currentIndex
 * and redraws the indicator and caption through showCurrentImageInfo. Tapping a photo toggles both
 * bars, and the save button downloads the current image on a background thread into the gallery.
 * Leaving through back returns RESULT_OK with the intent and an isUpdate flag.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseFragmentActivity;
import com.milanix.shilixiaoyuanapp.fragment.other.ImageDetailFragment;
import com.milanix.shilixiaoyuanapp.model.other.ExtraLargeImageInfoModel;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;
import com.milanix.shilixiaoyuanapp.view.other.HackyViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * Description: 图片及内容浏览
 */
public class ImageAndContentPagerActivity extends BaseFragmentActivity {

    private ImagePagerAdapter mAdapter;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.ll_image_bottom)
    LinearLayout mLlImageBottom;
    @BindView(R.id.tv_image_title)
    TextView mTvImageTitle;
    @BindView(R.id.tv_title_name)
    TextView indicator;// 图片索引
    @BindView(R.id.ibtn_title_bar_right)
    ImageButton saveBtn;// 保存图片按钮
    @BindView(R.id.ibtn_title_bar_right_two)
    ImageButton operateBtn;// 操作图片按钮
    @BindView(R.id.pager)
    HackyViewPager mPager;

    private ArrayList<ExtraLargeImageInfoModel> imageInfoList;
    /**
     * Index of the page on screen; it selects both the fragment in fragmentList and the model in
     * imageInfoList, which share positions.
     */
    private int currentIndex;// 当前索引
    private String action;
    private boolean isUpdate = false;
    public static final String OPERATE_TYPE = "operate_type";
    public static final String EXTRA_IMAGE_INFO = "image_info";
    public static final String EXTRA_IMAGE_CURRENT_INDEX = "image_current_index";
    /**
     * 1 shows the save button, 2 the operate button, and any other value hides both.
     */
    private int operateType;// 操作类型，决定显示哪个按钮

    /**
     * Built from imageInfoList in the same order, so position i in either list refers to the same
     * image.
     */
    ArrayList<Fragment> fragmentList;

    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Starts false, so the first photo tap hides the bars; each later tap flips it.
     */
    private boolean visibilityFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail_pager);
        initData();
        initView(savedInstanceState);
    }

    public void initData() {
        Intent intent = getIntent();
        this.action = intent.getAction();
        // A missing extra becomes an empty list, so later loops and size checks need no null test;
        // the start index defaults to 0.
        this.imageInfoList = (ArrayList<ExtraLargeImageInfoModel>) intent.getSerializableExtra(EXTRA_IMAGE_INFO);
        if (imageInfoList == null) {
            imageInfoList = new ArrayList<>();
        }
        this.currentIndex = intent.getIntExtra(EXTRA_IMAGE_CURRENT_INDEX, 0);
        this.operateType = getIntent().getIntExtra(ImageAndContentPagerActivity.OPERATE_TYPE, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved pager position lets initView reopen the same page after recreation, in place
        // of the intent's start index.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    private void initView(Bundle savedInstanceState) {

        mTitleBar.setBackgroundResource(R.drawable.gradient_top_bg);
        mLlImageBottom.setVisibility(View.VISIBLE);
        operateBtn.setOnClickListener(click);
        saveBtn.setOnClickListener(click);
        // Cases 1 and 2 each make only one button visible and leave the other at its layout
        // visibility.
        switch (operateType) {
            case 1:
                saveBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                operateBtn.setVisibility(View.VISIBLE);
                break;
            default:
                saveBtn.setVisibility(View.GONE);
                operateBtn.setVisibility(View.GONE);
                break;
        }
        fragmentList = new ArrayList<>();
        for (ExtraLargeImageInfoModel infoModel : imageInfoList) {
            fragmentList.add(ImageDetailFragment.newInstance(infoModel));
        }

        mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), fragmentList);
        mPager.setAdapter(mAdapter);
        // onPageSelected is the only callback that does work: it keeps currentIndex in step with
        // the pager.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int pos) {
                currentIndex = pos;
                showCurrentImageInfo();
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // A restored position takes precedence over the intent's index.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(currentIndex);
        // With no images there is no model to show, so only the indicator is set; index 0 with no
        // pages gives the arguments 1 and 0.
        if (this.imageInfoList != null && this.imageInfoList.size() > 0) {
            showCurrentImageInfo();
        } else {
            String text = getString(R.string.viewpager_indicator, currentIndex + 1, mPager.getAdapter().getCount());
            indicator.setText(text);
        }
    }

    /**
     * 设置当前模块信息
     */
    private void showCurrentImageInfo() {
        ((ImageDetailFragment) fragmentList.get(currentIndex)).setOnPhotoClickListener(photoClickListener);
        // Each page that is shown gets the photo click listener, so a tap on any visited page
        // toggles the bars. The caption bar appears only when the model has a non-empty title.
        ExtraLargeImageInfoModel imageInfo = imageInfoList.get(currentIndex);
        // 设置头和尾
        if (!TextUtils.isEmpty(imageInfo.getTitle())) {
            mTvImageTitle.setText(imageInfo.getTitle());
            mLlImageBottom.setVisibility(View.VISIBLE);
        } else {
            mLlImageBottom.setVisibility(View.GONE);
        }

        // The indicator is 1-based: currentIndex 2 of 5 pages gives the arguments 3 and 5.
        String text = getString(R.string.viewpager_indicator, currentIndex + 1, mPager.getAdapter().getCount());
        indicator.setText(text);
    }

    /**
     * 显示或隐藏标题信息
     */
    private void showTitleInfo() {
        // Each branch sets slide-in or slide-out animations before changing visibility, so both
        // bars move together.
        if (visibilityFlag) {
            mTitleBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.option_entry_from_top));
            mLlImageBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.option_entry_from_bottom));
            mTitleBar.setVisibility(View.VISIBLE);
            mLlImageBottom.setVisibility(View.VISIBLE);
        } else {
            mTitleBar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.option_leave_from_top));
            mLlImageBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.option_leave_from_bottom));
            mTitleBar.setVisibility(View.GONE);
            mLlImageBottom.setVisibility(View.GONE);
        }
        visibilityFlag = !visibilityFlag;
    }

    ImageDetailFragment.OnPhotoClickListener photoClickListener = new ImageDetailFragment.OnPhotoClickListener() {
        @Override
        public void onClick() {// 照片点击事件
            showTitleInfo();
        }
    };

    /**
     * ViewPager适配器
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragmentList;

        ImagePagerAdapter(FragmentManager fm, ArrayList<Fragment> data) {
            super(fm);
            fragmentList = data;
        }

        @Override
        public int getCount() {
            // The list is null-guarded, so the count is 0 when there is no list.
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList != null ? fragmentList.get(position) : null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so pages are rebuilt instead of kept.
            return POSITION_NONE;
        }
    }

    // 保存图片
    public void saveImage() {
        // The fragment reports its load state. Only 2 leads to a download; 1 gets a load-failure
        // toast, and 0 or any other value gets a still-loading toast.
        int currentState = ((ImageDetailFragment) fragmentList.get(currentIndex)).getImageLoadState();
        switch (currentState) {
            case 2:
                ((ImageDetailFragment) fragmentList.get(currentIndex)).setProgressBarShow(true);
                String url = imageInfoList.get(currentIndex).getImageUrl();
                // A plain substring test: a url like .../a.jpg?w=1 passes, while .../a.webp gets
                // the address-error toast.
                if (url.contains("jpg") || url.contains("png")) {
                    // Glide's get() blocks until the download ends, so the work runs on a new
                    // thread and the toasts are shown on the main thread. A null file emits
                    // nothing, so no toast appears; an exception reaches the error handler and
                    // shows the failure toast.
                    Observable.create((ObservableEmitter<String> e) -> {
                        File file = Glide.with(this)
                                .load(url)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                        if (file != null) {
                            FileUtils.saveImageToGallery(this, file);
                            e.onNext(file.getPath());
                        }
                    }).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(s -> Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show(),
                                    throwable -> Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show());
                } else {
                    Toast.makeText(getApplicationContext(), "该图片地址错误或不存在", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                Toast.makeText(ImageAndContentPagerActivity.this, "加载图片失败！", Toast.LENGTH_SHORT).show();
                break;
            case 0:
            default:
                Toast.makeText(ImageAndContentPagerActivity.this, "图片加载中，请耐心等待！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    View.OnClickListener click = v -> {
        // Only the save button's id triggers an action; every other id falls through to default.
        switch (v.getId()) {
            case R.id.ibtn_title_bar_right:// 保存
                saveImage();
                break;
            default:
                break;
        }
    };

    @Override
    public void onBack(View v) {
        // Sending the title-bar back through onBackPressed gives both back paths the same result
        // handling.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // back() runs before super.onBackPressed finishes the activity, so the result is set in
        // time.
        back();
        super.onBackPressed();
    }

    private void back() {
        // Returns the launching intent itself with isUpdate added, so the caller also gets back
        // the extras it sent.
        Intent data = getIntent();
        data.putExtra("isUpdate", isUpdate);
        setResult(RESULT_OK, data);
    }
}
