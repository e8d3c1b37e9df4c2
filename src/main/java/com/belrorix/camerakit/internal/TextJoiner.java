package com.belrorix.camerakit.internal;

/**
 * Joins texts with a separator.
 */
public final class TextJoiner {
    public final String separator;

    public TextJoiner(String separator) {
        this.separator = separator;
    }

    /** The three parts as one string, the middle one by its toString. */
    public static String join(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
