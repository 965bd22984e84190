/*
 * FrameLayout that hosts exactly one content child and switches between it and the loading, empty,
 * empty-data and error views. Each state view is inflated and added the first time it is shown,
 * and after that it is only toggled between VISIBLE and GONE. nowState records the current state
 * so that hideNowView can hide the matching view before another is shown. The starting state comes
 * from an attribute and is applied in onFinishInflate. Tapping the error text switches to loading
 * and calls the reload listener.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.milanix.shilixiaoyuanapp.R;

public class StateLayout extends FrameLayout {

    /**
     * The state codes are also the values the initial-state attribute supplies; any other value
     * matches no branch in initView or hideNowView.
     */
    public static final int CONTENT = 1;
    public static final int LOADING = 2;
    public static final int EMPTY = 3;
    public static final int ERROR = 4;
    public static final int EMPTYDATA = 5;


    private View contentView;
    private View errorView;
    private View loadingView;
    private View emptyView;
    private View emptyDataView;
    private String loadingStr;
    private String emptyStr;
    private String errorStr;
    private int nowState;

    public interface OnReLoadListener {
        void reLoad();
    }

    OnReLoadListener onReLoadListener;

    public void setOnReLoadListener(OnReLoadListener onReLoadListener) {
        this.onReLoadListener = onReLoadListener;
    }

    public StateLayout(Context context) {
        this(context,null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StateLayout);
        loadingStr = ta.getString(3);
        emptyStr = ta.getString(0);
        errorStr = ta.getString(1);
        // The default of 1 is CONTENT.
        nowState = ta.getInt(2, 1);
        // In the layout editor preview the content is always shown, whatever the attribute says.
        if (isInEditMode()) {
            nowState = CONTENT;
        }
        ta.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only one direct child is allowed because child 0 is taken as the content view.
        if (getChildCount() > 1) {
            throw new IllegalStateException(getClass().getSimpleName() + " can host only one direct child");
        }
        contentView = getChildAt(0);
        // When the widget starts in a non-content state, the content is hidden and initView shows
        // the view for that state.
        if (nowState != CONTENT) {
            contentView.setVisibility(GONE);
            initView();
        }

    }

    private void initView() {
        switch (nowState) {
            case CONTENT:
                break;
            case LOADING:
                showLoadingView();
                break;
            case EMPTY:
                showEmptyView();
                break;
            case EMPTYDATA:
                showEmptyData();
                break;
            case ERROR:
                showErrorView();
                break;
            default:
                break;
        }
    }

    /**
     * Each state needs its view to exist already; the show methods below skip this call when the
     * state is unchanged.
     */
    private void hideNowView() {
        switch (nowState) {
            case CONTENT:
                contentView.setVisibility(GONE);
                break;
            case LOADING:
                loadingView.setVisibility(GONE);
                break;
            case EMPTY:
                emptyView.setVisibility(GONE);
                break;
            case EMPTYDATA:
                emptyDataView.setVisibility(GONE);
                break;
            case ERROR:
                errorView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public void showContentView() {
        if (nowState != CONTENT) {
            hideNowView();
        }
        contentView.setVisibility(VISIBLE);
        nowState = CONTENT;
    }

    public void showLoadingView() {
        // The guard matters at start-up: with nowState already LOADING and loadingView still null,
        // calling hideNowView would touch a view that does not exist yet.
        if (nowState != LOADING) {
            hideNowView();
        }
        if (loadingView == null) {
            // The view is inflated with no parent, so addView gives it FrameLayout's default
            // layout params instead of those of the layout's root.
            loadingView = LayoutInflater.from(getContext()).inflate(R.layout.statelayout_loading, null);
            TextView tv_loading = loadingView.findViewById(R.id.tv_loading);
            ImageView imgview=loadingView.findViewById(R.id.imgview);
            // The animated loading GIF is cached on disk as source data through the DATA strategy.
            Glide.with(getContext()).asGif().load(R.drawable.gif_loading).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgview);
            // Without the attribute string, the text from the layout file stays.
            if (!TextUtils.isEmpty(loadingStr)) {
                tv_loading.setText(loadingStr);
            }
            addView(loadingView);
        }
        loadingView.setVisibility(VISIBLE);
        nowState = LOADING;
    }

    public void showEmptyView() {
        if (nowState != EMPTY) {
            hideNowView();
        }
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.statelayout_empty, null);
            TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
            if (!TextUtils.isEmpty(emptyStr)) {
                tv_empty.setText(emptyStr);
            }
            addView(emptyView);
        }
        emptyView.setVisibility(VISIBLE);
        nowState = EMPTY;
    }

    public void showEmptyData() {
        if (nowState != EMPTYDATA) {
            hideNowView();
        }
        if (emptyDataView == null) {
            emptyDataView = LayoutInflater.from(getContext()).inflate(R.layout.statelayout_empty_data, null);
            addView(emptyDataView);
        }
        emptyDataView.setVisibility(VISIBLE);
        nowState = EMPTYDATA;
    }


    /**
     * This overload also loads an image from imgUrl on every call, even when the view already
     * exists, and sizes the image to the screen width while keeping its aspect ratio.
     */
    public void showEmptyData(String imgUrl) {
        if (nowState != EMPTYDATA) {
            hideNowView();
        }
        if (emptyDataView == null) {
            emptyDataView = LayoutInflater.from(getContext()).inflate(R.layout.statelayout_empty_data, null);
            addView(emptyDataView);
        }
        ImageView image = emptyDataView.findViewById(R.id.img_data);
        Glide.with(getContext()).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if(resource==null){
                    return;
                }
                int width = resource.getWidth();//获取宽度
                int height = resource.getHeight();//获取高度
                // Example: a 1080 px wide screen and a 540x300 bitmap give 1080*300/540 = 600 px;
                // multiplying before dividing keeps the integer result accurate.
                int finalHeight = getContext().getResources().getDisplayMetrics().widthPixels * height / width;
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                layoutParams.height = finalHeight;
                image.setLayoutParams(layoutParams);
                image.setImageBitmap(resource);
            }
        });

        // The view becomes visible right away, and the image fills in later when Glide delivers
        // it.
        emptyDataView.setVisibility(VISIBLE);
        nowState = EMPTYDATA;
    }

    public void showErrorView() {
        if (nowState != ERROR) {
            hideNowView();
        }
        if (errorView == null) {
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.statelayout_error, null);
            TextView tv_error = errorView.findViewById(R.id.tv_error);
            if (!TextUtils.isEmpty(errorStr)) {
                tv_error.setText(errorStr);
            }
            // Loading is shown before the callback, so the listener only needs to start the
            // reload.
            tv_error.setOnClickListener((v) -> {
                showLoadingView();
                if (onReLoadListener != null) {
                    onReLoadListener.reLoad();
                }
            });
            addView(errorView);
        }
        errorView.setVisibility(VISIBLE);
        nowState = ERROR;

    }

}
