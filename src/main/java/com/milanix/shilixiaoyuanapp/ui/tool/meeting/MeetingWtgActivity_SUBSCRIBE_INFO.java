/*
 * Routes events from the shared processor to MeetingWtgActivity.onChoseObjFinsh. bind subscribes
 * on the main thread and keeps only events tagged MeetingWtgActivity.tag + "3". It unpacks each
 * event's Object[] payload in a fixed order: int type, String label, people list, id list. The
 * subscription lives in a CompositeDisposable so that unBind stops delivery.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.meeting;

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

public class MeetingWtgActivity_SUBSCRIBE_INFO implements Binder<MeetingWtgActivity>, Unbinder {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final MeetingWtgActivity target, FlowableProcessor<Event> processor) {
        mCompositeDisposable.add(processor
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        // Must match the @Recipient tag on onChoseObjFinsh, or the picker's
                        // results never reach the activity.
                        return event.getTag().equals(MeetingWtgActivity.tag + "3");
                    }
                })
                .subscribeWith(new ResourceSubscriber<Event>() {

                    @Override
                    public void onNext(Event event) {
                        // The payload must hold four elements in this order with these types, or a
                        // cast here fails.
                        Object[] d = (Object[]) event.getData();
                        target.onChoseObjFinsh(((int) d[0]), (String) d[1], ((List<PeopleEntity>) d[2]), (List<Integer>) d[3]);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is only printed; after onError this subscriber receives no
                        // further events.
                        t.printStackTrace();
                    }
                })
        );
    }

    @Override
    public void unBind() {
        // clear disposes the subscription but keeps the container usable, so bind can subscribe
        // again later.
        mCompositeDisposable.clear();
    }
}
