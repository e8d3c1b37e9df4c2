// Stand-in: Kotlin's runtime checks under another minified name the SDK's code calls them by;
// hands on to kotlin.jvm.internal.Intrinsics like Intrinsics.
package com.belrorix.camerakit.internal;

public final class va2 extends Intrinsics {

    private va2() {
    }

    public static void r(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** A nullable string as a non-null one: the string, or empty for null. */
    public static String y(Object value) {
        return value == null ? "" : value.toString();
    }
}
