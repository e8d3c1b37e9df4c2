// Stands for the SDK's input-queue component: hands out the input session of the lens core.
package com.belrorix.camerakit.internal;

public interface ProcessorFactoryKey {
    InputTransformer getSession();
}
