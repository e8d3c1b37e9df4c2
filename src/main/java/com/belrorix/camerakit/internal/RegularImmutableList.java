/*
 * Immutable list backed by an array in which only the first size slots count. Index checks and
 * copies use size, not the length of the array.
 */
package com.belrorix.camerakit.internal;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int size;

    public RegularImmutableList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(int index, Object[] dst) {
        Object[] elements = this.elements;
        int length = this.size;
        // Copies the elements into dst starting at index and returns the next free slot; for
        // example, index 2 with size 3 fills dst[2] to dst[4] and returns 5.
        System.arraycopy(elements, 0, dst, index, length);
        return index + length;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object get(int index) {
        Checks.checkElementIndex(index, this.size);
        return this.elements[index];
    }

    @Override
    public final int size() {
        return this.size;
    }
}
