// Stands for the SDK's provider of its server-event-batch publisher (minified, merged by kind; kind 1): like the other
// metric publishers it sends through the deferred channel on its own scheduler, and it signs its calls with the
// application's API token.
package com.belrorix.camerakit.internal;

public final class TimerFactory implements ValueProvider2 {
    public final ProviderSwitch2 channel;
    public final ValueProvider2 applicationInfoProvider;
    public final ValueProvider2 noNetworkTransformerProvider;
    public final ValueProvider2 schedulersProvider;
    public final int kind;

    public TimerFactory(ProviderSwitch2 channel, ValueProvider2 applicationInfoProvider, ValueProvider2 noNetworkTransformerProvider, ValueProvider2 schedulersProvider, int kind) {
        this.channel = channel;
        this.applicationInfoProvider = applicationInfoProvider;
        this.noNetworkTransformerProvider = noNetworkTransformerProvider;
        this.schedulersProvider = schedulersProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        ApplicationInfo2 applicationInfo = (ApplicationInfo2) this.applicationInfoProvider.get();
        SingleSupplier noNetworkTransformer = (SingleSupplier) this.noNetworkTransformerProvider.get();
        ConfigFactory schedulers = (ConfigFactory) this.schedulersProvider.get();
        va2.G(this.channel, "channel");
        va2.G(applicationInfo, "applicationInfo");
        va2.G(noNetworkTransformer, "noNetworkTransformerProvider");
        va2.G(schedulers, "schedulersProvider");
        EventRequest tag = new EventRequest("DefaultSession.Module#serverEventBatchPublisher");
        LensStateHolder scheduler = new LensStateHolder(tag, schedulers.scheduler);
        // The reference's last argument only tells this reference apart from the other publishers' ones.
        MethodReference channelGetter = new MethodReference(0, this.channel, ValueProvider2.class, "get", "get()Ljava/lang/Object;", 0, 2);
        return new TokenAwareSession(MetricEventPublisher.SERVER_EVENT_BATCH, channelGetter, scheduler, noNetworkTransformer, new BearerAuthInterceptor(applicationInfo.apiToken), 32);
    }
}
