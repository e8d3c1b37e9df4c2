// Stand-in for the minified string-builder helper the SDK's code calls (TextUtil.Joiner): starts a builder with its parts, for the caller to append more.
package com.belrorix.camerakit.internal;

public final class TextUtil {

    private TextUtil() {
    }

    public static final class Joiner {

        private Joiner() {
        }

        public static StringBuilder join(String first, String second, String third) {
            StringBuilder builder = new StringBuilder(first);
            builder.append(second);
            builder.append(third);
            return builder;
        }
    }
}
