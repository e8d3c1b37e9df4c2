// Stands for the camera SDK's device-dependent remote asset resource factory: the JSON codec its asset descriptors are read with and the schedulers its retries wait on.
package com.belrorix.camerakit.internal;

public final class RemoteAssetResourceFactory {
    public final JsonCodec jsonCodec;
    public final LensStateHolder executors;

    public RemoteAssetResourceFactory(JsonCodec jsonCodec, LensStateHolder executors) {
        this.jsonCodec = jsonCodec;
        this.executors = executors;
    }
}
