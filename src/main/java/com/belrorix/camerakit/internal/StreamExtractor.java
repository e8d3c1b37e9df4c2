// Stands for the SDK media player's extractor: tells whether it can read a stream, and is set up with the output it writes to.
package com.belrorix.camerakit.internal;

import java.io.IOException;

public interface StreamExtractor {
    boolean sniff(BufferedInput input) throws IOException;

    void initialize(OutputSink output);
}
