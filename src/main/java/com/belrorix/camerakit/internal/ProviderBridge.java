// Stands for the SDK's session-module factory of the business metric reporter (the operational one is
// OperationalMetricReporterProvider): each get() makes it from the event aggregator, the dispose-on-close container and the registry.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;

public final class ProviderBridge implements ValueProvider2 {
    public final ValueProvider2 eventAggregatorProvider;
    public final ValueProvider2 disposeOnCloseProvider;
    public final ValueProvider2 registryProvider;

    public ProviderBridge(ValueProvider2 eventAggregatorProvider, ValueProvider2 disposeOnCloseProvider, ValueProvider2 registryProvider) {
        this.eventAggregatorProvider = eventAggregatorProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
        this.registryProvider = registryProvider;
    }

    @Override
    public final Object get() {
        return SessionComponentFactory.createBusinessMetricReporter((ResourceHolder) this.eventAggregatorProvider.get(),
                (CompositeDisposable) this.disposeOnCloseProvider.get(),
                (Extension.Registry) this.registryProvider.get());
    }
}
