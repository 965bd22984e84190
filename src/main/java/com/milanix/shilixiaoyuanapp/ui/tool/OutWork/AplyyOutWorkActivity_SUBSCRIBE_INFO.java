/*
 * Routes events from the shared FlowableProcessor to AplyyOutWorkActivity.onChoseObjFinsh on the
 * main thread. bind adds one filtered subscription to a CompositeDisposable, and unBind clears it,
 * which ends delivery.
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

public class AplyyOutWorkActivity_SUBSCRIBE_INFO implements Binder<AplyyOutWorkActivity>,Unbinder{

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final AplyyOutWorkActivity target, FlowableProcessor<Event> processor) {
        mCompositeDisposable.add(
                processor.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<Event>() {
                            @Override
                            public boolean test(Event event) throws Exception {
                                // Matches the activity's tag + 3; changing only one side stops
                                // delivery.
                                return event.getTag().equals("AplyyOutWorkActivity3");
                            }
                        })
                        .subscribeWith(new ResourceSubscriber<Event>() {
                            @Override
                            public void onNext(Event event) {
                                // The data array is positional: [0] int objType, [1] String, [2]
                                // List<PeopleEntity>, [3] List<Integer>. A shorter array or other
                                // types throw inside onNext.
                                Object[] data = event.getData();
                                target.onChoseObjFinsh((int) data[0], (String) data[1], (List<PeopleEntity>) data[2], (List<Integer>) data[3]);

                            }

                            @Override
                            public void onError(Throwable t) {
                                // Errors are only printed, and after onError this subscriber
                                // receives no further events.
                                t.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    @Override
    public void unBind() {
        // clear disposes the subscription but keeps the composite usable for a later bind.
        mCompositeDisposable.clear();
    }
}
