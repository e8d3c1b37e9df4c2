// Stands for the camera SDK's feature report while features are enabled: the current configuration, the registered features and the extras.
package com.belrorix.camerakit.internal;

import java.util.Set;

public final class EnabledFeatures {
    public final Object current;
    public final Set<?> features;
    public final Object extras;

    public EnabledFeatures(Object current, Set<?> features, Object extras) {
        this.current = current;
        this.features = features;
        this.extras = extras;
    }
}
