/*
 * Subscribes ConventionalActivity to the shared event stream. It keeps only events whose tag is
 * "ConventionalActivity" and answers each one by calling reView on the main thread. The
 * subscription is held in a CompositeDisposable, so unBind ends it. bind must be called before
 * events arrive, and unBind must be called before the activity is gone.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * ConventionalActivity 的事件订阅绑定
 */
public class ConventionalActivity_SUBSCRIBE_INFO implements Binder<ConventionalActivity>, Unbinder {

    /**
     * Collects every subscription made by bind, so that one clear call disposes of all of them.
     */
    private CompositeDisposable mCompositeDisposable;

    public ConventionalActivity_SUBSCRIBE_INFO() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void bind(ConventionalActivity target, FlowableProcessor<Event> mProcessor) {
        mCompositeDisposable.add(
                mProcessor
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<Event>() {
                            @Override
                            public boolean test(Event rxBusEvent) throws Exception {
                                // Events from other screens are dropped here, and the tag must
                                // equal ConventionalActivity.tag exactly.
                                return rxBusEvent.getTag().equals("ConventionalActivity");
                            }
                        })
                        .subscribeWith(new ResourceSubscriber<Event>() {
                            @Override
                            public void onNext(Event rxBusEvent) {
                                rxBusEvent.getData();
                                target.reView();
                            }

                            @Override
                            public void onError(Throwable t) {
                                t.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    @Override
    public void unBind() {
        // clear disposes the subscriptions but keeps the container usable, so bind can add a new
        // one later.
        mCompositeDisposable.clear();
    }
}
