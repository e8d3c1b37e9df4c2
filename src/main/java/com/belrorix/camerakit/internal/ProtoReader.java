/*
 * Decodes the bytes between start and end of a byte rope into the given message object.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface ProtoReader {
    int decode(ByteRope byteRope, int start, Object message, int end) throws IOException;
}
