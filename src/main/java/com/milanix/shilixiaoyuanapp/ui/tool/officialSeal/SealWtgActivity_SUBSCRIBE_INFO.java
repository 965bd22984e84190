/*
 * Routes chooser result events to SealWtgActivity. bind() subscribes to the shared processor on
 * the main thread, keeps only events tagged "SealWtgActivity3", and unpacks their Object[] payload
 * into onChoseObjFinsh. unBind() disposes the subscription.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.officialSeal;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class SealWtgActivity_SUBSCRIBE_INFO implements Binder<SealWtgActivity>, Unbinder {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final SealWtgActivity target, FlowableProcessor<Event> rx) {
        // observeOn the main thread ensures that onChoseObjFinsh updates views on the UI thread.
        mCompositeDisposable.add(rx.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        return event.getTag().equals("SealWtgActivity3");
                    }
                }).subscribeWith(new ResourceSubscriber<Event>() {
                    @Override
                    public void onNext(final Event event) {
                        // The payload must be {Integer, String, List, List} in that order.
                        // Anything else fails with a ClassCastException or
                        // ArrayIndexOutOfBoundsException here.
                        final Object[] params = (Object[]) event.getData();
                        target.onChoseObjFinsh((Integer) params[0], (String) params[1], (List) params[2], (List) params[3]);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void unBind() {
        // clear() disposes everything added so far but leaves the container reusable for a later
        // bind().
        mCompositeDisposable.clear();
    }
}
