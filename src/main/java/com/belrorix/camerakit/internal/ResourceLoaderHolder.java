// The SDK's holder of the lens resource loader that a session component hands on.
package com.belrorix.camerakit.internal;

public final class ResourceLoaderHolder {
    public final LensCachingTransformer loader;

    public ResourceLoaderHolder(LensCachingTransformer loader) {
        this.loader = loader;
    }
}
