/*
 * Connects an OfficialSealDetialActivity to the shared event bus so approver chooser results reach
 * its onChoseObjFinsh. bind subscribes on the main thread, keeps only events tagged
 * OfficialSealDetialActivity2, and unpacks each event's data array into that call. unBind disposes
 * the subscription again.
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

public class OfficialSealDetialActivity_SUBSCRIBE_INFO implements Binder<OfficialSealDetialActivity>, Unbinder {

/**
 * Holds the subscription bind creates; clear disposes it but leaves the container usable for a
 * later bind.
 */
private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

@Override
public void bind(final OfficialSealDetialActivity target, FlowableProcessor<Event> eventBus) {
                  mCompositeDisposable.add(eventBus.subscribeOn(AndroidSchedulers.mainThread())
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .filter(new Predicate<Event>() {
                                          @Override
                                          public boolean test(Event event) throws Exception {
                                              // Exact, case-sensitive match; events with any other
                                              // tag are dropped.
                                              return event.getTag().equals("OfficialSealDetialActivity2");
                                          }
                                      })
                                      .subscribeWith(new ResourceSubscriber<Event>() {
                                            @Override
                                            public void onNext(Event event) {
                                               // Expects data[0] as the names String, data[1] as
                                               // the List<PeopleModel> and data[2] as the
                                               // List<Integer> ids, in that order; the generic
                                               // casts are unchecked.
                                               Object[] data = event.getData();
                                               target.onChoseObjFinsh((java.lang.String) data[0],(java.util.List<PeopleModel>) data[1],(java.util.List<java.lang.Integer>) data[2]);
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                // An error ends this subscription, so no further
                                                // events arrive until bind runs again.
                                                t.printStackTrace();
                                            }

                                            @Override
                                            public void onComplete() {}

                                         }));
}

@Override
public void unBind() {
                  mCompositeDisposable.clear();
}
}
