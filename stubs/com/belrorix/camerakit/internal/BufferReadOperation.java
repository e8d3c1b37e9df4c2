// Stands for the camera SDK wire client's read operation over one readable buffer: reads length bytes into destination and returns the next value.
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface BufferReadOperation {
    int read(ReadableByteSource source, int length, Object destination, int value) throws IOException;
}
