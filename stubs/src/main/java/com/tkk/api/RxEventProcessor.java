/* Stand-in for the com.tkk.api event bus runtime (RxEventProcessor), not served by any registry: only the members this app calls. */
package com.tkk.api;

import android.util.Log;

import com.tkk.api.entity.Event;

import java.lang.reflect.Constructor;
import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Process-wide event bus. {@link #bind(Object)} finds the generated class
 * {@code <target class name>_SUBSCRIBE_INFO} (looking up the target's superclasses too), creates it and
 * lets it subscribe the target to the stream; {@link #post(String, Object...)} emits an {@link Event} that
 * every bound binder sees. The binders filter by tag and move delivery to the main thread themselves
 * ({@code observeOn(AndroidSchedulers.mainThread())}), so posting from any thread is fine; delivery is
 * asynchronous (the next turn of the main looper).
 */
public final class RxEventProcessor {
    private static final String TAG = "RxEventProcessor";
    private static final String SUFFIX = "_SUBSCRIBE_INFO";
    private static final RxEventProcessor INSTANCE = new RxEventProcessor();

    private final FlowableProcessor<Event> processor = PublishProcessor.<Event>create().toSerialized();
    private final Map<Object, Binder<Object>> binders = new IdentityHashMap<>();

    private RxEventProcessor() {
    }

    public static RxEventProcessor get() {
        return INSTANCE;
    }

    /** Subscribes the target's recipients; binding the same target again replaces its earlier binding. */
    public void bind(Object target) {
        if (target == null) {
            return;
        }
        Binder<Object> binder = createBinder(target.getClass());
        if (binder == null) {
            Log.w(TAG, "no " + SUFFIX + " class for " + target.getClass().getName() + ", nothing bound");
            return;
        }
        Binder<Object> old;
        synchronized (binders) {
            old = binders.put(target, binder);
        }
        if (old != null) {
            old.unBind();
        }
        binder.bind(target, processor);
    }

    /** Drops the target's subscriptions; does nothing for a target that is not bound. */
    public void unBind(Object target) {
        if (target == null) {
            return;
        }
        Binder<Object> binder;
        synchronized (binders) {
            binder = binders.remove(target);
        }
        if (binder != null) {
            binder.unBind();
        }
    }

    /** Emits an event with this tag and these values to every bound binder. */
    public void post(String tag, Object... data) {
        processor.onNext(new Event(tag, data));
    }

    @SuppressWarnings("unchecked")
    private static Binder<Object> createBinder(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> binderClass;
            try {
                binderClass = Class.forName(c.getName() + SUFFIX, true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = binderClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (Binder<Object>) constructor.newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("cannot create " + binderClass.getName(), e);
            }
        }
        return null;
    }
}
