// Stands for the SDK's read-only cursor over an immutable list: walks the first size slots of an array.
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ListCursor implements Iterator<Object> {
    private final Object[] items;
    private final int size;
    private int position;

    public ListCursor(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public Object next() {
        if (position >= size) {
            throw new NoSuchElementException();
        }
        return items[position++];
    }
}
