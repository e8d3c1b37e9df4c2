// Stands for the SDK's preset processor contract: a lens session gives out its snapshot input step.
package com.belrorix.camerakit.internal;

public interface PresetProcessor {
    InputTransformer snapshot();
}
