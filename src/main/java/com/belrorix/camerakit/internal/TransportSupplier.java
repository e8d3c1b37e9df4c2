// Stands for the SDK's network transport supplier of the response cache (minified, kind 0): each get() reads the current transport from its provider.
package com.belrorix.camerakit.internal;

public final class TransportSupplier implements ValueProvider2 {
    public final int kind;
    public final ValueProvider3 transportProvider;

    public TransportSupplier(int kind, ValueProvider3 transportProvider) {
        this.kind = kind;
        this.transportProvider = transportProvider;
    }

    @Override
    public final Object get() {
        return transportProvider.getValue2();
    }
}
