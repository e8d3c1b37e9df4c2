package com.belrorix.camerakit.internal;

/**
 * The SDK's delegating provider of its component graph: created empty to break a dependency cycle,
 * bound once to its target (the graph sets {@code delegate}), then hands every get() on to it.
 */
public final class DeferredProvider implements ValueProvider2 {
    public ValueProvider2 delegate;

    public DeferredProvider() {
    }

    @Override
    public final Object get() {
        ValueProvider2 target = this.delegate;
        if (target == null) {
            throw new IllegalStateException();
        }
        return target.get();
    }
}
