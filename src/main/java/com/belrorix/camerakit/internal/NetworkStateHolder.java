// Stands for what ValueProviderFactory kind 14 builds from the network status provider (minified, chosen by
// kind); the behaviour is read from the call shape: it holds the provider and hands it on.
package com.belrorix.camerakit.internal;

public final class NetworkStateHolder implements ValueProvider2 {
    public final int kind;
    public final ValueProvider3 networkStatusProvider;

    public NetworkStateHolder(int kind, ValueProvider3 networkStatusProvider) {
        this.kind = kind;
        this.networkStatusProvider = networkStatusProvider;
    }

    @Override
    public final Object get() {
        return this.networkStatusProvider;
    }
}
