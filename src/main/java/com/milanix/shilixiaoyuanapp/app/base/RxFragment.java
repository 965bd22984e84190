/*
 * Base Fragment that adds a short toast helper and a threading transformer for Observable chains
 * on top of the RxLifecycle support fragment.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import android.widget.Toast;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 带生命周期绑定（bindToLifecycle）的 Fragment 基类
 */
public class RxFragment extends com.trello.rxlifecycle2.components.support.RxFragment {

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在io线程订阅，在主线程观察
     */
    public <T> ObservableTransformer<T, T> getThread() {
        // Use with compose(); results arrive on the main thread, so callbacks can touch views.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
