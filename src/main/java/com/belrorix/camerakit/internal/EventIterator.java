// Stands for the SDK's iterator over an event queue's stored events: the underlying iterator, and each next event read from it.
package com.belrorix.camerakit.internal;

import java.util.Iterator;

public final class EventIterator implements Iterator {
    public final Iterator delegate;

    public EventIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
