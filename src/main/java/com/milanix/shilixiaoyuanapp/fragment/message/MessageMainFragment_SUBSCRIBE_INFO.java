package com.milanix.shilixiaoyuanapp.fragment.message;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

public class MessageMainFragment_SUBSCRIBE_INFO implements Binder<MessageMainFragment>, Unbinder {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final MessageMainFragment target, FlowableProcessor<Event> processor) {
        mCompositeDisposable.add(processor.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        return event.getTag().equals("MessageMainFragment");
                    }
                })
                .subscribeWith(new ResourceSubscriber<Event>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(Event event) {
                        Object[] datas = event.getData();
                        target.ShowCountFinsh(((int) datas[0]));
                    }
                }));
    }

    @Override
    public void unBind() {
        mCompositeDisposable.clear();
    }
}
