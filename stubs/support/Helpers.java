/*
 * Stand-in for small helpers of embedded SDKs under the name the minified code imports: isFipsCompatible
 * says whether an algorithm may run (only FIPS algorithms are held back, in FIPS-only mode, which this app
 * never turns on), concat joins two pieces of text.
 */
package support;

public final class Helpers {
    private Helpers() {
    }

    public static boolean isFipsCompatible(int compatibility) {
        return true;
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
