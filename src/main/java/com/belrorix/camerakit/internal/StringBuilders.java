/*
 * Appends a last value and suffix to a builder and returns the whole string; one method takes a
 * String pair, the other a long and a char.
 */
package com.belrorix.camerakit.internal;

/**
 * Finishes a toString builder with its last parts.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendAll(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendLongAndChar(StringBuilder builder, long value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
