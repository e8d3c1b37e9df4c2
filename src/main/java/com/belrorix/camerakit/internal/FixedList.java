// The SDK's immutable list over the first size slots of an array.
package com.belrorix.camerakit.internal;

import java.util.AbstractList;

/**
 * items is stored as passed, not copied, so later writes to its first size slots show through get;
 * add and set fall to AbstractList, which throws UnsupportedOperationException.
 */
public final class FixedList extends AbstractList<Object> {

    public final Object[] items;
    public final int size;

    public FixedList(Object[] items, int size) {
        // With a 5-slot array, any size from 0 to 5 is accepted and 6 throws.
        if (size < 0 || size > items.length) {
            throw new IndexOutOfBoundsException("size " + size + " of " + items.length);
        }
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
