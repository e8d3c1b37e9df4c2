/*
 * Contract for a source with a duration, a frame lookup by timestamp, and a live flag.
 */
package com.belrorix.camerakit.internal;

public interface MediaSource {
    long getDurationUs();

    BinaryPair frameAt(long timeUs);

    boolean isLive();
}
