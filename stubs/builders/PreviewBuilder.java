/*
 * Stand-in for CameraX's Preview.Builder (camera-core is not served on Maven Central): the settings
 * being gathered for a preview. kind is the minified builder's case.
 */
package builders;

import config.MutableOptionsBundle;

public final class PreviewBuilder {
    public final int kind;
    public final MutableOptionsBundle config = MutableOptionsBundle.create();

    public PreviewBuilder(int kind) {
        this.kind = kind;
    }
}
