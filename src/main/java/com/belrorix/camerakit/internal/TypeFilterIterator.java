/*
 * Lazily filters an iterable of AssetsManifestItem down to the items whose type is 3, looking one
 * item ahead. hasNext and next share the same look-ahead step. That step caches a match in
 * currentItem and records progress in state, so repeated hasNext calls consume no extra source
 * items.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TypeFilterIterator implements Iterator, EmptyMarker3 {

    public final Iterator sourceIterator;

    public Object currentItem;

    // -1: next match not looked up yet, 0: source exhausted, 1: currentItem holds the next match
    public int state;

    /** Over the items of the sequence an Attributes sequence wraps (its delegate). */
    public TypeFilterIterator(Attributes sequence) {
        sourceIterator = ((Iterable) sequence.delegate).iterator();
        state = -1;
    }

    /**
     * Reaches two levels in, to the source of the wrapped sequence's source.
     */
    public TypeFilterIterator(SequenceWrapper sequence) {

        sourceIterator = ((Iterable) ((SequenceWrapper) sequence.source).source).iterator();

        state = -1;

    }

    public final boolean hasNext() {

        A: {

            // Example: for the source [type 1, type 3, type 2], the first call skips type 1,
            // caches type 3 and sets state 1. After next returns it, state is -1 again, so the
            // following hasNext reads type 2, finds the source empty and sets state 0.
            if (state == -1) {

                Object o;

                AssetsManifestItem item;

                do {

                    Iterator source = sourceIterator;

                    if (!source.hasNext()) {

                        state = 0;

                        break A;

                    }

                    o = source.next();

                    item = (AssetsManifestItem) o;

                    Intrinsics.checkNotNullParameter(item, "");

                } while (item.type != 3);

                currentItem = o;

                state = 1;

            }

        }

        return state == 1;

    }

    public final Object next() {

        A: {

            if (state == -1) {

                Object o;

                AssetsManifestItem item;

                do {

                    Iterator source = sourceIterator;

                    if (!source.hasNext()) {

                        state = 0;

                        break A;

                    }

                    o = source.next();

                    item = (AssetsManifestItem) o;

                    Intrinsics.checkNotNullParameter(item, "");

                } while (item.type != 3);

                currentItem = o;

                state = 1;

            }

        }

        // Reached only when the look-ahead ran out, so next after exhaustion throws instead of
        // returning null.
        if (state == 0) {

            throw new NoSuchElementException();

        }

        Object result = currentItem;

        // Clearing the cache and resetting to -1 makes the following call look ahead again instead
        // of returning the same item.
        currentItem = null;

        state = -1;

        return result;

    }

    @Override
    public final void remove() {

        throw new UnsupportedOperationException("Operation is not supported for read-only collection");

    }
}
