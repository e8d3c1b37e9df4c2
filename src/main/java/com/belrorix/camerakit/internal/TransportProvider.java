// Stands for the SDK's session-module factory of the extension business metric event publisher: each get() makes it
// from the channel, the no-network transformer, the schedulers, the extension registry, the application info and the
// session's dispose-on-close container.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class TransportProvider implements ValueProvider2 {
    public final ValueProvider2 channelProvider;
    public final ValueProvider2 noNetworkTransformerProvider;
    public final ValueProvider2 schedulersProvider;
    public final ValueProvider2 registryProvider;
    public final ValueProvider2 applicationInfoProvider;
    public final ValueProvider2 disposeOnCloseProvider;

    public TransportProvider(ValueProvider2 channelProvider, ValueProvider2 noNetworkTransformerProvider, ValueProvider2 schedulersProvider,
                             ValueProvider2 registryProvider, ValueProvider2 applicationInfoProvider, ValueProvider2 disposeOnCloseProvider) {
        this.channelProvider = channelProvider;
        this.noNetworkTransformerProvider = noNetworkTransformerProvider;
        this.schedulersProvider = schedulersProvider;
        this.registryProvider = registryProvider;
        this.applicationInfoProvider = applicationInfoProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
    }

    @Override
    public final Object get() {
        return SessionComponentFactory.createTokenAwareSession(this.channelProvider,
                (SingleSupplier) this.noNetworkTransformerProvider.get(),
                (ConfigFactory) this.schedulersProvider.get(),
                (Extension.Registry) this.registryProvider.get(),
                (ApplicationInfo2) this.applicationInfoProvider.get(),
                (CompositeDisposable) this.disposeOnCloseProvider.get());
    }
}
