// Stands for the camera SDK's fixed-value supplier: always hands back the value it was built with.
package com.belrorix.camerakit.internal;

public final class FixedSupplier implements ValueProvider2 {
    public final Object value;
    public final int kind;

    public FixedSupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return value;
    }
}
