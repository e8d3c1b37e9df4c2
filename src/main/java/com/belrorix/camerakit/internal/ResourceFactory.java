/*
 * Turns requests into MaybeSources and payloads into results or snapshot streams.
 */
package com.belrorix.camerakit.internal;

public interface ResourceFactory {

    MaybeSource createRequest(ResourceRequest request);

    UriBase createResult(ResourcePayload payload);

    Observable3 createSnapshot(ResourcePayload payload);
}
