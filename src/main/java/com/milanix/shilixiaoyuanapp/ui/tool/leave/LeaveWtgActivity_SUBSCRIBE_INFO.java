/*
 * Links LeaveWtgActivity to the event stream: bind subscribes, on the main thread, to events
 * tagged "3" and hands each event's data to onChoseObjFinsh, and unBind disposes every
 * subscription that bind added.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.leave;

import com.tkk.api.Binder;
import com.tkk.api.Unbinder;
import com.tkk.api.entity.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

public class LeaveWtgActivity_SUBSCRIBE_INFO implements Binder<LeaveWtgActivity>, Unbinder {

    /**
     * Collects each subscription made by bind so that unBind can dispose them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void bind(final LeaveWtgActivity target, final FlowableProcessor<Event> toSerialized) {

        // 对应的消息处理方法:onChoseObjFinsh(int,String,List<PeopleEntity>,List<Integer>)
        mCompositeDisposable.add(toSerialized.
                subscribeOn(AndroidSchedulers.mainThread()).
                observeOn(AndroidSchedulers.mainThread()).
                filter(new Predicate<Event>() {  
            @Override
            public boolean test(Event event) throws Exception {  
            // The tag is compared with equals, so events with any other tag never reach onNext.
            return event.getTag().equals("3");
            }  
        }).
                subscribeWith(new ResourceSubscriber<Event>() {  
            @Override
            public void onNext(Event event) {  

                // 用于解析处理事件数据
                Object[] args = event.getData();   

                // The data array is read by position: 0 int, 1 String, 2 people list, 3 id list;
                // data of any other shape fails these casts.
                target.onChoseObjFinsh((int)args[(0)],  (String)args[(1)],  
        (List<com.milanix.shilixiaoyuanapp.entity.PeopleEntity>)args[(2)],  (List<Integer>)args[(3)]  );

            }  

            @Override
            public void onError(Throwable t) {
                 // Errors are only printed, and after onError this subscriber gets no further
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
        // clear disposes the held subscriptions but leaves the container usable for a later bind.
        mCompositeDisposable.clear();
    }

}
