// Stand-in: Kotlin's string functions (kotlin.text.StringsKt) under the short names the SDK's
// minified code calls them by; each hands on to kotlin.text.StringsKt.
package com.belrorix.camerakit.internal;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtil {

    private StringUtil() {
    }

    /** Requires a text that is not blank (StringsKt.isBlank); returns it. */
    public static String validate(String value) {
        if (StringsKt.isBlank(value)) {
            throw new IllegalArgumentException("Blank value: '" + value + "'");
        }
        return value;
    }

    public static String replace(String value, String oldValue, String newValue) {
        return StringsKt.replace(value, oldValue, newValue, false);
    }

    public static String F(String value, String oldValue, String newValue) {
        return replace(value, oldValue, newValue);
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(value, prefix, ignoreCase);
    }

    public static boolean O(String value, String prefix, boolean ignoreCase) {
        return startsWith(value, prefix, ignoreCase);
    }

    public static boolean contains(CharSequence value, CharSequence other) {
        return StringsKt.contains(value, other, false);
    }

    public static boolean contains(CharSequence value, char c) {
        return StringsKt.contains(value, c, false);
    }

    public static boolean matches(String value, String other) {
        return StringsKt.equals(value, other, false);
    }

    public static boolean matches(String value, String other, boolean ignoreCase) {
        return StringsKt.equals(value, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    public static CharSequence trim(CharSequence value) {
        return StringsKt.trim(value);
    }

    public static String removePrefix(String value, String prefix) {
        return StringsKt.removePrefix(value, prefix);
    }

    public static String removeSuffix(String value, String suffix) {
        return StringsKt.removeSuffix(value, suffix);
    }

    public static List<String> split(CharSequence value, char[] delimiters) {
        return StringsKt.split(value, delimiters, false, 0);
    }

    public static List<String> split(CharSequence value, String[] delimiters) {
        return StringsKt.split(value, delimiters, false, 0);
    }

    /** The index of c from start on, or -1; mask is Kotlin's default-argument mask, unused here. */
    public static int indexOf(CharSequence value, char c, int start, int mask) {
        // Kotlin's default-argument form replaces start with 0 and ignoreCase with false when the
        // mask marks them as left out; this stub always searches from the start passed and always
        // matches case exactly, whatever the mask says.
        return StringsKt.indexOf(value, c, start, false);
    }
}
