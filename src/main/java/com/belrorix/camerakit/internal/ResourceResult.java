// Stands for the SDK's outcome of a resource load; it tells which payload it answers.
package com.belrorix.camerakit.internal;

public interface ResourceResult {
    ResourcePayload getPayload();
}
