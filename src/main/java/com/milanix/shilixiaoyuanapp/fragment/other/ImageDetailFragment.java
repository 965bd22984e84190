/*
 * Shows one large image page. newInstance stores the image info in the arguments, and onCreateView
 * inflates the layout and sends image taps to an optional listener. onActivityCreated reads the
 * info back and starts a Glide load whose listener records the outcome in imageLoadState and hides
 * the progress bar. A host can call getImageLoadState to learn whether loading is still running,
 * failed or succeeded.
 */
package com.milanix.shilixiaoyuanapp.fragment.other;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.model.other.ExtraLargeImageInfoModel;

/**
 * 图片浏览（ImageAndContentPagerActivity）中的一页：加载一张大图
 */
public class ImageDetailFragment extends Fragment {

    /**
     * The Bundle key shared by newInstance and onActivityCreated.
     */
    private static final String EXTRA_IMAGE_INFO = "image_info";

    /**
     * 图片加载状态：0 加载中，1 加载失败，2 加载成功
     */
    private int imageLoadState = 0;
    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Optional; it is read when the image is tapped, so setting it before or after the view exists
     * both work.
     */
    private OnPhotoClickListener onPhotoClickListener;

    public interface OnPhotoClickListener {
        void onClick();
    }

    /**
     * The info goes through the arguments Bundle instead of a field, so Android keeps it when it
     * recreates the fragment.
     */
    public static ImageDetailFragment newInstance(ExtraLargeImageInfoModel imageInfo) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_IMAGE_INFO, imageInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_detail, container, false);
        imageView = (ImageView) view.findViewById(R.id.img);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // The lambda reads the field at tap time, so a null listener just makes the tap do
        // nothing.
        imageView.setOnClickListener(v -> {
            if (onPhotoClickListener != null) {
                onPhotoClickListener.onClick();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ExtraLargeImageInfoModel imageInfo = (ExtraLargeImageInfoModel) getArguments().getSerializable(EXTRA_IMAGE_INFO);
        // Reset on every run, so a fragment whose view is created again reports loading until the
        // new request ends.
        imageLoadState = 0;
        setProgressBarShow(true);
        Glide.with(this)
                .load(imageInfo == null ? null : imageInfo.getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageLoadState = 1;
                        setProgressBarShow(false);
                        // Returning false lets Glide still apply its usual result to the view,
                        // such as an error placeholder or the loaded image.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageLoadState = 2;
                        setProgressBarShow(false);
                        return false;
                    }
                })
                .into(imageView);
    }

    public int getImageLoadState() {
        return imageLoadState;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public void setProgressBarShow(boolean show) {
        // progressBar is null before onCreateView, so calls made earlier change nothing.
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
