// The camera SDK's internal image processor: takes frame inputs to process and snapshot requests; closing a result stops that work.
package imaging;

import com.belrorix.camerakit.internal.OutputSpec;

import java.io.Closeable;
import java.util.Set;

public interface ImageProcessor {
    Closeable processInput(FrameInput input);

    Closeable processFrame(FrameInput input, Set options);

    Closeable snapshot(OutputSpec spec);

    Closeable processSnapshot(OutputSpec spec, Set options);
}
