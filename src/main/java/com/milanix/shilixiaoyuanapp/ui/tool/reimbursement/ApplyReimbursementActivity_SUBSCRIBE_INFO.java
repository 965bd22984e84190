/*
 * Subscribes an ApplyReimbursementActivity to a shared FlowableProcessor of events. Only events
 * tagged "3" pass the filter, and they are delivered on the Android main thread. Each event's data
 * array is unpacked into onChoseObjFinsh. Subscriptions are kept in a CompositeDisposable so that
 * unBind can end them.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.reimbursement;

import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class ApplyReimbursementActivity_SUBSCRIBE_INFO implements Binder<ApplyReimbursementActivity>, Unbinder {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    @Override
    public void bind(final ApplyReimbursementActivity target, FlowableProcessor<Event> processor) {
        mCompositeDisposable.add(processor
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        // Events whose tag is not "3" are dropped before they reach onNext.
                        return event.getTag().equals("3");
                    }
                })
                .subscribeWith(new ResourceSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        Object objects[] = event.getData();
                        // The sender must put the data in this order: an Integer, a String, a
                        // List<PeopleEntity> and a List<Integer>. Any other layout throws a
                        // ClassCastException here.
                        target.onChoseObjFinsh((int) objects[0], (String) objects[1], (List<PeopleEntity>) objects[2], (List<Integer>) objects[3]);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava, onError ends the subscription, so no more events are
                        // delivered after this.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Note: Don't forget to call this method for avoiding memory leak
     */
    @Override
    public void unBind() {
        // clear() disposes the current subscriptions but leaves the composite usable, so a later
        // bind still works.
        mCompositeDisposable.clear();
    }
}
