// Stands for the SDK's immutable list helpers: the shared empty cursor, and a list over the first size slots of an array.
package com.belrorix.camerakit.internal;

public final class ImmutableSeq {
    public static final ListCursor EMPTY_CURSOR = new ListCursor(new Object[0], 0);

    private ImmutableSeq() {
    }

    public static FixedList wrap(int size, Object[] items) {
        return new FixedList(items, size);
    }
}
