// Stands for the SDK's function reference to a provider's get() (a bound, no-argument reference).
package com.belrorix.camerakit.internal;

public final class ProviderReference extends ReflectiveFunction implements ValueProvider3 {

    public ProviderReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object getValue2() {
        return ((ValueProvider2) this.receiver).get();
    }
}
