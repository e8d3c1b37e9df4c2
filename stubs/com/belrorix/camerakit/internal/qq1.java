/*
 * Stand-in for a string-building helper that the minifier outlined, under the name the code calls:
 * k appends two more pieces to a builder and gives its text. Other callers may add the members they use.
 */
package com.belrorix.camerakit.internal;

public final class qq1 {
    private qq1() {
    }

    public static String k(StringBuilder builder, Object middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    /** Appends last and a closing character to builder and gives its text. */
    public static String j(StringBuilder builder, Object last, char end) {
        return builder.append(last).append(end).toString();
    }

    /**
     * The null check of a parameter whose enum the minifier turned into an int (ordinal + 1, so 0
     * stands for null): a 0 fails like a null parameter, naming it.
     */
    public static void m(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Whether value is one plain value: a brush of one solid colour (no shader), or any other value
     * that is present.
     */
    public static boolean n(Object value) {
        if (value instanceof graphics.Solidity) {
            return ((graphics.Solidity) value).isSolid();
        }
        return value != null;
    }
}
