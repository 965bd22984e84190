/*
 * Connects OfficialSealActivity to the event bus. bind subscribes to the processor on the main
 * thread, keeps only events tagged for this screen's approver choice and forwards their payload to
 * onChoseObjFinsh; unBind ends that subscription.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.officialSeal;

import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

/**
 * generate subscribe_info for class com.milanix.shilixiaoyuanapp.activity.tool.officialSeal.OfficialSealActivity.
 */
public class OfficialSealActivity_SUBSCRIBE_INFO implements Binder<OfficialSealActivity>, Unbinder {

    /**
     * Holds every subscription made by bind so unBind can end them together. clear leaves the
     * container reusable for a later bind.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final OfficialSealActivity target, FlowableProcessor<Event> bus) {
        mCompositeDisposable.add(
                bus.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<Event>() {
                            @Override
                            public boolean test(Event e) throws Exception {
                                // Exact tag match, so events with any other tag never reach the
                                // activity.
                                return e.getTag().equals("OfficialSealActivity2");
                            }
                        })
                        .subscribeWith(new ResourceSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                // Payload order is fixed: index 0 is the summary text, 1 the
                                // chosen people and 2 their ids. The casts are unchecked, so a
                                // sender using another order fails here with a ClassCastException.
                                Object[] result = event.getData();
                                target.onChoseObjFinsh((String) result[0], (List<PeopleModel>) result[1],( List<Integer>) result[2]);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed, and after onError this subscriber
                                // receives no more events.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        })
        );
    }

    @Override
    public void unBind() {
        mCompositeDisposable.clear();
    }
}
