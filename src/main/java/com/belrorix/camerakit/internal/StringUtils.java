package com.belrorix.camerakit.internal;

import java.util.logging.Logger;

public abstract class StringUtils {

    public static final int NONE;

    static {
        NONE = 0;
        Logger.getLogger(StringUtils.class.getName());
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null ? true : str.isEmpty();
    }

    /* The string helpers the SDK also calls under this name; each hands on to StringUtil. */

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return StringUtil.startsWith(value, prefix, ignoreCase);
    }

    public static boolean isBlank(CharSequence value) {
        return StringUtil.isBlank(value);
    }

    public static CharSequence trim(CharSequence value) {
        return StringUtil.trim(value);
    }

    public static boolean contains(CharSequence value, CharSequence other) {
        return StringUtil.contains(value, other);
    }

    public static String replace(String value, String oldValue, String newValue) {
        return StringUtil.replace(value, oldValue, newValue);
    }

    public static String removePrefix(String value, String prefix) {
        return StringUtil.removePrefix(value, prefix);
    }

    public static java.util.List<String> split(CharSequence value, char[] delimiters) {
        return StringUtil.split(value, delimiters);
    }

    /** Ends a string template: appends the last value and the closing text, then builds the string. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
