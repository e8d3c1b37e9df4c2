/*
 * Provider that builds a new TokenAwareSession for one of three metric event publishers on every
 * get call. The variant fixed at construction picks the MetricEventPublisher constant, the tag
 * string and the last MethodReference argument. The other inputs come from the two providers,
 * which are read afresh on each call, and from the channel, which is wrapped in a MethodReference
 * to ValueProvider2.get rather than read here.
 */
package com.belrorix.camerakit.internal;

public final class SessionModuleProvider implements ValueProvider2 {
    public final DeferredProvider channel;
    public final ValueProvider2 noNetworkTransformerProvider;
    public final ValueProvider2 schedulersProvider;
    /**
     * 0 selects the extension publisher and 1 the server-event one; any other value, such as 2 or
     * -1, selects the operational one.
     */
    public final int variant;

    public SessionModuleProvider(DeferredProvider channel, ValueProvider2 noNetworkTransformerProvider, ValueProvider2 schedulersProvider, int variant) {
        this.variant = variant;
        this.channel = channel;
        this.noNetworkTransformerProvider = noNetworkTransformerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                // The casts require the providers to return a SingleSupplier and a ConfigFactory;
                // anything else throws ClassCastException before va2.G runs.
                SingleSupplier noNetworkTransformer = (SingleSupplier) this.noNetworkTransformerProvider.get();
                ConfigFactory schedulers = (ConfigFactory) this.schedulersProvider.get();
                DeferredProvider channel = this.channel;
                va2.G(channel, "channel");
                va2.G(noNetworkTransformer, "noNetworkTransformerProvider");
                va2.G(schedulers, "schedulersProvider");
                // The tag names this publisher and is paired with the ConfigFactory's scheduler in
                // a LensStateHolder.
                EventRequest tag = new EventRequest("DefaultSession.Module#extensionOperationalMetricEventPublisher");
                LensStateHolder scheduler = new LensStateHolder(tag, schedulers.scheduler);
                // channel is only carried by the MethodReference, with the signature of
                // ValueProvider2.get, so nothing is obtained from it during this call.
                return new TokenAwareSession(MetricEventPublisher.EXTENSION_METRIC, new MethodReference(0, channel, ValueProvider2.class, "get", "get()Ljava/lang/Object;", 0, 4), scheduler, noNetworkTransformer, null, 48);
            }
            case 1: {
                SingleSupplier noNetworkTransformer = (SingleSupplier) this.noNetworkTransformerProvider.get();
                ConfigFactory schedulers = (ConfigFactory) this.schedulersProvider.get();
                DeferredProvider channel = this.channel;
                va2.G(channel, "channel");
                va2.G(noNetworkTransformer, "noNetworkTransformerProvider");
                va2.G(schedulers, "schedulersProvider");
                EventRequest tag = new EventRequest("DefaultSession.Module#businessMetricEventPublisher");
                LensStateHolder scheduler = new LensStateHolder(tag, schedulers.scheduler);
                return new TokenAwareSession(MetricEventPublisher.SERVER_EVENT, new MethodReference(0, channel, ValueProvider2.class, "get", "get()Ljava/lang/Object;", 0, 1), scheduler, noNetworkTransformer, null, 48);
            }
            default: {
                SingleSupplier noNetworkTransformer = (SingleSupplier) this.noNetworkTransformerProvider.get();
                ConfigFactory schedulers = (ConfigFactory) this.schedulersProvider.get();
                DeferredProvider channel = this.channel;
                va2.G(channel, "channel");
                va2.G(noNetworkTransformer, "noNetworkTransformerProvider");
                va2.G(schedulers, "schedulersProvider");
                EventRequest tag = new EventRequest("DefaultSession.Module#operationalMetricEventPublisher");
                LensStateHolder scheduler = new LensStateHolder(tag, schedulers.scheduler);
                return new TokenAwareSession(MetricEventPublisher.OPERATIONAL_METRIC, new MethodReference(0, channel, ValueProvider2.class, "get", "get()Ljava/lang/Object;", 0, 0), scheduler, noNetworkTransformer, null, 48);
            }
        }
    }
}
