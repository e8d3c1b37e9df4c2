// The camera SDK's image processor contract as its internal code names it: a processor that connects frame inputs and outputs (closing a result disconnects it), and the frame input it takes.
package com.belrorix.camerakit.internal;

import java.io.Closeable;
import java.util.Set;

public final class ImageProcessing {
    private ImageProcessing() {
    }

    /** A frame input the processor reads from: the SDK's frame input with its facing. */
    public interface Input extends imaging.FrameInput {
    }

    /** Connects inputs and outputs; options are the processor's option set. */
    public interface Processor {
        Closeable connectInput(Input input);

        Closeable connectInput(Input input, Set options);

        Closeable connectOutput(OutputSpec output);

        Closeable connectOutput(OutputSpec output, Set options);
    }
}
