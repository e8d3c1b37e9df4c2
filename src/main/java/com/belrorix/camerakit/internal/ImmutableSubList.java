/*
 * A window of length elements into another ImmutableList, starting at offset; every index is
 * shifted by offset and nothing is copied. A sub-list of the window is taken straight from the
 * underlying list, so views do not nest: with offset 2, subList(1, 3) becomes delegate.subList(3,
 * 5).
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList {
    public final ImmutableList delegate;
    public final transient int length;
    public final transient int offset;

    public ImmutableSubList(ImmutableList immutableList, int offset, int length) {
        this.delegate = immutableList;
        this.offset = offset;
        this.length = length;
    }

    public final boolean d() {
        return true;
    }

    public final ImmutableList subList(int fromIndex, int toIndex) {
        Checks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.delegate.subList(fromIndex + start, toIndex + start);
    }

    public final Object get(int index) {
        // Indexes are checked against the window's length, not the underlying list's; with offset
        // 2, get(1) reads delegate index 3.
        Checks.checkElementIndex(index, this.length);
        return this.delegate.get(index + this.offset);
    }

    public final Iterator iterator() {
        return listIterator(0);
    }

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public final int size() {
        return this.length;
    }
}
