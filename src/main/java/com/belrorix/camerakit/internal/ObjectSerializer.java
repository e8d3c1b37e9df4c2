/*
 * Converts objects to and from bytes: parse reads a byte array, and serialize writes to a stream.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;

public interface ObjectSerializer {
    Object parse(byte[] bytes);

    void serialize(Object value, OutputStream outputStream) throws IOException;
}
