// Stands for the SDK's state check helper (ud0): z(message, condition) throws IllegalStateException(message)
// unless condition holds.
package com.belrorix.camerakit.internal;

public final class ud0 {
    private ud0() {
    }

    public static void z(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
