/*
 * Stand-in for CameraX's ImageAnalysis.Builder (camera-core is not served on Maven Central): the
 * settings being gathered, and the use case built from them. kind is the minified builder's case.
 */
package analysis;

import cameracore.ImageAnalysis;

import config.MutableOptionsBundle;
import config.OptionsBundle;

public final class AnalysisBuilder {
    public final int kind;
    public final MutableOptionsBundle config = MutableOptionsBundle.create();

    public AnalysisBuilder(int kind) {
        this.kind = kind;
    }

    public ImageAnalysis build() {
        return new ImageAnalysis(OptionsBundle.from(config));
    }
}
