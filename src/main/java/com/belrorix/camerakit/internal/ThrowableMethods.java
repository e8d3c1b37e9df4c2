package com.belrorix.camerakit.internal;

import java.lang.reflect.Method;

/**
 * Throwable.addSuppressed, looked up once by reflection; null where the platform lacks it.
 */
public final class ThrowableMethods {
    public static final Method addSuppressed = find();

    private ThrowableMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
