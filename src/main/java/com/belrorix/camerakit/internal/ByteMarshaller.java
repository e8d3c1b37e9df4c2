package com.belrorix.camerakit.internal;

/** Turns a header value into its ASCII bytes on the wire and back. */
public interface ByteMarshaller {
    byte[] toAsciiBytes(Object value);

    Object parseAsciiBytes(byte[] bytes);
}
