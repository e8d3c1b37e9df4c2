// Stand-in: Kotlin's runtime checks under another minified name the SDK's code calls them by;
// hands on to kotlin.jvm.internal.Intrinsics like Intrinsics.
package com.belrorix.camerakit.internal;

public final class va2 extends Intrinsics {

    private va2() {
    }

    public static void r(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
