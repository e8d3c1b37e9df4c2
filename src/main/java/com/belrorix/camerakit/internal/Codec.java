/*
 * Two-way conversion between objects and bytes: decode from an array, encode onto a stream.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;
import java.io.OutputStream;

public interface Codec {

    Object deserialize(byte[] bytes);

    void serialize(Object object, OutputStream output) throws IOException;
}
