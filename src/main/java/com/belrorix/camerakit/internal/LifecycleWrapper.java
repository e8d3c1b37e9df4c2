// Stands for what ValueProviderFactory kind 19 builds from a lazy provider (minified); the behaviour is read
// from the call shape: it holds the lazy provider and resolves it on first use.
package com.belrorix.camerakit.internal;

public final class LifecycleWrapper implements ValueProvider2 {
    public final CachingProvider provider;

    public LifecycleWrapper(CachingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
