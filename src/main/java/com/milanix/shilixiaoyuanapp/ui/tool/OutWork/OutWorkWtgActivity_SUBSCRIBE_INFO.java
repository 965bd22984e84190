/*
 * Delivers people-picker results to an OutWorkWtgActivity. bind() subscribes to the shared event
 * processor and runs on the Android main thread. It keeps only events whose tag equals
 * OutWorkWtgActivity.tag + "3", unpacks each event's data array by position, and calls
 * onChoseObjFinsh. The subscription is held in a CompositeDisposable, which unBind() clears.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.OutWork;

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

public class OutWorkWtgActivity_SUBSCRIBE_INFO implements Binder<OutWorkWtgActivity>, Unbinder {
    private CompositeDisposable mCompositeDisposable;

    public OutWorkWtgActivity_SUBSCRIBE_INFO() {
        this.mCompositeDisposable = new CompositeDisposable();
    }

    public void bind(final OutWorkWtgActivity target, final FlowableProcessor<Event> processor) {
        this.mCompositeDisposable.add(processor.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
            public boolean test(Event event) throws Exception {
                // The tag is compared exactly, so only events sent with this screen's tag plus "3"
                // get through.
                return event.getTag().equals(OutWorkWtgActivity.tag+"3");
            }
        }).subscribeWith(new ResourceSubscriber<Event>() {
            public void onNext(Event event) {
                Object[] data = event.getData();
                // The casts expect [Integer, String, List<PeopleEntity>, List<Integer>]; an event
                // with this tag but another layout throws ClassCastException.
                target.onChoseObjFinsh((Integer) data[0], (String) data[1], (List<PeopleEntity>) data[2], (List<Integer> ) data[3]);
            }

            public void onError(Throwable throwable) {
                // The error is only printed; after onError the subscriber receives no more events.
                throwable.printStackTrace();
            }

            public void onComplete() {
            }
        }));
    }

    public void unBind() {
        // clear() disposes the subscriptions but keeps the composite usable, so a later bind()
        // still works.
        this.mCompositeDisposable.clear();
    }
}
