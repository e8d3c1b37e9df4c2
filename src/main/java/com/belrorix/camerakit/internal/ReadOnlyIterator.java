/*
 * Iterator base whose remove always throws UnsupportedOperationException, and because remove is
 * final, subclasses cannot turn removal back on.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
