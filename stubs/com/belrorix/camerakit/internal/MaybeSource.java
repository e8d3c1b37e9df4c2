// Stands for the SDK's reactive Maybe base: a source of at most one value that hands each subscriber to its subclass.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public abstract class MaybeSource {
    public final void subscribe(MaybeObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            Assertions.throwIfFatal(th);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(th);
            throw npe;
        }
    }

    public abstract void subscribeActual(MaybeObserver observer);
}
