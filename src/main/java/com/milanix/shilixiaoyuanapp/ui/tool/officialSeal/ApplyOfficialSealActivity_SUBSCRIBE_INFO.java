/*
 * Connects the event processor to ApplyOfficialSealActivity. bind subscribes on the main thread,
 * passes on only events tagged "ApplyOfficialSealActivity3", and unpacks each event's data array
 * into onChoseObjFinsh; unBind drops the subscription.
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

public class ApplyOfficialSealActivity_SUBSCRIBE_INFO implements Binder<ApplyOfficialSealActivity>, Unbinder {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public ApplyOfficialSealActivity_SUBSCRIBE_INFO() {
    }

    public void bind(final ApplyOfficialSealActivity target, FlowableProcessor<Event> processor) {
        this.mCompositeDisposable.add(processor.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
            public boolean test(Event event) throws Exception {
                return event.getTag().equals("ApplyOfficialSealActivity3");
            }
        }).subscribeWith(new ResourceSubscriber<Event>() {
            public void onNext(Event event) {
                Object[] param = event.getData();
                // The data array must hold, in this order, an Integer, a String and two Lists, or
                // the casts fail.
                target.onChoseObjFinsh((Integer)param[0], (String)param[1], (List)param[2], (List)param[3]);
            }

            public void onError(Throwable t) {
                // Errors are only printed, and after an error this subscription receives no
                // further events.
                t.printStackTrace();
            }

            public void onComplete() {
            }
        }));
    }

    public void unBind() {
        this.mCompositeDisposable.clear();
    }
}
