// Stand-in for a minified string-building helper that the build put under Sentry's package (the library ships
// no such member): appends a boolean and a closing character, and gives the builder's text.
package io.sentry;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String appendBoolChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
