// Stands for the SDK's resource payload: what a resource request asks for (e.g. FromContentUri), handed to the resolvers that fetch it.
package com.belrorix.camerakit.internal;

public interface ResourcePayload {
}
