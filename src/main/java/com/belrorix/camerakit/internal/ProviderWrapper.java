// Stands for the SDK's provider reference that ValueProviderFactory kinds 1 and 19 wrap (minified, chosen by kind);
// the behaviour is read from the call shape: it hands on to the wrapped provider, resolved only when asked.
package com.belrorix.camerakit.internal;

public final class ProviderWrapper implements ValueProvider2 {
    public final ValueProvider2 provider;
    public final int kind;

    public ProviderWrapper(ValueProvider2 provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
