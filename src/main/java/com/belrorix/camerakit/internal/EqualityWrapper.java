/*
 * Wraps a ValueHolder so that equality and hashing defer entirely to the wrapped value, letting
 * wrappers act as value-keyed map or set entries.
 */
package com.belrorix.camerakit.internal;

import android.util.SparseBooleanArray;

public final class EqualityWrapper {

    static {
        // The instance is created and discarded.
        new SparseBooleanArray();
    }

    public final ValueHolder value;

    public EqualityWrapper(ValueHolder value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EqualityWrapper)) {
            return false;
        }
        // value must be non-null here and in hashCode, since both call it directly.
        return this.value.equals(((EqualityWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
