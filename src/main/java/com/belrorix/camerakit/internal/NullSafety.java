package com.belrorix.camerakit.internal;

/**
 * Kotlin's runtime null checks (Intrinsics) under the other names the code calls them by.
 */
public final class NullSafety extends Intrinsics {

    private NullSafety() {
    }

    public static void checkParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** Throws as reading a lateinit property that was never set does. */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
