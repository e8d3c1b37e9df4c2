// Stands for the camera SDK's source of the current feature configuration.
package com.belrorix.camerakit.internal;

public interface FeatureSource {
    Object current();
}
