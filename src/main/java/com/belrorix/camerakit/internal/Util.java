package com.belrorix.camerakit.internal;

import android.os.Build;
import java.util.Arrays;
import java.util.Objects;

/**
 * Media helpers: the platform's API level, null-safe equality, time scaling and table search.
 */
public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int sdkVersion = SDK_INT;
    public static final int API_LEVEL = SDK_INT;

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {
    }

    /**
     * A track's language tag in one form (the format field its callers name codecs holds the language):
     * null stays null, underscores become hyphens, letters lower case ("en_US" gives "en-us").
     */
    public static String normalizeCodecs(String language) {
        return language == null ? null : language.replace('_', '-').toLowerCase(java.util.Locale.US);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equalsNullable(Object first, Object second) {
        return areEqual(first, second);
    }

    /** value * multiplier / divisor, without overflow where one divides the other. */
    public static long scaleLargeValue(long value, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return value / (divisor / multiplier);
        }
        if (divisor < multiplier && multiplier % divisor == 0) {
            return value * (multiplier / divisor);
        }
        return (long) (value * ((double) multiplier / divisor));
    }

    /** A duration given in milliseconds, in microseconds. */
    public static long durationOf(long millis) {
        return millis * 1000L;
    }

    /** A time given in microseconds, in whole milliseconds. */
    public static long usToMs(long micros) {
        return micros / 1000L;
    }

    public static long scale(long value, long multiplier, long divisor) {
        return scaleLargeValue(value, multiplier, divisor);
    }

    /**
     * The index of the last element not above value (below it when inclusive is false), at
     * least 0.
     */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else if (inclusive) {
            while (index + 1 < array.length && array[index + 1] == value) {
                index++;
            }
        } else {
            while (index >= 0 && array[index] == value) {
                index--;
            }
        }
        return Math.max(0, index);
    }
}
