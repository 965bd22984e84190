package com.milanix.shilixiaoyuanapp.ui.tool.repair;

import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

/**
 * Routes events from the shared processor to the activity's onChoseObjFinsh on the main thread.
 * bind keeps only events tagged "3" and unpacks the event data as an Object array in fixed order:
 * flag, usernames, entity list, id list. Data in another shape throws a cast exception inside
 * onNext. Each subscription goes into one composite, which unBind clears so that later events stop
 * reaching the activity.
 */
public class RepairWtgActivity_SUBSCRIBE_INFO  implements Binder<RepairWtgActivity>,Unbinder{
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
  public void bind(final RepairWtgActivity target, FlowableProcessor<Event> processor) {
    mCompositeDisposable.add(processor
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(new Predicate<Event>() {
              @Override
              public boolean test(Event mEvent) throws Exception {
                // The tag is the receiver of equals, so an event with a null tag would throw here.
                return mEvent.getTag().equals("3");
              }
            })
            .subscribeWith(new ResourceSubscriber<Event>() {
              @Override
              public void onNext(Event mEvent) {
                  Object[] params = (Object[]) mEvent.getData();
                  // The flag is unboxed from an Integer; a null first element would throw on
                  // unboxing.
                  target.onChoseObjFinsh((Integer)params[0],(String)params[1],(List<PeopleEntity>)params[2],(List<Integer>)params[3]);
                }

              @Override
              public void onError(Throwable e) {
                  // Errors are only printed, and under the RxJava contract the subscription
                  // delivers nothing more after onError.
                  e.printStackTrace();
              }

              @Override
              public void onComplete() {
              }
            }));
  }

  @Override
  public void unBind() {
    // clear disposes the current subscriptions but leaves the composite usable for a later bind.
    mCompositeDisposable.clear();
  }
}
