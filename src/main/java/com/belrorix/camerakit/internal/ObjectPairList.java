/*
 * Read-only list view over every second element of a shared array, starting at offset: element i
 * is elements[offset + 2 * i].
 */
package com.belrorix.camerakit.internal;

public final class ObjectPairList extends ImmutableList {

    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ObjectPairList(int offset, int length, Object[] elements) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        Assertions.checkIndex(i, this.length);
        // With offset 1 and length 2, get(1) reads elements[3]; i is checked against length first,
        // so reads stay inside the view's own slots.
        return this.elements[i * 2 + this.offset];
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
