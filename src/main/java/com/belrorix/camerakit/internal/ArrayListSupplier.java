/*
 * Supplies a new, empty ArrayList on each get() call, sized for two elements.
 */
package com.belrorix.camerakit.internal;

import java.io.Serializable;
import providers.ValueProvider;
import java.util.ArrayList;

public final class ArrayListSupplier implements ValueProvider, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        // The capacity is fixed at 2, so this check always passes.
        ArgumentChecks.checkNonNegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    public final Object get() {
        // Each call returns a separate list, so callers never share storage.
        return new ArrayList<>(this.expectedValuesPerKey);
    }
}
