/*
 * Connects FootprintThemeActivity to the shared event processor. bind subscribes a filter for
 * events carrying the activity's tag and calls onMarkFinish for each one. unBind disposes that
 * subscription.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import com.tkk.api.entity.Event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

public class FootprintThemeActivity_SUBSCRIBE_INFO implements com.tkk.api.Binder<FootprintThemeActivity>, com.tkk.api.Unbinder{
private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

@Override
public void bind(final FootprintThemeActivity target, FlowableProcessor<Event> processor){
// Both scheduling steps use the Android main thread, so onMarkFinish always runs there.
ResourceSubscriber<Event> result1 = processor.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
    @Override
    public boolean test(Event event) throws Exception{
        // The literal must equal FootprintThemeActivity.tag; events with any other tag are
        // dropped.
        return event.getTag().equals("FootprintThemeActivity");
    }
}).subscribeWith(new ResourceSubscriber<Event>(){
@Override
public void onNext(Event event){
  // The payload is read but not used; any event with the tag closes the page.
  Object data = event.getData();
target.onMarkFinish();
}

@Override
public void onError(Throwable t){
// By RxJava rules, an error ends this subscription, and no later finish events are delivered.
t.printStackTrace();
}

@Override
public void onComplete(){
}
});
mCompositeDisposable.add(result1);
}

@Override
public void unBind(){
// clear disposes the subscription but leaves the container usable for a later bind.
mCompositeDisposable.clear();
}
}
