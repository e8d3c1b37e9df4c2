/*
 * Mutable cursor state for byte reading, whose buffer starts as the shared empty array rather than
 * null.
 */
package com.belrorix.camerakit.internal;

public final class ByteReaderState {
    public int bufferSize;
    public byte[] buffer;
    public int position;
    public int currentLimit;
    public int recursionDepth;

    public ByteReaderState() {
        buffer = Checks.EMPTY_BYTES;
    }
}
