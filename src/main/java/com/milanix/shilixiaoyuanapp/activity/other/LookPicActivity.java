/*
 * Pager viewer for the URLs or paths in the imgUrls extra, starting at startPos. A row of dots,
 * one per image and shown only when there is more than one, marks the current page by alpha; a tap
 * on an image toggles the rl overlay, and the download button saves the current image through
 * Glide on an IO thread with a toast for the result. currentPos is shared by the page listener,
 * the dots and the download.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseFragmentActivity;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.picture.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * 看大图：Intent 传入 imgUrls（图片地址或本地路径）和 startPos（起始位置），左右滑动浏览，可保存当前图片
 */
public class LookPicActivity extends BaseFragmentActivity {

    @BindView(R.id.guideGroup)
    LinearLayout guideGroup;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.ibtn_title_bar_left)
    ImageButton ibtn_title_bar_left;

    private ArrayList<String> imgUrls;
    private int currentPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_pic);
        imgUrls = getIntent().getStringArrayListExtra("imgUrls");
        // A missing extra becomes an empty list, so the pager shows no pages and download returns
        // at once.
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        currentPos = getIntent().getIntExtra("startPos", 0);

        ibtn_title_bar_left.setOnClickListener(this::onBack);
        // The dots are added before the pager is set up so that showGuide has children to dim.
        initGuide();
        viewPager.setAdapter(new PicPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPos = position;
                showGuide();
            }
        });
        // For startPos 0 the item does not change, so no selection callback fires; showGuide is
        // called directly to set the dots' alpha.
        viewPager.setCurrentItem(currentPos);
        showGuide();
    }

    private void initGuide() {
        guideGroup.setVisibility(imgUrls.size() > 1 ? View.VISIBLE : View.GONE);
        int size = DisplayUtil.dip2px(this, 8);
        for (int i = 0; i < imgUrls.size(); i++) {
            View point = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // For example, 8 dp dots with 4 dp on each side sit 8 dp apart.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            point.setBackgroundResource(R.drawable.oval_blue_point);
            guideGroup.addView(point, params);
        }
    }

    private void showGuide() {
        for (int i = 0; i < guideGroup.getChildCount(); i++) {
            guideGroup.getChildAt(i).setAlpha(i == currentPos ? 1f : 0.3f);
        }
    }

    /**
     * 保存当前图片到相册
     */
    @OnClick(R.id.img_dwon)
    void down() {
        if (imgUrls.isEmpty()) {
            return;
        }
        String url = imgUrls.get(currentPos);
        // Glide's get blocks until the download ends, which is why it runs on Schedulers.io; the
        // result is observed on the main thread to show the toast.
        Observable.create((ObservableEmitter<Boolean> e) -> {
            File file = Glide.with(getApplicationContext())
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            // A null file and a false return from saveImageToGallery both report failure; thrown
            // errors reach the second subscriber callback.
            e.onNext(file != null && FileUtils.saveImageToGallery(getApplicationContext(), file));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> Toast.makeText(getApplicationContext(), saved ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show(),
                        throwable -> Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show());
    }

    private class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> rl.setVisibility(rl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            // Added to the container by this adapter, so destroyItem must remove it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Each page is loaded when the pager creates it; pages it destroys are removed and
            // loaded again if shown later.
            Glide.with(LookPicActivity.this).load(imgUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
