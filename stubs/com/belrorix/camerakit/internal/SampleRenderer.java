// Stands for the camera SDK's native sample renderer of the camera core (it takes one texture transform per frame):
// the native lens engine is not rebuilt, so a sample is taken and nothing is drawn.
package com.belrorix.camerakit.internal;

public interface SampleRenderer {
    void process(SampleBuffer buffer);

    /** The sample renderer of a core without a native engine. */
    SampleRenderer NONE = buffer -> {
    };
}
