/*
 * Inflates and binds the layout from getResId() at once, but holds back onRealLoaded until the
 * view exists and the fragment is marked visible. lazyLoad is called from both onViewCreated and
 * setUserVisibleHint(true). It goes ahead only when mIsPrepare, mIsVisible and mIsFirstLoad are
 * all true, so the data load happens once per view. onDestroyView resets the three flags, so a
 * view that is created again loads again.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class RxLazyFragment extends RxFragment {

    public View rootView;
    Unbinder unbinder;
    boolean mIsPrepare = false;
    boolean mIsVisible = false;
    /**
     * True until onRealLoaded has run for the current view.
     */
    boolean mIsFirstLoad = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsPrepare = true;
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getResId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restoring the starting flag values makes the next onViewCreated act like a first
        // creation.
        mIsFirstLoad = true;
        mIsPrepare = false;
        mIsVisible = false;

        if (rootView != null) {
            unbinder.unbind();
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mIsVisible = true;
            lazyLoad();
        } else {
            mIsVisible = false;
        }
    }

    private void lazyLoad() {
        // For example, a true hint before onViewCreated returns here because mIsPrepare is false;
        // the later onViewCreated call then does the load.
        if (!mIsPrepare || !mIsVisible || !mIsFirstLoad) {
            return;
        }
        onRealLoaded();
        mIsFirstLoad = false;
    }

    protected Typeface getTypeface() {
        // Reads the font asset and builds a new Typeface on every call.
        return Typeface.createFromAsset(getContext().getAssets(), "mf.ttf");
    }


    @Override
    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class clazz) {
        super.startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public <T> ObservableTransformer<T, T> getThread() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 返回fragment的布局id
     */
    protected abstract int getResId();

    /**
     * 我们获取真实数据的位置
     */
    protected abstract void onRealLoaded();
}
