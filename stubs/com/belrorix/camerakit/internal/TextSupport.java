// Stand-in for the minified string-template helper the SDK's code calls (TextSupport.Joiner): joins its parts as Java's + would.
package com.belrorix.camerakit.internal;

public final class TextSupport {

    private TextSupport() {
    }

    public static final class Joiner {

        private Joiner() {
        }

        public static String join(String first, String second, String third) {
            return first + second + third;
        }
    }
}
