// Stands for the SDK's layout-change signal that KeyboardHeightFunction maps to a measurement.
package com.belrorix.camerakit.internal;

public interface ORBTransformer {
}
