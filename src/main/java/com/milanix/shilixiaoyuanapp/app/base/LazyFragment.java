/*
 * Delays inflating the layout from getResId() until the fragment has a view and has been marked
 * visible; whichever of these happens second calls realLoad. Each onCreateView builds a new
 * FrameLayout that holds a ViewStubCompat. realLoad inflates that stub once, binds ButterKnife
 * views, then runs InitView and onRealLoaded. onDestroyView clears mLoaded and unbinds, so a view
 * that is created again is loaded again from a new stub.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class LazyFragment extends RxFragment {

    Unbinder unbinder;

    /**
     * 整个xml占位布局
     */
    private ViewStubCompat mViewStub;
    /**
     * 视图是否加载完毕
     */
    private boolean mViewCreated = false;
    /**
     * 视图是否对用户可见
     */
    private boolean mUserVisible = false;
    /**
     * 是否加载过数据
     */
    private boolean mLoaded = false;

    /**
     * 在这里对固定布局进行初始化
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout frameLayout = new FrameLayout(context);

        mViewStub = new ViewStubCompat(context, null);
        // 自己传入一个id即可
        mViewStub.setLayoutResource(getResId());
        // 对其子布局进行填充
        frameLayout.addView(mViewStub, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT));
        // No root is cached here, so each call makes a new stub; the load state must be reset in
        // onDestroyView for that stub to be filled.
        mViewCreated = true;
        if (mUserVisible) {
            realLoad();
        }
        return frameLayout;
    }

    /**
     * 这个方法有两个作用：
     * 1、获取当前我们fragment页面是否可见的状态值
     * 2、进行数据的加载
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUserVisible = isVisibleToUser;
        // 执行我们要进行的数据加载操作
        if (mUserVisible && mViewCreated) {
            realLoad();
        }
    }

    /**
     * 加载真实的数据
     */
    private void realLoad() {
        // 是否加载过数据
        if (mLoaded) {
            return;
        }
        // Marked first so that a second trigger cannot inflate the same stub twice, which ViewStub
        // does not allow.
        mLoaded = true;
        // 填充真实布局并绑定控件
        View inflaterView = mViewStub.inflate();
        unbinder = ButterKnife.bind(this, inflaterView);
        InitView(inflaterView);
        onRealLoaded();
    }


    @Override
    public void onDestroyView() {
        mViewCreated = false;
        // Reset so that the next onCreateView and visibility pair inflates the new stub; otherwise
        // the new view would stay an empty placeholder.
        mLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second onDestroyView with no load in between does not unbind
            // again.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class clazz) {
        super.startActivity(new Intent(getContext(), clazz));
    }

    /**
     * 在io线程订阅，在主线程观察
     */
    @Override
    public <T> ObservableTransformer<T, T> getThread() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    protected void InitView(View view) {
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
