/*
 * Stand-in for the Kotlin standard library's string builder helper, under the minified name the
 * code imports: starts a builder holding both texts.
 */
package tl;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
