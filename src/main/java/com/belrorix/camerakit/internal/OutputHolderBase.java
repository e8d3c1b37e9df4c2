package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * The camera SDK's Ogg seeker: finds byte positions for a seek and builds the stream's seek map.
 */
public interface OutputHolderBase {
    /** The seek map, or null while the stream's duration is still unknown. */
    MediaSource createSeekMap();

    /**
     * Returns a byte position to read from next (0 or more), -1 when no seek work is pending, or
     * -(granule + 2) when a seek ended at that granule.
     */
    long findSeekPosition(ProviderMarker input) throws IOException;

    void startSeek(long timeUs);
}
