/*
 * Connects PurchaseActivity to the RxEventProcessor bus. bind subscribes on the main thread, keeps
 * only events tagged "PurchaseActivity2", and passes their data to onChoseObjFinsh; unBind
 * disposes that subscription.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.purchase;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class PurchaseActivity_SUBSCRIBE_INFO implements Binder<PurchaseActivity>, Unbinder {

  /**
   * clear in unBind disposes the subscriptions held here but keeps the container usable, so bind
   * can be called again.
   */
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

  @Override
  public void bind(final PurchaseActivity target, FlowableProcessor<Event> bus) {
        mCompositeDisposable.add(bus.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<Event>() {
          @Override
          public boolean test(Event event) throws Exception {
			  // An event with a null tag makes equals throw here; the error goes to onError and
			  // ends this subscription.
			  return event.getTag().equals("PurchaseActivity2");
          }})
        .subscribeWith(new ResourceSubscriber<Event>() {
          @Override
          public void onNext(Event bean) {
              // The data array must hold a String, a List of PeopleModel and a List of Integer at
              // positions 0, 1 and 2, matching the onChoseObjFinsh parameters.
              Object[] objs = bean.getData();
target.onChoseObjFinsh((java.lang.String)objs[0],(java.util.List<com.milanix.shilixiaoyuanapp.model.tool.PeopleModel>)objs[1],(java.util.List<java.lang.Integer>)objs[2]);

          }
          @Override
          public void onError(Throwable e) {
                e.printStackTrace();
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
