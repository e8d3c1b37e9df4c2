/*
 * Interface for a sample source: readiness, error checks, reading into buffers and skipping to a
 * time.
 */
package com.belrorix.camerakit.internal;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int readData(TaskDispatcher3 taskDispatcher3, DecoderInputBuffer decoderInputBuffer, int flags);

    int skipData(long timeUs);
}
