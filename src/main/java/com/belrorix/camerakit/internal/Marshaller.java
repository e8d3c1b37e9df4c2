package com.belrorix.camerakit.internal;

/** Turns a value into bytes and back. */
public interface Marshaller {
    byte[] toBytes(Object value);

    Object decodeCode(byte[] bytes);
}
