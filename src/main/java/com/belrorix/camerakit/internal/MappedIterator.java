/*
 * An Iterator adapter whose mode is set by the constructor. Kind 0 walks a ReadOnlyStringList's
 * backing strings and refuses remove. Kind 1 walks map entries, returns each entry's value and
 * passes remove on to the delegate.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.Map;

public final class MappedIterator implements Iterator {

    public final int kind;
    public final Iterator delegate;

    public MappedIterator(ReadOnlyStringList list) {
        this.kind = 0;
        this.delegate = list.backing.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }
    @Override
    public final Object next() {
        // In kind 1 the delegate must yield Map.Entry objects, or this cast throws
        // ClassCastException.
        return this.kind != 0 ? ((Map.Entry)this.delegate.next()).getValue() : (String)this.delegate.next();
    }
    @Override
    public final void remove() {
        if (this.kind != 0) {
            this.delegate.remove();
        } else {
            throw new UnsupportedOperationException();
        }
    }

    public MappedIterator(Iterator delegate) {
        this.kind = 1;
        // Rejects a null delegate with NullPointerException.
        delegate.getClass();
        this.delegate = delegate;
    }
}
