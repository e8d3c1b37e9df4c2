/*
 * A two-way cursor over an ImmutableList. position is the index that the next call to next
 * returns. next reads and then advances, while previous steps back and then reads, so calling next
 * and then previous gives the same element twice.
 */
package com.belrorix.camerakit.internal;

import java.util.NoSuchElementException;

/** The camera SDK's list iterator over an immutable list, starting at the given index; it cannot change the list. */
public final class ImmutableListIterator extends ReadOnlyListIterator {
    public final ImmutableList list;
    /**
     * The constructor does not check this value. With a start from 0 to list.size(), hasNext and
     * hasPrevious keep every later read inside the list.
     */
    public int position;

    public ImmutableListIterator(ImmutableList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return position < list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The index is decremented before the read. For example, after next returned index 2,
        // position is 3, and previous returns index 2 again.
        return list.get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }
}
