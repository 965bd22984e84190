/*
 * Connects the activity to the shared event bus so approver-chooser results reach onChoseObjFinsh.
 * bind keeps only events whose tag equals "AplyyLeaveActivity3" and unpacks their data array into
 * the handler's four arguments. The subscription is held in a CompositeDisposable, which unBind
 * clears.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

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

public class AplyyLeaveActivity_SUBSCRIBE_INFO implements Binder<AplyyLeaveActivity>, Unbinder {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final AplyyLeaveActivity target, FlowableProcessor<Event> eventBus) {
        // Events are delivered on the main thread because the handler updates a TextView.
        mCompositeDisposable.add(eventBus.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        return event.getTag().equals("AplyyLeaveActivity3");
                    }
                }).subscribeWith(new ResourceSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        Object[] data = event.getData();
                        // The sender must put an int, a String, a PeopleEntity list and an Integer
                        // list at positions 0 to 3, in that order, or the casts fail.
                        target.onChoseObjFinsh((int) data[0],
                                (String) data[1],
                                (List<PeopleEntity>) data[2],
                                (List<Integer>) data[3]);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are only printed, and after onError this subscriber gets no more
                        // events.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void unBind() {
        // clear disposes the subscription but leaves the container usable, so bind can run again
        // later.
        mCompositeDisposable.clear();
    }
}
