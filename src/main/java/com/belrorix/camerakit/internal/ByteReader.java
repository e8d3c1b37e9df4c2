// Stands for the SDK media player's data reader: reads up to length bytes of a stream into a buffer.
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface ByteReader {
    /** Reads into buffer at offset; returns the count read, or -1 at the end of the stream. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
