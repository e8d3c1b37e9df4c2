// The camera SDK's resource payload that carries its own cache policy (it wins over the lens's policy).
package com.belrorix.camerakit.internal;

public final class CachedPayload implements ResourcePayload {
    public final CachePolicy cachePolicy;

    public CachedPayload(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }
}
