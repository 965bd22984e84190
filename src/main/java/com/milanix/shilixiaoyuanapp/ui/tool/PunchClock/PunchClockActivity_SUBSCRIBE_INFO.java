package com.milanix.shilixiaoyuanapp.ui.tool.PunchClock;

import com.milanix.shilixiaoyuanapp.model.tool.ToolLocationEntity;
import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

public class PunchClockActivity_SUBSCRIBE_INFO implements Binder<PunchClockActivity>, Unbinder {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final PunchClockActivity target, FlowableProcessor<Event> flowableProcessor) {
        mCompositeDisposable.add(flowableProcessor.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Event>() {
                    @Override
                    public boolean test(Event event) throws Exception {
                        return event.getTag().equals("1");
                    }
                })
                .subscribeWith(new ResourceSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        Object[] o = event.getData();
                        target.onPosChecked((ToolLocationEntity) o[0]);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void unBind() {
        mCompositeDisposable.clear();
    }
}
