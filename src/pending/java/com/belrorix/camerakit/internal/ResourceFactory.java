package com.belrorix.camerakit.internal;

public interface ResourceFactory {

    SingleBase createRequest(ResourceRequest request);

    AssetLocation createResult(ResourceKey key);

    AbstractObservable createSnapshot(ResourceKey key);
}
