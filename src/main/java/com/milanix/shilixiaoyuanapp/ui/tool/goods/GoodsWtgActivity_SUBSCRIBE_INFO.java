/*
 * Connects a GoodsWtgActivity to the shared event stream. bind subscribes to the
 * FlowableProcessor, keeps only events tagged "GoodsWtgActivity3" and calls onChoseObjFinsh with
 * the event's data array unpacked into its four arguments. Each subscription goes into
 * mCompositeDisposable, and unBind disposes them.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.goods;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class GoodsWtgActivity_SUBSCRIBE_INFO implements Binder<GoodsWtgActivity>, Unbinder {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final GoodsWtgActivity target, FlowableProcessor<Event> processor) {
        // Both scheduling steps use the main thread, so onChoseObjFinsh can update views directly.
        mCompositeDisposable.add(processor.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        return event.getTag().equals("GoodsWtgActivity3");
                    }
                })
                .subscribeWith(new ResourceSubscriber<Event>() {

                    @Override
                    public void onNext(Event event) {
                        // Positions 0 to 3 must hold an Integer, a String and two Lists, and any
                        // other shape throws ClassCastException at these casts. The casts to
                        // generic lists are unchecked, so wrong element types fail only where the
                        // elements are used.
                        Object[] args = event.getData();
                        target.onChoseObjFinsh(((Integer) args[0]), ((String) args[1]), ((List<com.milanix.shilixiaoyuanapp.entity.PeopleEntity>) args[2]), ((List<java.lang.Integer>) args[3]));

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Under Reactive Streams rules, once onError is called this subscriber
                        // receives no more events until bind runs again.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                }));
    }


    @Override
    public void unBind() {
        // clear disposes the current subscriptions but leaves the composite usable, so a later
        // bind can add new ones.
        mCompositeDisposable.clear();
    }

}
