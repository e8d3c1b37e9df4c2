// Stands for the camera SDK's wire runtime list of a repeated enum field's numbers; EMPTY is the frozen default of a message's list.
package com.belrorix.camerakit.internal;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

public final class PackedIntList extends AbstractList<Object> implements Renderable, RandomAccess {
    public static final PackedIntList EMPTY = new PackedIntList(false);

    private int[] values = new int[0];
    private int size;
    private final boolean mutable;

    public PackedIntList(boolean mutable) {
        this.mutable = mutable;
    }

    /** Appends one enum number. */
    @Override
    public void accept(Object obj) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        if (this.size == this.values.length) {
            this.values = Arrays.copyOf(this.values, Math.max(10, this.size * 2));
        }
        this.values[this.size++] = ((Number) obj).intValue();
        this.modCount++;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + this.size);
        }
        return Integer.valueOf(this.values[index]);
    }

    @Override
    public int size() {
        return this.size;
    }
}
