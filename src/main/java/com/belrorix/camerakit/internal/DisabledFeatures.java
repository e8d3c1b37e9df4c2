// Stands for the camera SDK's feature report while features are disabled: only the registered features.
package com.belrorix.camerakit.internal;

import java.util.Set;

public final class DisabledFeatures {
    public final Set<?> features;

    public DisabledFeatures(Set<?> features) {
        this.features = features;
    }
}
