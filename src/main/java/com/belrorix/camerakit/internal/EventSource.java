package com.belrorix.camerakit.internal;

/**
 * Adds no members to QueryBase.
 */
public interface EventSource extends QueryBase {
    /** A source that gives each observer the one value given. */
    static EventSource of(Object value) {
        return new ValueEventSource(value);
    }
}
