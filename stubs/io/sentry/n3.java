// Stand-in for a minified helper that the app's code names under io.sentry.n3 (it is not part of
// Sentry's real API): G joins three strings, as the minified string-builder helper does.
package io.sentry;

public final class n3 {
    private n3() {
    }

    public static String G(String a, String b, String c) {
        return a + b + c;
    }
}
