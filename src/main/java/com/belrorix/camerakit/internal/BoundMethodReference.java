// Stands for the SDK's bound reference to a clock's now(TimeUnit): invoking it reads the bound clock in the unit given.
package com.belrorix.camerakit.internal;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class BoundMethodReference extends ReflectiveFunction implements Function1 {
    /** Which bound clock this is (the wall clock's or the elapsed clock's reference); both read now. */
    public final int kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object unit) {
        return ((Clock2) this.receiver).now((TimeUnit) unit);
    }
}
