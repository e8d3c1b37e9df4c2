package com.belrorix.camerakit.internal;

/** Turns a header value into its string form on the wire and back. */
public interface StringMarshaller {
    String encode(Object value);

    Object decode(String value);
}
