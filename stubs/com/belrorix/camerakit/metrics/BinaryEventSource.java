// Stands for the camera SDK's binary event source of its metrics extension point: the SDK publishes each metric event as encoded bytes, and observers registered through the extension registry receive them.
package com.belrorix.camerakit.metrics;

import java.io.Closeable;
import java.util.function.Consumer;

public interface BinaryEventSource {

    /** Hands one encoded event to every current observer. */
    void publish(byte[] event);

    /** Adds an observer; closing the result removes it. */
    Closeable observe(Consumer<byte[]> observer);
}
