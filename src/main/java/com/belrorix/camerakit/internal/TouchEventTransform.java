// Stands for the SDK's touch-event mapping step of a lazy source (LazySourceProvider kind 0): each element is handed to
// the provider's event sink and passed on. The behaviour is read from the call shape (its one user, kind 14).
package com.belrorix.camerakit.internal;

public final class TouchEventTransform implements Function3 {
    public final LazySourceProvider provider;
    public final int kind;

    public TouchEventTransform(LazySourceProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        this.provider.options.accept(value);
        return value;
    }
}
