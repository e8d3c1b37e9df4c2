// Stands for the SDK's access helpers of a shared value reference (the holder that a delegated property reads and writes).
package com.belrorix.camerakit.internal;

public final class ReferenceAccess {
    private ReferenceAccess() {
    }

    public static Object read(ValueRef reference) {
        return reference.value;
    }

    public static void write(ValueRef reference, Object value) {
        reference.value = value;
    }
}
