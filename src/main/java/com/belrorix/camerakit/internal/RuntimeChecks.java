package com.belrorix.camerakit.internal;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Kotlin's runtime checks (Intrinsics) under the other names the code calls them by, with the few
 * small helpers the same code calls on this class.
 */
public final class RuntimeChecks extends Intrinsics {

    private RuntimeChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** The hash step of a long field: (hash + the long's hash) * multiplier. */
    public static int mixLongHash(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String lineSeparator() {
        return System.lineSeparator();
    }

    /** Adds n to a request count, capped at Long.MAX_VALUE; returns the count before. */
    public static long addRequested(AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = current + n;
            if (next < 0) {
                next = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(current, next)) {
                return current;
            }
        }
    }

    /** Takes n delivered items off a request count, unless it is unbounded; returns the rest. */
    public static long produced(AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long next = current - n;
            if (next < 0) {
                Plugins.onError(new IllegalStateException("More produced than requested: " + next));
                next = 0;
            }
            if (requested.compareAndSet(current, next)) {
                return next;
            }
        }
    }

    /** size plus the encoded size of a bool field: its tag's varint and one byte. */
    public static int addBoolSize(int fieldNumber, int size) {
        int tag = fieldNumber << 3;
        int tagSize = 1;
        while ((tag & ~0x7F) != 0) {
            tag >>>= 7;
            tagSize++;
        }
        return size + tagSize + 1;
    }
}
