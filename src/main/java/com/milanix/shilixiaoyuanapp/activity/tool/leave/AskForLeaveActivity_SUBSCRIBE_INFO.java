/*
 * Connects an AskForLeaveActivity to the shared event processor. bind adds two subscriptions:
 * events tagged AskForLeaveActivity1 go to onChoseJjrFinsh, and events tagged AskForLeaveActivity2
 * go to onChoseObjFinsh. Both live in one CompositeDisposable so unBind can drop them together.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.leave;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class AskForLeaveActivity_SUBSCRIBE_INFO implements Binder<AskForLeaveActivity>, Unbinder {


    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public AskForLeaveActivity_SUBSCRIBE_INFO() {
    }

    public void bind(final AskForLeaveActivity target, FlowableProcessor<Event> bus) {
        // Each subscription sees every event on the bus and its filter keeps only its own tag;
        // handling happens on the main thread because the handlers update views.
        mCompositeDisposable.add(bus.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
                public boolean test(Event event) throws Exception {
                    return event.getTag().equals("AskForLeaveActivity1");
                }
            }).subscribeWith(new ResourceSubscriber<Event>() {
                public void onNext(Event event) {
                    // The payload is positional: index 0 is the display name, 1 the people list, 2
                    // the id list; a payload in any other shape fails the casts.
                    Object[] data = event.getData();
                    target.onChoseJjrFinsh((String)data[0], (List)data[1], (List)data[2]);
                }

                // Errors are only printed, and after onError this subscription receives no further
                // events.
                public void onError(Throwable error) {
                    error.printStackTrace();
                }

                public void onComplete() {
                }
            }));
        this.mCompositeDisposable.add(bus.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
            public boolean test(Event event) throws Exception {
                return event.getTag().equals("AskForLeaveActivity2");
            }
        }).subscribeWith(new ResourceSubscriber<Event>() {
            public void onNext(Event event) {
                Object[] data = event.getData();
                target.onChoseObjFinsh((String)data[0], (List)data[1], (List)data[2]);
            }

            public void onError(Throwable error) {
                error.printStackTrace();
            }

            public void onComplete() {
            }
        }));
    }

    public void unBind() {
        // clear disposes both subscriptions but leaves the container usable, so bind can be called
        // again later.
        this.mCompositeDisposable.clear();
    }
}
