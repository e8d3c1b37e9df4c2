package com.belrorix.camerakit.internal;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {

    // Retries the compare-and-swap as long as the field still holds the expected value.
    public static boolean casObject(Unsafe unsafe,
                             UnsafeAccess target, long offset, Object expected, Object newValue) {
        while (true) {
            // Comparison is by reference, not equals. The method returns false only after the
            // field is seen holding a different object.
            if (unsafe.compareAndSwapObject(target, offset, expected, newValue)) {
                return true;
            }

            if (unsafe.getObject(target, offset) != expected) {
                return false;
            }
        }
    }
}
