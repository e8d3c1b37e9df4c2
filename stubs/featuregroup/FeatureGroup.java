/*
 * Stand-in for CameraX's ResolvedFeatureGroup (camera-core is not served on Maven Central): the
 * features asked for together.
 */
package featuregroup;

import feature.Feature;
import java.util.List;

public class FeatureGroup {
    private final List<Feature> features;

    public FeatureGroup(List<Feature> features) {
        this.features = features;
    }

    public List<Feature> getFeatures() {
        return features;
    }
}
