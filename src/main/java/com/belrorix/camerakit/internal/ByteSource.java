/*
 * Single-method contract for filling part of a byte array, which may throw IOException.
 */
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface ByteSource {

    int read(byte[] buffer, int offset, int length) throws IOException;
}
