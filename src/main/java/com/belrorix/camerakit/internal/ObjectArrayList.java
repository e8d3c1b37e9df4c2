/*
 * Array-backed list of objects that keeps its size separate from the backing array's length, so
 * slots past size are spare capacity. Each mutator calls ensureMutable first and bumps modCount
 * after a successful change. Reads and writes are bounds-checked against size, not the array
 * length. EMPTY is a shared zero-size instance whose isMutable flag is cleared.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableList implements RandomAccess {

    public static final ObjectArrayList EMPTY;

    /**
     * Backing store; only indices below size hold list elements, and its length may exceed size.
     */
    public Object[] elements;
    public int size;

    @Override
    public final void add(int i, Object element) {
        int count;
        ensureMutable();
        // An index equal to size is allowed and appends; anything outside zero to size throws,
        // with both values in the message.
        if (i < 0 || i > (count = this.size)) {
            throw new IndexOutOfBoundsException(Assertions.concat("Index:", i, ", Size:").append(this.size).toString());
        }
        Object[] array = this.elements;
        // With spare capacity, the tail from i onward shifts right one slot inside the same array
        // to open the gap.
        if (count < array.length) {
            System.arraycopy(array, i, array, i + 1, count - i);
        } else {
            // A full array grows to one and a half times plus one, e.g. size 4 becomes capacity 7
            // and size 0 becomes 1, and the head and tail are copied around the gap at i in one
            // pass.
            Object[] grown = new Object[(((count * 3) / 2) + 1)];
            System.arraycopy(array, 0, grown, 0, i);
            Object[] current = this.elements;
            System.arraycopy(current, i, grown, i + 1, this.size - i);
            this.elements = grown;
        }
        Object[] target = this.elements;
        target[i] = element;
        this.size++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        int count = this.size;
        Object[] array = this.elements;
        // Appending to a full array grows it the same way, e.g. 10 slots to 16, and Arrays.copyOf
        // keeps the existing elements at their indices.
        if (count == array.length) {
            this.elements = Arrays.copyOf(array, (((count * 3) / 2) + 1));
        }
        Object[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = element;
        this.modCount++;
        return true;
    }

    static {
        // Shared zero-size instance; clearing isMutable after construction makes the mutators'
        // ensureMutable check apply to it.
        ObjectArrayList objectArrayList = new ObjectArrayList(0, new Object[0]);
        EMPTY = objectArrayList;
        objectArrayList.isMutable = false;
    }

    /**
     * Takes the given array as its storage without copying; size must not exceed elements.length
     * for the indexed accesses to stay in bounds.
     */
    public ObjectArrayList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int i) {
        // Requested capacity must hold every current element; e.g. size 3 with capacity 10 gives a
        // new list over a fresh array of 10, with the last 7 slots null.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new ObjectArrayList(this.size, Arrays.copyOf(this.elements, i));
    }

    @Override
    public final Object get(int i) {
        if (i >= 0) {
            int count = this.size;
            if (i < count) {
                return this.elements[i];
            }
        }
        throw new IndexOutOfBoundsException(Assertions.concat("Index:", i, ", Size:").append(this.size).toString());
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        if (i >= 0) {
            int count = this.size;
            if (i < count) {
                Object[] array = this.elements;
                Object removed = array[i];
                // Only a non-last removal needs the tail shifted left; removing the last element
                // just shrinks size.
                if (i < count - 1) {
                    System.arraycopy(array, i + 1, array, i, (count - i) - 1);
                }
                this.size--;
                this.modCount++;
                return removed;
            }
        }
        throw new IndexOutOfBoundsException(Assertions.concat("Index:", i, ", Size:").append(this.size).toString());
    }

    @Override
    public final Object set(int i, Object element) {
        ensureMutable();
        if (i >= 0) {
            int count = this.size;
            if (i < count) {
                Object[] array = this.elements;
                Object previous = array[i];
                array[i] = element;
                this.modCount++;
                return previous;
            }
        }
        throw new IndexOutOfBoundsException(Assertions.concat("Index:", i, ", Size:").append(this.size).toString());
    }

    @Override
    public final int size() {
        return this.size;
    }
}
