// Stands for the camera SDK's one-value transform function (SharedFunctions' transform, ApplyFiltersWithTransformer's transformer).
package com.belrorix.camerakit.internal;

public interface Transformer {
    Object transform(Object value);
}
