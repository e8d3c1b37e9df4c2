// The camera SDK's array-backed repeated int field; EMPTY is the frozen default of a message's int list.
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.RandomAccess;

public final class IntValueArrayList extends MutableList implements IntValueList, RandomAccess {
    public static final IntValueArrayList EMPTY;

    static {
        EMPTY = new IntValueArrayList(new int[0], 0);
        EMPTY.isMutable = false;
    }

    private int[] values;
    private int size;

    public IntValueArrayList(int[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return values[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        int previous = values[index];
        values[index] = (Integer) element;
        return previous;
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        System.arraycopy(values, index, values, index + 1, size - index);
        values[index] = (Integer) element;
        size++;
        modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        int removed = values[index];
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        modCount++;
        return removed;
    }

    @Override
    public ProtobufList mutableCopyWithCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntValueArrayList(Arrays.copyOf(values, capacity), size);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
