/*
 * Stand-in for CameraX's Preview.Defaults (camera-core is not served on Maven Central): the
 * settings a preview starts from, a 4:3 target aspect ratio (0).
 */
package imageproc;

import config.MutableOptionsBundle;
import config.OptionsBundle;
import config.OutputConfig;
import config.PreviewConfig;

public final class SourceDefaults {
    public static final PreviewConfig config;

    static {
        MutableOptionsBundle options = MutableOptionsBundle.create();
        options.insertOption(OutputConfig.TARGET_ASPECT_RATIO, 0);
        config = new PreviewConfig(OptionsBundle.from(options));
    }

    private SourceDefaults() {
    }
}
