/*
 * Builds a PublishRelay as the buffer, a SwitchingConsumer of kind 1 that feeds it, and a Lazy
 * reader wrapping a LensComponentProvider of kind 6 bound to this holder.
 */
package com.belrorix.camerakit.internal;

public final class StreamHolder implements QueryBase {
    public final PublishRelay buffer;
    public final Lazy reader;
    public final ResultCollector source;
    public final SwitchingConsumer sink;

    public StreamHolder(ResultCollector resultCollector) {
        this.source = resultCollector;
        PublishRelay created = new PublishRelay();
        this.buffer = created;
        this.sink = new SwitchingConsumer(created, 1);
        LensComponentProvider lensComponentProvider = new LensComponentProvider(this, 6);
        this.reader = new Lazy(lensComponentProvider);
    }

    @Override
    public final ValueConsumer consumer() {
        throw null;
    }

    @Override
    public final Observable3 observable() {
        throw null;
    }
}
