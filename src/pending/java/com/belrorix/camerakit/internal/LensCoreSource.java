// Stands for the camera SDK's lens core source contract: the combined input sink and the result stream of a core.
package com.belrorix.camerakit.internal;

public interface LensCoreSource {
    ValueConsumer getCombined();

    Observable3 getResult();
}
