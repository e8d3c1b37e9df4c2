package com.belrorix.camerakit.internal;

/**
 * Copies a part of a byte array into a new one.
 */
public interface ByteArrayCopier {

    byte[] copyFrom(byte[] bytes, int offset, int size);
}
