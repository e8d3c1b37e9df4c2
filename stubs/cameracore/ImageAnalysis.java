/*
 * Stand-in for CameraX's ImageAnalysis use case (camera-core is not served on Maven Central): it
 * keeps the settings it was built from.
 */
package cameracore;

import config.Config;

public class ImageAnalysis extends UseCase {
    public final Config config;

    public ImageAnalysis() {
        this(null);
    }

    public ImageAnalysis(Config config) {
        this.config = config;
    }
}
