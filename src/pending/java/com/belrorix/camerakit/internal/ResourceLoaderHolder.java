// The SDK's holder of the lens resource loader that a session component hands on.
package com.belrorix.camerakit.internal;

public final class ResourceLoaderHolder {
    public final ResourceLoader loader;

    public ResourceLoaderHolder(ResourceLoader loader) {
        this.loader = loader;
    }
}
