/*
 * Iterates over exactly one value, then reports no more elements and throws NoSuchElementException
 * from next.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

public final class SingleValueIterator extends ReadOnlyIterator {
    public final Object value;
    /**
     * Set by the first next(); it never resets, so the iterator cannot be reused.
     */
    public boolean consumed;

    public SingleValueIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
