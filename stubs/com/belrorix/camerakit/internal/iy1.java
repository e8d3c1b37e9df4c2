// Stand-in: Kotlin's string functions (kotlin.text.StringsKt) under the short name and argument order the SDK's
// minified code calls them by; each hands on to kotlin.text.StringsKt.
package com.belrorix.camerakit.internal;

public final class iy1 {

    private iy1() {
    }

    /** The part of value before the first delimiter (all of value when there is none). */
    public static String T(String value, String delimiter) {
        return kotlin.text.StringsKt.substringBefore(value, delimiter, value);
    }

    /** value without a trailing suffix. */
    public static String U(String suffix, String value) {
        return kotlin.text.StringsKt.removeSuffix(value, suffix);
    }
}
