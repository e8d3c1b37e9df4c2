// Stands for the camera SDK's factory of default sources: fixed flag and number operations and a lens stream.
package com.belrorix.camerakit.internal;

public interface DefaultSourceFactory {
    InputTransformer createDisabledFlag();

    InputTransformer createDefaultFlag();

    InputTransformer createFloatSource();

    InputTransformer createIntSource();

    InputTransformer createLongSource();

    Observable3 createLensSource();
}
