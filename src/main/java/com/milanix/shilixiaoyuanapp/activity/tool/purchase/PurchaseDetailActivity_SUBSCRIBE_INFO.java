/*
 * Delivers approver-choice events from the bus to a PurchaseDetailActivity on the main thread.
 * bind subscribes with a filter on the event tag and passes each match to onChoseObjFinsh.
 * Subscriptions go into one CompositeDisposable so that unBind drops them together.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.purchase;

import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class PurchaseDetailActivity_SUBSCRIBE_INFO implements Binder<PurchaseDetailActivity>, Unbinder {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final PurchaseDetailActivity target, FlowableProcessor<Event> bus) {
        mCompositeDisposable.add(bus.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(@NonNull Event event) throws Exception {
                        // String concatenation makes the expected tag PurchaseDetailActivity2;
                        // every other bus event is ignored.
                        return event.getTag().equals(PurchaseDetailActivity.tag + 2);
                    }
                })
                .subscribeWith(new ResourceSubscriber<Event>() {

                    @Override
                    public void onNext(Event event) {

                        // The data array must hold the display name, the chosen people list and
                        // the id list, in that order; an element of the wrong kind throws
                        // ClassCastException here.
                        Object[] objs = event.getData();
                        target.onChoseObjFinsh((String) objs[0], (List<PeopleModel>) objs[1],
                                (List<Integer>) objs[2]);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After an error this subscriber is terminated, so later events are not
                        // delivered unless bind runs again.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void unBind() {
        // clear disposes every subscription but keeps the container usable, so bind can be called
        // again afterwards.
        mCompositeDisposable.clear();
    }
}
