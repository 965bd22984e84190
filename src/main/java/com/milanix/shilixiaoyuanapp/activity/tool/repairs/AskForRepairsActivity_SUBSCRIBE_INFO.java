/*
 * Subscribes AskForRepairsActivity to a shared event stream, keeping only events tagged
 * "AskForRepairsActivity2" and passing their payload to onChoseObjFinsh on the main thread; unBind
 * disposes every subscription held in the composite.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.repairs;

import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class AskForRepairsActivity_SUBSCRIBE_INFO implements Binder<AskForRepairsActivity>, Unbinder {
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  @Override public void bind(final AskForRepairsActivity target, FlowableProcessor<Event> flowable) {
    mCompositeDisposable.add(flowable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() { @Override public boolean test(Event event) throws Exception { return event.getTag().equals("AskForRepairsActivity2"); } }).subscribeWith(new ResourceSubscriber<Event>() {
      @Override public void onNext(Event event) {
        // The payload must be an Object[] holding a String, a List of PeopleModel and a List of
        // Integer in that order; any other shape throws a ClassCastException here.
        Object[] data = (Object[]) event.getData();
        target.onChoseObjFinsh((String) data[0], (List<PeopleModel>) data[1], (List<Integer>) data[2]);
      }

      @Override public void onError(Throwable t) {
        // Errors are only printed, and the stream then ends for this subscriber.
        t.printStackTrace();
      }

      @Override public void onComplete() {

      }
    }));
  }

  @Override
  public void unBind() {
    mCompositeDisposable.clear();
  }
}
