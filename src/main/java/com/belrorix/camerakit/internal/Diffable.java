// Stands for the SDK's options holder of the lens core (minified, merged by kind; kind 2): get() reads the current external options from the supplier it wraps.
package com.belrorix.camerakit.internal;

public final class Diffable implements ValueProvider2 {
    public final Object supplier;
    public final int kind;

    public Diffable(Object supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return supplier instanceof ValueProvider2 ? ((ValueProvider2) supplier).get() : supplier;
    }
}
