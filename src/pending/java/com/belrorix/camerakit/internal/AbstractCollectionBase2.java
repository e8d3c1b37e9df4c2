// The SDK's immutable collection base (of ImmutableList): a read-only collection that can view itself as a list.
package com.belrorix.camerakit.internal;

import java.util.AbstractCollection;

public abstract class AbstractCollectionBase2 extends AbstractCollection {

    public abstract ImmutableList asList();

    /** True when this collection is a view over part of a larger backing array. */
    public boolean isPartialView() {
        return false;
    }

    /** Copies the elements into dst from index on; returns the index after the last one. */
    public int copyIntoArray(int index, Object[] dst) {
        for (Object element : this) {
            dst[index++] = element;
        }
        return index;
    }

    /** Folds a double into a running hash: (hash + the double's hash) * 31. */
    public static int mixDouble(int hash, double value) {
        return (hash + Double.hashCode(value)) * 31;
    }
}
