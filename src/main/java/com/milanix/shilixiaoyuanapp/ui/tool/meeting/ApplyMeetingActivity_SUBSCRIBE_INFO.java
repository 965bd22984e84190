/*
 * Connects ApplyMeetingActivity to the event processor. bind subscribes the target to events
 * carrying its tag and calls its recipient method with the event data. unBind drops every
 * subscription made through this object.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class ApplyMeetingActivity_SUBSCRIBE_INFO implements Binder<ApplyMeetingActivity>, Unbinder {
    /**
     * Holds each subscription from bind so that unBind can dispose of them together.
     */
    private CompositeDisposable mCompositeDisposable;

    public ApplyMeetingActivity_SUBSCRIBE_INFO() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void bind(final ApplyMeetingActivity target, FlowableProcessor<Event> processor) {
        // Subscribing and delivery both happen on the main thread, so the handler may touch views.
        // Only events whose tag equals the recipient's tag pass the filter.
        mCompositeDisposable.add(processor.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) throws Exception {
                return event.getTag().equals("ApplyMeetingActivity3");
            }
        }).subscribeWith(new ResourceSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                // Arguments are unpacked by position and cast, so the sender must supply an int, a
                // String, a people list and an id list in that order.
                Object[] args = event.getData();
                target.onChoseObjFinsh((int)args[0], (java.lang.String) args[1], (java.util.List<com.milanix.shilixiaoyuanapp.entity.PeopleEntity>) args[2], (java.util.List<java.lang.Integer>) args[3]);
            }

            @Override
            public void onError(Throwable t) {
                // Errors are only printed, and after onError the subscription has ended, so no
                // further events reach the target.
                t.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void unBind() {
        // clear disposes of the subscriptions but leaves the container usable for a later bind.
        mCompositeDisposable.clear();
    }
}
