package com.belrorix.camerakit.internal;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

/**
 * A {@link SourceStream} that is also a {@link ReadableByteChannel} and can be read as an
 * {@link InputStream} or a byte array.
 */
public interface ReadableBytes extends SourceStream, ReadableByteChannel {

    /**
     * Converts the source to an {@link InputStream}.
     *
     * @return An `InputStream` representation of the source.
     */
    InputStream asInputStream();

    /**
     * Converts the source to a byte array.
     *
     * @return The source content represented as a byte array.
     */
    byte[] toByteArray();
}
