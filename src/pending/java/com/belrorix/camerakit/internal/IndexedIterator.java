/*
 * Read-only iterator that walks an x91 by index through g(i). The size is captured at
 * construction, so later size changes in the source are not seen. Removal is unsupported.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {

    public final x91 source;
    public int position;
    public final int size;

    public IndexedIterator(x91 source) {
        this.source = source;
        this.position = 0;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override public final Object next() {
        int i = this.position;
        // Calling next past the end throws NoSuchElementException instead of reading index size.
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        // The position advances before the fetch, so the index is consumed even if g throws.
        this.position = i + 1;
        return source.g(i);
    }

    @Override public final void remove() {
        throw new UnsupportedOperationException();
    }
}
