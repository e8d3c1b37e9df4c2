// The SDK's read-only list iterator of a ReadOnlyStringList: moves over the holder's strings and
// rejects every change.
package com.belrorix.camerakit.internal;

import java.util.ListIterator;

/**
 * Read-only view over the holder's strings: position moves go to the delegate, and each change
 * method refuses the call.
 */
public final class ElementListIterator implements ListIterator<String> {
    public final ListIterator delegate;

    public ElementListIterator(ReadOnlyStringList list, int index) {
        // The iterator starts at index, so the first next() returns the element at index. The
        // positions are the backing list's own, and nextIndex and previousIndex report them
        // unchanged.
        this.delegate = list.backing.count.listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public String next() {
        // The cast takes every backing element to be a String; any other element fails here with
        // ClassCastException.
        return (String) delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public String previous() {
        return (String) delegate.previous();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        // remove, set and add all refuse the call, so nothing reached through this iterator can
        // alter the backing list.
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(String value) {
        throw new UnsupportedOperationException();
    }
}
