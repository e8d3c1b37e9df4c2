/*
 * Binds a LensCore to a state relay and to an observable built through cameraSessionLazy. The
 * constructor subscribes to lensCore at once and registers that subscription with the core's
 * disposeOnClose. consumer hands out a new dispatching consumer on every call.
 */
package com.belrorix.camerakit.internal;

public final class LensSessionHolder implements LensQuery {
    public final LensCore lensCore;
    public final Lazy cameraSessionLazy;
    public final StateRelay stateRelay;
    public final LensListenerAdapter persistenceListener;

    public LensSessionHolder(final LensCore lensCore) {
        super();
        NullChecks.checkNotNull((Object) lensCore, "lensCore");
        this.lensCore = lensCore;
        final StateRelay create = StateRelay.create();
        // The relay is initialized before any listener or subscription is created.
        create.initialize();
        this.stateRelay = create;
        this.persistenceListener = new LensListenerAdapter(this, 15);
        final DisposableHolder subscription = lensCore.subscribe(new LensDispatchFunction(this, 10));
        lensCore.disposeOnClose.add(subscription);
        this.cameraSessionLazy = new Lazy(new LensComponentProvider(this, 12));
    }

    @Override
    public final ValueConsumer consumer() {
        return new DispatchingConsumer2(this, 6);
    }

    @Override
    public final Observable3 observable() {
        return (Observable3) this.cameraSessionLazy.getValue();
    }

}
