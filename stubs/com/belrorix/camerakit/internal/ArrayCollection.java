// The SDK's read-only collection view over an array (what listOf/varargs wrap their elements in).
package com.belrorix.camerakit.internal;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayCollection extends AbstractCollection {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayCollection(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(values).iterator();
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public Object[] toArray() {
        // Always copies, ignoring isVarargs; Kotlin returns a varargs Object[] array itself.
        return Arrays.copyOf(values, values.length, Object[].class);
    }
}
