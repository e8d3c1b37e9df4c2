/*
 * Read-only iterator with two modes set by its constructor. Kind 0 walks an array by index. Kind 1
 * wraps the source iterator of a DroppingSequence and skips its first count elements. remove
 * always throws UnsupportedOperationException.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ReadOnlyIterator2 implements Iterator, EmptyMarker3 {

    public final int kind;

    public final Object source;

    /**
     * In kind 0 this is the next array index. In kind 1 it is how many source elements are still
     * to be skipped, counting down to 0.
     */
    public int position;

    public ReadOnlyIterator2(Object[] array) {
        this.kind = 0;
        Preconditions.checkNotNullParam(array, "array");
        this.source = array;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.position < ((Object[]) this.source).length) {
                    return true;
                }
                return false;
            default:
                Iterator it = (Iterator) this.source;
                while (true) {
                    int toSkip = this.position;
                    // Skipping happens on the first hasNext or next call, not at construction, and
                    // stops early when the source runs out. Dropping 5 elements from a 3-element
                    // source therefore leaves hasNext false. Once position reaches 0, later calls
                    // go straight to the source.
                    if (toSkip <= 0 || !it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.position--;
                }
                return it.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                try {
                    Object[] array = (Object[]) this.source;
                    int index = this.position;
                    this.position = index + 1;
                    return array[index];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment after a read past the end, so repeated next calls at
                    // the end keep throwing NoSuchElementException without moving the index
                    // further.
                    this.position--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                Iterator it = (Iterator) this.source;
                while (true) {
                    int toSkip = this.position;
                    if (toSkip <= 0 || !it.hasNext()) {
                        return it.next();
                    }
                    it.next();
                    this.position--;
                }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ReadOnlyIterator2(DroppingSequence sequence) {
        this.kind = 1;
        this.source = sequence.source.iterator();
        this.position = sequence.count;
    }
}
