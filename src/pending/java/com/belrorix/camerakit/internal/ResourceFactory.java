package com.belrorix.camerakit.internal;

public interface ResourceFactory {

    SingleBase createRequest(ResourceRequest request);

    UriBase createResult(ResourceKey key);

    Observable3 createSnapshot(ResourceKey key);
}
