// Stands for the SDK's metric event publisher: each batch of events is sent, as its event type builds the request,
// through a stub on the channel its getter gives, with the session's credentials on the call.
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

public final class TokenAwareSession implements IterableMapper {
    public final MetricEventPublisher eventType;
    public final ReflectiveFunction channelGetter;
    public final LensStateHolder scheduler;
    public final SingleSupplier noNetworkTransformer;
    public final CallCredentials credentials;
    public final int defaults;

    public TokenAwareSession(MetricEventPublisher eventType, ReflectiveFunction channelGetter, LensStateHolder scheduler,
                             SingleSupplier noNetworkTransformer, CallCredentials credentials, int defaults) {
        this.eventType = eventType;
        this.channelGetter = channelGetter;
        this.scheduler = scheduler;
        this.noNetworkTransformer = noNetworkTransformer;
        this.credentials = credentials;
        this.defaults = defaults;
    }

    @Override
    public Observable4 mapAll(Iterable events) {
        return new SourceObservable((Callable) () -> eventType.invoke(events, newStub(), Clock2.INSTANCE), 0);
    }

    private FilteredBroadcastSource newStub() {
        Object channel = channelGetter instanceof Function0
                ? ((Function0) channelGetter).invoke()
                : ((ValueProvider3) channelGetter).getValue2();
        CallOptionsBuilder builder = CallOptions.toBuilder(CallOptions.DEFAULT);
        builder.credentials = credentials;
        return new FilteredBroadcastSource((EventBus) channel, new CallOptions(builder));
    }
}
