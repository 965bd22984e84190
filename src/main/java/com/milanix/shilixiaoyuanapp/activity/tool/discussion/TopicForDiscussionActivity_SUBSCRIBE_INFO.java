/*
 * Connects the topic activity to RxEventProcessor. bind subscribes twice to the shared event
 * stream, keeping only events tagged "TopicForDiscussionActivity1" or
 * "TopicForDiscussionActivity2". It unpacks each event's data array as label text, model list and
 * id list, and passes them to onChoseMeetingFinsh or onChoseObjFinsh. Both subscriptions sit in
 * one CompositeDisposable, so unBind ends them together.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.discussion;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class TopicForDiscussionActivity_SUBSCRIBE_INFO implements Binder<TopicForDiscussionActivity>,Unbinder {
    /**
     * Holds both subscriptions; clear() disposes them but leaves the container usable, so a later
     * bind can add new ones.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final TopicForDiscussionActivity target, FlowableProcessor<Event> eventProcessor) {
        
        
        // Delivery is forced onto the main thread, so the activity callbacks can update their
        // TextViews directly.
        mCompositeDisposable.add(eventProcessor.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) throws Exception {
                // The filter compares tags exactly, so only this suffix reaches
                // onChoseMeetingFinsh.
                return event.getTag().equals("TopicForDiscussionActivity1");
            }
        }).subscribeWith(new ResourceSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                Object[] datas = event.getData();
                // The data array must hold at least three entries in the order String, list of
                // models, list of ids; the list casts are unchecked.
                target.onChoseMeetingFinsh((String)datas[0],(List)datas[1],(List)datas[2]);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
        mCompositeDisposable.add(eventProcessor.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
            @Override
            public boolean test(Event event) throws Exception {
                // Action 2 of the chooser maps to this tag and to onChoseObjFinsh.
                return event.getTag().equals("TopicForDiscussionActivity2");
            }
        }).subscribeWith(new ResourceSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                Object[] datas = event.getData();
                target.onChoseObjFinsh((String)datas[0],(List)datas[1],(List)datas[2]);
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
        // Disposes both subscriptions at once; the activity calls this from onDestroy.
        mCompositeDisposable.clear();
    }
}
