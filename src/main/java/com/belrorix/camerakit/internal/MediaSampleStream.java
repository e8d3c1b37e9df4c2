// The SDK's media sample stream contract: reads the next sample into a buffer (a negative result
// tells what was read), reports a load error, and skips samples up to a time.
package com.belrorix.camerakit.internal;

public interface MediaSampleStream {
    int readData(SampleFormatHolder formatHolder, SampleBuffer buffer, int readFlags);

    void maybeThrowError();

    int skipData(long amount);
}
