// Stands for the SDK's provider of the session configuration (minified, merged by kind; kind 1): its readers
// (ValueProviderFactory kinds 10 and 13) take it as the session-configuration single, asked for once from the
// remote service with the blocking config call on the deferred channel, on the session's request scheduler.
package com.belrorix.camerakit.internal;

public final class TimerFactory implements ValueProvider2 {
    public final DeferredProvider channel;
    public final ValueProvider2 applicationInfoProvider;
    public final ValueProvider2 noNetworkTransformerProvider;
    public final ValueProvider2 schedulersProvider;
    public final int kind;

    public TimerFactory(DeferredProvider channel, ValueProvider2 applicationInfoProvider, ValueProvider2 noNetworkTransformerProvider, ValueProvider2 schedulersProvider, int kind) {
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
        LensStateHolder scheduler = new LensStateHolder(new EventRequest("DefaultSession.Module#sessionConfiguration"), schedulers.scheduler);
        ProviderSupplier channelGetter = new ProviderSupplier(0, this.channel, ValueProvider2.class, "get", "get()Ljava/lang/Object;", 0, 2);
        return new StreamSource(new SourceObservable(new DispatchCallable(channelGetter, 2), 0).subscribeOn(scheduler.io));
    }
}
