/*
 * Connects ShareToCommunityDialogActivity to the RxEventProcessor stream. bind subscribes on the
 * main thread, keeps only events tagged "5" and calls the activity's onSendFinsh with the event's
 * first data item. The subscription is collected in a CompositeDisposable that unBind clears.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import com.milanix.shilixiaoyuanapp.model.community.CommunityModel;
import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

public class ShareToCommunityDialogActivity_SUBSCRIBE_INFO implements Binder<ShareToCommunityDialogActivity>
    , Unbinder {
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


  @Override
  public void bind(final ShareToCommunityDialogActivity target, FlowableProcessor<Event> processor) {
    mCompositeDisposable.add(processor.subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(new Predicate<Event>() {
          @Override
          public boolean test(Event event) throws Exception {
            return event.getTag().equals("5");
          }
        })
        .subscribeWith(new ResourceSubscriber<Event>() {
          @Override
          public void onNext(Event event) {
            Object[] data = event.getData();
            // The first data element must be a CommunityModel; any other type makes this cast
            // throw inside onNext.
            target.onSendFinsh((CommunityModel) data[0]);
          }

          @Override
          public void onError(Throwable t) {
            // Errors are only printed, and after onError this subscriber receives no further
            // events.
            t.printStackTrace();
          }

          @Override
          public void onComplete() {

          }
        }));
  }

  @Override
  public void unBind() {
    // clear disposes the current subscription but keeps the container usable, so a later bind can
    // add a new one.
    mCompositeDisposable.clear();
  }
}
