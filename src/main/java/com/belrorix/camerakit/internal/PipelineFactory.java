// The camera SDK session graph's provider of the session's business event consumer (behaviour read from the call shape
// in CameraComponents and its readers ComponentProvider3 / ComponentSupplier, which take what it gives as a
// ValueConsumer): the metric encoder MetricEncoder, made from the session's id, user agent, vendor id source, business metric
// reporter, network transport, ranking source and dispose-on-close container (its seven arguments).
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

    /** The metric encoder: each metric goes to the business metric reporter inside its envelope. */
    @Override
    public final Object get() {
        final ValueProvider3 transport = (ValueProvider3) networkTransportProvider.get();
        final ValueProvider3 ranking = (ValueProvider3) rankingProvider.get();
        final long start = android.os.SystemClock.elapsedRealtime();
        return new MetricEncoder((String) sessionIdProvider.get(), (UserAgent) userAgentProvider.get(),
                new SessionAppVendorId((Observable4) appVendorIdProvider.get(), (CompositeDisposable) disposeOnCloseProvider.get()),
                (ValueConsumer) businessReporterProvider.get(), () -> android.os.SystemClock.elapsedRealtime() - start,
                transport::getValue2, ranking::getValue2);
    }
}
