/*
 * Connects the discussion detail activity to an event processor. bind adds two subscriptions that
 * run on the main thread. Each one keeps only events whose tag equals one exact string, then
 * passes the event's first three data items to one of the activity's handlers. Both subscriptions
 * share one CompositeDisposable, so unBind stops them together. bind must run before the matching
 * events are sent, and unBind once the activity should no longer receive them.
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

public class TopicForDiscussionDetialActivity_SUBSCRIBE_INFO implements Binder<TopicForDiscussionDetialActivity>, Unbinder
{
    /**
     * Holds both subscriptions made by bind, so that one clear call in unBind can release them.
     */
    private CompositeDisposable mCompositeDisposable;

    public TopicForDiscussionDetialActivity_SUBSCRIBE_INFO()
    {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void bind(final TopicForDiscussionDetialActivity target, FlowableProcessor<Event> processor)
    {
        mCompositeDisposable.add(processor.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {

        @Override
        public boolean test(Event event) throws Exception
        {
            // Matching is exact and case-sensitive, so the sender must use this same tag for the
            // event to reach onChoseMeetingFinsh.
            return event.getTag().equals("TopicForDiscussionDetialActivity1");
        }
        }).subscribeWith(new ResourceSubscriber<Event>() {

        @Override
        public void onComplete()
        {
        }

        @Override
        public void onError(Throwable throwable)
        {
            throwable.printStackTrace();
        }

        @Override
        public void onNext(Event event)
        {
            Object[] data = event.getData();
            // The data array must hold at least three items, in the order String, List, List. A
            // shorter array throws ArrayIndexOutOfBoundsException, and other types throw
            // ClassCastException.
            target.onChoseMeetingFinsh((String)data[0], (List)data[1], (List)data[2]);
        }

        }));
        // The second subscription is the same pipeline with a different tag, and it forwards to
        // onChoseObjFinsh instead.
        mCompositeDisposable.add(processor.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {

        @Override
        public boolean test(Event event) throws Exception
        {
            return event.getTag().equals("TopicForDiscussionDetialActivity2");
        }
        }).subscribeWith(new ResourceSubscriber<Event>() {

        @Override
        public void onComplete()
        {
        }

        @Override
        public void onError(Throwable throwable)
        {
            throwable.printStackTrace();
        }

        @Override
        public void onNext(Event event)
        {
            Object[] data = event.getData();
            // The data layout expected here is the same as in the first subscription: a String
            // followed by two Lists.
            target.onChoseObjFinsh((String)data[0], (List)data[1], (List)data[2]);
        }

        }));
    }

    @Override
    public void unBind()
    {
        // clear disposes both subscriptions but leaves the container usable, so a later bind can
        // add new ones to it.
        mCompositeDisposable.clear();
    }
}
