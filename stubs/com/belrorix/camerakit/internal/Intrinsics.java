// Stand-in: Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under the short names the
// SDK's minified code calls them by; each hands on to kotlin.jvm.internal.Intrinsics.
package com.belrorix.camerakit.internal;

public class Intrinsics {

    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void G(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void H(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void E(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean v(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** The message of the exception a null parameter throws. */
    public static String createParameterIsNullExceptionMessage(String name) {
        return "Parameter specified as non-null is null: parameter " + name;
    }

    /** Drops the stack frames of classNameToDrop above the caller. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (classNameToDrop.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }

    /** Adds n to a demand counter, capped at Long.MAX_VALUE; returns the demand before. */
    public static long add(java.util.concurrent.atomic.AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = current + n;
            if (next < 0L) {
                next = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /** Same as {@link #add(java.util.concurrent.atomic.AtomicLong, long)}. */
    public static long addCapped(java.util.concurrent.atomic.AtomicLong requested, long n) {
        return add(requested, n);
    }

    /** Adds disposable to composite, so disposing composite disposes it too (Rx's addTo). */
    public static boolean addTo(Disposable disposable, CompositeDisposable composite) {
        checkNotNullParameter(disposable, "<this>");
        checkNotNullParameter(composite, "compositeDisposable");
        return composite.add(disposable);
    }
}
