/* Stand-in for the com.tkk.api event bus runtime (RxEventProcessor), not served by any registry: only the members this app calls. */
package com.tkk.api.entity;

/** One posted event: its tag and the values posted with it (never null, empty when none were given). */
public class Event {
    private final String tag;
    private final Object[] data;

    public Event(String tag, Object[] data) {
        this.tag = tag;
        this.data = data == null ? new Object[0] : data;
    }

    public String getTag() {
        return tag;
    }

    public Object[] getData() {
        return data;
    }
}
