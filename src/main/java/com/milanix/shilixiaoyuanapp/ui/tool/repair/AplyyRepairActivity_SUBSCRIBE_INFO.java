/*
 * Connects the shared event stream to AplyyRepairActivity: bind subscribes on the main thread and
 * keeps only events tagged "3". It unpacks each event's data array and calls onChoseObjFinsh.
 * unBind disposes the subscription.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.repair;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class AplyyRepairActivity_SUBSCRIBE_INFO implements Binder<AplyyRepairActivity>,Unbinder{

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final AplyyRepairActivity target, FlowableProcessor<Event> processor) {
        mCompositeDisposable.add(processor
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(new Predicate<Event>() {
        @Override
        public boolean test(Event event) throws Exception {
        return event.getTag().equals("3");
        }
        })
        .subscribeWith(new ResourceSubscriber<Event>() {
        @Override
        public void onNext(Event event) {
            // The casts expect an Integer, a String and two Lists at positions 0 to 3; a different
            // layout throws ClassCastException inside onNext.
            Object[] datas = event.getData();
            target.onChoseObjFinsh((Integer)datas[0],(String)datas[1],(List)datas[2],(List)datas[3]);
}

        @Override
        public void onError(Throwable t) {
            // An error ends this subscription, so later approver events are not delivered until
            // bind runs again.
            t.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
        }));

    }

    @Override
    public void unBind() {
        // clear disposes the subscription but leaves the container usable for a later bind.
        mCompositeDisposable.clear();
    }
}
