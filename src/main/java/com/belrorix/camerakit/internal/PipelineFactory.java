// The camera SDK session graph's provider of the session's business event consumer (behaviour read from the call shape
// in CameraComponents and its readers ComponentProvider3 / ComponentSupplier, which take what it gives as a
// ValueConsumer): each event goes on to the business metric reporter. It holds the session's id, user agent, vendor
// id source, network status, ranking source and dispose-on-close container that the event's envelope is made from.
package com.belrorix.camerakit.internal;

public final class PipelineFactory implements ValueProvider2 {
    public final ValueProvider2 sessionIdProvider;
    public final ValueProvider2 userAgentProvider;
    public final ValueProvider2 appVendorIdProvider;
    public final ValueProvider2 businessReporterProvider;
    public final ValueProvider2 networkTransportProvider;
    public final ValueProvider2 rankingProvider;
    public final ValueProvider2 disposeOnCloseProvider;

    public PipelineFactory(ValueProvider2 sessionIdProvider, ValueProvider2 userAgentProvider, ValueProvider2 appVendorIdProvider, ValueProvider2 businessReporterProvider, ValueProvider2 networkTransportProvider, ValueProvider2 rankingProvider, ValueProvider2 disposeOnCloseProvider) {
        this.sessionIdProvider = sessionIdProvider;
        this.userAgentProvider = userAgentProvider;
        this.appVendorIdProvider = appVendorIdProvider;
        this.businessReporterProvider = businessReporterProvider;
        this.networkTransportProvider = networkTransportProvider;
        this.rankingProvider = rankingProvider;
        this.disposeOnCloseProvider = disposeOnCloseProvider;
    }

    @Override
    public final Object get() {
        final ValueConsumer reporter = (ValueConsumer) businessReporterProvider.get();
        return (ValueConsumer) event -> reporter.accept(event);
    }
}
