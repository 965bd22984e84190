/*
 * Connects ReimbursementActivity to the RxEventProcessor stream. It passes the approver-selection
 * event to onChoseObjFinsh on the main thread. Each bind adds one subscription to a
 * CompositeDisposable, and unBind clears it.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.reimbursement;

import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class ReimbursementActivity_SUBSCRIBE_INFO implements Binder<ReimbursementActivity>, Unbinder {
    private CompositeDisposable mCompositeDisposable;

    public ReimbursementActivity_SUBSCRIBE_INFO() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void bind(final ReimbursementActivity target, FlowableProcessor<Event> processor) {
        // Events are both subscribed and observed on the Android main thread, so onChoseObjFinsh
        // can update views directly.
        Disposable disposable = processor.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event data) throws Exception {
                        // Only events tagged "ReimbursementActivity2" get through; all others are
                        // dropped before onNext.
                        if (data.getTag().equals("ReimbursementActivity2")) {
                            return true;
                        }
                        return false;
                    }
                })
                .subscribeWith(new ResourceSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        // The payload must be an Object[] holding, in this order, the summary
                        // string, the chosen people and their ids. Any other order or type fails
                        // the casts.
                        Object[] objs = (Object[]) event.getData();
                        target.onChoseObjFinsh((String) objs[0], (List<PeopleModel>) objs[1], (List<Integer>) objs[2]);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A stream error is only printed, and it ends this subscription.
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }


    @Override
    public void unBind() {
        // clear disposes the subscriptions but keeps the container usable, so a later bind can add
        // new ones.
        mCompositeDisposable.clear();
    }
}
