/* Stand-in for the com.tkk.api event bus runtime (RxEventProcessor), not served by any registry: only the members this app calls. */
package com.tkk.api;

/** Something that can drop the subscriptions it made; the generated binders implement it next to {@link Binder}. */
public interface Unbinder {

    void unBind();
}
