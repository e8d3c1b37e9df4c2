// Stands for the camera SDK's registered feature entry: the feature it registers.
package com.belrorix.camerakit.internal;

public final class FeatureEntry {
    public final Object feature;

    public FeatureEntry(Object feature) {
        this.feature = feature;
    }
}
