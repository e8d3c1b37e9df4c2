/*
 * Stand-in for CameraX's use case target names (camera-core is not served on Maven Central): the
 * readable names of the bits set in a target mask (1 preview, 2 video capture, 4 image capture).
 */
package targets;

import java.util.ArrayList;
import java.util.List;

public final class TargetNames {
    private TargetNames() {
    }

    public static String describe(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
