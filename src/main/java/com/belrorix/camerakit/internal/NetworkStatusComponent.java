// Stands for the SDK's network status component (minified): the behaviour is read from the call shape;
// ValueProviderFactory kind 20 reads its status provider and the default kind its no-network back-off provider.
package com.belrorix.camerakit.internal;

public final class NetworkStatusComponent {
    public final ValueProvider2 statusProvider;
    public final ValueProvider2 backOffProvider;

    public NetworkStatusComponent(ValueProvider2 statusProvider, ValueProvider2 backOffProvider) {
        this.statusProvider = statusProvider;
        this.backOffProvider = backOffProvider;
    }
}
