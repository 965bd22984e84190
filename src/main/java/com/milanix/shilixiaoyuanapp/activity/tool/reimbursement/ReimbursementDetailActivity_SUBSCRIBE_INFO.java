/*
 * Subscribes a ReimbursementDetailActivity to the shared event processor. Only events tagged
 * "ReimbursementDetailActivity2" pass through, and they are delivered on the main thread to
 * onChoseObjFinsh. unBind clears every subscription made by bind.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class ReimbursementDetailActivity_SUBSCRIBE_INFO implements Binder<ReimbursementDetailActivity>, Unbinder {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void bind(final ReimbursementDetailActivity target, FlowableProcessor<Event> tkkSubject) {
        this.mCompositeDisposable.add(tkkSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
            public boolean test(Event event) throws Exception {
                return event.getTag().equals("ReimbursementDetailActivity2");
            }
        }).subscribeWith(new ResourceSubscriber<Event>() {
            public void onNext(Event t) {
                Object[] objs = t.getData();
                // Expects the event data to hold at least three elements: a String, then two
                // Lists; any other shape throws at this cast or index.
                target.onChoseObjFinsh((String) objs[0], (List) objs[1], (List) objs[2]);
            }

            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            public void onComplete() {
            }
        }));
    }

    public void unBind() {
        // clear disposes the subscriptions but leaves the container usable, so bind can be called
        // again after unBind.
        this.mCompositeDisposable.clear();
    }
}
