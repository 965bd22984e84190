/*
 * Connects an OutWorkActivity to the shared event bus: events whose tag is "OutWorkActivity2" are
 * handled on the main thread and unpacked into onChoseObjFinsh. The subscription lives in a
 * CompositeDisposable, and unBind clears it.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.outwork;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class OutWorkActivity_SUBSCRIBE_INFO implements Binder<OutWorkActivity>, Unbinder {
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  @Override
  public void bind(final OutWorkActivity target, FlowableProcessor<Event> bus) {
    mCompositeDisposable.add(
        bus.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(new Predicate<Event>() {
              @Override
              public boolean test(Event event) throws Exception {
                // getTag is called on every event, so an event with a null tag would throw inside
                // the filter.
                return event.getTag().equals("OutWorkActivity2");
              }
            })
            .subscribeWith(new ResourceSubscriber<Event>() {
          @Override
          public void onNext(Event event) {
            Object[] args = event.getData();
            // Data must hold exactly this order: names String, models List, ids List; any other
            // shape fails with a cast or index exception.
            target.onChoseObjFinsh((String) args[0], (List) args[1], (List) args[2]);
          }

          @Override
          public void onError(Throwable t) {
            t.printStackTrace();
          }

          @Override
          public void onComplete() {
          }
        })
      );
  }

  @Override
  public void unBind() {
    // clear disposes the subscription but leaves the container usable, so bind may be called again
    // later.
    mCompositeDisposable.clear();
  }
}
