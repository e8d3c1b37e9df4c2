package com.belrorix.camerakit.internal;

import java.io.InputStream;

/** Turns a remote call's messages into bytes on the wire and back. */
public interface MessageMarshaller {
    InputStream stream(Object value);

    Object parse(InputStream stream);
}
