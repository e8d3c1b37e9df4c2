// Stands for the camera SDK wire client's readable buffer as its read operations see it.
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface ReadableByteSource {
    int readUnsignedByte();

    void skipBytes(int length);

    void readBytes(ByteBuffer destination);

    void readBytes(OutputStream destination, int length) throws IOException;
}
