// Stands for the SDK's state check helper (ud0): z(message, condition) throws IllegalStateException(message)
// unless condition holds; x(value, name) rejects a null parameter.
package com.belrorix.camerakit.internal;

public final class ud0 {
    private ud0() {
    }

    public static void z(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void x(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
