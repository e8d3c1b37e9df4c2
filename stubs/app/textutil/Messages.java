/*
 * Stand-in: the string-building helper that the minified code calls as app.textutil.Messages:
 * concat(n, prefix) is the prefix followed by the number.
 */
package app.textutil;

public final class Messages {
    private Messages() {
    }

    public static String concat(int n, String prefix) {
        return prefix + n;
    }
}
