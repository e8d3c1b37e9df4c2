/*
 * Session built from a resource source and an upstream stream: getFactory hands back the resource
 * source, getLensStream wraps the session itself, and getStatus subscribes to the upstream through
 * a switchMap with LensCoreRequestTransformer kind 1.
 */
package com.belrorix.camerakit.internal;

public final class LensSession implements LensApi.Session, ScreenStateSource, DeferredSubscription {
    public final LensApi.ResourceSource listener;
    public final Observable3 scheduler;
    public final Lazy subscriptions;

    public LensSession(LensApi.ResourceSource listener, Observable3 scheduler) {
        this.listener = listener;
        this.scheduler = scheduler;
        this.subscriptions = new Lazy(ProviderKind.GZ_PROVIDER);
    }

    /** The session's resource source makes its resource when a deferred subscription opens it. */
    @Override
    public final DeferredSource.Factory getFactory() {
        return listener;
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.streamOf(this);
    }

    @Override
    public final Cancellable3 getStatus() {
        // Each call subscribes again and returns a new Cancellable3 handle for that subscription
        // alone.
        return scheduler.switchMap(new LensCoreRequestTransformer(this, 1)).subscribe(SharedUtils.poolOfEight, SharedUtils.poolOfTen, SharedUtils.noOpInstance);
    }
}
