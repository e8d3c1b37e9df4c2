// Stands for the camera SDK's bound function reference to a provider's get(): invoking it reads the provider.
package com.belrorix.camerakit.internal;

import kotlin.jvm.functions.Function0;

public final class GetterReference extends ReflectiveFunction implements Function0, ValueProvider3 {
    public final int kind;

    public GetterReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((Provider3) this.receiver).get();
    }

    @Override
    public final Object getValue2() {
        return invoke();
    }
}
