// Stands for the SDK's delegating provider: each get() hands on what the provider it wraps gives.
package com.belrorix.camerakit.internal;

public final class DelegatingProvider implements ValueProvider2 {
    public final ValueProvider2 delegate;

    public DelegatingProvider(ValueProvider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
