// Stands for the SDK's key of a cached remote-service entry.
package com.belrorix.camerakit.internal;

public interface CacheKey {
}
