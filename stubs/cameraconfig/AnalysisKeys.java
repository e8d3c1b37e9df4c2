/*
 * Stand-in for CameraX's ImageAnalysisConfig keys (camera-core is not served on Maven Central).
 */
package cameraconfig;

import config.ConfigOption;

public final class AnalysisKeys {
    /** How frames are dropped while the analyzer is busy (0 keep only latest, 1 block producer). */
    public static final ConfigOption STRATEGY = ConfigOption.create("camerax.core.imageAnalysis.backpressureStrategy");

    private AnalysisKeys() {
    }
}
