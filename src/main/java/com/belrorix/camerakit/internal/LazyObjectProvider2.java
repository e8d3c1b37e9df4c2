// The SDK's lazy initializer over a component provider (CheckoutFragment kind 7 hands it to Lazy):
// kind 2 reads the provider's value when the Lazy is first read; behaviour read from the call shape.
package com.belrorix.camerakit.internal;

public final class LazyObjectProvider2 implements ValueProvider3 {
    public final ValueProvider2 provider;
    public final int kind;

    public LazyObjectProvider2(ValueProvider2 provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object getValue2() {
        return this.provider.get();
    }
}
