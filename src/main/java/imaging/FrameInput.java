// The camera SDK's frame input of its image processor: size, rotation and mirroring of the frames, and the hook that connects a consumer to them.
package imaging;

import com.belrorix.camerakit.common.Consumer;
import com.belrorix.camerakit.internal.ImageInput;

import java.io.Closeable;

/** A frame input is also the frame source that the renderer reads frames from. */
public interface FrameInput extends ImageInput.FrameSource {
    int getRotationDegrees();

    boolean isMirrored();

    /** Connects the consumer to the frames; closing the result disconnects it. */
    Closeable attach(Consumer consumer);
}
