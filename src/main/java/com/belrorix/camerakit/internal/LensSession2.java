/*
 * PresetProcessor tied to a LensCore. The constructor adds two disposables to the core: a
 * dispatcher on this object and a subscription to LensEvent3 events from the core's event bus. It
 * also creates the lazily built processor that snapshot returns.
 */
package com.belrorix.camerakit.internal;

public final class LensSession2 implements PresetProcessor {

    public final LensCore lensCore;

    public final ResourceResolver2 lensConfig;

    public final Object snapshotLazy;

    public final LensListenerAdapter cache;

    public LensSession2(LensCore lensCore, ResourceResolver2 lensConfig) {
        Preconditions.checkNotNullParameter(lensCore, "lensCore");
        this.lensCore = lensCore;
        this.lensConfig = lensConfig;
        this.cache = new LensListenerAdapter(13);
        lensCore.disposables.add(new DisposableHolder(new RunnableDispatcher(this, 13), 1));
        lensCore.disposables.add(lensCore.eventBus.observable().ofType(LensEvent3.class).subscribe(new LensEventConsumer(this, 0), SharedUtils.poolOfTen, SharedUtils.noOpInstance));
        this.snapshotLazy = SharedUtils.createProcessor(2, new LensComponentProvider(this, 20));
    }

    @Override // com.belrorix.camerakit.internal.PresetProcessor
    public final InputTransformer snapshot() {
        // Cast to LazyValue and unwrapped on every call; createProcessor must have produced a
        // LazyValue holding an InputTransformer or the casts throw.
        return (InputTransformer) ((LazyValue) this.snapshotLazy).getValue();
    }
}
