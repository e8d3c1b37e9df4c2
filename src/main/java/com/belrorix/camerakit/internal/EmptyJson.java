/*
 * Holds a fixed JSON byte array, encoded once with Encoding.charset when the class first loads.
 */
package com.belrorix.camerakit.internal;

public abstract class EmptyJson {
    public static final byte[] emptyJsonBytes;

    static {
        byte[] bytes = "{\"\":\"\"}".getBytes(Encoding.charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        emptyJsonBytes = bytes;
    }
}
