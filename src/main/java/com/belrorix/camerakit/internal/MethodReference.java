// Stands for the SDK's bound reference to a provider's get(): invoking it reads the bound provider (kind tells which metric publisher it was made for).
package com.belrorix.camerakit.internal;

import kotlin.jvm.functions.Function0;

public final class MethodReference extends ReflectiveFunction implements Function0 {
    public final int kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ((ValueProvider2) this.receiver).get();
    }
}
