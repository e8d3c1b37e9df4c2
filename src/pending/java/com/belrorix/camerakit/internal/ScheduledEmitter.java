/*
 * Connects an emission source and executor to each subscriber through a CallbackSubscriber on the
 * upstream.
 */
package com.belrorix.camerakit.internal;

public final class ScheduledEmitter extends UpstreamWrapper {
    public final EmissionSource source;
    public final GlSslAdapter scheduler;
    public final IoRunnable executor;

    public ScheduledEmitter(Observer observer, EmissionSource emissionSource, IoRunnable executor) {
        super(observer);
        // The adapter is always the shared default; callers cannot choose it.
        GlSslAdapter scheduler = SharedUtils.DEFAULT_ADAPTER;

        this.source = emissionSource;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final void subscribeActual(Subscriber subscriber) {
        CallbackSubscriber callbackSubscriber = new CallbackSubscriber(subscriber, this.source, this.scheduler, this.executor);
        // The upstream only ever receives the wrapper, never the caller's subscriber itself, and
        // each subscription gets a new wrapper.
        upstream.subscribe(callbackSubscriber);
    }
}
