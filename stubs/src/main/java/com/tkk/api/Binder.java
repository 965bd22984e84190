/* Stand-in for the com.tkk.api event bus runtime (RxEventProcessor), not served by any registry: only the members this app calls. */
package com.tkk.api;

import com.tkk.api.entity.Event;

import io.reactivex.processors.FlowableProcessor;

/**
 * Implemented by the generated {@code <Target>_SUBSCRIBE_INFO} classes: subscribes the target's
 * recipient methods to the event stream, and drops those subscriptions again.
 */
public interface Binder<T> {

    void bind(T target, FlowableProcessor<Event> processor);

    void unBind();
}
