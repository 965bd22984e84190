/*
 * Connects WorkPerformanceNextActivity to an RxJava event bus. bind subscribes on the main thread
 * to events whose tag equals "8" and calls onSendFinsh for each one. unBind clears the held
 * subscription.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

public class WorkPerformanceNextActivity_SUBSCRIBE_INFO implements Binder<WorkPerformanceNextActivity>,Unbinder {
    private CompositeDisposable mCompositeDisposable =  new CompositeDisposable();

    @Override
    public void bind(final WorkPerformanceNextActivity target,FlowableProcessor<Event> bus) {
        mCompositeDisposable.add(bus.subscribeOn(AndroidSchedulers.mainThread()).observeOn(
                AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        return event.getTag().equals("8");
                    }
                })
                .subscribeWith(new ResourceSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // The payload is not used for any decision; any event tagged "8" closes
                        // the screen.
                        event.getData();
                        target.onSendFinsh();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After onError the subscriber receives no further events, so later "8"
                        // events would no longer close the screen.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));

    }
    @Override
    public void unBind() {
        // clear disposes the subscription but keeps the composite usable, so bind can add a new
        // one afterwards.
        mCompositeDisposable.clear();
    }
}
