/*
 * Holds one fixed value and returns it from every entry point, ignoring any argument, so it can
 * serve as a Callable, a supplier or a combiner.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable, CallableSupplier, Combiner {
    public final Object value;

    public ConstantCallable(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        return this.value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
