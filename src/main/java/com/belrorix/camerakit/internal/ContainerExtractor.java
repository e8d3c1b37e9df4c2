package com.belrorix.camerakit.internal;

import java.io.IOException;

/**
 * The camera SDK's media extractor: recognises a container, then reads its samples into an output.
 */
public interface ContainerExtractor {
    boolean sniff(ProviderMarker input) throws IOException;

    void setOutput(MediaOutputHub output);

    /** Returns -1 at the end of input, 0 to be called again, or 1 after setting seekPosition. */
    int read(ProviderMarker input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);
}
