// Stands for the SDK's progress consumer built from a lazy source's options (LazySourceProvider kind 2): each parsed
// element is handed on to the options' sink. The behaviour is read from the call shape.
package com.belrorix.camerakit.internal;

public final class DeferredProgress implements ValueConsumer {
    public final ValueConsumer options;

    public DeferredProgress(ValueConsumer options) {
        this.options = options;
    }

    @Override
    public final void accept(Object value) {
        this.options.accept(value);
    }
}
