/*
 * Joins two source streams with a relay that consumers feed into, plus a deferred stream built
 * from a provider bound to this pipeline.
 */
package com.belrorix.camerakit.internal;

public final class ProcessorPipeline implements QueryBase {

    public final Observable3 primary;
    public final Observable3 secondary;
    public final PublishRelay cache;
    public final DeferredStream publisher;

    public ProcessorPipeline(Observable3 observable3, Observable3 observable32) {
        this.primary = observable3;
        this.secondary = observable32;
        this.cache = new PublishRelay();
        // The provider holds this pipeline, so the stream is built only from the fully set fields.
        this.publisher = new DeferredStream(new LensSourceProvider2(this, 0), 9);
    }

    @Override
    public final ValueConsumer consumer() {
        // Each call makes a new adapter, but all of them push into the same relay.
        return new ValueStreamAdapter(this.cache, 2);
    }

    @Override
    public final Observable3 observable() {
        throw null;
    }
}
